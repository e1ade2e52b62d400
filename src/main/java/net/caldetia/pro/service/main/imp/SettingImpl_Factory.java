/*
 * Dagger factory for SettingImpl: get builds one with the no-arg constructor, then fills its
 * injected fields through the members injector passed to the constructor or to create.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingImpl_Factory implements Factory<SettingImpl> {
  private final MembersInjector<SettingImpl> settingImplMembersInjector;

  public SettingImpl_Factory(MembersInjector<SettingImpl> settingImplMembersInjector) {
    this.settingImplMembersInjector = settingImplMembersInjector;
  }

  @Override
  public SettingImpl get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers never receive a SettingImpl whose repository is still unset.
    return MembersInjectors.injectMembers(settingImplMembersInjector, new SettingImpl());
  }

  public static Factory<SettingImpl> create(MembersInjector<SettingImpl> settingImplMembersInjector) {
    return new SettingImpl_Factory(settingImplMembersInjector);
  }
}
