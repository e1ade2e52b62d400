/*
 * Shows a paged, pull-to-refresh list of records from one of two endpoints, chosen by the type
 * given to setBeanType. Type "1" calls SHOURU_LIST and "2" calls WITHDRAW_RECORD, and the type
 * must be set before initViews because the adapter captures it then. fragmentData restarts at page
 * 1, and the adapter's load-more callback asks for the next page while the last batch was
 * non-empty. The presenter answers through recordSuccess or onError, which stop the spinner and
 * either replace or extend listData depending on page. page, the last batch (list) and the shown
 * list (listData) are shared by these callbacks.
 */
package net.caldetia.pro.ui.other.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.RecordInfo;
import net.caldetia.pro.databinding.FragmentBaseRefreshLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.other.RecordPresenter;
import net.caldetia.pro.presenter.other.view.RecordView;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.other.adapter.RecordAdapter;
import net.caldetia.pro.widget.BaseLayoutView;

public class WithDrawRecordFragment extends BaseMvpFragment<RecordPresenter, FragmentBaseRefreshLayoutBinding> implements RecordView {

    private RecordAdapter mAdapter;
    private MultiStateView multiStateView;
    private BaseLayoutView baseLayoutView;
    private SwipeRefreshLayout newestSrl;
    private RecyclerView newestRv;
    /**
     * Rows shown by the adapter: replaced by the returned list on page 1, appended to on later
     * pages.
     */
    private List<RecordInfo> listData;
    /**
     * Next page to request, reset to 1 by every full reload.
     */
    private int page = 1;
    /**
     * Most recent batch from recordSuccess; load-more stops once it is null or empty.
     */
    private List<RecordInfo> list;
    private String type;

    @Override
    protected void initData() {
        fragmentData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    public void setBeanType(String type){
        // Read when initViews builds the adapter and on every request, so a change after initViews
        // reaches requests but not the adapter's row style.
        this.type = type;
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent).mainModule(new MainModule()).build().inject(this);
        // Gives the injected presenter this fragment as its view, so presenter results come back
        // to recordSuccess or onError.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_refresh_layout;
    }

    @Override
    public void initViews() {
        baseLayoutView = bindingView.baseLayout;
        multiStateView = baseLayoutView.getMultiStateView();
        newestSrl = baseLayoutView.getNewest_srl();
        newestRv = baseLayoutView.getNewest_rv();
        multiStateView.setBackgroundColor(getContext().getResources().getColor(R.color.common_white));
        newestRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerData();
        initSwipe();
    }

    private void initRecyclerData() {
        listData = new ArrayList<>();
        mAdapter = new RecordAdapter(getActivity(),listData,type);
        // For example, if page 1 returned 10 records, scrolling to the end requests page 2. If
        // page 2 then returns an empty list, the next scroll ends load-more instead of requesting
        // page 3.
        mAdapter.setOnLoadMoreListener(()->{
            if (list != null && list.size() != 0){
                ++page;
                newestSrl.setRefreshing(false);
                Map<String,Object> map = new HashMap<>();
                map.put("page",page);
                if ("1".equals(type)){
                    mPresenter.getRecord(BaseConstant.SHOURU_LIST,map);
                }else if ("2".equals(type)){
                    mPresenter.getRecord(BaseConstant.WITHDRAW_RECORD,map);
                }
            }else {
                newestSrl.setRefreshing(false);
                mAdapter.loadMoreEnd();
            }
        },newestRv);
        // Shown by the adapter whenever listData is empty.
        mAdapter.setEmptyView(R.layout.view_empty);
        newestRv.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
    }

    private void initSwipe() {
        newestSrl.setColorSchemeResources(R.color.colorAccent);
        newestSrl.setOnRefreshListener(()->{
            fragmentData();
        });
    }

    private void fragmentData() {
        // Load-more is turned off while page 1 loads so it cannot request another page at the same
        // time. It uses newestSrl and mAdapter, so initViews must already have run.
        page = 1;
        newestSrl.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        if ("1".equals(type)){
            mPresenter.getRecord(BaseConstant.SHOURU_LIST,map);
        }else if ("2".equals(type)){
            mPresenter.getRecord(BaseConstant.WITHDRAW_RECORD,map);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        newestSrl.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // A failed later page ends load-more; a failed first page leaves load-more enabled.
        if( page != 1){
            mAdapter.loadMoreEnd();
        }
        // Only error codes "0" and "12" on the first page clear the list, and the adapter is set
        // again so the empty view shows. Other errors keep the rows already shown.
        if ( errorCode.equals("0") || errorCode.equals("12") ){
            if (page == 1){
                page = 1;
                listData.clear();
                mAdapter.setNewData(listData);
                newestRv.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void recordSuccess(List<RecordInfo> list) {
        this.list = list;
        mAdapter.setEnableLoadMore(true);
        newestSrl.setRefreshing(false);
        // A null batch leaves the rows unchanged, and because list is now null the next load-more
        // ends paging.
        if (list == null){
            return;
        }
        if (page == 1){
            // listData now refers to the returned list itself, so later pages are appended to that
            // same object.
            listData = list;
        }else {
            listData.addAll(list);
        }
        mAdapter.setNewData(listData);
    }
}
