/*
 * Lists answers fetched page by page through MyAnswerPresenter into a pull-to-refresh
 * RecyclerView, plays voice answers with one shared MediaPlayer, deletes an answer after a confirm
 * dialog, and renders an answer into an image for sharing. Page loads start in fragmentData or the
 * load-more listener and come back through getAnswerList or onError, and both of those turn load
 * more back on. Each MyAnswerInfo holds its own audio state and elapsed seconds, isPlayingPosi
 * marks the active row, and timeHndler ticks once a second to advance that row's progress bar.
 * Sharing stops playback, builds an off-screen view and hands the rendered bytes to mHandler.
 */
package net.caldetia.pro.ui.main.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.kennyc.view.MultiStateView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.common.MyApplication;
import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.databinding.ActivityMyAnswerBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.MyAnswerPresenter;
import net.caldetia.pro.presenter.main.view.MyAnswerView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.adapter.MyAnswerAdapter;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.BaseLayoutView;
import net.caldetia.pro.widget.CreateViewTool;
import net.caldetia.pro.widget.TextProgressbar;
import net.caldetia.pro.widget.dialog.CommonDialog;
import net.caldetia.pro.widget.richeditor.RichText;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

/**
 * 描述：我的回答
 */

public class MyAnswerActivity extends BaseMvpActivity<MyAnswerPresenter, ActivityMyAnswerBinding> implements MyAnswerView {

    /**
     * Confirm dialog for deletion; its confirm click reaches onClick as R.id.sure, which uses the
     * row saved in delPosi.
     */
    private CommonDialog mCommonDialog;

    private BaseLayoutView baseLayoutView;
    private SwipeRefreshLayout newestSrl;
    private RecyclerView newestRv;
    private MultiStateView multiStateView;

    private MyAnswerAdapter mAdapter;
    private List<MyAnswerInfo> listData;
    /**
     * Last page returned to getAnswerList; when it is null or empty, the next load-more call ends
     * paging instead of requesting another page.
     */
    private List<MyAnswerInfo> list;
    private View view;

    /**
     * Page last requested; fragmentData resets it to 1 and load more increments it, so
     * getAnswerList and onError can tell a refresh from an appended page.
     */
    private int page = 1;
    /**
     * Row chosen for deletion, set when a delete button is tapped and read when the dialog is
     * confirmed.
     */
    private int delPosi = -1;
    /**
     * Answer being shared, read later by mHandler when the rendered image bytes arrive.
     */
    private MyAnswerInfo info;

    /**
     * Index into listData of the row whose audio was last selected, or -1 before any playback.
     */
    private int isPlayingPosi = -1;
    private int timeCount = 0;

