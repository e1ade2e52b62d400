/*
 * Shows the signed-in user's profile header above two tabbed child lists, and can share that
 * header as an image. initData reads the stored user from preferences and asks the presenter for
 * profile data keyed by its uid. The presenter answers through getUserInfo, which fills the header
 * and keeps the reply in the info field for later clicks and sharing. Pull-to-refresh repeats that
 * request and also refreshes both child fragments, and it is enabled only while the scrollable
 * layout sits at its top. Sharing posts a delayed capture of the header, and mHandler turns the
 * captured bytes plus info into a mini-program share.
 */
package net.caldetia.pro.ui.main.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.databinding.MeFragmentLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.MePresenter;
import net.caldetia.pro.presenter.main.view.MeView;
import net.caldetia.pro.ui.base.adapter.BaseFragmentAdapter;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.CreateViewTool;
import net.caldetia.pro.widget.CustomTopTitle;
import net.caldetia.pro.widget.ScrollableHelper;
import net.caldetia.pro.widget.ScrollableLayout;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

public class MeFragment extends BaseMvpFragment<MePresenter, MeFragmentLayoutBinding> implements MeView {

    private UserCommentFragment mUserCommentFragment;
    private UserInfoContentFragment mUserInfoContentFragment;
    /**
     * Stored user read in initData; while it is null no profile request is made, because its uid
     * keys every request.
     */
    private UserInfoBean mUserInfoBean;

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
        // Links the presenter back to this fragment so that its results arrive at the MeView
        // callbacks below.
        mPresenter.mView = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The pager is built first so that both child fragments exist before onRefresh can forward
        // to them.
        initViewPager();
        bindingView.refreshLayout.setColorSchemeColors(Color.parseColor("#3881ea"));
        bindingView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no stored user there is no uid to send, so the spinner is stopped at once
                // rather than left waiting for a reply.
                if (mUserInfoBean == null) {
                    bindingView.refreshLayout.setRefreshing(false);
                    return;
                }
                HashMap<String, Object> info = new HashMap<>();
                info.put("uid", mUserInfoBean.getUid());
                // The spinner is stopped later, in getUserInfo or onError, whichever the presenter
                // calls.
                mPresenter.getUserInfo(BaseConstant.ME_USER_INFO, info);
                if (mUserInfoContentFragment != null) {
                    mUserInfoContentFragment.onRefresh();
                }
                if (mUserCommentFragment != null) {
                    mUserCommentFragment.onRefresh();
                }
            }
        });

        bindingView.scrollable.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // A currentY of 0 means the header is fully shown; allowing the swipe only then
                // stops a downward drag partway through the scroll from starting a refresh.
                if (currentY == 0) {
                    //顶部已经滑下
                    bindingView.refreshLayout.setEnabled(true);
                } else {
                    //顶部即将滑动上去
                    bindingView.refreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void initViewPager() {
        CustomTopTitle slidTabLayout = bindingView.slidTabLayout;
        ViewPager viewPager = bindingView.viewPager;
        // Insertion order fixes page positions: 0 is the content list and 1 is the comment list,
        // matching the two titles added below.
        mUserInfoContentFragment = new UserInfoContentFragment();
        mUserCommentFragment = new UserCommentFragment();
        List fragmentList = new ArrayList<>();
        fragmentList.add(mUserInfoContentFragment);
        fragmentList.add(mUserCommentFragment);
        slidTabLayout.addTitle("内容动态", R.color.slibar_pressed);
        slidTabLayout.addTitle("用户评价", R.color.slibar_pressed);
        //默认第一个点亮
        slidTabLayout.setPosistion(getContext(), 0, R.color.slibar_pressed);
        slidTabLayout.setBold(true);
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragmentList));
        slidTabLayout.setUpViewPager(getContext(), viewPager, R.color.slibar_pressed);
        // Page 0 is made the scroll target up front, and the listener below switches the target on
        // each page change. Every page fragment must implement ScrollableContainer, or these casts
        // fail.
        bindingView.scrollable.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        viewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bindingView.scrollable.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // The introduction view collapses long text and shows this blue expand label.
        bindingView.userHead.desc.setExpandString("  展开查看");
        bindingView.userHead.desc.setExpandTextColor(Color.parseColor("#3881ea"));

        // If reading or parsing the stored user throws, or no user is stored, the method ends here
        // without a request and the header stays empty.
        try {
            mUserInfoBean = AppPrefsUtils.getModelString(BaseConstant.USERINFO, UserInfoBean.class);
        } catch (Exception e) {
            return;
        }

        if (mUserInfoBean == null) {
            return;
        }

        HashMap<String, Object> info = new HashMap<>();
        info.put("uid", mUserInfoBean.getUid());
        mPresenter.getUserInfo(BaseConstant.ME_USER_INFO, info);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    private UserInfo info;

    @Override
    public void getUserInfo(UserInfo info) {
        // The spinner is stopped before the null check so that a refresh always ends, even when no
        // data came back.
        bindingView.refreshLayout.setRefreshing(false);
        if (info == null) return;
        // Kept for the auth click and for mHandler, which read it after this method returns.
        this.info = info;

        // The online badge shows only for status "2"; any other value, including null, hides it.
        if ("2".equals(info.getOnline_status())) {
            bindingView.userHead.ivOnline.setVisibility(View.VISIBLE);
        } else {
            bindingView.userHead.ivOnline.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(info.getAvatar_file())) {
            GlideUtils.setHead(getContext(), info.getAvatar_file(), bindingView.userHead.head);
        }

        // The true name is preferred over the user name; if both are empty, the name view keeps
        // its earlier text.
        if (!TextUtils.isEmpty(info.getTrue_name())) {
            bindingView.userHead.name.setText(info.getTrue_name());
        } else if (!TextUtils.isEmpty(info.getUser_name())) {
            bindingView.userHead.name.setText(info.getUser_name());
        }

        if (!TextUtils.isEmpty(info.getWork_year())) {
            bindingView.userHead.workYear.setVisibility(View.VISIBLE);
            // For example, a work year of "5" shows as 执业5年.
            bindingView.userHead.workYear.setText("执业" + info.getWork_year() + "年");
        } else {
            bindingView.userHead.workYear.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getTitle())) {
            bindingView.userHead.job.setVisibility(View.VISIBLE);
            bindingView.userHead.job.setText(info.getTitle());
        } else {
            bindingView.userHead.job.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getCompany())) {
            bindingView.userHead.office.setText(info.getCompany());
        }

        if (!TextUtils.isEmpty(info.getPersion_times())) {
            bindingView.userHead.serviceNum.setText(info.getPersion_times());
        }

        if (!TextUtils.isEmpty(info.getPersion_times())) {
            bindingView.userHead.serviceNum.setText(info.getPersion_times());
        }

        if (!TextUtils.isEmpty(info.getSatisfaction())) {
            // For example, a satisfaction of "98" shows as 98%.
            bindingView.userHead.opinNum.setText(info.getSatisfaction() + "%");
        }

        if (!TextUtils.isEmpty(info.getFans_count())) {
            bindingView.userHead.fansNum.setText(info.getFans_count());
        }

        if (!TextUtils.isEmpty(info.getIntroduction())) {
            bindingView.userHead.desc.setContent(info.getIntroduction());
        }

        // Tags are rebound only for a non-empty list; a null or empty list leaves any earlier
        // adapter in place.
        if (info.getCategorys() != null && info.getCategorys().size() > 0) {
            bindingView.userHead.fl.setAdapter(new TagAdapter<UserInfo.Categorys>(info.getCategorys()) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, UserInfo.Categorys s) {
                    android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_fl_cate, null);
                    TextView title = view.findViewById(R.id.title);
                    // Reads the title from info's list by position, not from the item s passed in.
                    title.setText(info.getCategorys().get(position).getTitle());
                    return view;
                }
            });
        }

        // Listeners are set again on each reply, so each one captures that reply's info.
        bindingView.share.setOnClickListener(v -> shareWX());

        bindingView.userHead.tvAuth.setOnClickListener(v -> {
            HashMap<String, Object> param = new HashMap<>();
            // Opens the mini-program named by the xcx fields of the latest reply.
            param.put("userName", info.getXcx_id());
            param.put("path", info.getXcx_path());
            param.put("miniprogramType", info.getXcx_type());
            WxShareAndLoginUtils.WxSmallProgram(getContext(), param);
        });
    }

    /**
     * Shows loading, then after 2000 ms on mHandler the header is rendered to an image. mHandler
     * receives the result, hides loading and shares.
     */
    private void shareWX() {
        try {
            final CreateViewTool createViewTool = CreateViewTool.getInstance();
            mPresenter.mView.showLoading();
            // 延迟两秒后把头部视图转成图片，结果交给 mHandler 分享
            final java.util.TimerTask task = new java.util.TimerTask() {
                public void run() {
                    createViewTool.viewByteToImageHandler(bindingView.userHead.getRoot(), mHandler);
                }
            };
            // postDelayed treats the TimerTask as a plain Runnable, so it runs on mHandler's
            // thread after 2000 ms rather than on a Timer thread.
            mHandler.postDelayed(task, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the exception message as a toast only when it is non-empty.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtil.showLongToast(e.getMessage());
            }
        }
    }

    /**
     * Receives the header capture. An arg1 of 1 marks success, with the image bytes in obj.
     * Loading is hidden for every message, successful or not.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mPresenter.mView.hideLoading();
            if (msg.arg1 == 1) {
                byte imageBytes[] = (byte[]) msg.obj;
                // Sharing needs a profile from getUserInfo; without one, the captured image is
                // dropped.
                if (info != null) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("webUrl", info.getWebpageUrl());
                    param.put("userName", info.getXcx_id());
                    param.put("path", info.getXcx_share_path());
                    // The share title falls back from the true name to the user name and then to
                    // 匿名 when both are empty.
                    String userName = "匿名";

                    if (!TextUtils.isEmpty(info.getTrue_name())) {
                        userName = info.getTrue_name();
                    } else if (!TextUtils.isEmpty(info.getUser_name())) {
                        userName = info.getUser_name();
                    }

                    param.put("title", userName);
                    param.put("image", imageBytes);
                    param.put("miniprogramType", info.getXcx_type());
                    WxShareAndLoginUtils.WxSmallShare(getContext(), param);
                }
            }
        }
    };

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // Stops the spinner so that a failed refresh does not keep spinning.
        bindingView.refreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment_layout;
    }

    @Override
    public void getUserContent(List<UserContentInfo> info) {
    }

    @Override
    public void getUserComment(List<UserCommentInfo> info) {
    }
}
