/*
 * Dagger members injector that sets MyAnswerActivity.mPresenter from its provider and throws
 * NullPointerException for a null instance; create builds one around a given provider.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.MyAnswerPresenter;

public final class MyAnswerActivity_MembersInjector implements MembersInjector<MyAnswerActivity> {
    private final Provider<MyAnswerPresenter> mPresenterProvider;

    public MyAnswerActivity_MembersInjector(Provider<MyAnswerPresenter> mPresenterProvider){
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(MyAnswerActivity instance) {
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; whether the instance is shared depends on the
        // provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<MyAnswerActivity> create(Provider<MyAnswerPresenter> mPresenterProvider){
        return new MyAnswerActivity_MembersInjector(mPresenterProvider);
    }
}
