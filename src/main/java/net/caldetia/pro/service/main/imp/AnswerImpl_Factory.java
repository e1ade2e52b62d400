/*
 * Builds AnswerImpl objects on demand: each get() constructs a fresh AnswerImpl with its
 * no-argument constructor, then has the stored members injector fill its repository field before
 * returning it, so nothing is cached between calls.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerImpl_Factory implements Factory<AnswerImpl> {
  private final MembersInjector<AnswerImpl> answerImplMembersInjector;

  public AnswerImpl_Factory(MembersInjector<AnswerImpl> answerImplMembersInjector) {
    this.answerImplMembersInjector = answerImplMembersInjector;
  }

  @Override
  public AnswerImpl get() {
    return MembersInjectors.injectMembers(answerImplMembersInjector, new AnswerImpl());
  }

  public static Factory<AnswerImpl> create(MembersInjector<AnswerImpl> answerImplMembersInjector) {
    return new AnswerImpl_Factory(answerImplMembersInjector);
  }
}
