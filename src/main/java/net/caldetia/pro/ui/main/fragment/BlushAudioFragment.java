/*
 * Runs a voice-reply screen as a six-state machine kept in itemType: 1 idle, 2 recording, 3
 * recording paused, 4 take finished, 5 playing back, 6 playback paused. Clicks on the left, center
 * and right buttons and the restart icon move between states. So do the host activity's permission
 * callback and a closeRecord RxBus event. setType redraws the buttons for each state. The handler
 * field advances timeCount to drive the progress bar, bounded by 300 while recording and by
 * mThisAudioTime during playback. A stopped recording is converted by MediaFileUtil into
 * mFilePath. In states 4 to 6 the right button uploads that file through the injected presenter.
 */
package net.caldetia.pro.ui.main.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.common.MyApplication;
import net.caldetia.pro.databinding.FragmentBlushAudioBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.BlushReplyPresenter;
import net.caldetia.pro.presenter.main.view.BlushReplyView;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity;
import net.caldetia.pro.utils.DateUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaFileUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.widget.ProgressLoading;
import net.caldetia.pro.widget.TextProgressbar;

import rx.Observable;

/**
 * Implements OnCompletionListener so the fragment itself can be handed to MediaHelper.playSound as
 * the player's completion callback.
 */
public class BlushAudioFragment extends BaseMvpFragment<BlushReplyPresenter, FragmentBlushAudioBinding> implements BlushReplyView, MediaPlayer.OnCompletionListener {

