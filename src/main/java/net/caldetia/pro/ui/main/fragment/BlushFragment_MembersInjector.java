/*
 * Sets BlushFragment's mPresenter from a Provider; injectMembers throws NullPointerException for a
 * null instance and otherwise asks the provider for the presenter once per call.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.BlushPresenter;

public final class BlushFragment_MembersInjector implements MembersInjector<BlushFragment> {
    private final Provider<BlushPresenter> mPresenterProvider;

    public BlushFragment_MembersInjector(Provider<BlushPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BlushFragment> create(Provider<BlushPresenter> mPresenterProvider) {
        return new BlushFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BlushFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether a fresh presenter comes back on each call depends on the Provider that was
            // passed to create.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
