/*
 * Sets the presenter field of a BlushReplyActivity from a Provider. create wraps the provider, and
 * each injectMembers call assigns whatever get() returns.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.BlushReplyPresenter;

public final class BlushReplyActivity_MembersInjector implements MembersInjector<BlushReplyActivity> {
  private final Provider<BlushReplyPresenter> mPresenterProvider;

  public BlushReplyActivity_MembersInjector(
      Provider<BlushReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlushReplyActivity> create(
      Provider<BlushReplyPresenter> mPresenterProvider) {
    return new BlushReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlushReplyActivity instance) {
    // A null target fails at once with a message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
