/*
 * Shows a paged list of BlushInfo items loaded through BlushPresenter, with pull-to-refresh,
 * load-more and a banner with the user's published count. It also checks for an app update and
 * runs its download and install. initData sets up the list and swipe layout, asks for the update
 * and loads page 1; the presenter answers through getBlushList, getUnredMsg, getUpdateSuccess and
 * onError. The page field is shared state: fragmentData resets it to 1, load-more increments it,
 * and getBlushList and onError read it to choose between replacing and appending. The install flow
 * goes from the update dialog's button to a permission check, then through the host activity's
 * listener callbacks into startInstall.
 */
package net.caldetia.pro.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.BlushInfo;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.databinding.BlushFragmentLayoutBinding;
import net.caldetia.pro.event.CustomDownloadListener;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.BlushPresenter;
import net.caldetia.pro.presenter.main.view.BlushView;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity;
import net.caldetia.pro.ui.main.activity.UserBlushActivity;
import net.caldetia.pro.ui.main.adapter.BlushAdapter;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.AppUtil;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.downloadutils.DownloadUtil;
import net.caldetia.pro.utils.downloadutils.IOUtils;
import net.caldetia.pro.utils.downloadutils.InstallUtil;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.widget.dialog.AppUploadDialog;

import rx.Observable;

/**
 * 最新页面
 */
public class BlushFragment extends BaseMvpFragment<BlushPresenter, BlushFragmentLayoutBinding> implements BlushView{

    /**
     * Page number of the request in flight; 1 makes the next response replace the list, higher
     * values append to it.
     */
    private int page = 1;

    private MultiStateView multiStateView;
    private SwipeRefreshLayout newest_srl;
    private RecyclerView newest_rv;

    private BaseLayoutView main_baseLayout;
    private BlushAdapter adapter;

    /**
     * Kept, like mDelBlush, so onDestroy can unregister the same RxBus subscription.
     */
    private Observable<String> mBlushReplySuccess;


    /**
     * Items of the most recent page; load-more stops once this is null or empty.
     */
    private List<BlushInfo> data;
    private BlushBean info;
    /**
     * Backing list handed to the adapter; page 1 clears it and later pages append to it.
     */
    private List<BlushInfo> listData;

    private MainActivity activity;
    private Observable<String> mDelBlush;
    /**
     * Latest update info; when its update type is "1", a denied permission, a refused install or a
     * finished download leads to closing the dialog or exiting the app.
     */
    private UpdateInfo mUpdateInfo;
    /**
     * Progress bar handed over by the update dialog's listener; startInstall does nothing while
     * this is null.
     */
    private ProgressBar uploadPregressBar;
    /**
     * Built once and reused, so repeated update responses never stack dialogs.
     */
    private AppUploadDialog mAppUploadDialog;

    @Override
    protected void injectComponent() {
        // The activity component can be missing here; returning early leaves mPresenter null, and
        // onResume retries the injection.
        if(mActivityComponent == null) return;
        DaggerMainComponent.builder().
                activityComponent(mActivityComponent).
                mainModule(new MainModule()).build().inject(this);
        // The presenter reports results through mView, so this must be set right after injection
        // and before any request.
        mPresenter.mView = this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.blush_fragment_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Assumes the host is MainActivity; later code uses its message icon view and permission
        // listener.
        activity = (MainActivity) getActivity();
        main_baseLayout = bindingView.mainBaseLayout;
        multiStateView = main_baseLayout.getMultiStateView();
        newest_srl = main_baseLayout.getNewest_srl();
        newest_rv = main_baseLayout.getNewest_rv();


    }

    @Override
    protected void initData() {
        initRecyclerView();
        initSwipe();
        // Runs after initRecyclerView and initSwipe because the responses touch the adapter and
        // newest_srl.
        getUpdate();
        fragmentData();


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        RxBus.getInstance().post("numberObservable",0);
    }

    private void initRecyclerView() {
        newest_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData = new ArrayList<>();
        adapter = new BlushAdapter(listData);
        adapter.setOnLoadMoreListener(()->{
            // An empty or missing last page means nothing is left to load. For example, if page 3
            // came back empty, the next scroll to the end calls loadMoreEnd instead of asking for
            // page 4.
            if (null == data || data.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                page++;
                // Hides the swipe spinner so it never shows together with the load-more footer.
                newest_srl.setRefreshing(false);
                Map<String, Object> map = new HashMap<>(1);
                map.put("page", page);
                mPresenter.getBlushList(BaseConstant.BLUSH_LIST, map);
            }
        }, newest_rv);
        adapter.setOnItemClickListener((adapter,view,position)->{

        });
        newest_rv.setAdapter(adapter);
        // This layout is shown whenever listData has no rows.
        adapter.setEmptyView(R.layout.view_empty);
    }

