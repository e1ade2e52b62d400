/*
 * Shows a paged list of consultation requests with pull-to-refresh and load-more, lets the user
 * pick one of three appointment times, and confirm or refuse each request. It also toggles the
 * online and order-taking switches. Every list load goes through the presenter's getConsult with
 * the current page number. The presenter answers through getConsult or onError, and both stop the
 * refresh spinner and cancel the 40-second fallback posted to mHandler. The header icons and
 * appointment count are drawn from mConsultationInfo, which also seeds the switch requests, so the
 * header buttons do nothing until a load has returned data. Refusals are handled on another screen
 * and come back through onActivityResult.
 */
package net.caldetia.pro.ui.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.databinding.ConsultationFragmentLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.ConsultationPresenter;
import net.caldetia.pro.presenter.main.view.ConsultationView;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.activity.ConsultListActivity;
import net.caldetia.pro.ui.main.activity.ConsultRefuseActivity;
import net.caldetia.pro.ui.main.adapter.ConsultationFAdapter;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.BaseLayoutView;

import rx.Observable;

/**
 * Describe: 首页咨询fragment
 */
public class ConsultationFragment extends BaseMvpFragment<ConsultationPresenter, ConsultationFragmentLayoutBinding>
        implements ConsultationView {
    /**
     * Request code for the refusal screen; onActivityResult removes a row only when this code
     * comes back together with result code 1023.
     */
    private static int REQUEST_CODE = 101;
    /**
     * Page number sent to the server. fragmentData resets it to 1 and each load-more adds one, so
     * getConsult and onError use it to tell a fresh load from an appended page.
     */
    private int page = 1;
    private ConsultationFAdapter mAdapter;
    /**
     * Rows shown by the adapter. Page 1 replaces this reference with the server's list and later
     * pages append to it. The remembered confirm and refuse positions index into it.
     */
    private List<ConsultationInfoBean> listData;
    private BaseLayoutView baseLayoutView;
    /**
     * Chooses which switch setmConsultState flips once the server accepts a change: true flips the
     * online status, false flips order taking.
     */
    private boolean isOnline;

    private MultiStateView multiStateView;
    /**
     * Header data from the last non-null getConsult answer. The switch icons read online_status
     * ("0" offline icon, "2" online icon) and is_order ("0" closed icon, "1" open icon), and the
     * toggle requests are built from these same values.
     */
    private ConsultationInfo mConsultationInfo;
    private RecyclerView newestRv;
    private SwipeRefreshLayout newestSrl;
    private Observable<Boolean> mOnlineState;
    /**
     * List from the latest getConsult answer; the load-more listener stops paging when it is null
     * or empty.
     */
    private List<ConsultationInfoBean> list;

    /**
     * Any message stops a spinner left running. Message 0 is posted 40 seconds after a
     * pull-to-refresh, and getConsult and onError remove it as soon as an answer arrives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (newestSrl != null && newestSrl.isRefreshing()) {
                newestSrl.setRefreshing(false);
            }
        }
    };

    @Override
    protected void initData() {
        fragmentData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Posts 0 to the "numberObservable" bus topic each time the tab is lazily shown.
        RxBus.getInstance().post("numberObservable", 0);
    }

    @Override
    protected void injectComponent() {
        // Without an activity component, this skips both injection and linking the presenter's
        // view.
        if (null == mActivityComponent)
            return;
        DaggerMainComponent.builder()
                .activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build()
                .inject(this);
        // Links the presenter back to this fragment so its answers reach the ConsultationView
        // methods below.
        mPresenter.mView = this;
    }

    @Override
    public void initViews() {
        baseLayoutView = bindingView.baseLayout;
        multiStateView = baseLayoutView.getMultiStateView();
        newestSrl = baseLayoutView.getNewest_srl();
        newestRv = baseLayoutView.getNewest_rv();
        // The adapter and swipe setup come after these lookups because both use newestRv and
        // newestSrl.
        newestRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerData();
        initSwipe();
    }

    private void initRecyclerData() {
        listData = new ArrayList<>();
        mAdapter = new ConsultationFAdapter(getActivity(), listData);
        // Runs when the list scrolls to its end. If the last answer's list was null or empty,
        // paging ends. Otherwise the next page is requested and getConsult appends it. For
        // example, page 1 with rows leads to a request for page 2; if page 2 comes back empty, the
        // next scroll calls loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> {
            if (list == null || list.size() == 0) {
                newestSrl.setRefreshing(false);
                mAdapter.loadMoreEnd();
            } else {
                page++;
                newestSrl.setRefreshing(false);
                Map<String, Object> map = new HashMap<>();
                map.put("page", page);
                mPresenter.getConsult(BaseConstant.MAIN_CONSULT_LIST, map);
            }
        }, newestRv);
        // Layout shown by the adapter when it has no rows.
        mAdapter.setEmptyView(R.layout.view_empty);
        newestRv.setAdapter(mAdapter);
    }

    private void initSwipe() {
        newestSrl.setColorSchemeResources(R.color.colorAccent);
        newestSrl.setOnRefreshListener(() -> {
            // Fallback that stops the spinner after 40000 ms if neither getConsult nor onError
            // runs first.
            mHandler.sendEmptyMessageDelayed(0, 40000);
            fragmentData();
        });
    }

    private void fragmentData() {
        // Restarts from page 1 and disables load-more while the request is out, so a scroll cannot
        // ask for page 2 before page 1 has replaced the rows. getConsult and onError turn
        // load-more back on.
        page = 1;
        newestSrl.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        mPresenter.getConsult(BaseConstant.MAIN_CONSULT_LIST, map);
    }

    /**
     * Row positions kept between a click and the later answer: confirmConsult removes confirmPosi,
     * and onActivityResult removes refusePosi.
     */
    private int confirmPosi;
    private int refusePosi;
    @Override
    public void initEvent() {

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String timestamp;
            switch (view.getId()) {
                case R.id.refuse:
                    // Opens the refusal screen with the row's id. The row is dropped only when
                    // that screen returns result 1023.
                    refusePosi = position;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", listData.get(position).getId());
                    StartActivityUtil.startActivityForResult((BaseActivity) getActivity(), ConsultRefuseActivity.class
                            , map, REQUEST_CODE);
                    break;
                case R.id.confirm:
                    confirmPosi = position;
                    ConsultationInfoBean bean = listData.get(position);
                    // Sends the timestamp of the chosen slot: selectPosition 0 uses appoint_time1,
                    // 1 uses appoint_time2, and any other value uses appoint_time3.
                    if (bean.getSelectPosition() == 0) {
                        timestamp = bean.getAppoint_time1().getTimestamp();
                    } else if (bean.getSelectPosition() == 1) {
                        timestamp = bean.getAppoint_time2().getTimestamp();
                    } else {
                        timestamp = bean.getAppoint_time3().getTimestamp();
                    }
                    HashMap<String, Object> confirmMap = new HashMap<>();
                    confirmMap.put("id", bean.getId());
                    confirmMap.put("time", timestamp);
                    mPresenter.confirmConsult(BaseConstant.CONSULT_CONFIRM, confirmMap);
                    break;
                case R.id.ll_time1:
                    // The three time rows only record the choice and redraw that item; nothing is
                    // sent until confirm is tapped.
                    listData.get(position).setSelectPosition(0);
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.ll_time2:
                    listData.get(position).setSelectPosition(1);
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.ll_time3:
                    listData.get(position).setSelectPosition(2);
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        });
        //设置在线/离线
        bindingView.consultOnline.setOnClickListener(v -> {
            if (mConsultationInfo != null) {
                // Tells setmConsultState to flip the online status when the server accepts this
                // request.
                isOnline = true;
                HashMap<String, Object> map = new HashMap<>();
                // Asks for the opposite online status: "0" becomes "2" and anything else becomes
                // "0". is_order is sent unchanged.
                map.put("online_status", "0".equals(mConsultationInfo.getOnline_status()) ? "2" : "0");
                map.put("is_order", mConsultationInfo.getIs_order());
                mPresenter.setmConsultState(BaseConstant.CONSULT_STATE, map);
            }
        });
        //设置接单/不接单
        bindingView.consultState.setOnClickListener(v -> {
            if (mConsultationInfo != null) {
                // Tells setmConsultState to flip the order-taking state instead.
                isOnline = false;
                HashMap<String, Object> map = new HashMap<>();
                map.put("online_status", mConsultationInfo.getOnline_status());
                // Asks for the opposite order state: "1" becomes "0" and anything else becomes
                // "1". online_status is sent unchanged.
                map.put("is_order", "1".equals(mConsultationInfo.getIs_order()) ? "0" : "1");
                mPresenter.setmConsultState(BaseConstant.CONSULT_STATE, map);
            }
        });
        bindingView.consultNum.setOnClickListener(v -> {
            if (mConsultationInfo != null) {
                //前往咨询预约页
                StartActivityUtil.startActivity((BaseActivity) getActivity(), ConsultListActivity.class);
            }
        });

        // Other screens can set order taking through the "onlineState" topic. true stores "1" and
        // false stores "0", then the icon is redrawn. onDestroy unregisters this observable.
        mOnlineState = RxBus.getInstance().register("onlineState", Boolean.class);
        mOnlineState.subscribe(aBoolean -> {
            if (aBoolean) {
                mConsultationInfo.setIs_order("1");
            } else {
                mConsultationInfo.setIs_order("0");
            }
            String is_order = mConsultationInfo.getIs_order();
            if ("0".equals(is_order)) {
                bindingView.consultState.setImageResource(R.mipmap.ic_consult_close);
            } else if ("1".equals(is_order)) {
                bindingView.consultState.setImageResource(R.mipmap.ic_consult_open);
            }
        });
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // Cancels the pending 40-second fallback now that an answer has come back.
        mHandler.removeCallbacksAndMessages(null);
        newestSrl.setRefreshing(false);

        mAdapter.setEnableLoadMore(true);
        // A failed later page ends paging.
        if (page != 1) {
            mAdapter.loadMoreEnd();
        }
        // A first-page failure with code "0" or "12" empties the list, so the empty view shows.
        // Any other code leaves the old rows in place.
        if ((code.equals("0") || code.equals("12")) && page == 1) {
            page = 1;
            listData.clear();
            mAdapter.setNewData(listData);
            newestRv.setAdapter(mAdapter);
        }
    }

    /**
     * Handles a list answer. It redraws the header from the new info, then replaces the rows on
     * page 1 or appends them on later pages. A null info keeps the previous mConsultationInfo, so
     * the switches still use the older values.
     */
    @Override
    public void getConsult(ConsultationInfo mConsultationInfo) {
        newestSrl.setRefreshing(false);
        mHandler.removeCallbacksAndMessages(null);
        mAdapter.setEnableLoadMore(true);
        if (mConsultationInfo != null) {
            this.mConsultationInfo = mConsultationInfo;
            String is_order = mConsultationInfo.getIs_order();
            if ("0".equals(is_order)) {
                bindingView.consultState.setImageResource(R.mipmap.ic_consult_close);

            } else if ("1".equals(is_order)) {
                bindingView.consultState.setImageResource(R.mipmap.ic_consult_open);
            }
            String online_status = mConsultationInfo.getOnline_status();
            if ("0".equals(online_status)) {
                bindingView.consultOnline.setImageResource(R.mipmap.ic_consult_offline);
            } else if ("2".equals(online_status)) {
                bindingView.consultOnline.setImageResource(R.mipmap.ic_consult_online);
            }
            int count = mConsultationInfo.getCount();
            // Puts the count in red inside the fixed sentence through HTML font markup.
            bindingView.consultNum.setText(Html.fromHtml("您已有<font color='#ff391f'>" + count + "</font>个咨询预约"));
        }

        list = mConsultationInfo == null ? null : mConsultationInfo.getList();
        // A null answer or list ends paging and leaves the shown rows as they are.
        if (list == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            // Page 1 adopts the server's list object as listData, so later appends and removals
            // change that list.
            listData = mConsultationInfo.getList();
        } else {
            listData.addAll(mConsultationInfo.getList());
        }
        mAdapter.setNewData(listData);
    }

    /**
     * Runs on a successful confirm. It adds one to the shown count and removes the confirmed row
     * if that position still exists. For example, with a count of 3 and 5 rows, confirming row 2
     * shows 4 and leaves 4 rows.
     */
    @Override
    public void confirmConsult(Object result) {
        ToastUtil.showLongToast("确认成功");
        mConsultationInfo.setCount(mConsultationInfo.getCount()+1);
        bindingView.consultNum.setText(Html.fromHtml("您已有<font color='#ff391f'>" + mConsultationInfo.getCount() +
                "</font>个咨询预约"));
        if(listData.size()>confirmPosi){
            mAdapter.remove(confirmPosi);
            mAdapter.setNewData(listData);
        }
    }

    /**
     * Runs when the server accepts a switch change. It flips the stored value that isOnline points
     * to: "0" and "2" for online status, or "0" and "1" for order taking. It then redraws both
     * icons.
     */
    @Override
    public void setmConsultState(Object result) {
        if (isOnline) {
            mConsultationInfo.setOnline_status("0".equals(mConsultationInfo.getOnline_status()) ? "2" : "0");
        } else {
            mConsultationInfo.setIs_order("0".equals(mConsultationInfo.getIs_order()) ? "1" : "0");
        }

        String is_order = mConsultationInfo.getIs_order();
        if ("0".equals(is_order)) {
            bindingView.consultState.setImageResource(R.mipmap.ic_consult_close);
        } else if ("1".equals(is_order)) {
            bindingView.consultState.setImageResource(R.mipmap.ic_consult_open);
        }
        String online_status = mConsultationInfo.getOnline_status();
        if ("0".equals(online_status)) {
            bindingView.consultOnline.setImageResource(R.mipmap.ic_consult_offline);
        } else if ("2".equals(online_status)) {
            bindingView.consultOnline.setImageResource(R.mipmap.ic_consult_online);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The size check keeps a remembered position that is past the end of the list from being
        // removed.
        if (requestCode == REQUEST_CODE && resultCode == 1023) {
            if (listData != null && listData.size() > refusePosi) {
                listData.remove(refusePosi);
                mAdapter.setNewData(listData);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.consultation_fragment_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the "onlineState" subscription registered in initEvent.
        RxBus.getInstance().unregister("onlineState", mOnlineState);
    }

}
