/*
 * Shows the user's available profit balance and a flow of activity banners, and routes to the
 * withdrawal and withdrawal-record screens. initData asks the presenter for profit data, injecting
 * first when no presenter is set. getProfitInfo stores the reply in mProfitInfo, fills in the
 * amount and binds the banners. Swipe refresh, and a result code of 102 from the withdrawal screen
 * opened with request 1091, both run initData again. Both buttons do nothing until a reply has
 * been stored.
 */
package net.caldetia.pro.ui.main.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.ProfitInfo;
import net.caldetia.pro.databinding.ProfitFragmentLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.ProfitPresenter;
import net.caldetia.pro.presenter.main.view.ProfitView;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.other.activity.WithDrawActivity;
import net.caldetia.pro.ui.other.activity.WithDrawRecordActivity;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.widget.CustomRoundAngleImageView;

public class ProfitFragment extends BaseMvpFragment<ProfitPresenter, ProfitFragmentLayoutBinding> implements ProfitView {

    /**
     * The latest profit reply; it stays null until the first successful getProfitInfo, which keeps
     * both buttons inactive.
     */
    private ProfitInfo mProfitInfo;

    @Override
    protected void initData() {
        // Injects on demand in case initData runs before a presenter has been set.
        if (mPresenter == null) {
            injectComponent();
        }
        mPresenter.getProfitInfo(BaseConstant.MAIN_PROFIT);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Posts 0 on the numberObservable bus channel each time the lazy load runs.
        RxBus.getInstance().post("numberObservable", 0);
    }

    @Override
    protected void injectComponent() {
        // Returns before injecting when no activity component exists, which also skips linking the
        // presenter to this fragment.
        if (mActivityComponent == null) return;
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule()).build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindingView.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh simply repeats the initial request; the spinner stops in getProfitInfo
                // or onError.
                initData();
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();

        bindingView.withdraw.setOnClickListener(v -> {
            if (mProfitInfo != null) {
                HashMap<String, Object> params = new HashMap<>();
                // Passes the available amount to the withdrawal screen. Request code 1091 must
                // match the check in onActivityResult.
                params.put("amount", mProfitInfo.getAvailable_amount());
                StartActivityUtil.startActivityForResult((BaseActivity) getActivity(), WithDrawActivity.class, params, 1091);
            }
        });

        bindingView.rlWithdraw.setOnClickListener(v -> {
            if (mProfitInfo != null) {
                StartActivityUtil.startActivity((BaseActivity) getActivity(), WithDrawRecordActivity.class);
            }
        });
    }


    @Override
    public void getProfitInfo(ProfitInfo info) {
        // The spinner is stopped before the null check so that a refresh always ends.
        bindingView.swipe.setRefreshing(false);
        if (info == null) return;
        mProfitInfo = info;

        if (!TextUtils.isEmpty(info.getAvailable_amount())) {
            // For example, an amount of "12.50" shows as ￥12.50; an empty amount leaves the
            // earlier text.
            bindingView.money.setText("￥" + info.getAvailable_amount());
        }

        // Banners and their click handler are rebound only for a non-empty list.
        if (info.getActivity() != null && info.getActivity().size() > 0) {
            bindingView.fl.setAdapter(new TagAdapter<ProfitInfo.Activities>(info.getActivity()) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, ProfitInfo.Activities s) {
                    android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.item_profit_activity, parent, false);
                    CustomRoundAngleImageView image = view.findViewById(R.id.iv);
                    // Loads the banner image from info's list by position, not from the item s
                    // passed in.
                    Glide.with(getContext()).load(info.getActivity().get(position).getImg()).into(image);
                    return view;
                }
            });
            bindingView.fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Opens the tapped banner's url in H5Activity; a null entry does nothing, and
                    // returning true marks the tap as handled either way.
                    ProfitInfo.Activities act = info.getActivity().get(position);
                    if (act != null) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("url", act.getUrl());
                        StartActivityUtil.startActivity((BaseActivity) getActivity(), H5Activity.class, param);
                    }
                    return true;
                }
            });
        }
    }


    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        bindingView.swipe.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1091 with result 102 reloads the balance; any other result leaves it as
        // shown.
        if (requestCode == 1091 && resultCode == 102) {
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.profit_fragment_layout;
    }
}