    /**
     * Once-a-second progress tick. It reads the row's stored playTime rather than timeCount, so a
     * paused and resumed row continues from its saved second. Example with voice_time 3: the first
     * two ticks store 1 and 2 and reschedule; the third reaches 3, resets the row to state "1"
     * with playTime 0 and stops the player.
     */
    private Handler timeHndler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick that arrives while nothing plays, such as right after a pause, returns here
            // without rescheduling, which halts the loop.
            if (isPlayingPosi == -1 || mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
                return;
            }
            timeCount = listData.get(isPlayingPosi).getPlayTime();
            timeCount++;
            // The row view can be null, for example when the row is off screen; the model's
            // playTime still advances.
            TextProgressbar tBar = (TextProgressbar) mAdapter.getViewByPosition(isPlayingPosi, R.id.item_textProgressbar);
            if (tBar != null) {
                tBar.setProgressCus(timeCount);
            }
            if (timeCount >= listData.get(isPlayingPosi).getVoice_time()) {
                timeHndler.removeCallbacksAndMessages(null);
                timeCount = -1;
                listData.get(isPlayingPosi).setAudioState("1");
                listData.get(isPlayingPosi).setPlayTime(0);
                mAdapter.notifyItemChanged(isPlayingPosi);
                mMediaPlayer.stop();

            } else {
                listData.get(isPlayingPosi).setPlayTime(timeCount);
                timeHndler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private MediaPlayer mMediaPlayer;

    private long pressTime = 0;
    /**
     * Receives the result of rendering the share view. Loading is hidden for every message, but
     * only arg1 == 1 carries image bytes in obj, which are shared together with the fields of
     * info.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.mView.hideLoading();
            if (msg.arg1 == 1) {//成功
                byte[] bytes = (byte[]) msg.obj;//img bytes可用
                if (info != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("webUrl", info.getWebpageUrl());
                    map.put("userName", info.getXcx_id());
                    map.put("path", info.getXcx_path());
                    map.put("title", info.getTitle());
                    map.put("image", bytes);
                    map.put("miniprogramType", info.getXcx_type());
                    WxShareAndLoginUtils.WxSmallShare(MyAnswerActivity.this, map);
                }
            }
        }
    };

    @Override
    protected void injectComponent() {
        // mPresenter is set by this injection, so the presenter's view link can only be assigned
        // afterwards.
        DaggerMainComponent.builder().activityComponent(mActivityComponent).mainModule(new MainModule())
                .build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();

        //布局
        baseLayoutView = bindingView.baseLayout;
        multiStateView = baseLayoutView.getMultiStateView();
        newestSrl = baseLayoutView.getNewest_srl();
        newestRv = baseLayoutView.getNewest_rv();
        newestRv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created here, before initSwipe and the first load, both of which use
        // mAdapter.
        initRecyclerData();
        initSwipe();

        // One player serves every row; setAudio resets it for each new source and onDestroy
        // releases it.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.showLongToast("录音播放异常");
                return false;
            }
        });

        // The activity itself is the dialog's click listener; see onClick.
        mCommonDialog = new CommonDialog(this, "确定", "取消", "确定删除此回答吗？", this);
    }

    @Override
    public void initData() {
        super.initData();
        fragmentData();
    }

    /**
     * 描述：初始化RecyclerView和数据
     */
    private void initRecyclerData() {
        // listData is the list handed to the adapter; getAnswerList later replaces it on page 1
        // and passes the new list through setNewData so the two stay in step.
        listData = new ArrayList<>();
        mAdapter = new MyAnswerAdapter(listData);
        // Requests the next page only when the previous page had items; otherwise paging ends. The
        // refresh spinner is turned off so both indicators do not show at once.
        mAdapter.setOnLoadMoreListener(() -> {
            if (list == null || list.size() == 0) {
                newestSrl.setRefreshing(false);
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            newestSrl.setRefreshing(false);
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            mPresenter.getAnswerList(BaseConstant.MY_ANSWER_LIST, map);
        }, newestRv);
        newestRv.setAdapter(mAdapter);

    }

    /**
     * 描述：下拉刷新
     */
    private void initSwipe() {
        newestSrl.setColorSchemeResources(R.color.colorAccent);
        newestSrl.setOnRefreshListener(() -> {
            // Playback is stopped because the rows and their play state are about to be replaced.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            fragmentData();
        });
    }

    /**
     * 描述：最新数据
     */
    private void fragmentData() {
        // Restarts from page 1 and disables load more until getAnswerList or onError re-enables
        // it, so load more does not fire while the refresh is pending.
        page = 1;
        newestSrl.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        mPresenter.getAnswerList(BaseConstant.MY_ANSWER_LIST, map);
    }

    /**
     * 描述：点击事件
     */
    @Override
    public void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, posi) -> {
            switch (view.getId()) {
                // 点击了视频或者音频播放按钮
                case R.id.iv_start:
                    // Stops playback and returns this row to state "1" with zero time, so the next
                    // tap on its play control prepares the audio again.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                    listData.get(posi).setPlayTime(0);
                    listData.get(posi).setAudioState("1");
                    mAdapter.notifyItemChanged(posi);
                    break;
                // 点击了删除按钮
                case R.id.ll_delete:
                case R.id.tv_delete:
                    // A stopped player must be prepared again, so the row goes back to state "1".
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        // isPlayingPosi is reset rather than posi, because the playing row may
                        // differ from the row being deleted.
                        listData.get(isPlayingPosi).setPlayTime(0);
                        listData.get(isPlayingPosi).setAudioState("1");
                        mAdapter.notifyItemChanged(isPlayingPosi);
                    }
                    if (mCommonDialog != null) {
                        mCommonDialog.show();
                    }
                    // Saved for onClick, which reads it when the dialog's confirm button fires.
                    delPosi = posi;
                    break;
                // 点击了分享
                case R.id.ll_share:
                    // Both share buttons stop audio and reset every row before building the share
                    // view; ll_share renders the audio layout (type 2) and tv_share the rich-text
                    // layout (type 1).
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    for (MyAnswerInfo info : listData) {
                        info.setAudioState("1");
                        info.setPlayTime(0);
                    }
                    adapter.notifyDataSetChanged();
                    // Pending ticks are dropped so none updates a row after this reset.
                    timeHndler.removeCallbacksAndMessages(null);
                    // Kept in the field because mHandler reads it when the rendered bytes arrive,
                    // after this listener has returned.
                    info = listData.get(posi);
                    if (info != null) {
                        shareWX(2);
                    }
                    break;
                case R.id.tv_share:
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    for (MyAnswerInfo info : listData) {
                        info.setAudioState("1");
                        info.setPlayTime(0);
                    }
                    adapter.notifyDataSetChanged();
                    timeHndler.removeCallbacksAndMessages(null);
                    info = listData.get(posi);
                    if (info != null) {
                        shareWX(1);
                    }
                    break;
            }
        });

        mAdapter.setStateChangeListen(new MyAnswerAdapter.StateChangeListen() {
            @Override
            public void setStateChangeListener(ImageView imageView, int position) {
                // Taps within 1000 ms of the last handled tap are ignored, and pressTime moves
                // only on handled taps. Example: taps at 0, 600 and 1200 ms handle the first and
                // the third.
                long curTime = System.currentTimeMillis();
                if (curTime - pressTime < 1000) {//一秒内的连续点击不处理
                    return;
                }
                MyAnswerInfo myAnswerInfo = listData.get(position);
                // Only rows whose answer_type is "2" go to audio playback, but the tap still
                // counts for the debounce.
                if (myAnswerInfo != null && "2".equals(myAnswerInfo.getAnswer_type())) {
                    //语音处理
                    setAudio(myAnswerInfo, position);

                }
                pressTime = curTime;
            }
        });
    }

    /**
     * 描述：设置点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure:
                // The row saved from the delete click is sent by question_id and answer id; the
                // list reloads in deleteSuccess.
                MyAnswerInfo myAnswerInfo = listData.get(delPosi);
                if (myAnswerInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("question_id", myAnswerInfo.getQuestion_id());
                    map.put("id", myAnswerInfo.getAnswer_id());

                    mPresenter.deleteAnswer(BaseConstant.MY_ANSWER_DELETE, map);

                }
                mCommonDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 描述：分享文章
     */
    private void shareWX(int type) {
        final CreateViewTool createViewTool = CreateViewTool.getInstance();
        mPresenter.mView.showLoading();
        View view;
        // Type 1 inflates the text layout and fills its rich text from answer_content; any other
        // type inflates the audio layout, which gets only the question fields.
        if (type == 1) {
            view = LayoutInflater.from(this).inflate(R.layout.item_my_answer, null);
            RichText rText = view.findViewById(R.id.rich_text);
            if (!TextUtils.isEmpty(info.getAnswer_content())) {
                rText.setRichText(info.getAnswer_content());
            }
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_my_answer_audio, null);
        }
        TextView title = view.findViewById(R.id.title);
        ExpandableTextView textView = view.findViewById(R.id.ques_content);
        if (!TextUtils.isEmpty(info.getQuestion_content())) {
            title.setText(info.getQuestion_content());
        }
        // The detail view is made visible only when question_detail has text.
        if (!TextUtils.isEmpty(info.getQuestion_detail())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(info.getQuestion_detail());
        }
        // Rendering waits 2000 ms on mHandler. The width is the larger of 375 dp and the
        // screen width; at density 3 on a 1080 px screen that is 1125. The bytes arrive on
        // mHandler, which was created on the main thread.
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                int mWidth = DimensUtil.dp2px(MyAnswerActivity.this, 375) > MyApplication.screenWidth ? DimensUtil.dp2px(MyAnswerActivity.this, 375) : MyApplication.screenWidth;
                createViewTool.layoutView2(view, mWidth, MyApplication.screenHeight);
                createViewTool.viewByteToImageHandler(view, mHandler);
            }
        };

        // TimerTask serves only as a Runnable here; no Timer schedules it.
        mHandler.postDelayed(task, 2000);


    }

    /**
     * 描述：音频播放
     */
    private void setAudio(MyAnswerInfo info, final int position) {

        // Switching rows returns the old row to state "1", cancels its ticks, then makes the new
        // row isPlayingPosi; tapping the same row keeps it.
        if (isPlayingPosi == -1) {
            isPlayingPosi = position;
        } else if (isPlayingPosi != position) {
            listData.get(isPlayingPosi).setAudioState("1");
            listData.get(isPlayingPosi).setPlayTime(0);
            mAdapter.notifyItemChanged(isPlayingPosi);
            isPlayingPosi = position;
            timeHndler.removeCallbacksAndMessages(null);
            timeCount = -1;
        }
        // State "1" starts from the beginning: reset, set answer_content as the data source and
        // prepare asynchronously, with playback and the tick loop starting in the prepared
        // callback. State "2" pauses, and any other state resumes with start.
        if ("1".equals(info.getAudioState())) {//开始从头播放
            info.setAudioState("2");
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                try {
                    mMediaPlayer.setDataSource(info.getAnswer_content());
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setOnPreparedListener(mp -> {
                        mMediaPlayer.start();
                        timeCount = 0;
                        timeHndler.sendEmptyMessage(0);
                    });

                } catch (IOException e) {
                    // A failed setDataSource returns the row to state "1", so the next tap tries
                    // again from the start.
                    info.setAudioState("1");
                    ToastUtil.showLongToast("播放错误");
                    e.printStackTrace();
                }

            }
        } else if ("2".equals(info.getAudioState())) {
            info.setAudioState("3");
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                // This tick finds the player paused and returns, so the loop stops while playTime
                // keeps the second reached.
                timeHndler.sendEmptyMessage(0);
            }

        } else {
            info.setAudioState("2");
            if (mMediaPlayer != null) {
                // Resuming continues from the player's position, and the tick loop picks up from
                // the stored playTime.
                mMediaPlayer.start();
                timeHndler.sendEmptyMessage(0);
            }

        }
        // The whole list is redrawn so each row's controls follow its new audio state.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 描述：错误状态
     */
    @Override
    public void onError(String code, String msg) {
        super.onError(code, msg);
        newestSrl.setRefreshing(false);
        // Load more is re-enabled after a refresh disabled it; a failure on a later page ends
        // paging.
        mAdapter.setEnableLoadMore(true);

        mAdapter.setEmptyView(R.layout.view_empty);
        if (page != 1) {
            mAdapter.loadMoreEnd();
        }
        // On the first page, codes "0" and "12" empty the list so the empty view shows; the
        // adapter is also set again on the RecyclerView.
        if ((code.equals("0") || code.equals("12")) && page == 1) {
            page = 1;
            listData.clear();
            mAdapter.setNewData(listData);
            newestRv.setAdapter(mAdapter);
        }
    }

    /**
     * 描述：我的回答列表
     */
    @Override
    public void getAnswerList(List<MyAnswerInfo> list) {
        newestSrl.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Stored so the load-more listener can tell whether this page had items.
        this.list = list;
        if (list == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces listData with the returned list itself; later pages append to it.
        // Example: pages of 10 and 4 rows give 14, and a third, empty page adds nothing, so the
        // next load-more call ends paging.
        if (page == 1) {
            listData = list;
            mAdapter.setEmptyView(R.layout.view_empty);
        } else {
            listData.addAll(list);
        }
        mAdapter.setNewData(listData);
    }

    /**
     * 描述：删除回答
     */
    @Override
    public void deleteSuccess(Object result) {
        ToastUtil.showLongToast("删除成功");
        // After a delete the list reloads from page 1, and "deleteAnswer" with 1 is posted on
        // RxBus for other subscribers.
        fragmentData();
        RxBus.getInstance().post("deleteAnswer", 1);
    }

    @Override
    protected void onDestroy() {
        // The player is stopped, then released, then nulled so timeHndler's null check ends any
        // tick that still runs; pending ticks are removed as well.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        timeHndler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_answer;
    }
}
