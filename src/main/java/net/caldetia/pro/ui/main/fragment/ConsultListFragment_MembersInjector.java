/*
 * Sets ConsultListFragment's mPresenter from a Provider; injectMembers throws NullPointerException
 * for a null instance and otherwise takes one presenter from the provider per call.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.ConsultListPresenter;

public final class ConsultListFragment_MembersInjector implements MembersInjector<ConsultListFragment> {
    private final Provider<ConsultListPresenter> mPresenterProvider;

    public ConsultListFragment_MembersInjector(Provider<ConsultListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConsultListFragment> create(Provider<ConsultListPresenter> mPresenterProvider) {
        return new ConsultListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConsultListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so calling it twice on one fragment replaces its
            // presenter.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
