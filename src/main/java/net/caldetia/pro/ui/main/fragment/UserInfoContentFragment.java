/*
 * Lists one user's posted content in a paged RecyclerView, and launches WeChat mini programs from
 * taps on an item or on its child views. initViews reads the uid and builds the adapter together
 * with its load-more, item-click and child-click listeners. initData and onRefresh request page 1,
 * and load-more requests page + 1. getUserContent then replaces or appends the shown items
 * depending on page. list holds the last batch and decides whether load-more continues, while
 * listData backs the adapter and is what both click listeners index into. mPresenter, and its link
 * back to this view, come from injectComponent.
 */
package net.caldetia.pro.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import net.caldetia.pro.ui.main.adapter.UserContentAdapter;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.widget.ScrollableHelper;

public class UserInfoContentFragment extends BaseMvpFragment<MePresenter, FragmentUserContentBinding> implements MeView, ScrollableHelper.ScrollableContainer {

    private UserContentAdapter mAdapter;
    private String mUid;
    /**
     * One-based page index. Load-more increments it, onRefresh resets it, and the response and
     * error handlers branch on it.
     */
    int page = 1;
    /**
     * Last batch received. When it is null or empty, the next load-more ends loading instead of
     * requesting another page.
     */
    private List<UserContentInfo> list;//用来判断是否有数据可加载
    /**
     * Items shown by the adapter. It becomes the page-1 response list, and later pages are
     * appended to it.
     */
    private List<UserContentInfo> listData;

    @Override
    protected void initData() {
        // Initial request with the stored uid and the current page.
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",mUid);
        map.put("page",page);
        mPresenter.getUserContent(BaseConstant.ME_USER_CONTENT,map);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Read once. It is sent with every request and compared against answer authors in the
        // child-click handler.
        mUid = AppPrefsUtils.getString("uid");
        bindingView.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        initRecyclerData();
    }

    private void initRecyclerData() {
        listData = new ArrayList<>();
        mAdapter = new UserContentAdapter(listData);
        mAdapter.setOnLoadMoreListener(() -> {
            // When the last batch had items, page is incremented before the request is built. For
            // example, after page 1 loaded, the next scroll end requests page 2.
            if (list == null || list.size()==0) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid",mUid);
                map.put("page",page);
                mPresenter.getUserContent(BaseConstant.ME_USER_CONTENT,map);
            }
        }, bindingView.recycle);
        mAdapter.setEmptyView(R.layout.view_empty);
        bindingView.recycle.setAdapter(mAdapter);

        // Item tap: requires a non-null mUid, then launches the mini program described by the
        // post's own xcx fields, with no check on the author.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!(listData.size()< i) && (listData.get(i)!= null) && mUid != null) {
                UserContentInfo info=listData.get(i);
                if (info != null) {
                    IWXAPI wxapi= WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                    req.userName = info.getXcx_id(); // 填小程序原始id
                    req.path = info.getXcx_path();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Integer.parseInt throws NumberFormatException if xcx_type is null or not
                    // numeric.
                    req.miniprogramType = Integer.parseInt(info.getXcx_type());// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(req);
                }
            }
        });
        // 评论点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Child tap: chooses the uid of the last answer's author when a last answer exists,
            // otherwise the post author's uid. A missing user_info in either case gives "".
            if (!(listData.size()< i) && (listData.get(i)!= null) && mUid != null) {
                UserContentInfo info=listData.get(i);
                String uid;
                if (info.getLast_answer() == null) {
                    if (info.getUser_info() != null) {
                        uid = info.getUser_info().getUid();
                    } else {
                        uid = "";
                    }
                } else {
                    if (info.getLast_answer().getUser_info() != null) {
                        uid = info.getLast_answer().getUser_info().getUid();
                    } else {
                        uid ="";
                    }
                }
                // For example, with no last answer and no user_info, uid is "" and the tap does
                // nothing.
                if (TextUtils.isEmpty(uid)) return;
                //xcx_type  跳转到小程序的类型：0-正式版；1-开发版；2-体验版
                if (info.getLast_answer() != null && "2".equals(info.getLast_answer().getXcx_type()) && !uid.equals(mUid)) {
                    // Runs only when a last answer exists, its xcx_type is "2", and its author is
                    // not the current user. The id, path and type all come from that answer.
                    IWXAPI wxapi= WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                    req.userName = info.getLast_answer().getXcx_id(); // 填小程序原始id
                    req.path = info.getLast_answer().getXcx_path();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = Integer.parseInt(info.getLast_answer().getXcx_type());// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(req);
                }
            }
        });
    }

    public void onRefresh() {
        if (mAdapter == null) return;
        page = 1;
        // Keeps load-more from firing and bumping page while the page-1 request is pending. The
        // response or error handler re-enables it.
        mAdapter.setEnableLoadMore(false);
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",mUid);
        map.put("page",page);
        mPresenter.getUserContent(BaseConstant.ME_USER_CONTENT,map);
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule()).build().inject(this);
        // The presenter reports results back through mView, so it must point at this fragment.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_content;
    }

    /**
     * Unused here: this fragment only handles content results.
     */
    @Override
    public void getUserInfo(UserInfo info) {

    }

    @Override
    public void getUserContent(List<UserContentInfo> list) {
        this.list=list;
        // Stores the batch before the null check, so a null response ends load-more on the next
        // scroll.
        mAdapter.setEnableLoadMore(true);
        if (list == null) {
            return;
        }
        // A page-1 response replaces the list outright, and any other page is appended to the
        // current list.
        if (page == 1) {
            listData = list;
        } else {
            listData.addAll(list);
        }
        mAdapter.setNewData(listData);
    }

    @Override
    public View getScrollableView() {
        return bindingView.recycle;
    }

    @Override
    public void getUserComment(List<UserCommentInfo> list) {

    }

    @Override
    public void onError(String type, String message) {
        super.onError(type, message);
        // Load-more is re-enabled after any error. On a later page the footer is then marked as
        // ended.
        mAdapter.setEnableLoadMore(true);
        if (page != 1) {
            mAdapter.loadMoreEnd();
        }
        // Error types "0" or "12" on page 1 clear the items, so the empty view appears.
        if (type.equals("0") || type.equals("12")) {
            if (page == 1) {
                page = 1;
                listData.clear();
                mAdapter.setNewData(listData);
            }
        }
    }
}
