/*
 * A Dagger members injector that fills a BaseMvpFragment's public mPresenter field from a
 * presenter Provider. It asks the provider again on every injectMembers call.
 */
package net.caldetia.pro.ui.base.fragment;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.base.BasePresenter;

@SuppressWarnings("")
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter, VB extends ViewDataBinding>
        implements MembersInjector<BaseMvpFragment<T, VB>> {
    private final Provider<T> mPresenterProvider;

    public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter, VB extends ViewDataBinding>
    MembersInjector<BaseMvpFragment<T, VB>> create(Provider<T> mPresenterProvider) {
        return new BaseMvpFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<T, VB> instance) {
        // A null fragment fails at once with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each call yields a new presenter depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }
}
