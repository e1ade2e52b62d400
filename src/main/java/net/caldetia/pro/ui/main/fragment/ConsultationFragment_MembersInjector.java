/*
 * Supplies a ConsultationFragment with its presenter. create or the constructor wraps a provider,
 * and each injectMembers call takes a presenter from that provider and stores it in the fragment's
 * mPresenter field.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.ConsultationPresenter;

public final class ConsultationFragment_MembersInjector implements MembersInjector<ConsultationFragment> {
    private final Provider<ConsultationPresenter> mPresenterProvider;

    public ConsultationFragment_MembersInjector(Provider<ConsultationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConsultationFragment> create(Provider<ConsultationPresenter> mPresenterProvider) {
        return new ConsultationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConsultationFragment instance) {
        // A null target throws NullPointerException before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
