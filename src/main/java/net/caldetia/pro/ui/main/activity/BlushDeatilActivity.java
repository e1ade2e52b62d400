/*
 * Shows one debate topic, fetched by the id in the launching intent, with a header describing it
 * above a paged, sortable list of answers. On start and on each pull-to-refresh, fragmentData
 * requests the detail, and its callback getBlushDetail always goes on to getAnswerList, which
 * resets page to 1. Load-more then raises page and reuses the same supportType, mId and order.
 * Answer callbacks either clear or append to listData depending on page. Row actions (vote,
 * delete, report) record the tapped row in selectPosition, and the dialog and later callbacks read
 * it back from there.
 */
package net.caldetia.pro.ui.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.databinding.ActivityBlushDeatilBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.BlushDetailPresenter;
import net.caldetia.pro.presenter.main.view.BlushDetailView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.adapter.BlushDetailAdapter;
import net.caldetia.pro.ui.main.popuwindow.BlushMorePopu;
import net.caldetia.pro.ui.main.popuwindow.DetailOrderWindow;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.dialog.CommonDialog;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

import rx.Observable;

public class BlushDeatilActivity extends BaseMvpActivity<BlushDetailPresenter, ActivityBlushDeatilBinding> implements BlushDetailView {

    private SwipeRefreshLayout newest_srl;
    private RecyclerView newest_rv;
    private DetailOrderWindow detailOrderWindow; //详情排序条件
    private BlushDetailAdapter adapter;
    private List<BlushAnswerInfo> listData;
    private CommonDialog mCommonDialog;
    private BlushMorePopu mBlushMorePopu;
    /**
     * Null until the first non-null detail response arrives, and the header and post-button click
     * handlers do nothing while it is null.
     */
    private BlushDetailInfo info;
    /**
     * Topic id from the intent extra "id", -1 if the extra is absent. Every detail and answer
     * request sends it unchanged.
     */
    private int mId;
    /**
     * Holds 0, 1 or 2. The side buttons set 1 or 2, and getBlushDetail resets it to 1 for show
     * types 1 and 2 and to 0 otherwise.
     */
    private int supportType = 0;  //是否支持、反对
    private String order = "agree_count";  //排序条件
    /**
     * One-based page index. getAnswerList resets it to 1, and load-more increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Adapter position of the row whose child view was last tapped. The popup, the confirm dialog,
     * voteAnswer and checkReport all read it.
     */
    private int selectPosition;
    /**
     * Last page received from the presenter. Load-more stops when it is null or empty.
     */
    private List<BlushAnswerInfo> data;

    @Override
    protected void injectComponent() {
        // Builds the Dagger graph that fills mPresenter, then stores this activity in the
        // presenter's mView.
        DaggerMainComponent.builder().mainModule(new MainModule())
                .activityComponent(mActivityComponent)
                .build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.colorAccent)     //状态栏颜色，不写默认透明色
                .reset()
                .init();
        newest_srl = bindingView.newestSrl;
        newest_rv = bindingView.newestRv;
        detailOrderWindow = new DetailOrderWindow(this);
        mBlushMorePopu = new BlushMorePopu(this);
        // This activity is passed as the dialog's listener, and onClick below handles the view
        // with id sure.
        mCommonDialog = new CommonDialog(this, "确定", "取消", "确认删除当前观点？", this);
        // When the extra is missing, -1 is used and the requests still go out with id -1.
        mId = getIntent().getIntExtra("id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blush_deatil;
    }

    @Override
    public void initData() {
        super.initData();

        initRecyclerView();
        initSwipe();
        // Starts the load chain: the detail first, then the answer list from the detail callback.
        fragmentData();
    }

