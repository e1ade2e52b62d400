/*
 * Injects the fragment's mPresenter from a Provider of RecordPresenter, calling get() once for
 * each injectMembers call. create and the constructor only store the provider. Passing a null
 * fragment throws NullPointerException before the provider is used.
 */
package net.caldetia.pro.ui.other.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.other.RecordPresenter;

public final class WithDrawRecordFragment_MembersInjector implements MembersInjector<WithDrawRecordFragment> {
  private final Provider<RecordPresenter> mPresenterProvider;

  public WithDrawRecordFragment_MembersInjector(Provider<RecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawRecordFragment> create(
      Provider<RecordPresenter> mPresenterProvider) {
    return new WithDrawRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