    private BlushReplyActivity mActivity;
    private File audioFile;
    private TextProgressbar item_textProgressbar;
    private ProgressLoading mLoadingDialog;
    private TextView mMaxPregress;
    private String mFilePath;
    private String mId;
    /**
     * Whole seconds shown on the progress bar for the current recording or playback. Handlers set
     * it to -1 because the tick handler increments before drawing, so the next tick shows 0.
     */
    private int timeCount = 0;
    /**
     * Starts in state 1. Every transition assigns this field and then passes it to setType, so the
     * buttons always match the state.
     */
    private int itemType = 1;
    private Observable<String> mCloseRecord;
    /**
     * Length of the finished take in seconds, read from the progress bar when recording ends. It
     * becomes the playback bar's maximum and the bound that stops playback, and it is sent as the
     * upload's duration.
     */
    private int mThisAudioTime;
    /**
     * elapsedRealtime captured at the most recent RECORDING state, so a later PAUSE can measure
     * how long that stretch lasted.
     */
    private long mStartTime;

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent).mainModule(new MainModule()).build().inject(this);
        // The component must inject mPresenter first; only after that can the presenter's view be
        // pointed back at this fragment.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blush_audio;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViews() {
        super.initViews();
        mActivity = (BlushReplyActivity) getActivity();
        mLoadingDialog = ProgressLoading.create(mActivity);
        item_textProgressbar = bindingView.itemTextProgressbar;
        mMaxPregress = bindingView.maxProgress;
        // Draws the idle state. The bindings above must be assigned first, because setType uses
        // item_textProgressbar and mMaxPregress.
        setType(itemType);
    }

    /**
     * False while recording and true once a take is finished. The tick handler uses it to choose
     * between setProgress and setProgressCus, and between the 300 bound and the mThisAudioTime
     * bound.
     */
    private boolean isOver = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindingView.linTopRight.setEnabled(true);
            bindingView.linTopCenter.setEnabled(true);
        }
    };

    /**
     * Milliseconds recorded before the latest pause, summed at each PAUSE state. A click on the
     * center button in state 1 resets it to 0, so each new take counts from zero.
     */
    private long interval = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        super.initEvent();
        // Discard action: stops the recorder and releases the player, then returns to idle.
        // Setting timeCount to -1 and clearing the handler queue ends any ticking.
        bindingView.linTopLeft.setOnClickListener(view -> {
            timeCount = -1;
            handler.removeCallbacksAndMessages(null);
            RecordManager.getInstance().stop();
            itemType = 1;
            setType(itemType);
            MediaHelper.release();
        });
        bindingView.linTopRight.setOnClickListener(view -> {
            // In states 2 and 3 the right button ends the recording; in any other state it submits
            // the converted file.
            if (itemType == 2 || itemType == 3) {
                mThisAudioTime = item_textProgressbar.getProgress();
                // Takes under 10 seconds are refused and recording continues. For example, a
                // progress of 9 only shows a toast and changes nothing.
                if (mThisAudioTime < 10) {
                    ToastUtil.showLongToast("录音时间最低10秒");
                    return;
                }
                timeCount = -1;
                handler.removeCallbacksAndMessages(null);
                RecordManager.getInstance().stop();
                itemType = 4;
                setType(itemType);
                bindingView.linTopRight.setEnabled(false);
                bindingView.linTopCenter.setEnabled(false);
                // Rescales the bar for playback, so a 42-second take gives a maximum of 42 with
                // the label showing 42 formatted by DateUtils, and the bar is drawn from 0.
                item_textProgressbar.setMaxPrpgress(mThisAudioTime);
                item_textProgressbar.setProgressCus(0);
                mMaxPregress.setText(DateUtils.timeFormat(mThisAudioTime));
                mHandler.sendEmptyMessageDelayed(0, 1000);
                // Switches the tick handler to playback mode for the next ticks.
                isOver = true;
            } else if (mFilePath == null) {
                // The take was not converted, so there is no file to send.
                ToastUtil.showLongToast("录音异常，请重新录制");
            } else {
                timeCount = -1;
                // Stops playback and ticking before posting the file with the take length in
                // seconds.
                MediaHelper.stop();
                handler.removeCallbacksAndMessages(null);
                uploadFile(mFilePath, mThisAudioTime);
            }
        });
        bindingView.linTopCenter.setOnClickListener(view -> {
            switch (itemType) {
                case 1:
                    // Recording itself starts only in the permission-success callback. The
                    // counters are zeroed here so the new take counts from 0.
                    mActivity.setAudioPremission();
                    timeCount = 0;
                    interval = 0;
                    break;
                case 2:
                    itemType = 3;
                    setType(itemType);
                    // Pausing the recorder leads to its PAUSE state, which adds the elapsed
                    // stretch to interval and stops the ticks. The center button stays disabled
                    // until mHandler's message a second later.
                    RecordManager.getInstance().pause();
                    bindingView.linTopCenter.setEnabled(false);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 3:
                    itemType = 2;
                    setType(itemType);
                    // Resuming leads to the RECORDING state, which restarts ticking from the
                    // accumulated interval.
                    RecordManager.getInstance().resume();
                    bindingView.linTopCenter.setEnabled(false);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 4:
                    // Starts playback. Setting timeCount to -1 and then sending an immediate tick
                    // shows 0, after which the count advances each second; any earlier player is
                    // released first.
                    timeCount = -1;
                    itemType = 5;
                    setType(itemType);
                    handler.sendEmptyMessage(0);
                    if (MediaHelper.getmPlayer() != null)
                        MediaHelper.release();
                    try {
                        MediaHelper.playSound(mFilePath, this);
                    } catch (Exception e) {
                        ToastUtil.showLongToast("录音异常，请重新录制");
                    }
                    MediaHelper.getmPlayer().getDuration();
                    break;
                case 5:
                    // Pauses playback. Clearing the queue freezes the bar at its current second.
                    itemType = 6;
                    setType(itemType);
                    handler.removeCallbacksAndMessages(null);
                    MediaHelper.pause();
                    break;
                case 6:
                    // The immediate tick moves the counter up by one on resume, so playback paused
                    // at 7 shows 8 at once.
                    handler.sendEmptyMessage(0);
                    MediaHelper.resume();
                    itemType = 5;
                    setType(itemType);
                    break;
            }
        });
        bindingView.ivRestart.setOnClickListener(view -> {
            // The counter goes from -1 to 0, so the bar shows 0. The state returns to 4 with the
            // player stopped, so the next center tap plays from the start with isOver still true.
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

        // When the host activity reports that audio permission was granted, the recorder is
        // configured and started with a 300-second bar. Ticking begins in the RECORDING state
        // callback rather than here.
        mActivity.setMainHomeActivityListener(new BlushReplyActivity.BlushActivityListener() {
            @Override
            public void onAudioPermissonSuccess(List<String> grantResults) {
                initRe();
                RecordManager.getInstance().start();
                item_textProgressbar.setMaxPrpgress(300);
                itemType = 2;
                setType(itemType);
            }

            @Override
            public void onAudioPermissonDenied(List<String> deniedPermissions) {

            }
        });
        // A value of "1" posted under closeRecord aborts any recording or playback and resets to
        // idle; any other value is ignored.
        mCloseRecord = RxBus.getInstance().register("closeRecord", String.class);
        mCloseRecord.subscribe(value -> {
            if ("1".equals(value)) {
                RecordManager.getInstance().stop();
                MediaHelper.stop();
                handler.removeCallbacksAndMessages(null);
                itemType = 1;
                setType(itemType);
            }
        });
    }

    private void uploadFile(String mFilePath, int audioTime) {
        // Keeps the id extra from the host intent in mId, because the success callback broadcasts
        // it after the upload.
        mId = mActivity.getIntent().getStringExtra("id");
        int chooseType = mActivity.getChooseType();
        File[] files = {new File(mFilePath)};
        mPresenter.postUploadFilesMultipartBodys(BaseConstant.BlUSH_REPLY, mId, chooseType, "2", audioTime, files);
    }

    // Ticks once per second while recording or playing back and advances the progress bar
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Incrementing before drawing is why a counter set to -1 shows 0 on the next tick.
            timeCount++;
            if (item_textProgressbar != null) {
                if (isOver) {
                    item_textProgressbar.setProgressCus(timeCount);
                } else {
                    item_textProgressbar.setProgress(timeCount);
                }
            }
            if (isOver) {
                // Playback ends on the tick that passes the take length. With mThisAudioTime 15
                // the bar shows 0 through 15, and the tick that reaches 16 stops the player and
                // returns to state 4 with the bar at 0.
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
                // Recording stops on its own once the count passes 300, the 5:00 shown by setType.
                // It goes straight to state 4, taking the bar's progress as the take length just
                // as the right button does, but without the 10-second minimum.
                if (timeCount > 300) {
                    itemType = 4;
                    setType(itemType);
                    timeCount = -1;
                    MediaHelper.stop();
                    RecordManager.getInstance().stop();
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

    private void setType(int itemType) {
        // Left and right are enabled for every state; only state 1 below disables and hides them
        // again.
        bindingView.linTopLeft.setEnabled(true);
        bindingView.linTopRight.setEnabled(true);
        switch (itemType) {
            case 1:
                bindingView.tvBottomLeft.setVisibility(View.INVISIBLE);
                bindingView.tvBottomRight.setVisibility(View.INVISIBLE);
                bindingView.ivRestart.setVisibility(View.GONE);
                bindingView.tvTime.setVisibility(View.VISIBLE);
                // A maximum of 300 ticks matches the five-minute label set two lines below.
                item_textProgressbar.setMaxPrpgress(300);
                item_textProgressbar.setProgress(0);
                mMaxPregress.setText("5：00");
                // Returns the tick handler to recording mode for the next take.
                isOver = false;
                bindingView.linTopLeft.setVisibility(View.INVISIBLE);
                bindingView.linTopRight.setVisibility(View.INVISIBLE);
                bindingView.linTopLeft.setEnabled(false);
                bindingView.linTopRight.setEnabled(false);
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center1));
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_start_problem);
                break;
            case 2:
                bindingView.tvTime.setVisibility(View.VISIBLE);
                bindingView.ivRestart.setVisibility(View.GONE);
                bindingView.tvBottomLeft.setVisibility(View.VISIBLE);
                bindingView.tvBottomRight.setVisibility(View.VISIBLE);
                bindingView.linTopLeft.setVisibility(View.VISIBLE);
                bindingView.linTopRight.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setText(getResources().getString(R.string.tv_bottom_left2));
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center2));
                bindingView.tvBottomRight.setText("结束录音");
                bindingView.imageTopLeft.setImageResource(R.mipmap.answer_ignore);
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_pause_icon);
                bindingView.imageTopRight.setImageResource(R.mipmap.answer_stop_ly);
                break;
            case 3:
                bindingView.tvTime.setVisibility(View.VISIBLE);
                bindingView.ivRestart.setVisibility(View.GONE);
                bindingView.tvBottomLeft.setVisibility(View.VISIBLE);
                bindingView.tvBottomRight.setVisibility(View.VISIBLE);
                bindingView.linTopLeft.setVisibility(View.VISIBLE);
                bindingView.linTopRight.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setText(getResources().getString(R.string.tv_bottom_left2));
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center3));
                bindingView.tvBottomRight.setText("结束录音");
                bindingView.imageTopLeft.setImageResource(R.mipmap.answer_ignore);
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_start_problem);
                bindingView.imageTopRight.setImageResource(R.mipmap.answer_stop_ly);
                break;
            // State 4 offers play in the center and submit on the right, and tvTime stays visible.
            case 4:
                bindingView.tvTime.setVisibility(View.VISIBLE);
                bindingView.ivRestart.setVisibility(View.GONE);
                bindingView.tvBottomLeft.setVisibility(View.VISIBLE);
                bindingView.tvBottomRight.setVisibility(View.VISIBLE);
                bindingView.linTopLeft.setVisibility(View.VISIBLE);
                bindingView.linTopRight.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setText(getResources().getString(R.string.tv_bottom_left2));
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center4));
                bindingView.tvBottomRight.setText("发表观点");
                bindingView.imageTopLeft.setImageResource(R.mipmap.answer_ignore);
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_bf);
                bindingView.imageTopRight.setImageResource(R.mipmap.answer_submit_ly);
                break;
            // States 5 and 6 hide tvTime and show the restart icon; they differ only in the center
            // text and icon.
            case 5:
                bindingView.tvTime.setVisibility(View.GONE);
                bindingView.ivRestart.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setVisibility(View.VISIBLE);
                bindingView.tvBottomRight.setVisibility(View.VISIBLE);
                bindingView.linTopLeft.setVisibility(View.VISIBLE);
                bindingView.linTopRight.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setText(getResources().getString(R.string.tv_bottom_left2));
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center5));
                bindingView.tvBottomRight.setText("发表观点");
                bindingView.imageTopLeft.setImageResource(R.mipmap.answer_ignore);
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_pause_icon);
                bindingView.imageTopRight.setImageResource(R.mipmap.answer_submit_ly);
                break;
            case 6:
                bindingView.tvTime.setVisibility(View.GONE);
                bindingView.ivRestart.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setVisibility(View.VISIBLE);
                bindingView.tvBottomRight.setVisibility(View.VISIBLE);
                bindingView.linTopLeft.setVisibility(View.VISIBLE);
                bindingView.linTopRight.setVisibility(View.VISIBLE);
                bindingView.tvBottomLeft.setText(getResources().getString(R.string.tv_bottom_left2));
                bindingView.tvBottomCenter.setText(getResources().getString(R.string.tv_bottom_center6));
                bindingView.tvBottomRight.setText("发表观点");
                bindingView.imageTopLeft.setImageResource(R.mipmap.answer_ignore);
                bindingView.imageTopCenter.setImageResource(R.mipmap.answer_bf);
                bindingView.imageTopRight.setImageResource(R.mipmap.answer_submit_ly);
                break;
        }
    }

    private void initRe() {
        // Reconfigures the recorder on each permission grant: WAV output into a
        // Record/net.caldetia.pro folder under external storage.
        RecordManager.getInstance().init(MyApplication.getInstance(), false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        String path = String.format(Locale.getDefault(), "%s/Record/net.caldetia.pro/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        RecordManager.getInstance().changeRecordDir(path);
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("onStateChange %s", state.name());
                switch (state) {
                    case PAUSE:
                        // Adds the stretch since the last RECORDING state to interval. For
                        // example, pausing after 12.4 s of recording leaves interval at 12400.
                        long pauseRecordTimeInterval = SystemClock.elapsedRealtime() - mStartTime;
                        interval = interval + pauseRecordTimeInterval;
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        mStartTime = SystemClock.elapsedRealtime();
                        // Resumes from whole seconds already recorded: 12400 ms gives 12, and the
                        // immediate tick then shows 13. On a fresh take interval is 0, so the
                        // first tick shows 1.
                        timeCount = (int) interval / 1000;
                        handler.sendEmptyMessage(0);
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        // FINISH halts ticking, and setting timeCount to -1 makes any later tick
                        // start from 0.
                        timeCount = -1;
                        handler.removeCallbacksAndMessages(null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("onError %s", error);
                ToastUtil.showLongToast("录音出错啦！");
            }
        });
        RecordManager.getInstance().setRecordResultListener(result -> {
            // A result delivered while the state is already 1 is dropped without conversion, so
            // mFilePath keeps its previous value.
            if (itemType == 1) {
                return;
            }
            // The loading dialog covers the conversion. Both callbacks hide it and re-enable the
            // center button, whatever mHandler has done.
            mLoadingDialog.showLoading();
            MediaFileUtil.getInstance().startConverter((BaseActivity) getActivity(), result, new MediaFileUtil.ConverterCallback() {
                @Override
                public void onSuccess(File outPath) {
                    mLoadingDialog.hideLoading();
                    audioFile = outPath;
                    // mFilePath set here is the path that playback and upload both read.
                    mFilePath = outPath.getAbsolutePath();
                    bindingView.linTopCenter.setEnabled(true);
                }

                @Override
                public void onFailure() {
                    mLoadingDialog.hideLoading();
                    // A null path makes the right button show an error toast instead of uploading.
                    mFilePath = null;
                    bindingView.linTopCenter.setEnabled(true);
                    Toast.makeText(getContext(), "录音文件转换失败!", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * 生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bus subscription, then stops ticking, the recorder and the player when the
        // fragment is destroyed.
        RxBus.getInstance().unregister("closeRecord", mCloseRecord);
        handler.removeCallbacksAndMessages(null);
        RecordManager.getInstance().stop();
        MediaHelper.release();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void postUploadFilesMultipartBodys(Object BlushReplyResponse) {
        ToastUtil.showLongToast("发表成功");
        // Broadcasts the id captured in uploadFile under BlushReplySuccess, so RxBus subscribers
        // for that key receive it.
        RxBus.getInstance().post("BlushReplySuccess", mId);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
