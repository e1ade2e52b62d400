/*
 * Supplies CustomerPresenter objects through Dagger's Factory interface: every get() builds a
 * fresh presenter with the empty constructor and runs the stored members injector on it before
 * returning it.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  private final MembersInjector<CustomerPresenter> customerPresenterMembersInjector;

  public CustomerPresenter_Factory(MembersInjector<CustomerPresenter> customerPresenterMembersInjector) {
    this.customerPresenterMembersInjector = customerPresenterMembersInjector;
  }

  @Override
  public CustomerPresenter get() {
    // injectMembers returns the same object it was given, now with its fields filled.
    return MembersInjectors.injectMembers(
        customerPresenterMembersInjector, new CustomerPresenter());
  }

  public static Factory<CustomerPresenter> create(
      MembersInjector<CustomerPresenter> customerPresenterMembersInjector) {
    return new CustomerPresenter_Factory(customerPresenterMembersInjector);
  }
}
