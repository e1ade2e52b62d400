/*
 * Dagger members injector for BlushWordActivity: create wraps a presenter provider, and
 * injectMembers sets the activity's mPresenter from provider.get(), throwing NullPointerException
 * for a null instance.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.AnswerWordPresenter;

public final class BlushWordActivity_MembersInjector implements MembersInjector<BlushWordActivity> {
    private final Provider<AnswerWordPresenter> mPresenterProvider;

    public BlushWordActivity_MembersInjector(Provider<AnswerWordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BlushWordActivity> create(Provider<AnswerWordPresenter> mPresenterProvider) {
        return new BlushWordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BlushWordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigns the field directly, so mPresenter must stay visible to this package.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
