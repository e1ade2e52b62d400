/*
 * Lists BlushInfo items page by page in a swipe-refresh RecyclerView and opens an item's detail on
 * tap. fragmentData loads page 1 on start, on pull-to-refresh and after a "BlushReplySuccess"
 * event. The load-more listener asks for the next page. The presenter answers each request in
 * getBlushList, where page decides whether listData, the list the adapter shows, is replaced or
 * extended. A "delBlush" event removes one item locally, and both bus subscriptions are dropped in
 * onDestroy.
 */
package net.caldetia.pro.ui.main.activity;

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
import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.BlushInfo;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.databinding.ActivityUserBlushBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.BlushPresenter;
import net.caldetia.pro.presenter.main.view.BlushView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.adapter.BlushAdapter;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.widget.BaseLayoutView;

import rx.Observable;

/**
 * 历史动态
 */
public class UserBlushActivity extends BaseMvpActivity<BlushPresenter, ActivityUserBlushBinding> implements BlushView {

    private BaseLayoutView main_baseLayout;
    private MultiStateView multiStateView;
    private SwipeRefreshLayout newest_srl;
    private RecyclerView newest_rv;
    private BlushAdapter adapter;
    /**
     * The adapter was built on this list, so changes to it appear after a notify or setNewData.
     */
    private List<BlushInfo> listData;
    /**
     * The last page requested, starting at 1.
     */
    private int page = 1;
    /**
     * Holds only the most recent page received. Load-more uses it to decide whether to stop.
     */
    private List<BlushInfo> data;
    private Observable<String> mDelBlush;
    private Observable<String> mBlushReplySuccess;

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule()).build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        main_baseLayout = bindingView.mainBaseLayout;
        multiStateView = main_baseLayout.getMultiStateView();
        newest_srl = main_baseLayout.getNewest_srl();
        newest_rv = main_baseLayout.getNewest_rv();
    }

    @Override
    public void initData() {
        super.initData();
        initRecyclerView();
        initSwipe();
        fragmentData();
    }

    @Override
    public void initEvent() {
        // The adapter is built in initRecyclerView, so this needs initData to have run first. This
        // listener replaces the empty one set there.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BlushInfo blushInfo = listData.get(position);
            if(blushInfo != null){
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", blushInfo.getId());
                StartActivityUtil.startActivity(UserBlushActivity.this, BlushDeatilActivity.class, map);
            }
        });

        //删除之后移除对应条目
        mDelBlush = RxBus.getInstance().register("delBlush", String.class);
        mDelBlush.subscribe(s -> {
            // Ids are compared as strings, so id 42 matches "42". The scan runs from the end and
            // removes only the first match it meets.
            for (int i = listData.size() - 1; i >= 0; i--) {
                if (s.equals(listData.get(i).getId() + "")) {
                    listData.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        });
        //回复成功之后刷新
        mBlushReplySuccess = RxBus.getInstance().register("BlushReplySuccess", String.class);
        mBlushReplySuccess.subscribe(success -> {
            // An empty or null payload does not trigger a reload.
            if(!TextUtils.isEmpty(success)){
                fragmentData();
            }
        });
    }


    private void initRecyclerView() {
        newest_rv.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<>();
        adapter = new BlushAdapter(listData);
        adapter.setOnLoadMoreListener(() -> {

            // An empty or missing last page ends load-more, and otherwise the next page is
            // requested. For example, after page 2 returns 10 items, scrolling down requests page
            // 3. If that page comes back empty, the next scroll ends loading.
            if (data == null || data.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                page = page + 1;
                newest_srl.setRefreshing(false);
                Map<String, Object> map = new HashMap<>(2);
                map.put("page", page);
                map.put("type", 1);
                mPresenter.getBlushList(BaseConstant.BLUSH_LIST, map);

            }

        }, newest_rv);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
        });
        newest_rv.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_empty);
    }


    private void initSwipe() {
        newest_srl.setColorSchemeResources(R.color.common_blue);
        newest_srl.setOnRefreshListener(() -> fragmentData());
    }

    private void fragmentData() {

        // Resetting page to 1 makes getBlushList clear listData instead of appending to it.
        page = 1;
        newest_srl.setRefreshing(false);
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        map.put("type", 1);
        mPresenter.getBlushList(BaseConstant.BLUSH_LIST, map);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed screen.
        RxBus.getInstance().unregister("delBlush", mDelBlush);
        RxBus.getInstance().unregister("BlushReplySuccess", mBlushReplySuccess);
    }

    /**
     * 获取列表
     */
    @Override
    public void getBlushList(BlushBean bean) {
        newest_srl.setRefreshing(false);
        // Load-more is re-enabled on every response, including a null bean.
        adapter.setEnableLoadMore(true);
        if(bean == null){
            return;
        }
        data = bean.getList();
        // Page 1 replaces the list, and later pages append and close the load-more state. For
        // example, page 3's items go after those of pages 1 and 2. A null list adds nothing, like
        // an empty last page.
        if (page == 1) {
            listData.clear();
        } else {
            adapter.loadMoreComplete();
        }
        if (data != null) {
            listData.addAll(data);
        }
        adapter.setNewData(listData);
        main_baseLayout.setState(1);
    }

    @Override
    public void getUnredMsg(UnReadMsgInfo msgInfo) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_blush;
    }


    @Override
    public void getUpdateSuccess(UpdateInfo updateInfo) {

    }
}
