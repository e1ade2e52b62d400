/*
 * Supplies ConsultationPresenter instances for Dagger. get() makes a new presenter with the
 * no-argument constructor and then applies the stored MembersInjector. So each call returns a
 * separate object with consultationServer and the inherited fields filled.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsultationPresenter_Factory implements Factory<ConsultationPresenter> {
  private final MembersInjector<ConsultationPresenter> consultationPresenterMembersInjector;

  public ConsultationPresenter_Factory(MembersInjector<ConsultationPresenter> consultationPresenterMembersInjector) {
    this.consultationPresenterMembersInjector = consultationPresenterMembersInjector;
  }

  @Override
  public ConsultationPresenter get() {
    return MembersInjectors.injectMembers(consultationPresenterMembersInjector, new ConsultationPresenter());
  }

  /**
   * Static creator that wraps the given injector in a new factory.
   */
  public static Factory<ConsultationPresenter> create(MembersInjector<ConsultationPresenter> consultationPresenterMembersInjector) {
    return new ConsultationPresenter_Factory(consultationPresenterMembersInjector);
  }
}
