/*
 * Dagger members injector for UserCommentFragment. create wraps a MePresenter provider, and
 * injectMembers fills the fragment's mPresenter field from it, throwing NullPointerException for a
 * null fragment.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.MePresenter;

public final class UserCommentFragment_MembersInjector implements MembersInjector<UserCommentFragment> {
    private final Provider<MePresenter> mPresenterProvider;

    public UserCommentFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserCommentFragment> create(Provider<MePresenter> mPresenterProvider) {
        return new UserCommentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserCommentFragment userCommentFragment) {
        if (userCommentFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection calls get(). Whether that yields a new or shared presenter depends on
        // the provider's binding.
        userCommentFragment.mPresenter = this.mPresenterProvider.get();
    }
}
