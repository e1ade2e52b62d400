/*
 * Base for screen presenters: subclasses read the view set by the screen and the three injected
 * fields, and call checkNetWork before starting requests.
 */
package net.caldetia.pro.presenter.base;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import javax.inject.Inject;

import net.caldetia.pro.presenter.base.view.BaseView;
import net.caldetia.pro.utils.NetWorkUtils;

/**
 * MVP 基础 Presenter。lifecycleProvider、context 和 activity 由各 Presenter 的 MembersInjector
 * 注入；mView 由界面在注入后赋值。
 */
public class BasePresenter<T extends BaseView> {

    public T mView;

    @Inject
    public LifecycleProvider lifecycleProvider;

    @Inject
    public Context context;

    @Inject
    public Activity activity;

    /**
     * 检查网络是否可用
     */
    public boolean checkNetWork() {
        // Reads the injected context, so it must run after injection.
        return NetWorkUtils.isNetWorkAvailable(context);
    }
}
