/*
 * Assigns the ConsultationRespository field of an existing ConsultationImpl from a Provider,
 * asking the Provider again on every injection; whether the result is shared or new is up to the
 * Provider.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.ConsultationRespository;

public final class ConsultationImpl_MembersInjector
    implements MembersInjector<ConsultationImpl> {
  private final Provider<ConsultationRespository> consultationRespositoryProvider;

  public ConsultationImpl_MembersInjector(
      Provider<ConsultationRespository> consultationRespositoryProvider) {
    this.consultationRespositoryProvider = consultationRespositoryProvider;
  }

  public static MembersInjector<ConsultationImpl> create(
      Provider<ConsultationRespository> consultationRespositoryProvider) {
    return new ConsultationImpl_MembersInjector(consultationRespositoryProvider);
  }

  @Override
  public void injectMembers(ConsultationImpl instance) {
    // A null target is refused with a clear message before the Provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.consultationRespository = consultationRespositoryProvider.get();
  }

  /**
   * Static variant that skips the null check; the Provider is still asked for a value before the
   * write to a null instance throws a NullPointerException.
   */
  public static void injectConsultationRespository(
      ConsultationImpl instance, Provider<ConsultationRespository> consultationRespositoryProvider) {
    instance.consultationRespository = consultationRespositoryProvider.get();
  }
}
