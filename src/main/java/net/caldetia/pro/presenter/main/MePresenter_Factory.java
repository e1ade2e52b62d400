/*
 * Factory that Dagger calls for MePresenter: each get() creates a new MePresenter and passes it
 * through the stored members injector, so callers receive it with meServer and the inherited
 * fields set.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;

  public MePresenter_Factory(MembersInjector<MePresenter> mePresenterMembersInjector) {
    this.mePresenterMembersInjector = mePresenterMembersInjector;
  }

  @Override
  public MePresenter get() {
    return MembersInjectors.injectMembers(mePresenterMembersInjector, new MePresenter());
  }

  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector) {
    return new MePresenter_Factory(mePresenterMembersInjector);
  }
}
