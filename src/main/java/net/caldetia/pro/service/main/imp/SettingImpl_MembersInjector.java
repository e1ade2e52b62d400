/*
 * Dagger members injector for SettingImpl: it takes an OtherRespository from its Provider and
 * writes it into the package-private field, either through injectMembers or through the static
 * helper.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.OtherRespository;

public final class SettingImpl_MembersInjector implements MembersInjector<SettingImpl> {
  private final Provider<OtherRespository> otherRespositoryProvider;

  public SettingImpl_MembersInjector(Provider<OtherRespository> otherRespositoryProvider) {
    this.otherRespositoryProvider = otherRespositoryProvider;
  }

  public static MembersInjector<SettingImpl> create(Provider<OtherRespository> otherRespositoryProvider) {
    return new SettingImpl_MembersInjector(otherRespositoryProvider);
  }

  @Override
  public void injectMembers(SettingImpl instance) {
    // A null target fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.otherRespository = otherRespositoryProvider.get();
  }

  /**
   * Static form for callers that hold only a Provider; it does no null check, so a null instance
   * throws a plain NullPointerException at the assignment.
   */
  public static void injectOtherRespository(SettingImpl instance, Provider<OtherRespository> otherRespositoryProvider) {
    instance.otherRespository = otherRespositoryProvider.get();
  }
}
