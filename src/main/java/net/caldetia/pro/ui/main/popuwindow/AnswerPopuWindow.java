/*
 * Shows a popup that records a spoken answer, lets the user play it back, and hands it on for
 * upload or deletion. A six-value `itemType` state drives the visible labels and icons through
 * `setType` and selects what each of the three buttons does in `setEvent`. A main-thread `handler`
 * ticks once a second, counting recording time up to a cap and then counting playback up to the
 * recorded length. The recorder is configured in `initRe` before `initView` starts recording, so
 * recording begins as soon as the popup is built. Finished recordings are converted in the
 * background and their path is stored on `item`, which playback and the listener callbacks then
 * use.
 */
package net.caldetia.pro.ui.main.popuwindow;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.orhanobut.logger.Logger;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import net.caldetia.pro.R;
import net.caldetia.pro.common.MyApplication;
import net.caldetia.pro.data.main.protocol.AnswerInfo;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity;
import net.caldetia.pro.utils.DateUtils;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaFileUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.widget.ProgressLoading;
import net.caldetia.pro.widget.TextProgressbar;

/**
 * The popup is also the completion listener it passes to the player, but the end of playback is
 * detected by the ticker instead.
 */
public class AnswerPopuWindow extends RelativePopupWindow implements MediaPlayer.OnCompletionListener {
    private LinearLayout mLin_progressBar, mLin_top_images, mLin_bottom_tvs, mLin_top_center1;
    private LinearLayout mLin_top_left, mLin_top_center, mLin_top_right;
    private ImageView mImage_top_left, mImage_top_center, mImage_top_right, mImage_top_center1;
    private TextView mTv_bottom_left, mTv_bottom_center, mTv_bottom_right, mTv_bottom_center1;
    private TextProgressbar item_textProgressbar;
    private ImageView mIvRestart;
    private TextView mTvTime, mMaxPregress;
    /**
     * Seconds counted by the ticker. Setting it to -1 before sending a tick makes that first tick
     * show 0.
     */
    private int timeCount = 0;
    private ProgressLoading mLoadingDialog;
    //1，未录制；2，录制中；3，录制暂停；4，录制完成；5，播放中；6，播放暂停
    private int itemType = 2;
    /**
     * False while recording and true once a recording is finished, which switches the ticker into
     * playback mode. It is set to true in three places and is never set back to false in this
     * class.
     */
    private boolean isOver = false;
    /**
     * Length of the finished recording in seconds, read from the progress bar. It bounds playback
     * ticking and is passed to `uploadFile`.
     */
    private int mThisAudioTime;
    /**
     * When the last tick ran, and how far into the next second recording had got when paused.
     */
    private long mTickTime, mPausedPart;
    /**
     * One-second ticker shared by recording and playback. Each message schedules the next one
     * until a limit is hit, and pausing or cancelling removes all pending messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeCount++;
            // Stored so a pause can work out how much of the current second has already passed.
            mTickTime = SystemClock.elapsedRealtime();
            if (item_textProgressbar != null) {
                // Playback moves the bar with `setProgressCus` against the recorded maximum, while
                // recording moves it with `setProgress`.
                if (isOver) {
                    item_textProgressbar.setProgressCus(timeCount);
                } else {
                    item_textProgressbar.setProgress(timeCount);
                }
            }
            if (isOver) {
                // Playback stops on the tick after the recorded length. For example, with
                // `mThisAudioTime` 15 the count runs 0 to 15 and the tick that reaches 16 returns
                // the state to 4 and rewinds the bar to 0.
                if (timeCount > mThisAudioTime) {
                    itemType = 4;
                    setType(itemType);
                    timeCount = -1;
                    item_textProgressbar.setProgressCus(0);
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    MediaHelper.stop();
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                // Recording ends by itself on the tick that reaches 301, about 301 seconds after a
                // fresh start, and goes through the same steps as pressing the finish button,
                // apart from the 10-second check.
                if (timeCount > 300) {
                    itemType = 4;
                    setType(itemType);
                    timeCount = -1;
                    MediaHelper.stop();
                    RecordManager.getInstance().stop();
                    // The recorded length comes from the bar's progress, so the bar's value is
                    // what gets uploaded as the duration.
                    mThisAudioTime = item_textProgressbar.getProgress();
                    item_textProgressbar.setMaxPrpgress(mThisAudioTime);
                    item_textProgressbar.setProgressCus(0);
                    mMaxPregress.setText(DateUtils.timeFormat(mThisAudioTime));
                    isOver = true;
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }

        }
    };

    /**
     * 延时恢复按钮可点击
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both buttons are re-enabled here, even by callers that disabled only the center one.
            mLin_top_right.setEnabled(true);
            mLin_top_center.setEnabled(true);

        }
    };

    /**
     * When false, `dismiss` ignores every request except one that comes from a key event.
     */
    public boolean canDismiss = false;

