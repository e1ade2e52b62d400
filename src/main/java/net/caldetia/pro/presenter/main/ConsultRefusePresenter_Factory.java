/*
 * Supplies ConsultRefusePresenter instances. get() constructs a new presenter with the no-argument
 * constructor and passes it through the stored MembersInjector, so each call returns a fresh
 * presenter whose consultationServer and inherited fields are already set.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsultRefusePresenter_Factory implements Factory<ConsultRefusePresenter> {
  private final MembersInjector<ConsultRefusePresenter> consultRefusePresenterMembersInjector;

  public ConsultRefusePresenter_Factory(MembersInjector<ConsultRefusePresenter> consultRefusePresenterMembersInjector) {
    this.consultRefusePresenterMembersInjector = consultRefusePresenterMembersInjector;
  }

  @Override
  public ConsultRefusePresenter get() {
    return MembersInjectors.injectMembers(consultRefusePresenterMembersInjector, new ConsultRefusePresenter());
  }

  /**
   * Static creator that wraps the given injector in a new factory.
   */
  public static Factory<ConsultRefusePresenter> create(MembersInjector<ConsultRefusePresenter> consultRefusePresenterMembersInjector) {
    return new ConsultRefusePresenter_Factory(consultRefusePresenterMembersInjector);
  }
}
