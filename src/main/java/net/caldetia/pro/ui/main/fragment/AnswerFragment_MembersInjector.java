/*
 * Gives AnswerFragment its presenter for Dagger: injectMembers takes a value from the provider and
 * stores it in the fragment's mPresenter field, and a null fragment is rejected with
 * NullPointerException.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.AnswerPresenter;

public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
    private final Provider<AnswerPresenter> mPresenterProvider;

    public AnswerFragment_MembersInjector(Provider<AnswerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AnswerFragment> create(Provider<AnswerPresenter> mPresenterProvider) {
        return new AnswerFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AnswerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether each injection gets a new presenter depends on the provider's scope.
            instance.mPresenter = mPresenterProvider.get();
        }
    }


}
