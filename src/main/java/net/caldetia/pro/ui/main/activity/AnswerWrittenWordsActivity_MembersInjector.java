/*
 * Fills an AnswerWrittenWordsActivity's presenter: create wraps a Provider, and each injectMembers
 * call takes one presenter from it and stores it in mPresenter.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.AnswerWordPresenter;

public final class AnswerWrittenWordsActivity_MembersInjector implements
    MembersInjector<AnswerWrittenWordsActivity> {
  private final Provider<AnswerWordPresenter> mPresenterProvider;

  public AnswerWrittenWordsActivity_MembersInjector(
      Provider<AnswerWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerWrittenWordsActivity> create(
      Provider<AnswerWordPresenter> mPresenterProvider) {
    return new AnswerWrittenWordsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerWrittenWordsActivity instance) {
    // A null target fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
