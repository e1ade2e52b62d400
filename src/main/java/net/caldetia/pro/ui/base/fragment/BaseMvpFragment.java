/*
 * A lazily loading MVP fragment base that inflates its data-binding layout but runs its setup only
 * once the view exists and the fragment is visible. onCreateView and setUserVisibleHint both call
 * isCanLoadData. The first visible call builds the Dagger activity component, lets the subclass
 * inject its presenter, creates the loading dialog, and runs initViews, initData, initEvent and
 * initrxBus in that order. Later visible calls go to getNotInitData instead.
 */
package net.caldetia.pro.ui.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import javax.inject.Inject;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseApplication;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.base.component.DaggerActivityComponent;
import net.caldetia.pro.injection.base.module.ActivityModule;
import net.caldetia.pro.injection.base.module.LifecycleProviderModule;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.base.view.BaseView;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.LoadStateLayout;
import net.caldetia.pro.widget.ProgressLoading;

public abstract class BaseMvpFragment<T extends BasePresenter, VB extends ViewDataBinding> extends BaseFragment implements BaseView, View.OnClickListener {
    /**
     * view加载完后是否初始化
     */
    protected boolean isInit = false;
    /**
     * 是否已加载过数据
     */
    protected boolean isLoad = false;

    /**
     * dagger2注入
     */
    @Inject
    public T mPresenter;
    public ActivityComponent mActivityComponent;
    public ProgressLoading mLoadingDialog;
    public VB bindingView;

    /**
     * Counts how often the fragment became visible after its view was set up; lazyLoad uses the
     * value 1 to tell the first showing apart from later ones.
     */
    private int count = 0;
    protected LoadStateLayout mLslLayout;

    /**
     * 依赖注入
     */
    protected abstract void injectComponent();

    public abstract int getLayoutId();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and reused, so a recreated view returns the same root.
        if (bindingView == null) {
            bindingView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), getLayoutId(), container, false);
        }
        initConvert();
        // isInit is set before isCanLoadData, which does nothing until the view exists. A fragment
        // that is already visible when its view is created gets loaded this way.
        isInit = true;
        isCanLoadData();
        return bindingView.getRoot();
    }

    protected void initrxBus() {

    }

    /**
     * 初始化数据
     */
    protected void initConvert() {

    }

    /**
     * 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否加载数据
     */
    private void isCanLoadData() {
        // A visibility hint that arrives before onCreateView is dropped here, and loading happens
        // instead when onCreateView calls again.
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            count++;
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 懒加载，首次显示时初始化
     */
    protected void lazyLoad() {
        // For example, the first visible call makes count 1 and runs full setup, while a second
        // showing makes it 2 and runs only getNotInitData. The component is built before
        // injectComponent so the subclass can inject from it. Until that first showing, mPresenter
        // and mLoadingDialog stay null.
        if (count == 1) {
            initActivityInjection();
            injectComponent();
            mLoadingDialog = ProgressLoading.create(getActivity());
            initViews();
            initData();
            initEvent();
            initrxBus();
        } else {
            getNotInitData();
        }
    }

    protected void stopLoad() {

    }

    /**
     * 再次显示fragment
     */
    public void getNotInitData() {

    }


    public void initViews() {

    }

    public void initEvent() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initActivityInjection() {
        // Requires the activity's application to be a BaseApplication. The component is tied to
        // this fragment's lifecycle through LifecycleProviderModule.
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApplication) getActivity().getApplication()).appComponent)
                .activityModule(new ActivityModule(getActivity()))
                .lifecycleProviderModule(new LifecycleProviderModule(this))
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With count back at 0, a later showing of this instance runs full setup again.
        isInit = false;
        isLoad = false;
        count = 0;
    }

    @Override
    public void showLoading() {
        // The dialog exists only after the first lazyLoad, so calls made earlier are ignored.
        if (mLoadingDialog != null) {
            mLoadingDialog.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Codes beginning with 3, and the codes -1 and 0, never raise a toast, and neither does a
        // message containing 最新版. code must not be null. For example, code 500 with message x
        // shows an error toast, while code 301 shows nothing.
        if (!code.startsWith("3") && !code.equals("-1") && !code.equals("0")) {
            if (!msg.contains("最新版")) {
                ToastUtil.ImageToastShow(null, msg, R.mipmap.icon_error);
            }
        }
        // Code -1 opens the login screen; the cast requires the host activity to be a
        // BaseActivity.
        if (code.equals("-1")) {
            StartActivityUtil.startActivity((BaseActivity) getActivity(), LoginActivity.class);
        }
    }

    @Override
    public void onClick(View v) {

    }

    //初始化LoadStateLayout布局
    protected void initLoadState(LoadStateLayout loadState) {
        if (loadState == null)
            return;
        mLslLayout = loadState;
    }

    // 设置LoadStateLayout状态
    protected void setLoadStateLayout(int state) {
        if (mLslLayout == null)
            return;
        mLslLayout.setState(state);
    }

    // 设置普通刷新与加载样式
    protected void initTwinklingRefreshLayout(TwinklingRefreshLayout
                                                      mTrlLayout) {
        if (mTrlLayout == null)
            return;
        final ProgressLayout headerView = new ProgressLayout(mContext);
        mTrlLayout.setHeaderView(headerView);
        final LoadingView footerView = new LoadingView(mContext);
        mTrlLayout.setBottomView(footerView);
        mTrlLayout.setOverScrollRefreshShow(false);
        // Pulling down reruns initData, and load-more does nothing here. At the start of each
        // pull, the same header and footer views are set again.
        mTrlLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                refreshLayout.setHeaderView(headerView);
                refreshLayout.setBottomView(footerView);
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                refreshLayout.setHeaderView(headerView);
                refreshLayout.setBottomView(footerView);
            }
        });

    }
}