    @Override
    public void initEvent() {
        //查看正面观点
        bindingView.headBlush.rlLeft.setOnClickListener(view -> {
            if (info != null) {
                // Switching sides reloads from page 1 with the new support value and keeps the
                // current order.
                supportType = 1;
                getAnswerList();
                bindingView.headBlush.ivChoose.setBackgroundResource(R.mipmap.ic_blush_detail_blue);
            }
        });
        //查看反面观点
        bindingView.headBlush.rlRight.setOnClickListener(view -> {
            if (info != null) {
                supportType = 2;
                getAnswerList();
                bindingView.headBlush.ivChoose.setBackgroundResource(R.mipmap.ic_blush_detail_red);
            }
        });
        //添加评论
        bindingView.pushBlush.setOnClickListener(view -> {
            if (info != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", info.getTitle());
                map.put("showType", info.getShow_type());
                // Only show types 1 and 2 pass the two side titles on to the reply screen.
                if (info.getShow_type() == 1 || info.getShow_type() == 2) {
                    map.put("support", info.getPositive_title());
                    map.put("aganist", info.getAgainst_title());
                }
                map.put("id", info.getId());
                //跳转到观点评论界面
                StartActivityUtil.startActivity(this, BlushReplyActivity.class, map);
            }
        });
        // 展示更多下拉选项的事件与dialog点击事件
        mBlushMorePopu.setmOnSlectionListener(view -> {
            // Reads the row recorded by the item-child listener. Delete is checked before report,
            // which matches the label the popup was given when it opened.
            BlushAnswerInfo info = listData.get(selectPosition);
            if (info.getDel_btn() == 1) {
               mCommonDialog.show();
            } else if (info.getReport_btn() == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "viewpoint");
                map.put("target_id", info.getId());
                // On success, checkReport opens that answer's report path. An error with code "0"
                // shows the already-reported toast instead.
                mPresenter.checkReport(BaseConstant.BLUSH_REPORT, map);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, selectPosition) -> {
            // Recorded before the switch so the vote reply and the popup actions later target this
            // row.
            this.selectPosition = selectPosition;
            BlushAnswerInfo info = listData.get(selectPosition);
            switch (view.getId()) {
                case R.id.head:
                    if (info != null) {
                        Map<String,Object> map = new HashMap<>(3);
                        map.put("userName",info.getXcx_id());
                        // The avatar opens the path from the nested user info, while a tap on the
                        // row opens the answer's own path.
                        map.put("path",info.getUser_info().getXcx_path());
                        // An empty type string falls back to 0. A non-numeric value makes parseInt
                        // throw NumberFormatException.
                        map.put("miniprogramType",Integer.parseInt(TextUtils.isEmpty(info.getXcx_type())?"0":info.getXcx_type()));
                        WxShareAndLoginUtils.WxSmallProgram(this,map);
                    }
                    break;
                case R.id.agreee:
                    if (info != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", info.getId());
                        mPresenter.voteAnswer(BaseConstant.BLUSH_VOTE, map);
                    }
                    break;
                case R.id.more:
                    if (info.getDel_btn() == 1) {
                        mBlushMorePopu.setTvOrderRm("删除观点");
                    } else if (info.getReport_btn() == 1) {
                        mBlushMorePopu.setTvOrderRm("举报观点");
                    } else {
                        // The popup is not shown for a row that has neither a delete nor a report
                        // button.
                        return;
                    }
                    mBlushMorePopu.showView(view);
                    break;

            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            BlushAnswerInfo info = listData.get(i);
            if(info!=null){
                Map<String,Object> map = new HashMap<>(3);
                map.put("userName",info.getXcx_id());
                map.put("path",info.getXcx_path());
                map.put("miniprogramType",Integer.parseInt(TextUtils.isEmpty(info.getXcx_type())?"0":info.getXcx_type()));
                WxShareAndLoginUtils.WxSmallProgram(this,map);

            }
         });

        //点击切换排序
        detailOrderWindow.setmOnSlectionListener((view, i) -> {
            switch (i) {
                case 0:
                    // Picking the order already in use does nothing. Any other pick reloads from
                    // page 1 and updates the header label.
                    if ("agree_count".equals(order)) {
                        return;
                    }
                    order = "agree_count";
                    getAnswerList();
                    bindingView.headBlush.type.setText("最热排序");
                    break;
                case 1:
                    if ("add_time".equals(order)) {
                        return;
                    }
                    order = "add_time";
                    getAnswerList();
                    bindingView.headBlush.type.setText("最新排序");
                    break;
            }
        });
        bindingView.headBlush.type.setOnClickListener(view -> {
            if (detailOrderWindow != null) {
                detailOrderWindow.showView(bindingView.headBlush.type);
            }
        });

        // Registered here and released in onDestroy. Any non-empty string posted as
        // BlushReplySuccess closes this screen.
        mBlushReplySuccess = RxBus.getInstance().register("BlushReplySuccess", String.class);
        mBlushReplySuccess.subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sure:
                // Deletes the row recorded in selectPosition. The dialog is dismissed straight
                // away, without waiting for the result.
                BlushAnswerInfo info = listData.get(selectPosition);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", info.getId());
                mPresenter.delAnswer(BaseConstant.BlUSH_DEL, map);
                if (mCommonDialog != null) {
                    mCommonDialog.dismiss();
                }
                break;
        }
    }

