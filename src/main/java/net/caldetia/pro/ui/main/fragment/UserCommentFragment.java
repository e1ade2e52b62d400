/*
 * Shows one user's comments in a paged RecyclerView, and opens a WeChat mini program when a
 * comment by a consultant is tapped. initViews reads the uid and builds the adapter. initData, the
 * load-more listener and onRefresh all ask MePresenter for a page, and the result comes back in
 * getUserComment. The shared field page controls what a response does: at page 1 it replaces the
 * shown list, and at any other page it is appended. The last batch received, kept in list, decides
 * whether load-more asks for another page. mPresenter, and the presenter's link back to this view,
 * come from injectComponent.
 */
package net.caldetia.pro.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;
import net.caldetia.pro.databinding.FragmentUserContentBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.MePresenter;
import net.caldetia.pro.presenter.main.view.MeView;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.adapter.UserCommentAdapter;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.widget.ScrollableHelper;

public class UserCommentFragment extends BaseMvpFragment<MePresenter, FragmentUserContentBinding> implements MeView, ScrollableHelper.ScrollableContainer {

    private UserCommentAdapter mAdapter;
    private String mUid;
    /**
     * One-based page index sent as "page". Load-more increments it, onRefresh resets it to 1, and
     * both the response and the error handlers branch on it.
     */
    int page = 1;
    /**
     * Last batch received, possibly null or empty. A null or zero-size batch makes the next
     * load-more call loadMoreEnd instead of requesting page + 1.
     */
    private List<UserCommentInfo> list;//用来判断是否有数据可加载
    /**
     * Items backing the adapter and indexed by the click listener. After a page-1 response it is
     * the response list itself.
     */
    private List<UserCommentInfo> listData;

    @Override
    protected void initData() {
        // First request, sent with the uid read in initViews and the current page, 1 unless
        // changed.
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",mUid);
        map.put("page",page);
        mPresenter.getUserComment(BaseConstant.ME_USER_COMMENT,map);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Read once here. Every later request sends this value.
        mUid = AppPrefsUtils.getString("uid");
        bindingView.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        initRecyclerData();
    }

    private void initRecyclerData() {
        listData = new ArrayList<>();
        mAdapter = new UserCommentAdapter(listData);
        // The page is bumped before the request map is built, so the request asks for the next
        // page. For example, after page 2 returned 10 items, a load-more asks for page 3.
        mAdapter.setOnLoadMoreListener(() -> {
            if (list == null || list.size()==0) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid",mUid);
                map.put("page",page);
                mPresenter.getUserComment(BaseConstant.ME_USER_COMMENT,map);
            }
        }, bindingView.recycle);
        mAdapter.setEmptyView(R.layout.view_empty);
        bindingView.recycle.setAdapter(mAdapter);
    }

    public void onRefresh() {
        if (mAdapter == null) return;
        page = 1;
        // Turns load-more off while page 1 is pending, so scrolling cannot bump page in the
        // meantime. getUserComment and onError turn it back on.
        mAdapter.setEnableLoadMore(false);
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",mUid);
        map.put("page",page);
        mPresenter.getUserComment(BaseConstant.ME_USER_COMMENT,map);
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule()).build().inject(this);
        // The presenter delivers results and errors to this fragment through mView.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_content;
    }

    @Override
    public View getScrollableView() {
        return bindingView.recycle;
    }

    /**
     * Left empty: this fragment only consumes comment results from MeView.
     */
    @Override
    public void getUserInfo(UserInfo info) {

    }

    @Override
    public void getUserContent(List<UserContentInfo> list) {

    }

    @Override
    public void getUserComment(List<UserCommentInfo> list) {
        // Stored before the null check, so a null response also makes the next load-more end
        // loading.
        this.list=list;
        mAdapter.setEnableLoadMore(true);
        if (list == null) {
            return;
        }
        // On page 1, listData becomes the response list, and later pages are appended into that
        // same list.
        if (page == 1) {
            listData = list;
        } else {
            listData.addAll(list);
        }
        mAdapter.setNewData(listData);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //评论 item点击事件
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Reads the tapped item and acts only when its author's is_consultant is "1". The mini
            // program's id, path and type then come from that author's user_info.
            if (!(listData.size()< i) && (listData.get(i)!= null)) {
                UserCommentInfo info=listData.get(i);
                if ("1".equals(info.getUser_info().getIs_consultant())){
                    IWXAPI wxapi= WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                    req.userName = info.getUser_info().getXcx_id(); // 填小程序原始id
                    req.path = info.getUser_info().getXcx_path();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // xcx_type must be a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException.
                    req.miniprogramType = Integer.valueOf(info.getUser_info().getXcx_type());// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(req);
                }
            }
        });
    }

    @Override
    public void onError(String type, String message) {
        super.onError(type, message);
        // Re-enables load-more, which onRefresh may have disabled, even though the request failed.
        mAdapter.setEnableLoadMore(true);
        if (page != 1) {
            mAdapter.loadMoreEnd();
        }
        // For error types "0" or "12" on the first page, the list is emptied, so the adapter falls
        // back to the empty view.
        if (type.equals("0") || type.equals("12")) {
            if (page == 1) {
                page = 1;
                listData.clear();
                mAdapter.setNewData(listData);
            }
        }
    }
}
