/*
 * Fills the repository field of an AnswerImpl that has already been constructed, asking the
 * Provider for a value each time injection runs, so whether instances share one repository depends
 * on that Provider.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.AnswerRespository;

public final class AnswerImpl_MembersInjector implements MembersInjector<AnswerImpl> {
  private final Provider<AnswerRespository> answerRespositoryProvider;

  public AnswerImpl_MembersInjector(Provider<AnswerRespository> answerRespositoryProvider) {
    this.answerRespositoryProvider = answerRespositoryProvider;
  }

  public static MembersInjector<AnswerImpl> create(
      Provider<AnswerRespository> answerRespositoryProvider) {
    return new AnswerImpl_MembersInjector(answerRespositoryProvider);
  }

  @Override
  public void injectMembers(AnswerImpl instance) {
    // Rejects null up front with a descriptive message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.answerRespository = answerRespositoryProvider.get();
  }

  /**
   * Static form of the same assignment without the null check, so a null instance throws a bare
   * NullPointerException, and only after the Provider has been called.
   */
  public static void injectAnswerRespository(
      AnswerImpl instance, Provider<AnswerRespository> answerRespositoryProvider) {
    instance.answerRespository = answerRespositoryProvider.get();
  }
}