    private void initSwipe() {
        newest_srl.setColorSchemeResources(R.color.common_blue);
        // A pull reloads page 1 and refreshes the unread-message icon.
        newest_srl.setOnRefreshListener(()->{
            fragmentData();
            mPresenter.getUnredMsg(BaseConstant.UN_READ_MSG);
        });
    }
    private void fragmentData() {
        // Reset before the request so getBlushList clears the list instead of appending to it.
        page = 1;
        newest_srl.setRefreshing(false);
        Map<String, Object> map = new HashMap<>(1);
        map.put("page", page);
        mPresenter.getBlushList(BaseConstant.BLUSH_LIST, map);

    }


    @Override
    public void initEvent() {
        super.initEvent();
        bindingView.rlNum.setOnClickListener(v->
                StartActivityUtil.startActivity(activity, UserBlushActivity.class)

        );


        // position indexes listData, the same list the adapter shows; a null entry is skipped,
        // otherwise the detail screen opens with its id.
        adapter.setOnItemClickListener((baseQuickAdapter,view,position)->{
            BlushInfo info = listData.get(position);
            if (info != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id",info.getId());
                StartActivityUtil.startActivity((BaseActivity) getActivity(), BlushDeatilActivity.class, map);
            }
        });

        activity.setMainHomeActivityListener(new MainActivity.MainHomeActivityListener() {
            @Override
            public void onPermissionSuccess(List<String> permissions) {
                // Before Android 8.0 there is no per-app unknown-sources permission, so installing
                // is allowed by default; on 8.0 and later the package manager decides.
                boolean install = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    install = activity.getPackageManager().canRequestPackageInstalls();
                }
                if (install) {
                    startInstall();
                }
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {
                // Only for update type "1": the update dialog is closed and a toast asks for the
                // permission. Other types do nothing here.
                if (mUpdateInfo != null && "1".equals(mUpdateInfo.getUpdate_type())) {
                    if (mAppUploadDialog != null && mAppUploadDialog.isShowing()) {
                        mAppUploadDialog.dismiss();
                    }
                    ToastUtil.showLongToast("请开启相关权限");
                }
            }

            @Override
            public void onInstallSuccess() {
                activity.setPremission();
            }

            @Override
            public void onInstallDenied() {
                // Refusing the install when the update type is "1" exits the app.
                if (mUpdateInfo != null && "1".equals(mUpdateInfo.getUpdate_type())) {
                    if (mAppUploadDialog != null && mAppUploadDialog.isShowing()) {
                        mAppUploadDialog.dismiss();
                    }
                    AppManager.getInstance().exitApp(getActivity());
                }
            }

            @Override
            public void onAudioPermissonDenied(List<String> deniedList) {

            }

            @Override
            public void onAudioPermissonSuccess(List<String> grantedList) {

            }
        });

        //监听回复成功的
        mBlushReplySuccess = RxBus.getInstance().register("BlushReplySuccess",String.class);
        // Any non-empty event string reloads page 1; an empty string is ignored.
        mBlushReplySuccess.subscribe(s->{
           if(!TextUtils.isEmpty(s)){
               fragmentData();
           }
        });

        //监听删除成功的
        mDelBlush = RxBus.getInstance().register("delBlush",String.class);
        mDelBlush.subscribe(s->{
            if(!TextUtils.isEmpty(s)){
                fragmentData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries injection for the case where the activity component was missing at first; the
        // second check covers a retry that still failed.
        if (mPresenter == null) {
            injectComponent();
        }
        if (mPresenter != null) {
            mPresenter.getUnredMsg(BaseConstant.UN_READ_MSG);
        }
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // If a later page failed, load-more is ended so the footer does not keep requesting.
        if (page != 1) {
            adapter.loadMoreEnd();
        }

        hideLoading();
    }

    private void getUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        // Sends the platform and the current version name; the answer arrives in getUpdateSuccess.
        map.put("version", AppUtil.getVerName(getActivity()));
        mPresenter.getUpdate(BaseConstant.UPDATE_APK, map);
    }

    @Override
    public void getUnredMsg(UnReadMsgInfo info) {
        // Any unread count above zero switches the host's message icon to the unread image; zero
        // or less restores the plain one.
        if (info.getUnread() > 0) {
            activity.getMsgView().setImageResource(R.mipmap.ic_main_msg_unread);
        } else {
            activity.getMsgView().setImageResource(R.mipmap.ic_main_message);
        }
    }

    @Override
    public void getBlushList(BlushBean info) {
        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);

        // A null response still resets the indicators above, but leaves the list and the banner as
        // they were.
        if(info == null ) return ;
        this.info = info;
        data = info.getList();
        // Page 1 drops the old rows, and later pages mark load-more complete and append. For
        // example, page 2 with 10 items after a first page of 10 leaves 20 rows.
        if(page == 1){
            listData.clear();
        }else {
            adapter.loadMoreComplete();
        }

        if (data != null) {
            listData.addAll(data);
        }
        adapter.setNewData(listData);

        main_baseLayout.setState(1);

            // The banner shows only for a count above zero, with the count in a colored font tag
            // inside the HTML text.
            if(info.getNum()>0){
                bindingView.rlNum.setVisibility(View.VISIBLE);
                bindingView.num.setText(Html.fromHtml("您有<font color='#ff5555'>"+info.getNum()+"</font>个观点已发表"));
            }else {
                bindingView.rlNum.setVisibility(View.GONE);
            }


    }

    @Override
    public void getUpdateSuccess(UpdateInfo mUpdateInfo) {
        if (mUpdateInfo != null) {
            this.mUpdateInfo = mUpdateInfo;
            // The dialog is built with the first update info only; later calls reuse it,
            // refreshing just its message and version.
            if (mAppUploadDialog == null) {
                mAppUploadDialog = new AppUploadDialog(getContext(), mUpdateInfo);
            }

            //防止多次显示
            if (mAppUploadDialog.isShowing()) {
                return;
            }

            mAppUploadDialog.setMessage(mUpdateInfo.getMessage());
            mAppUploadDialog.setVersionCode(mUpdateInfo.getVersion());
            //显示更新界面
            mAppUploadDialog.showView();

            // Runs when the user acts on the dialog; it keeps the dialog's progress bar for
            // startInstall.
            mAppUploadDialog.setmAppUploadDialogListener((view, uploadPregressBar) -> {
                BlushFragment.this.uploadPregressBar = uploadPregressBar;

                // On 8.0 and later without the install permission, the user is sent to settings,
                // and cancelling when the update type is "1" exits the app. Otherwise the dialog
                // UI changes and activity.setPremission is called, whose outcome returns through
                // the listener set in initEvent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        !activity.getPackageManager().canRequestPackageInstalls()){
                    new android.app.AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                            .setPositiveButton("确认",(dialog, which)->{
                                startInstallPermissionSettingActivity(activity);
                            })
                            .setNegativeButton("取消",(dialog, which)->{
                                if (BlushFragment.this.mUpdateInfo != null &&
                                        "1".equals(BlushFragment.this.mUpdateInfo.getUpdate_type())){
                                    AppManager.getInstance().exitApp(getActivity());
                                }
                                dialog.dismiss();
                            }).show();
                } else {// Android版本低于8.0,或者已经有安装未知来源权限
                    mAppUploadDialog.setUiChange();
                    activity.setPremission();
                }
            });
        }
    }

