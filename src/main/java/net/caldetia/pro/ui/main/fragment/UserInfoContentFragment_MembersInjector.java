/*
 * Dagger members injector for UserInfoContentFragment. create stores a MePresenter provider, and
 * injectMembers assigns the fragment's mPresenter from it, refusing a null fragment with
 * NullPointerException.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.MePresenter;

public final class UserInfoContentFragment_MembersInjector implements MembersInjector<UserInfoContentFragment> {
    private final Provider<MePresenter> mPresenterProvider;

    public UserInfoContentFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserInfoContentFragment> create(Provider<MePresenter> mPresenterProvider) {
        return new UserInfoContentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoContentFragment userInfoContentFragment) {
        if (userInfoContentFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection. The provider's binding decides whether each fragment
        // receives a fresh or a shared presenter.
        userInfoContentFragment.mPresenter = this.mPresenterProvider.get();
    }
}
