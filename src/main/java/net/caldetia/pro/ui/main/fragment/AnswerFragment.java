/*
 * Shows a paged list of invited questions that the user can answer by voice, and keeps it in step
 * with server calls made through an injected presenter. initData sets up pull-to-refresh and the
 * list, then fragmentData requests page 1. getGetInviteList receives each page, replaces or
 * extends listData depending on the page counter, and posts the answer count on RxBus. Adapter and
 * popup callbacks store the tapped row in position before ignoring an invite or uploading a
 * recording, and the matching success callbacks remove that row. getUpdateSuccess shows an update
 * dialog, and startInstall downloads and installs the new package.
 */
package net.caldetia.pro.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.databinding.AnswerFragmentLayoutBinding;
import net.caldetia.pro.event.CustomDownloadListener;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.AnswerPresenter;
import net.caldetia.pro.presenter.main.view.AnswerView;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.adapter.AnswerAdapter;
import net.caldetia.pro.ui.main.popuwindow.AnswerPopuWindow;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.AppUtil;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.utils.downloadutils.DownloadUtil;
import net.caldetia.pro.utils.downloadutils.IOUtils;
import net.caldetia.pro.utils.downloadutils.InstallUtil;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.widget.dialog.AppUploadDialog;

import rx.Observable;

public class AnswerFragment extends BaseMvpFragment<AnswerPresenter, AnswerFragmentLayoutBinding> implements AnswerView {

    /**
     * Page last requested. fragmentData resets it to 1 and load-more increments it.
     * getGetInviteList and onError test page == 1 to tell a refresh from an appended page.
     */
    int page = 0;

    private MainActivity activity;

    private BaseLayoutView main_baseLayout;
    private MultiStateView multiStateView;
    private SwipeRefreshLayout newest_srl;
    private RecyclerView newest_rv;
    private AnswerGroupInfo data;
    private AnswerAdapter adapter;
    /**
     * Backing list handed to the adapter. A first-page result clears it and later pages are
     * appended to it.
     */
    private List<AnswerInfo> listData;

    /**
     * Stream for the "closeRecord" bus event. It is registered in initEvent and must be
     * unregistered in onDestroy.
     */
    private Observable<String> mCloseRecord;
    /**
     * 当前点击录音的 position
     */
    private int position = -1;

    private AppUploadDialog mAppUploadDialog;
    private UpdateInfo mUpdateInfo;
    /**
     * Set only by the update dialog's listener. startInstall does nothing until it is non-null.
     */
    private ProgressBar uploadPregressBar;


    /**
     * Recording popup, built only after audio permission is granted. showPopu will not start
     * another while this one is showing.
     */
    private AnswerPopuWindow mAnswerPopuWindow;

    /**
     * Row and item remembered by showPopu, so that onAudioPermissonSuccess, which arrives later
     * through the activity, can build the popup for them.
     */
    public int audioPosition;
    public AnswerInfo audioInfo;

    /**
     * Relies on newest_srl and newest_rv already being set by initViews. fragmentData must run
     * after initRecyclerView because it calls into the adapter created there.
     */
    @Override
    protected void initData() {
        initSwipe();
        initRecyclerView();

        fragmentData();
    }

