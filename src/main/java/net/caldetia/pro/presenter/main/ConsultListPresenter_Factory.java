/*
 * Supplies ConsultListPresenter instances for Dagger. get() constructs a new presenter with the
 * no-argument constructor, then applies the stored MembersInjector. So every call yields a
 * separate object whose consultationServer and inherited fields are already in place.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsultListPresenter_Factory implements Factory<ConsultListPresenter> {
  private final MembersInjector<ConsultListPresenter> consultListPresenterMembersInjector;

  public ConsultListPresenter_Factory(MembersInjector<ConsultListPresenter> consultListPresenterMembersInjector) {
    this.consultListPresenterMembersInjector = consultListPresenterMembersInjector;
  }

  @Override
  public ConsultListPresenter get() {
    return MembersInjectors.injectMembers(consultListPresenterMembersInjector, new ConsultListPresenter());
  }

  /**
   * Static creator that wraps the given injector in a new factory.
   */
  public static Factory<ConsultListPresenter> create(MembersInjector<ConsultListPresenter> consultListPresenterMembersInjector) {
    return new ConsultListPresenter_Factory(consultListPresenterMembersInjector);
  }
}
