/*
 * Provides ProfitPresenter objects for Dagger: each get() makes a new one with the empty
 * constructor and returns it only after the stored members injector has set profitServer and the
 * inherited fields.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfitPresenter_Factory implements Factory<ProfitPresenter> {
  private final MembersInjector<ProfitPresenter> profitPresenterMembersInjector;

  public ProfitPresenter_Factory(MembersInjector<ProfitPresenter> profitPresenterMembersInjector) {
    this.profitPresenterMembersInjector = profitPresenterMembersInjector;
  }

  @Override
  public ProfitPresenter get() {
    return MembersInjectors.injectMembers(profitPresenterMembersInjector, new ProfitPresenter());
  }

  public static Factory<ProfitPresenter> create(
      MembersInjector<ProfitPresenter> profitPresenterMembersInjector) {
    return new ProfitPresenter_Factory(profitPresenterMembersInjector);
  }
}
