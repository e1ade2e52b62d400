/*
 * Base for screens that have an injected presenter and a data-bound layout. onCreate runs a fixed
 * sequence: initEdittext, base setup, building the ActivityComponent, the subclass's
 * injectComponent, binding getLayoutId, initView, creating the loading dialog, then initData and
 * initEvent. It also implements the view callbacks the presenter uses for loading and errors.
 */
package net.caldetia.pro.ui.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import javax.inject.Inject;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseApplication;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.base.component.DaggerActivityComponent;
import net.caldetia.pro.injection.base.module.ActivityModule;
import net.caldetia.pro.injection.base.module.LifecycleProviderModule;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.base.view.BaseView;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.ProgressLoading;

public abstract class BaseMvpActivity<T extends BasePresenter, VB extends ViewDataBinding> extends BaseActivity implements BaseView, View.OnClickListener {

    public ActivityComponent mActivityComponent;
    @Inject
    public T mPresenter;
    private ProgressLoading mLoadingDialog;
    public VB bindingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so an override cannot yet use context, the layout or
        // injected members.
        initEdittext();
        super.onCreate(savedInstanceState);
        // The component must exist before injectComponent, which subclasses use to inject into
        // this activity, so mPresenter is set only after that call.
        initActivityInjection();
        injectComponent();
        //布局设置
        bindingView = DataBindingUtil.setContentView(this, getLayoutId());

        initView();

        // Created after initView, so showLoading and hideLoading work from initData onward but not
        // inside initView.
        mLoadingDialog = ProgressLoading.create(this);
        initData();
        initEvent();
    }

    /**
     * 注入
     */
    private void initActivityInjection() {
        // Casts the application to BaseApplication to reach its app component.
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApplication) getApplication()).appComponent)
                .activityModule(new ActivityModule(this))
                .lifecycleProviderModule(new LifecycleProviderModule(this))
                .build();
    }

    /**
     * 初始化界面
     */
    public void initView() {

    }

    /**
     * 初始化编辑文本框
     */
    protected void initEdittext(){

    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 注入Component
     */
    protected abstract void injectComponent();

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    public abstract void initEvent();



    @Override
    public void showLoading() {
        mLoadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.hideLoading();
    }




    @Override
    public void onClick(View view) {

    }

    @Override
    public void onError(String code , String msg) {
        ToastUtil.ImageToastShow(null, msg, R.mipmap.icon_error);
        // A code of "-1" also opens LoginActivity after the error toast; code must not be null.
        if(code.equals("-1")){
            StartActivityUtil.startActivity(this,LoginActivity.class);
        }
    }

}
