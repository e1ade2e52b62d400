/*
 * Lists notices fetched page by page through NewsMessagePresenter in a pull-to-refresh
 * RecyclerView, and opens the target named by xcx_id and xcx_path through
 * WxShareAndLoginUtils.WxSmallProgram when a tapped notice has an xcx_path. initData builds the
 * swipe handler and the adapter, then loads page 1; onNewIntent runs it again, which rebuilds the
 * adapter. Replies come back in getNoticeList or onError, which both re-enable load more. The
 * first successful load after each initData asks the presenter to mark all notices read.
 */
package net.caldetia.pro.ui.main.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.SettingMessageInfo;
import net.caldetia.pro.databinding.ActivityMessageBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.NewsMessagePresenter;
import net.caldetia.pro.presenter.main.view.NewMessageView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.adapter.SettingMessageAdapter;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

public class NewsMessageActivity extends BaseMvpActivity<NewsMessagePresenter, ActivityMessageBinding> implements NewMessageView {

    private BaseLayoutView setting_msg_baseLayout;
    private SwipeRefreshLayout newest_srl;
    private RecyclerView newest_rv;
    private MultiStateView multiStateView;

    /**
     * Starts at 0, but fragmentData sets it to 1 before the first request; load more increments
     * it.
     */
    int page = 0;
    private List<SettingMessageInfo> listData;
    /**
     * Last page received; when it is null or empty, the next load-more call ends paging.
     */
    private List<SettingMessageInfo> data;
    private SettingMessageAdapter adapter;
    /**
     * True until the first successful load after initData, which then calls getAllRead once.
     */
    private boolean isInit = true;

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        setting_msg_baseLayout = bindingView.settingMsgBaseLayout;
        multiStateView = setting_msg_baseLayout.getMultiStateView();
        newest_srl = setting_msg_baseLayout.getNewest_srl();
        newest_rv = setting_msg_baseLayout.getNewest_rv();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns initData, so the list reloads from page 1 and notices are marked
        // read again.
        initData();
    }

    @Override
    protected void setVisiError() {
        super.setVisiError();
        // Switches the base layout to state 3 on error; getNoticeList sets state 1 once data
        // arrives.
        setting_msg_baseLayout.setState(3);


    }

    @Override
    public void initData() {
        super.initData();
        isInit = true;
        initSwipe();
        initRecyclerView();
        fragmentData();
    }

    /**
     * 描述：设置数据和消息列表点击事件
     */
    private void initRecyclerView() {
        newest_rv.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<>();
        adapter = new SettingMessageAdapter(listData);
        adapter.setOnLoadMoreListener(() -> {
            if (data == null || data.size() == 0)
                adapter.loadMoreEnd();
            else {
                page++;
                newest_srl.setRefreshing(false);
                Map<String, Object> map = new HashMap<>(1);
                map.put("page", page);
                mPresenter.getNoticeList(BaseConstant.NOTICE_LIST, map);
            }
        }, newest_rv);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            SettingMessageInfo info = (SettingMessageInfo) adapter.getData().get(i);

            if (!TextUtils.isEmpty(info.getXcx_path())) {//跳转微信小程序
                Map<String, Object> parm = new HashMap<>(3);
                parm.put("userName", info.getXcx_id());
                parm.put("path", info.getXcx_path());
                // An empty xcx_type is sent as 0.
                parm.put("miniprogramType", Integer.parseInt(TextUtils.isEmpty(info.getXcx_type()) ? "0" : info.getXcx_type()));
                WxShareAndLoginUtils.WxSmallProgram(NewsMessageActivity.this, parm);
            }
        });

        adapter.setHasStableIds(true);
        newest_rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty);
    }

    /**
     * 描述：下拉刷新设置数据
     */
    private void initSwipe() {
        //设置颜色
        newest_srl.setColorSchemeResources(R.color.common_blue);
        // Pull-to-refresh reuses fragmentData, which resets to page 1.
        newest_srl.setOnRefreshListener(this::fragmentData);
    }

    private void fragmentData() {
        page = 1;
        newest_srl.setRefreshing(true);
        // Load more stays off during a refresh until getNoticeList or onError turns it back on.
        adapter.setEnableLoadMore(false);
        Map<String, Object> map = new HashMap<>(1);
        map.put("page", page);
        mPresenter.getNoticeList(BaseConstant.NOTICE_LIST, map);
    }

    @Override
    public void initEvent() {
        // The layout's refresh click shows loading and reloads page 1; onError hides the loading.
        setting_msg_baseLayout.setOnRefreshClickListener(view -> {
            showLoading();
            fragmentData();
        });

    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent).mainModule(new MainModule())
                .build().inject(this);
        mPresenter.mView = this;


    }


    /**
     * 描述：设置数据
     */
    @Override
    public void getNoticeList(List<SettingMessageInfo> list) {
        data = list;
        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // Page 1 clears the shared list before adding; later pages append and mark load more
        // complete. Example: 10 then 6 notices give 16 rows.
        if (page == 1) {
            listData.clear();
        } else {
            adapter.loadMoreComplete();
        }
        listData.addAll(list);
        adapter.setNewData(listData);
        setting_msg_baseLayout.setState(1);
        if (isInit) {
            isInit = false;
            mPresenter.getAllRead(BaseConstant.ALL_READ);
        }
    }

    @Override
    public void onError(String code, String msg) {
        super.onError(code, msg);
        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // Only a failure on a page after the first ends paging; a failed refresh keeps the current
        // rows.
        if (page != 1) {
            adapter.loadMoreEnd();
        }
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Nothing is done when marking all notices read completes.
     */
    @Override
    public void getAllRead(Object result) {
    }
}
