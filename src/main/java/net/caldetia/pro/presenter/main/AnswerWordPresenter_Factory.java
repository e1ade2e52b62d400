/*
 * Dagger factory that creates AnswerWordPresenter through its empty constructor and then runs the
 * members injector on it.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() call builds a new presenter and fills its injected fields before returning it.
 */
public final class AnswerWordPresenter_Factory implements Factory<AnswerWordPresenter> {
  private final MembersInjector<AnswerWordPresenter> answerWordPresenterMembersInjector;

  public AnswerWordPresenter_Factory(MembersInjector<AnswerWordPresenter> answerWordPresenterMembersInjector) {
    this.answerWordPresenterMembersInjector = answerWordPresenterMembersInjector;
  }

  @Override
  public AnswerWordPresenter get() {
    // MembersInjectors.injectMembers returns the instance it filled, so callers receive the
    // presenter only after its fields are set.
    return MembersInjectors.injectMembers(answerWordPresenterMembersInjector, new AnswerWordPresenter());
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<AnswerWordPresenter> create(MembersInjector<AnswerWordPresenter> answerWordPresenterMembersInjector) {
    return new AnswerWordPresenter_Factory(answerWordPresenterMembersInjector);
  }
}