    private AnswerInfo item;

    /**
     * It is cast to `BaseActivity` to start the written-answer screen and to run the file
     * conversion, so it must be one.
     */
    private Context activity;

    /**
     * Not used here except to be passed back unchanged to the listener.
     */
    private int position;

    /**
     * Builds the popup from its layout, full width and content height. It takes focus but ignores
     * outside touches, so outside taps do not reach `dismiss`.
     */
    public AnswerPopuWindow(Context context, AnswerInfo item, int thisPosition) {
        super(LayoutInflater.from(context).inflate(R.layout.popu_answer, null));
        this.item = item;
        this.activity = context;
        this.position = thisPosition;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        setBackgroundDrawable(null);
        // 设置是否可触摸
        setTouchable(true);
        // 设置是否可获取焦点
        setFocusable(true);
        // 设置点击外部是否可以关闭
        setOutsideTouchable(false);
        // An animation style of 0 turns off the show and hide animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimationStyle(0);
        }
        mLoadingDialog = ProgressLoading.create(activity);
        // `initRe` must run first because `initView` starts the recorder, which needs the format,
        // directory and listeners set. An exception here is only printed, so the popup can still
        // be shown in a partly set-up state.
        try {
            initRe();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and shows the three containers. It then enters state 2 and starts recording
     * and the ticker immediately. Because `timeCount` starts at 0 here rather than -1, the first
     * tick shows 1.
     */
    private void initView() {
        View rootView = getContentView();
        item_textProgressbar = rootView.findViewById(R.id.item_textProgressbar);
        mLin_progressBar = rootView.findViewById(R.id.lin_progressBar);
        mLin_top_images = rootView.findViewById(R.id.lin_top_images);
        mLin_bottom_tvs = rootView.findViewById(R.id.lin_bottom_tvs);

        mTvTime = rootView.findViewById(R.id.tv_time);
        mIvRestart = rootView.findViewById(R.id.iv_restart);

        mLin_top_center1 = rootView.findViewById(R.id.lin_top_center1);
        mTv_bottom_left = rootView.findViewById(R.id.tv_bottom_left);
        mTv_bottom_center = rootView.findViewById(R.id.tv_bottom_center);
        mTv_bottom_right = rootView.findViewById(R.id.tv_bottom_right);
        mTv_bottom_center1 = rootView.findViewById(R.id.tv_bottom_center1);

        mImage_top_left = rootView.findViewById(R.id.image_top_left);
        mImage_top_center = rootView.findViewById(R.id.image_top_center);
        mImage_top_right = rootView.findViewById(R.id.image_top_right);
        mImage_top_center1 = rootView.findViewById(R.id.image_top_center1);

        mLin_top_left = rootView.findViewById(R.id.lin_top_left);
        mLin_top_center = rootView.findViewById(R.id.lin_top_center);
        mLin_top_right = rootView.findViewById(R.id.lin_top_right);

        mMaxPregress = rootView.findViewById(R.id.max_progress);

        mLin_top_images.setVisibility(View.VISIBLE);
        mLin_bottom_tvs.setVisibility(View.VISIBLE);
        mLin_progressBar.setVisibility(View.VISIBLE);
        // The state has to be drawn and the click handlers attached before the recorder and the
        // ticker start.
        setType(itemType);
        setEvent();
        RecordManager.getInstance().start();
        handler.sendEmptyMessage(0);

    }

    /**
     * Only redraws labels, icons and visibility for the given state and changes no recording or
     * playback. A value outside 1 to 6 leaves the views unchanged.
     */
    private void setType(int type) {
        switch (type) {
            case 1:
                //未录制状态
                mLin_progressBar.setVisibility(View.INVISIBLE);
                // Every one of the six states hides this second center button and its label.
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left1));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center1));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right1));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_start_problem);
                mImage_top_right.setImageResource(R.mipmap.answer_start_wz);
                break;
            case 2:
                //录制中开始状态
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mLin_progressBar.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mIvRestart.setVisibility(View.GONE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center2));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right2));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_pause_icon);
                mImage_top_right.setImageResource(R.mipmap.answer_stop_ly);
                break;
            case 3:
                //录制中暂停状态
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mLin_progressBar.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mIvRestart.setVisibility(View.GONE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center3));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right3));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_start_problem);
                mImage_top_right.setImageResource(R.mipmap.answer_stop_ly);
                break;
            case 4:
                //录制完待播放状态
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mLin_progressBar.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mIvRestart.setVisibility(View.GONE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center4));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_bf);
                mImage_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
            case 5:
                //录制完播放中状态
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mLin_progressBar.setVisibility(View.VISIBLE);
                // In the playback states the time label is swapped for the replay icon. Recording
                // and ready-to-play states do the reverse.
                mTvTime.setVisibility(View.GONE);
                mIvRestart.setVisibility(View.VISIBLE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center5));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_pause_icon);
                mImage_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
            case 6:
                //录制完播放暂停状态
                mLin_top_center1.setVisibility(View.GONE);
                mTv_bottom_center1.setVisibility(View.GONE);
                mLin_progressBar.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.GONE);
                mIvRestart.setVisibility(View.VISIBLE);
                mTv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                mTv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center6));
                mTv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                mImage_top_left.setImageResource(R.mipmap.answer_ignore);
                mImage_top_center.setImageResource(R.mipmap.answer_bf);
                mImage_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
        }
    }

    /**
     * Attaches the click handlers. Each one switches on the current `itemType`, so the same button
     * acts differently in each state.
     */
    private void setEvent() {
        // Left button: every state stops the ticker and resets the count.
        mLin_top_left.setOnClickListener((View v) -> {
            switch (itemType) {
                case 1:
                    //删除
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.delete(position, item);
                    }
                    break;
                case 2:
                    //录制中开始
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().pause();
                    itemType = 1;
                    setType(itemType);
                    MediaHelper.release();
                    // `dismiss2` closes the popup regardless of `canDismiss`.
                    dismiss2();
                    break;
                case 3:
                    //录制中暂停
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    itemType = 1;
                    setType(itemType);
                    RecordManager.getInstance().pause();
                    MediaHelper.release();
                    dismiss2();
                    break;
                case 4:
                    //录制完待播放
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    // Unlike the other closing branches, state 4 closes without resetting
                    // `itemType` to 1.
                    dismiss2();
                    RecordManager.getInstance().pause();
                    MediaHelper.release();
                    break;
                case 5:
                    //录制完播放中
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    itemType = 1;
                    setType(itemType);
                    RecordManager.getInstance().pause();
                    MediaHelper.release();

                    dismiss2();
                    break;
                case 6:
                    //录制完暂停播放
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    itemType = 1;
                    setType(itemType);
                    RecordManager.getInstance().pause();
                    MediaHelper.release();
                    dismiss2();
                    break;
            }
        });
        // Center button: starts, pauses or resumes recording in states 1 to 3, and plays, pauses
        // or resumes playback in states 4 to 6.
        mLin_top_center.setOnClickListener(v -> {
            switch (itemType) {
                case 1:
                    //重新录制
                    itemType = 2;
                    setType(itemType);

                    // A fresh recording restarts the count from 0, but `isOver` keeps the value
                    // set by any earlier recording.
                    timeCount = -1;
                    handler.sendEmptyMessage(0);
                    RecordManager.getInstance().start();
                    break;
                case 2:
                    //录制中暂停
                    itemType = 3;
                    setType(itemType);

                    RecordManager.getInstance().pause();
                    // Time since the last tick in milliseconds, normally under 1000, kept so that
                    // resuming completes the interrupted second.
                    mPausedPart = SystemClock.elapsedRealtime() - mTickTime;

                    // Disabled for one second so a quick double tap cannot pause and resume at
                    // once. `mHandler` re-enables the button.
                    mLin_top_center.setEnabled(false);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    handler.removeCallbacksAndMessages(null);
                    break;
                case 3:
                    //暂停后继续录制
                    itemType = 2;
                    setType(itemType);
                    RecordManager.getInstance().resume();

                    mLin_top_center.setEnabled(false);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    // The resume tick waits for the rest of the second cut short by the pause. For
                    // example, paused 0.3 s after the bar showed 12, it shows 13 0.7 s later.
                    handler.sendEmptyMessageDelayed(0, 1000 - mPausedPart);
                    break;
                case 4:
                    //录制完播放
                    timeCount = -1;
                    itemType = 5;
                    setType(itemType);
                    handler.sendEmptyMessage(0);
                    // Any earlier player instance is released before a new one is created.
                    if (MediaHelper.getmPlayer() != null) {
                        MediaHelper.release();
                    }
                    try {
                        // Inside the lambda `this` is the popup, which serves as the completion
                        // listener.
                        MediaHelper.playSound(item.getPath(), this);
                    } catch (Exception e) {
                        // If playback fails to start, a toast is shown but the state stays at 5
                        // and the ticker keeps counting.
                        ToastUtil.showLongToast("录音异常，请重新录制");
                    }
                    break;
                case 5:
                    //播放中暂停
                    itemType = 6;
                    setType(itemType);
                    // Pausing playback stops the ticker, and the count is kept so that resuming
                    // continues from it.
                    handler.removeCallbacksAndMessages(null);

                    MediaHelper.pause();
                    break;
                case 6:
                    //播放暂停后继续播放
                    handler.sendEmptyMessage(0);
                    MediaHelper.resume();
                    itemType = 5;
                    setType(itemType);
                    break;
            }
        });
        // Right button: switches to a written answer in state 1, finishes recording in states 2
        // and 3, and uploads in states 4 to 6.
        mLin_top_right.setOnClickListener(v -> {
            switch (itemType) {
                case 1:
                    //改为文字回答
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    itemType = 1;
                    setType(1);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", item.getQuestion_id());
                    map.put("title", item.getQuestion_content());
                    // The question id and content are passed as extras under the keys "id" and
                    // "title".
                    StartActivityUtil.startActivity((BaseActivity) activity, AnswerWrittenWordsActivity.class, map);
                    break;
                case 2:
                    //录制中点击完成
                    mThisAudioTime = item_textProgressbar.getProgress();
                    // Recordings under 10 seconds are refused and recording continues. A bar at 9
                    // shows the toast, while 10 is accepted.
                    if (mThisAudioTime < 10) {
                        ToastUtil.showLongToast("录音时间最低10秒");
                        return;
                    }
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();

                    itemType = 4;
                    setType(itemType);

                    // Both buttons stay disabled for one second while the recorder stops. The
                    // conversion callback re-enables the center one too.
                    mLin_top_right.setEnabled(false);
                    mLin_top_center.setEnabled(false);
                    // The bar is rescaled so its maximum is the recorded length, then rewound to 0
                    // ready for playback.
                    item_textProgressbar.setMaxPrpgress(mThisAudioTime);
                    item_textProgressbar.setProgressCus(0);
                    mMaxPregress.setText(DateUtils.timeFormat(mThisAudioTime));
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    // From here on, the ticker stops at the recorded length instead of at the 300
                    // cap.
                    isOver = true;
                    break;
                case 3:
                    //录制暂停时点击完成
                    mThisAudioTime = item_textProgressbar.getProgress();

                    if (mThisAudioTime < 10) {
                        ToastUtil.showLongToast("录音时间最低10秒");
                        return;
                    }
                    itemType = 4;
                    setType(itemType);

                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();


                    mLin_top_right.setEnabled(false);
                    mLin_top_center.setEnabled(false);


                    item_textProgressbar.setMaxPrpgress(mThisAudioTime);
                    item_textProgressbar.setProgressCus(0);
                    mMaxPregress.setText(DateUtils.timeFormat(mThisAudioTime));
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    isOver = true;
                    break;
                case 4:
                    //录制完上传
                    timeCount = -1;
                    // Uploading stops playback and the ticker and hands the recorded length to the
                    // listener. The popup stays open and the state is unchanged.
                    MediaHelper.stop();
                    handler.removeCallbacksAndMessages(null);
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(position, item, mThisAudioTime);
                    }
                    break;
                case 5:
                    //播放中上传
                    timeCount = -1;
                    MediaHelper.stop();
                    handler.removeCallbacksAndMessages(null);
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(position, item, mThisAudioTime);
                    }
                    break;
                case 6:
                    //播放暂停时上传
                    timeCount = -1;
                    MediaHelper.stop();
                    handler.removeCallbacksAndMessages(null);
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(position, item, mThisAudioTime);
                    }
                    break;

            }
        });
        // Resumes playback from state 6 exactly as the center button does. Every other state is
        // ignored here.
        mLin_top_center1.setOnClickListener(v -> {
            if (itemType == 6) {
                handler.sendEmptyMessage(0);
                MediaHelper.resume();
                itemType = 5;
                setType(itemType);
            }
        });
        // Replay resets the bar to 0 and returns to state 4 with the ticker and the player stopped.
        // timeCount is left at 0, and the play branch sets it to -1 again anyway.
        mIvRestart.setOnClickListener(v -> {
            //重播
            timeCount = -1;
            if (item_textProgressbar != null) {
                timeCount++;
                item_textProgressbar.setProgress(timeCount);
            }
            itemType = 4;
            setType(itemType);
            handler.removeCallbacksAndMessages(null);
            RecordManager.getInstance().stop();
            MediaHelper.stop();
        });
    }

    /**
     * 录音机初始化
     */
    private void initRe() {
        // Sets up the shared recorder and switches it to WAV output before any recording starts.
        RecordManager.getInstance().init(MyApplication.getInstance(), false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);

        //录音文件保存的文件夹路径
        String rootPath = String.format(Locale.getDefault(), "%s/Record/net.caldetia.pro/", Environment.getExternalStorageDirectory().getAbsolutePath());
        RecordManager.getInstance().changeRecordDir(rootPath);

        //录音状态回调
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("onStateChange %s", state.name());
                switch (state) {
                    // When the recorder reports it has finished, the ticker is stopped and the
                    // count reset, whatever state the buttons are in.
                    case FINISH:
                        //录制结束
                        timeCount = -1;
                        handler.removeCallbacksAndMessages(null);
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // Errors are logged and shown as a toast, but the state and the ticker are left as
                // they are.
                Logger.i("onError %s", error);
                ToastUtil.showLongToast("录音出错啦！");
            }
        });
        //录音结果的回调，压缩编码等完成后
        RecordManager.getInstance().setRecordResultListener(result -> {
            // Conversion runs only when a listener has been set. Without one, `item` keeps its old
            // path.
            if (null != onAudioRecordNotifyListener) {
                mLoadingDialog.showLoading();
                MediaFileUtil.getInstance().startConverter((BaseActivity) activity, result, new MediaFileUtil.ConverterCallback() {
                    @Override
                    public void onSuccess(File file) {
                        mLoadingDialog.hideLoading();
                        // The converted file's path is stored on `item`, which is where playback
                        // and the upload callback read it from.
                        item.setPath(file.getAbsolutePath());
                        // Both outcomes re-enable the center button so the user can play or retry.
                        mLin_top_center.setEnabled(true);
                    }

                    @Override
                    public void onFailure() {
                        mLoadingDialog.hideLoading();
                        mLin_top_center.setEnabled(true);
                        Toast.makeText(activity, "录音文件转换失败!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Receives upload and delete requests. Every call site checks it for null, so it may be left
     * unset.
     */
    private OnAudioRecordNotifyListener onAudioRecordNotifyListener;

    public void setOnAudioRecordNotifyListener(OnAudioRecordNotifyListener onAudioRecordNotifyListener) {
        this.onAudioRecordNotifyListener = onAudioRecordNotifyListener;
    }

    /**
     * `uploadFile` is called from the right button in states 4 to 6, and `delete` from the left
     * button in state 1. Both get back the position given to the constructor.
     */
    public interface OnAudioRecordNotifyListener {
        void uploadFile(int position, AnswerInfo item, int thisAudioTime);

        void delete(int position, AnswerInfo item);
    }

    @Override
    public void dismiss() {
        // When closing is not allowed, the only close accepted is one whose direct caller handles
        // a key event, such as the back key.
        if (canDismiss) {
            dismiss2();
        } else {
            // 不可关闭时只响应返回键
            StackTraceElement[] elements = new Exception().getStackTrace();
            if (elements.length >= 2 && "dispatchKeyEvent".equals(elements[1].getMethodName())) {
                // The recording, the playback and the ticker end with the popup.
                timeCount = -1;
                handler.removeCallbacksAndMessages(null);
                RecordManager.getInstance().stop();
                MediaHelper.stop();
                // Any other caller is ignored while `canDismiss` is false, so the popup stays
                // open.
                dismiss2();
            }
        }
    }

    /**
     * Closes the popup directly, skipping the `canDismiss` check and the cleanup done in
     * `dismiss`.
     */
    public void dismiss2() {
        super.dismiss();
    }

    /**
     * The player's completion event is not used, because the ticker returns the state to 4 once
     * the count passes `mThisAudioTime`.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
