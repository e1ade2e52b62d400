/*
 * Supplies a CustomerFragment with its presenter. The provider given to the constructor or create
 * is asked once per injectMembers call, and the result is stored in the fragment's mPresenter
 * field.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.CustomerPresenter;

public final class CustomerFragment_MembersInjector implements MembersInjector<CustomerFragment> {
    private final Provider<CustomerPresenter> mPresenterProvider;

    public CustomerFragment_MembersInjector(Provider<CustomerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CustomerFragment> create(Provider<CustomerPresenter> mPresenterProvider) {
        return new CustomerFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CustomerFragment instance) {
        // A null target throws NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
