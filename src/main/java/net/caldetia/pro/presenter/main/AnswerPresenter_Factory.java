/*
 * Pairs the presenter's no-argument @Inject constructor with its members injector, so Dagger
 * always hands out injected presenters. The injector passed to create is kept and reused for every
 * presenter made.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() call builds a new presenter and fills its injected fields before returning it.
 */
public final class AnswerPresenter_Factory implements Factory<AnswerPresenter> {
  private final MembersInjector<AnswerPresenter> answerPresenterMembersInjector;

  public AnswerPresenter_Factory(MembersInjector<AnswerPresenter> answerPresenterMembersInjector) {
    this.answerPresenterMembersInjector = answerPresenterMembersInjector;
  }

  @Override
  public AnswerPresenter get() {
    // mView is not among the injected fields, so the caller still has to assign it.
    return MembersInjectors.injectMembers(answerPresenterMembersInjector, new AnswerPresenter());
  }

  public static Factory<AnswerPresenter> create(MembersInjector<AnswerPresenter> answerPresenterMembersInjector) {
    return new AnswerPresenter_Factory(answerPresenterMembersInjector);
  }
}
