/*
 * Supplies ConsultationImpl objects: every get() creates a new one through the no-argument
 * constructor and returns it only after the members injector has set its repository, so callers
 * never receive an uninjected instance.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsultationImpl_Factory implements Factory<ConsultationImpl> {
  private final MembersInjector<ConsultationImpl> consultationImplMembersInjector;

  public ConsultationImpl_Factory(MembersInjector<ConsultationImpl> consultationImplMembersInjector) {
    this.consultationImplMembersInjector = consultationImplMembersInjector;
  }

  @Override
  public ConsultationImpl get() {
    return MembersInjectors.injectMembers(
        consultationImplMembersInjector, new ConsultationImpl());
  }

  public static Factory<ConsultationImpl> create(
      MembersInjector<ConsultationImpl> consultationImplMembersInjector) {
    return new ConsultationImpl_Factory(consultationImplMembersInjector);
  }
}