    private void initRecyclerView() {

        newest_rv.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<>();
        adapter = new BlushDetailAdapter(listData);
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // A null or empty last page means there are no more pages, so paging ends without a
            // request.
            if (data == null || data.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            // Page is raised before the request and stays raised if the request fails, and onError
            // then ends paging.
            page++;
            // Clears any pull-to-refresh spinner while the next page loads.
            newest_srl.setRefreshing(false);
            Map<String, Object> map = new HashMap<>(4);
            map.put("page", page);
            map.put("support", supportType);
            map.put("id", mId);
            map.put("order", order);
            mPresenter.getBlushAnswer(BaseConstant.BLUSH_ANSWER, map);
        }, newest_rv);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
        });
        newest_rv.setAdapter(adapter);
        // Shown by the adapter while listData has no rows.
        adapter.setEmptyView(R.layout.blush_view_empty);
    }

    private void initSwipe() {
        newest_srl.setColorSchemeResources(R.color.common_blue);
        // Pull-to-refresh reruns the whole chain: the detail first, then the answers from page 1.
        newest_srl.setOnRefreshListener(this::fragmentData);
    }

    //获取观点详情
    private void fragmentData() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        mPresenter.getBlushDetail(BaseConstant.BLUSH_DETAIL, map);
    }

    //获取观点详情成功
    @Override
    public void getBlushDetail(BlushDetailInfo info) {
        // A null detail skips the header update but still reloads the answers at the end.
        if (info != null) {
            this.info = info;
            bindingView.headBlush.getRoot().setVisibility(View.VISIBLE);
            GlideUtils.setImg(this, info.getPic(), bindingView.headBlush.ivTop);
            // Status 1 counts as in progress and shows the post button. Status 3 and every other
            // value hide it, with different labels and backgrounds.
            if (info.getStatus() == 1) {
                bindingView.headBlush.state.setText("进行中");
                bindingView.headBlush.state.setBackgroundResource(R.drawable.bg_blue_10_radius);
                bindingView.pushBlush.setVisibility(View.VISIBLE);
                // End_time goes into a label that counts the days left.
                bindingView.overTime.setText("(还剩" + info.getEnd_time() + "天结束)");
            } else if (info.getStatus() == 3) {
                bindingView.headBlush.state.setText("已参与");
                bindingView.headBlush.state.setBackgroundResource(R.drawable.bg_red_10_radius);
                bindingView.pushBlush.setVisibility(View.GONE);
            } else {
                bindingView.headBlush.state.setText("已结束");
                bindingView.headBlush.state.setBackgroundResource(R.drawable.bg_gray_10_radius);
                bindingView.pushBlush.setVisibility(View.GONE);
            }

            bindingView.headBlush.title.setText(info.getTitle());
            setImageAvatar(bindingView.headBlush.frameImages, info.getUser_infos());
            //动态计算文字含义
            if (info.getAnswer_count() > 3) {
                bindingView.headBlush.answerTopTitle.setText("等" + info.getAnswer_count() + "位专家已发表观点");
            } else if (info.getAnswer_count() == 0) {
                bindingView.headBlush.answerTopTitle.setText("");
            } else {
                bindingView.headBlush.answerTopTitle.setText(info.getAnswer_count() + "位专家已发表观点");
            }
            bindingView.headBlush.time.setText(info.getAdd_time());
            bindingView.headBlush.abridgeText.setText(info.getContent_text());
            bindingView.headBlush.abridgeText.setVisibility(View.VISIBLE);
            bindingView.headBlush.richText.setVisibility(View.GONE);
            // Raised to 100 lines before measuring, so the pre-draw check counts the full text
            // rather than a 3-line limit left from an earlier load.
            bindingView.headBlush.abridgeText.setMaxLines(100);

            // Runs once, just before the next draw, when the laid-out line count is known. More
            // than 3 lines collapses the text to 3 and shows the expand button. Otherwise, content
            // with an <img tag keeps the summary and the expand button, and any other content
            // shows the rich text directly.
            bindingView.headBlush.abridgeText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 在方法中移除监视器，如果不移除的话，onPreDraw方法会回调两次。
                    bindingView.headBlush.abridgeText.getViewTreeObserver().removeOnPreDrawListener(this);
                    //获取真正输出的行数
                    if (bindingView.headBlush.abridgeText.getLineCount() > 3) {
                        bindingView.headBlush.abridgeText.setVisibility(View.VISIBLE);
                        bindingView.headBlush.abridgeText.setMaxLines(3);
                        bindingView.headBlush.append.setVisibility(View.VISIBLE);
                    } else {
                        if (info.getContent().contains("<img")) {//包含图片，保留摘要与展开按钮
                            bindingView.headBlush.abridgeText.setVisibility(View.VISIBLE);
                            bindingView.headBlush.richText.setVisibility(View.GONE);
                            bindingView.headBlush.append.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.headBlush.abridgeText.setVisibility(View.GONE);
                            bindingView.headBlush.richText.setVisibility(View.VISIBLE);
                            bindingView.headBlush.append.setVisibility(View.GONE);
                        }
                        bindingView.headBlush.abridgeText.setMaxLines(100);
                    }
                    return true;
                }
            });
            // With the 3-line limit, a long summary ends in an ellipsis instead of being cut off
            // mid-line.
            bindingView.headBlush.abridgeText.setEllipsize(TextUtils.TruncateAt.END);   //显示末尾...
            // The rich text is always loaded, so the expand button only has to swap visibility.
            bindingView.headBlush.richText.setRichText(info.getContent());
            bindingView.headBlush.leftTitle.setText(info.getPositive_title());
            bindingView.headBlush.rightTitle.setText(info.getAgainst_title());
            // Show types 1 and 2 behave the same: the ratio row is shown and answers are filtered
            // with support 1. Other types hide the ratio row and request support 0.
            if (info.getShow_type() == 1) {
                supportType = 1;
                bindingView.headBlush.rlShow.setVisibility(View.VISIBLE);
                bindingView.headBlush.leftRadio.setText(info.getPositive_support_percent());
                bindingView.headBlush.rightRadio.setText(info.getAgainst_support_percent());
            } else if (info.getShow_type() == 2) {
                supportType = 1;
                bindingView.headBlush.rlShow.setVisibility(View.VISIBLE);
                bindingView.headBlush.leftRadio.setText(info.getPositive_support_percent());
                bindingView.headBlush.rightRadio.setText(info.getAgainst_support_percent());
            } else {
                supportType = 0;
                bindingView.headBlush.rlShow.setVisibility(View.GONE);
            }
            // Expanding swaps the summary for the full rich text, and no handler collapses it
            // again.
            bindingView.headBlush.append.setOnClickListener(view -> {
                bindingView.headBlush.abridgeText.setVisibility(View.GONE);
                bindingView.headBlush.append.setVisibility(View.GONE);
                bindingView.headBlush.richText.setVisibility(View.VISIBLE);
            });
        }
        // Runs whether or not info was null, always from page 1 with the supportType just set.
        getAnswerList();
    }

    private void getAnswerList() {
        // Resetting page makes getBlushAnswerSuccess replace listData rather than append to it.
        page = 1;
        Map<String, Object> map = new HashMap<>(4);
        map.put("page", page);
        map.put("support", supportType);
        map.put("id", mId);
        map.put("order", order);
        mPresenter.getBlushAnswer(BaseConstant.BLUSH_ANSWER, map);
    }

    @Override
    public void getBlushAnswerSuccess(List<BlushAnswerInfo> data) {
        newest_srl.setRefreshing(false);
        // Load-more is re-enabled on every response, including the null case below.
        adapter.setEnableLoadMore(true);
        // A null page leaves listData untouched and ends paging.
        this.data = data;
        if (data == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the rows, and later pages append and mark load-more complete. For
        // example, 10 rows on page 1 plus 10 on page 2 gives 20.
        if (page == 1) {
            listData.clear();
        } else {
            adapter.loadMoreComplete();
        }
        listData.addAll(data);
        // The same listData instance is handed back to the adapter after it has been changed in
        // place.
        adapter.setNewData(listData);
    }

    @Override
    public void voteAnswer(BlushVoteInfo info) {
        // Skips the update when selectPosition is beyond the list. For example, with 3 rows and
        // selectPosition 5, the check 2 >= 5 fails.
        if (listData.size() - 1 >= selectPosition) {
            BlushAnswerInfo answerInfo = listData.get(selectPosition);
            // An ops value of 1 means the vote was added, and any other value is treated as a
            // removal. In both cases the server's count replaces the local agree count.
            if (info.getOps() == 1) {
                //点赞
                ToastUtil.showLongToast("成功点赞");
                answerInfo.setVote_flag(1);
            } else {
                //取消点赞
                ToastUtil.showLongToast("取消点赞");
                answerInfo.setVote_flag(0);
            }
            answerInfo.setAgree_count(info.getNum());
            adapter.notifyItemChanged(selectPosition);
        }
    }

    @Override
    public void delAnswer(Object o) {
        ToastUtil.showLongToast("删除成功");
        // Posts the topic id as a string on the delBlush channel, then reloads the detail and the
        // answers.
        RxBus.getInstance().post("delBlush", "" + mId);
        fragmentData();
    }

    @Override
    public void checkReport(Object o) {
        // The report result itself is not read. The row comes from selectPosition, and that
        // answer's report path is opened.
        BlushAnswerInfo info = listData.get(selectPosition);
        if(info!=null){
            Map<String,Object> map = new HashMap<>(3);
            map.put("userName",info.getXcx_id());
            map.put("path",info.getXcx_report_path());
            map.put("miniprogramType", Integer.parseInt(TextUtils.isEmpty(info.getXcx_type())?"0":info.getXcx_type()));
            WxShareAndLoginUtils.WxSmallProgram(this,map);
        }
    }

    //圆圈头像
    private void setImageAvatar(FrameLayout webImages, List<BlushDetailInfo.AvatarBean> avatarList) {
        // Rebuilds the overlapping avatar row from scratch on each detail load, and an empty list
        // leaves the frame empty.
        webImages.removeAllViews();
        for (int i = 0; i < avatarList.size(); i++) {
            ImageView iv = new ImageView(webImages.getContext());
            // Added before sizing, so getLayoutParams returns the params the FrameLayout assigned
            // on add.
            webImages.addView(iv);
            iv.getLayoutParams().width = DimensUtil.dp2px(webImages.getContext(), 29);
            iv.getLayoutParams().height = DimensUtil.dp2px(webImages.getContext(), 29);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            // Each 29dp avatar is shifted right by i times 18dp, half of 36dp, so neighbours
            // overlap by 11dp. For example, the third avatar (i = 2) starts at 36dp.
            layoutParams.setMargins((DimensUtil.dp2px(webImages.getContext(), 36) / 2) * (i < 0 ? 0 : i), 0, 0, 0);
            iv.setLayoutParams(layoutParams);
            webImages.requestLayout();
            GlideUtils.showImageViewToCircular(avatarList.get(i).getAvatar_file(), iv);
        }
    }

    @Override
    public void onError(String code, String msg) {
        super.onError(code, msg);
        // Code "0" is treated as already reported and leaves the list state alone. Any other error
        // stops the refresh and, past page 1, ends paging.
        if ("0".equals(code)) {
            ToastUtil.showLongToast("您已举报过了！");
        } else {
            newest_srl.setRefreshing(false);
            adapter.setEnableLoadMore(true);
            if (page != 1) {
                adapter.loadMoreEnd();
            }
            hideLoading();
        }
    }

    /**
     * Kept as a field so onDestroy can unregister the same Observable that initEvent subscribed
     * to.
     */
    private Observable<String> mBlushReplySuccess; //发表观点成功


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the BlushReplySuccess registration made in initEvent.
        RxBus.getInstance().unregister("BlushReplySuccess", mBlushReplySuccess);
    }
}
