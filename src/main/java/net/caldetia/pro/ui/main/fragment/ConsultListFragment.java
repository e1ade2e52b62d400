/*
 * Shows a paged, pull-to-refresh list of ConsultationInfoBean entries filtered by a status string,
 * loaded through ConsultListPresenter and answered by getConsultList or onError. setBeanType needs
 * to run before initViews, because the type goes to the adapter's constructor and is sent as
 * "status" in every request. page tracks the request: fragmentData resets it to 1, load-more
 * increments it, and responses replace the list on page 1 or append otherwise. Each row can be
 * expanded or collapsed by flipping its spread flag.
 */
package net.caldetia.pro.ui.main.fragment;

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
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.databinding.FragmentBaseRefreshLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.ConsultListPresenter;
import net.caldetia.pro.presenter.main.view.ConsultListView;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.adapter.ConsultListAdapter;
import net.caldetia.pro.widget.BaseLayoutView;

public class ConsultListFragment extends BaseMvpFragment<ConsultListPresenter,FragmentBaseRefreshLayoutBinding> implements ConsultListView {


    private int page = 1;

    private BaseLayoutView baseLayoutView;
    private MultiStateView multiStateView;
    private SwipeRefreshLayout newestSrl;
    private RecyclerView newestRv;
    private ConsultListAdapter mAdapter;

    private String type;
    private List<ConsultationInfoBean> listData;
    /**
     * Last page received; load-more stops when it is null or empty.
     */
    private List<ConsultationInfoBean> list;
    @Override
    protected void initData() {
        // Relies on initViews having already built mAdapter and newestSrl, since fragmentData uses
        // both.
        fragmentData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    public void setBeanType(String type) {
        this.type = type;
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().
                activityComponent(mActivityComponent).
                mainModule(new MainModule()).build().inject(this);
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

        newestRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerData();
        initSwipe();
    }

    private void initRecyclerData() {
        listData = new ArrayList<>();
        mAdapter = new ConsultListAdapter(getActivity(), listData,type);
        mAdapter.setOnLoadMoreListener(() -> {
            // An empty or missing last page ends load-more instead of asking for page + 1.
            if (null == list || list.size() == 0) {
                    newestSrl.setRefreshing(false);
                    mAdapter.loadMoreEnd();
                } else {
                    page++;
                    newestSrl.setRefreshing(false);
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("status",type);
                    mPresenter.getConsultList(BaseConstant.USER_CONSULT_LIST, map);
                }
            },
            newestRv);
        mAdapter.setEmptyView(R.layout.view_empty);
        newestRv.setAdapter(mAdapter);

    }


    private void initSwipe() {
        newestSrl.setColorSchemeResources(R.color.colorAccent);
        newestSrl.setOnRefreshListener(()-> fragmentData());

    }

    private void fragmentData() {
        page = 1;
        // Shows the spinner and turns load-more off while page 1 loads; getConsultList and onError
        // turn load-more back on.
        newestSrl.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("status",type);
        mPresenter.getConsultList(BaseConstant.USER_CONSULT_LIST, map);
    }

    @Override
    public void initEvent() {
        mAdapter.setOnItemChildClickListener((baseQuickAdapter,view,position)->{

            // Only btn_zk is handled: after the bounds and null checks it flips the row's spread
            // flag and redraws just that row.
            switch (view.getId()){
                case R.id.btn_zk:
                    if (listData.size() > position) {
                        if (listData.get(position) != null) {
                            ConsultationInfoBean bean = listData.get(position);
                            if (bean.isSpread()){
                                bean.setSpread(false);
                            } else {
                                bean.setSpread(true);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    break;

            }
        });


    }

    @Override
    public void getConsultList(List<ConsultationInfoBean> list) {
        // Stored before the null check, so a null response also stops further load-more.
        this.list = list;
        mAdapter.setEnableLoadMore(true);
        newestSrl.setRefreshing(false);

        if(list == null) return ;
        if(page == 1){
            // Page 1 adopts the response list itself as listData, so later pages append into that
            // list.
            listData = list ;
        }else {
            listData.addAll(list);
        }

        mAdapter.setNewData(listData);


    }


    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        newestSrl.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        if (page != 1) {
            mAdapter.loadMoreEnd();
        }
        // The codes "0" or "12" on page 1 clear the list and reattach the adapter, which leaves
        // the empty view showing.
        if ((code.equals("0") || code.equals("12")) && page == 1) {
            page = 1;
            listData.clear();
            mAdapter.setNewData(listData);
            newestRv.setAdapter(mAdapter);
        }
    }

}
