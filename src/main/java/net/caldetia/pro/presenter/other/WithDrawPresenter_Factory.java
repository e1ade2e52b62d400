/*
 * Builds WithDrawPresenter objects for Dagger. Each get() call constructs a fresh presenter and
 * hands it to the stored members injector, which sets its fields before the presenter is returned.
 */
package net.caldetia.pro.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithDrawPresenter_Factory implements Factory<WithDrawPresenter> {
  private final MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector;

  public WithDrawPresenter_Factory(
      MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector) {
    this.withDrawPresenterMembersInjector = withDrawPresenterMembersInjector;
  }

  @Override
  public WithDrawPresenter get() {
    // No instance is cached, so every get() call yields a separately injected presenter.
    return MembersInjectors.injectMembers(
        withDrawPresenterMembersInjector, new WithDrawPresenter());
  }

  public static Factory<WithDrawPresenter> create(
      MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector) {
    return new WithDrawPresenter_Factory(withDrawPresenterMembersInjector);
  }
}
