/*
 * A Dagger MembersInjector that fills BlushAudioFragment's mPresenter field from a provider of
 * BlushReplyPresenter; the static create method does the same as the constructor.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.BlushReplyPresenter;

public final class BlushAudioFragment_MembersInjector implements MembersInjector<BlushAudioFragment> {
    private final Provider<BlushReplyPresenter> mPresenterProvider;

    public BlushAudioFragment_MembersInjector(Provider<BlushReplyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BlushAudioFragment> create(Provider<BlushReplyPresenter> mPresenterProvider) {
        return new BlushAudioFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BlushAudioFragment instance) {
        // A null target fails with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigns whatever the provider's get returns, so whether each fragment shares one
            // presenter depends on how that provider is bound.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