    /**
     * Sends the platform and current version name; the server's answer arrives in
     * getUpdateSuccess.
     */
    private void getUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        map.put("version", AppUtil.getVerName(getActivity()));
        mPresenter.getUpdate(BaseConstant.UPDATE_APK, map);
    }

    private void initRecyclerView() {
        newest_rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        listData = new ArrayList<>();

        adapter = new AnswerAdapter(listData, (BaseActivity) getActivity(), newest_srl);
        // data holds the last page received, so an empty last page means there is nothing more.
        // For example, if page 3 came back empty, the next scroll calls loadMoreEnd instead of
        // requesting page 4.
        adapter.setOnLoadMoreListener(() -> {
            if (data == null || data.getList() == null || data.getList().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            // A clickPosition other than -1 means a row is mid-recording. Paging is switched off
            // and a toast asks the user to finish the recording first.
            if (AnswerAdapter.clickPosition != -1) {
                adapter.setEnableLoadMore(false);
                ToastUtil.showLongToast("请完成音频录制");
                return;
            }
            // The page counter advances before the request, so getGetInviteList sees page != 1 and
            // appends rather than replaces.
            page++;
            newest_srl.setRefreshing(false);
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", page);
            mPresenter.getGetInviteList(BaseConstant.GET_INVITE_LIST, map);
        }, newest_rv);
        adapter.setOnItemClickListener((adapter, view, i) -> {
        });

        newest_rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty);
    }

    private void initSwipe() {
        newest_srl.setColorSchemeResources(R.color.common_blue);
        // Refresh is blocked during a recording, the same as load-more. Otherwise it reloads page
        // 1 and refreshes the unread-message icon.
        newest_srl.setOnRefreshListener(() -> {
            if (AnswerAdapter.clickPosition != -1) {
                newest_srl.setRefreshing(false);
                ToastUtil.showLongToast("请完成音频录制");
                return;
            }
            fragmentData();
            mPresenter.getUnredMsg(BaseConstant.UN_READ_MSG);
        });
    }

    /**
     * Load-more stays disabled until the page-1 result arrives, so a scroll cannot request page 2
     * meanwhile. getGetInviteList or onError turns it back on.
     */
    public void fragmentData() {

        page = 1;
        newest_srl.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        Map<String, Object> map = new HashMap<>(1);
        map.put("page", page);
        mPresenter.getGetInviteList(BaseConstant.GET_INVITE_LIST, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // injectComponent returns early while mActivityComponent is null, so injection is retried
        // here. The unread count is queried only if a presenter now exists.
        if (mPresenter == null) {
            injectComponent();
        }
        if (mPresenter != null) {
            mPresenter.getUnredMsg(BaseConstant.UN_READ_MSG);
        }
    }

    @Override
    public void getNotInitData() {
        super.getNotInitData();
        // Posts the answer count from the last loaded page, or 0 if nothing has loaded yet.
        if (data != null) {
            RxBus.getInstance().post("numberObservable", data.getAnswer_count());
        } else {
            RxBus.getInstance().post("numberObservable", 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The fragment uses MainActivity for permissions, the message icon and its listener. The
        // cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (MainActivity) getActivity();
        main_baseLayout = bindingView.mainBaseLayout;
        multiStateView = main_baseLayout.getMultiStateView();
        newest_srl = main_baseLayout.getNewest_srl();
        newest_rv = main_baseLayout.getNewest_rv();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        main_baseLayout.setOnRefreshClickListener(v -> {

        });
        // delete and uploadFile store the row index in position before calling the presenter,
        // because the success callbacks remove the row at that index.
        adapter.setOnAudioRecordNotifyListener(new AnswerAdapter.OnAudioRecordNotifyListener() {
            @Override
            public void onNotify(int audioPosition, String path) {
                ToastUtil.showLongToast(audioPosition + "\n" + path);
            }

            @Override
            public void delete(int audioPosition, AnswerInfo audioInfo) {
                AnswerFragment.this.position = audioPosition;
                Map map = new HashMap<>(1);
                map.put("id", audioInfo.getQuestion_id() + "");
                mPresenter.getIgnoreInvite(BaseConstant.IGNORE_INVITE, map);
            }

            @Override
            public void uploadFile(int audioPosition, AnswerInfo audioInfo, int length) {
                AnswerFragment.this.position = audioPosition;
                // The recorded file, the question id and length are sent to the voice-answer
                // endpoint, with the id and length as strings.
                File[] files = {new File(audioInfo.getPath())};

                mPresenter.postUploadFilesMultipartBodys(BaseConstant.VOICE_ANSWER, audioInfo.getQuestion_id() + "", files,
                        length + "");
            }

            @Override
            public void showPopu(int audioPosition, AnswerInfo audioInfo, LinearLayout rl_audio_record) {
                // Taps are ignored while the popup is open. Otherwise the row is remembered and
                // the activity asks for audio permission; the popup itself is built in
                // onAudioPermissonSuccess.
                if (mAnswerPopuWindow != null && mAnswerPopuWindow.isShowing()) {
                    return;
                }
                AnswerFragment.this.audioPosition = audioPosition;
                AnswerFragment.this.audioInfo = audioInfo;
                activity.setAudioPremission();
            }
        });

        activity.setMainHomeActivityListener(new MainActivity.MainHomeActivityListener() {
            @Override
            public void onPermissionSuccess(List<String> permissions) {

            }

            @Override
            public void onPermissionDenied(List<String> permissions) {

            }

            @Override
            public void onAudioPermissonSuccess(List<String> permissions) {
                // Uses the audioInfo and audioPosition that showPopu stored just before requesting
                // permission.
                mAnswerPopuWindow = new AnswerPopuWindow(mContext,
                        audioInfo, audioPosition);
                //加个背景变灰的效果~
                setWindowBack(mAnswerPopuWindow);
            }

            @Override
            public void onAudioPermissonDenied(List<String> permissions) {

            }

            @Override
            public void onInstallSuccess() {

            }

            @Override
            public void onInstallDenied() {

            }
        });

        mCloseRecord = RxBus.getInstance().register("closeRecord", String.class);
        // Only the value "1", and only while the popup is showing, closes the popup and stops both
        // the recorder and media playback; any other value is ignored.
        mCloseRecord.subscribe(s -> {
            if ("1".equals(s) && mAnswerPopuWindow != null && mAnswerPopuWindow.isShowing()) {
                mAnswerPopuWindow.dismiss2();
                RecordManager.getInstance().stop();
                MediaHelper.stop();
            }
        });
    }

    /**
     * Needs both the update info and the dialog's progress bar. It removes the old package file,
     * downloads the new one and hands it to the installer. If update_type is "1", it exits the app
     * after launching the installer. Every view change is posted with runOnUiThread.
     */
    private void startInstall() {
        if (mUpdateInfo == null) return;
        if (uploadPregressBar == null) return;
        IOUtils.removeOldApk();
        DownloadUtil downloadUtil = new DownloadUtil(BaseConstant.SERVER_ADDRESS + BaseConstant.UPDATE_APK);
        downloadUtil.downloadFile(mUpdateInfo.getDown_url(), new CustomDownloadListener() {
            @Override
            public void onStart() {
                activity.runOnUiThread(() -> uploadPregressBar.setProgress(0));
            }

            @Override
            public void onProgress(long currentRead, long totalLength, boolean isDone) {
                // Multiplying before dividing keeps the integer result from truncating to 0: 512
                // of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (currentRead * 100 / totalLength);
                activity.runOnUiThread(() -> {
                    Logger.i("progress=" + progress);
                    uploadPregressBar.setProgress(progress);
                    if (isDone) {
                        uploadPregressBar.setProgress(0);
                    }
                });
            }

            @Override
            public void onFinish(String absolutePath) {
                activity.runOnUiThread(() -> {
                    uploadPregressBar.setProgress(0);
                    if (mAppUploadDialog != null) {
                        mAppUploadDialog.hideView();
                    }
                    // Remembers where the package was saved under the "download.path" key before
                    // starting the install.
                    AppPrefsUtils.putString("download.path", absolutePath);
                    InstallUtil.installProcess(activity, absolutePath);

                    if (mUpdateInfo != null && "1".equals(mUpdateInfo.getUpdate_type())) {
                        AppManager.getInstance().exitApp(getActivity());
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(() -> uploadPregressBar.setProgress(0));
            }
        });
    }

    @Override
    protected void injectComponent() {
        // Skipped until an activity component exists; onResume retries it. After injection, the
        // presenter's view is set to this fragment so its results reach the AnswerView methods
        // here.
        if (mActivityComponent == null) return;
        DaggerMainComponent.builder()
                .activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build().inject(this);
        mPresenter.mView = this;
    }

    /**
     * The answer count is posted only while the fragment is visible to the user. Each item is
     * reset to type 1 with an empty path, which clears any recording state. Page 1 replaces the
     * list. Later pages finish the load-more and are appended: 20 rows plus a 10-item page 2 gives
     * 30 rows.
     */
    @Override
    public void getGetInviteList(AnswerGroupInfo data) {
        this.data = data;
        if (getUserVisibleHint()) {
            RxBus.getInstance().post("numberObservable", data.getAnswer_count());
        }

        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);

        for (int i = 0; i < data.getList().size(); i++) {
            data.getList().get(i).setType(1);
            data.getList().get(i).setPath("");
        }
        if (page == 1) {
            listData.clear();
        } else {
            adapter.loadMoreComplete();
        }
        listData.addAll(data.getList());
        adapter.setNewData(listData);

        main_baseLayout.setState(1);
    }

    @Override
    public void getIgnoreInvite(Object o) {
        // Removes the row whose index the delete callback stored in position.
        if (adapter != null) {
            List<AnswerInfo> data = adapter.getData();
            data.remove(position);
            adapter.setNewData(data);
        }
    }

    @Override
    public void postUploadFilesMultipartBodys(AnswerUploadFile uploadFile) {
        // Posts 1 on "addAnswerNum" and removes the row whose index was stored before the upload.
        ToastUtil.showLongToast("回答成功");
        RxBus.getInstance().post("addAnswerNum", 1);

        if (adapter != null) {
            List<AnswerInfo> data = adapter.getData();
            data.remove(position);
            adapter.setNewData(data);
        }
    }

    @Override
    public void getUpdateSuccess(UpdateInfo updateInfo) {
        // One dialog is created and then reused. The method returns if that dialog is already
        // showing, so repeated checks do not stack dialogs.
        if (updateInfo == null) return;
        mUpdateInfo = updateInfo;
        if (mAppUploadDialog == null) {
            mAppUploadDialog = new AppUploadDialog(getContext(), updateInfo);
        }
        if (mAppUploadDialog.isShowing()) return;
        mAppUploadDialog.setMessage(updateInfo.getMessage());
        mAppUploadDialog.setVersionCode(updateInfo.getVersion());
        mAppUploadDialog.showView();

        mAppUploadDialog.setmAppUploadDialogListener((view, uploadPregressBar) -> {
            this.uploadPregressBar = uploadPregressBar;
            // On Android 8.0 and later, without permission to install unknown apps, the user is
            // asked to enable it in settings. Cancelling a forced update (update_type "1") exits
            // the app. Otherwise the dialog switches to its download view and the activity
            // requests permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton("确认", (dialog, which) -> {
                            startInstallPermissionSettingActivity(activity);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            if (mUpdateInfo != null && "1".equals(mUpdateInfo.getUpdate_type())) {
                                AppManager.getInstance().exitApp(getActivity());
                            }
                            dialog.dismiss();
                        })
                        .show();
            } else {
                mAppUploadDialog.setUiChange();
                activity.setPremission();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(MainActivity activity) {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    public void getUnredMsg(UnReadMsgInfo unReadMsgInfo) {
        // Any positive unread count shows the unread icon; zero or less shows the plain icon.
        if (unReadMsgInfo.getUnread() > 0) {
            activity.getMsgView().setImageResource(R.mipmap.ic_main_msg_unread);
        } else {
            activity.getMsgView().setImageResource(R.mipmap.ic_main_message);
        }
    }

    @Override
    public void onError(String code, String msg) {
        super.onError(code, msg);
        newest_srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        if (page != 1) {
            adapter.loadMoreEnd();
        }
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_fragment_layout;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param pop
     */
    private void setWindowBack(final AnswerPopuWindow pop) {
        // The popup's own delete and upload callbacks do the same work as the adapter's and then
        // dismiss the popup. The window is dimmed to 0.4 alpha while the popup is shown over the
        // decor view, and onDismiss restores alpha to 1.0.
        pop.setOnAudioRecordNotifyListener(new AnswerPopuWindow.OnAudioRecordNotifyListener() {

            @Override
            public void delete(int audioPosition, AnswerInfo audioInfo) {
                AnswerFragment.this.position = audioPosition;
                Map map = new HashMap<>(1);
                map.put("id", audioInfo.getQuestion_id() + "");
                mPresenter.getIgnoreInvite(BaseConstant.IGNORE_INVITE, map);
                pop.dismiss2();
            }

            @Override
            public void uploadFile(int audioPosition, AnswerInfo audioInfo, int length) {
                AnswerFragment.this.position = audioPosition;
                File[] files = {new File(audioInfo.getPath())};

                mPresenter.postUploadFilesMultipartBodys(BaseConstant.VOICE_ANSWER, audioInfo.getQuestion_id() + "", files,
                        length + "");

                pop.dismiss2();
            }

        });
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        pop.showOnAnchor(activity.getWindow().getDecorView(), 0, 0);
        // Releases MediaManager before the popup is in use.
        MediaManager.release();
        pop.update();
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row index comes from the "position" extra and defaults to 0 when the extra is
        // absent.
        if (requestCode == 2881 && resultCode == Activity.RESULT_OK) {
            if (adapter == null) return;
            int excludePosition = data.getIntExtra("position", 0);
            List<AnswerInfo> dataList = adapter.getData();
            dataList.remove(excludePosition);
            adapter.setNewData(dataList);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from calling into a destroyed fragment, and the dialog is
        // dismissed so it does not outlive the fragment.
        super.onDestroy();
        RxBus.getInstance().unregister("closeRecord", mCloseRecord);
        if (mAppUploadDialog != null) {
            mAppUploadDialog.dismiss();
        }
    }
}
