/*
 * Sets the CustomerRespository field on an already built CustomerImpl, calling the Provider afresh
 * on each injection, so the Provider alone decides whether the repository is shared.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.CustomerRespository;

public final class CustomerImpl_MembersInjector implements MembersInjector<CustomerImpl> {
  private final Provider<CustomerRespository> customerRespositoryProvider;

  public CustomerImpl_MembersInjector(Provider<CustomerRespository> customerRespositoryProvider) {
    this.customerRespositoryProvider = customerRespositoryProvider;
  }

  public static MembersInjector<CustomerImpl> create(
      Provider<CustomerRespository> customerRespositoryProvider) {
    return new CustomerImpl_MembersInjector(customerRespositoryProvider);
  }

  @Override
  public void injectMembers(CustomerImpl instance) {
    // Fails fast on null with a message that names the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.customerRespository = customerRespositoryProvider.get();
  }

  /**
   * Makes the same assignment without the null guard, so a null instance throws a plain
   * NullPointerException.
   */
  public static void injectCustomerRespository(
      CustomerImpl instance, Provider<CustomerRespository> customerRespositoryProvider) {
    instance.customerRespository = customerRespositoryProvider.get();
  }
}
