/*
 * Creates CustomerImpl objects: get() makes a new instance each time with the no-argument
 * constructor, then passes it to the stored members injector, which sets its repository field
 * before the instance is returned.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CustomerImpl_Factory implements Factory<CustomerImpl> {
  private final MembersInjector<CustomerImpl> customerImplMembersInjector;

  public CustomerImpl_Factory(MembersInjector<CustomerImpl> customerImplMembersInjector) {
    this.customerImplMembersInjector = customerImplMembersInjector;
  }

  @Override
  public CustomerImpl get() {
    return MembersInjectors.injectMembers(customerImplMembersInjector, new CustomerImpl());
  }

  public static Factory<CustomerImpl> create(
      MembersInjector<CustomerImpl> customerImplMembersInjector) {
    return new CustomerImpl_Factory(customerImplMembersInjector);
  }
}
