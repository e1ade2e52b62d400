/*
 * Dagger members injector for BaseMvpActivity: it holds a Provider for the presenter type, and on
 * each injectMembers call it sets the activity's mPresenter to the provider's result. A null
 * activity is rejected with NullPointerException, and create is a factory equivalent to the
 * constructor.
 */
package net.caldetia.pro.ui.base.activity;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.base.BasePresenter;

@SuppressWarnings("all")
public final class BaseMvpActivity_MembersInjector<T extends BasePresenter, VB extends ViewDataBinding>
    implements MembersInjector<BaseMvpActivity<T, VB>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter, VB extends ViewDataBinding>
      MembersInjector<BaseMvpActivity<T, VB>> create(Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T, VB>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T, VB> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