    private void startInstall() {
        // Needs both the update info and the dialog's progress bar; without either it returns
        // silently.
        if(mUpdateInfo == null || uploadPregressBar == null) return ;
        // The old APK is removed before the new download starts.
        IOUtils.removeOldApk();
        DownloadUtil downloadUtil = new DownloadUtil(BaseConstant.SERVER_ADDRESS + BaseConstant.UPDATE_APK);
        downloadUtil.downloadFile(mUpdateInfo.getDown_url(), new CustomDownloadListener() {
            @Override
            public void onStart() {
                // Every view update in these callbacks is posted through runOnUiThread, so the
                // callbacks can arrive off the main thread.
                activity.runOnUiThread(()->{
                    uploadPregressBar.setProgress(0);
                });
            }

            @Override
            public void onProgress(long downloadLength, long totalLength, boolean isDone) {

                // Multiplies before dividing in long arithmetic so that fractions are not lost;
                // for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (downloadLength * 100 / totalLength);

                activity.runOnUiThread(()->{
                    Logger.i("progress=" + progress);
                    uploadPregressBar.setProgress(progress);
                    // The bar is reset to 0 once the download reports done.
                    if (isDone) {
                        uploadPregressBar.setProgress(0);
                    }
                });
            }

            @Override
            public void onFinish(String apkPath) {
                activity.runOnUiThread(()->{
                    uploadPregressBar.setProgress(0);
                    if (mAppUploadDialog != null) {
                        mAppUploadDialog.hideView();
                    }

                    // The APK path is stored under "download.path" before the installer starts.
                    AppPrefsUtils.putString("download.path", apkPath);
                    InstallUtil.installProcess(activity,apkPath);// 安装App
                    // When the update type is "1", the app exits right after handing the APK to
                    // the installer.
                    if (mUpdateInfo != null && "1".equals(mUpdateInfo.getUpdate_type())) {
                        AppManager.getInstance().exitApp(getActivity());
                    }
                });

            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(()->{
                    uploadPregressBar.setProgress(0);
                });
            }
        });

    }


    /**
     * 解决8.0安装位置来源
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(MainActivity activity) {
        // The package URI opens the unknown-sources settings page for this app only.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result comes back through MainActivity's onActivityResult under this request code.
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both subscriptions so bus events no longer reload the list after
        // destruction.
        RxBus.getInstance().unregister("BlushReplySuccess",mBlushReplySuccess);
        RxBus.getInstance().unregister("delBlush",mDelBlush);

    }
}
