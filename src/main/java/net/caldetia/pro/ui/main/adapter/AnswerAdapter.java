/*
 * Shows the questions the user is invited to answer as list rows. Each row has a button bar that
 * moves the item's type through six states: idle, recording, recording paused, finished, playing
 * and playback paused. Click handlers set in convert change the type, start or stop the shared
 * recorder and call notifyDataSetChanged, so convert redraws every row from its type and from the
 * static active-row index. A main-thread handler ticks once a second into the active row's
 * progress bar and finishes the recording at 300 ticks. When the recorder delivers a file, it is
 * converted, its path is stored on the active item and reported through
 * OnAudioRecordNotifyListener, which also handles delete, the center popup and upload.
 */
package net.caldetia.pro.ui.main.adapter;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import net.caldetia.pro.R;
import net.caldetia.pro.common.MyApplication;
import net.caldetia.pro.data.main.protocol.AnswerInfo;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaFileUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;
import net.caldetia.pro.widget.ProgressLoading;
import net.caldetia.pro.widget.TextProgressbar;

/**
 * Row views are recycled, so convert sets each visibility it depends on in both branches instead
 * of relying on layout defaults.
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerInfo, BaseViewHolder> implements
        MediaPlayer.OnCompletionListener {
    /**
     * Host screen, used for string resources, the loading dialog, toasts and as the converter's
     * context.
     */
    private BaseActivity activity;
    private SwipeRefreshLayout newest_srl;
    /**
     * Progress bar of the active row, captured when that row is bound. The handler writes ticks
     * into it, and the right button reads it as the value passed to uploadFile. It keeps pointing
     * at the last active row's bar after clickPosition is cleared, until another row becomes
     * active and is bound.
     */
    private TextProgressbar item_textProgressbar;
    /**
     * Seconds counted by the handler. Resets store -1 because each tick increments before it
     * displays, so the first tick after a reset shows 0.
     */
    private int timeCount = 0;
    /**
     * Shown while a finished recording is converted, and hidden on both success and failure.
     */
    private ProgressLoading mLoadingDialog;

    /**
     * Without a listener, deletes, popups, uploads and recording results are silently ignored,
     * because each call site checks it for null first.
     */
    public void setOnAudioRecordNotifyListener(OnAudioRecordNotifyListener onAudioRecordNotifyListener) {
        this.onAudioRecordNotifyListener = onAudioRecordNotifyListener;
    }

    private OnAudioRecordNotifyListener onAudioRecordNotifyListener;

    /**
     * Creating an adapter also calls initRe, which points the singleton recorder's listeners at
     * this instance.
     */
    public AnswerAdapter(@Nullable List<AnswerInfo> data, BaseActivity activity, SwipeRefreshLayout newest_srl) {
        super(R.layout.answer_item, data);
        this.activity = activity;
        this.newest_srl = newest_srl;
        mLoadingDialog = ProgressLoading.create(activity);
        initRe();
    }

    /**
     * Runs again for every row on each notifyDataSetChanged. The click lambdas capture this item
     * and holder, so they act on the type the item has when clicked, not the type it had when
     * bound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, AnswerInfo item) {
        View line = helper.getView(R.id.line);
        // Only the first row shows the separator line.
        if (helper.getLayoutPosition() == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        ((ExpandableTextView) helper.getView(R.id.answer_center)).setText(item.getQuestion_detail(), helper
                .getAdapterPosition());
        LinearLayout linTopAvatar = helper.getView(R.id.lin_top_Avatar);
        FrameLayout frame_images = helper.getView(R.id.frame_images);
        TextView answer_top_title = helper.getView(R.id.answer_top_title);
        // The avatar strip is hidden when the invite count is 0 or there are no avatar URLs.
        // Otherwise a count of 5 or less reads as, for example, 3人邀请您回答, and a larger count gets
        // the 等 prefix, as in 等8人邀请您回答.
        if (item.getCount() == 0) {
            linTopAvatar.setVisibility(View.GONE);
        } else if (item.getAvatar_files() == null || item.getAvatar_files().size() == 0) {
            linTopAvatar.setVisibility(View.GONE);
        } else {
            linTopAvatar.setVisibility(View.VISIBLE);
            if (item.getCount() <= 5) {
                answer_top_title.setText(item.getCount() + "人邀请您回答");
            } else {
                answer_top_title.setText("等" + item.getCount() + "人邀请您回答");
            }
            setImageAvatar(frame_images, item.getAvatar_files());
        }
        ((TextView) helper.getView(R.id.answer_title)).setText(item.getQuestion_content());
        LinearLayout linProgressBar = helper.getView(R.id.lin_progressBar);
        LinearLayout linTopImages = helper.getView(R.id.lin_top_images);
        LinearLayout linBottomTvs = helper.getView(R.id.lin_bottom_tvs);
        LinearLayout linTopCenter1 = helper.getView(R.id.lin_top_center1);
        TextView tv_bottom_left = helper.getView(R.id.tv_bottom_left);
        TextView tv_bottom_center = helper.getView(R.id.tv_bottom_center);
        TextView tv_bottom_right = helper.getView(R.id.tv_bottom_right);
        TextView tv_bottom_center1 = helper.getView(R.id.tv_bottom_center1);
        ImageView image_top_left = helper.getView(R.id.image_top_left);
        ImageView image_top_center = helper.getView(R.id.image_top_center);
        ImageView image_top_right = helper.getView(R.id.image_top_right);
        ImageView image_top_center1 = helper.getView(R.id.image_top_center1);
        // With a row active, only that row shows its buttons and progress bar and the other rows
        // collapse. With none active (-1), all rows show buttons and none shows progress. Binding
        // the active row is the only place item_textProgressbar is assigned.
        if (clickPosition != -1) {
            if (helper.getLayoutPosition() == clickPosition) {
                linTopImages.setVisibility(View.VISIBLE);
                linBottomTvs.setVisibility(View.VISIBLE);
                linProgressBar.setVisibility(View.VISIBLE);
                item_textProgressbar = helper.getView(R.id.item_textProgressbar);
            } else {
                linTopImages.setVisibility(View.GONE);
                linBottomTvs.setVisibility(View.GONE);
                linProgressBar.setVisibility(View.GONE);
            }
        } else {
            linTopImages.setVisibility(View.VISIBLE);
            linBottomTvs.setVisibility(View.VISIBLE);
            linProgressBar.setVisibility(View.GONE);
        }
        // Sets labels and icons for each state; a type outside 1 to 6 leaves whatever the recycled
        // view last showed. Only type 6 shows the extra center1 button, and the left icon is the
        // same in every state.
        switch (item.getType()) {
            case 1:
                //初始状态:左按钮－忽略/右边按钮-文字/中间按钮-录音
                linTopCenter1.setVisibility(View.GONE);
                tv_bottom_center1.setVisibility(View.GONE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left1));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center1));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right1));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center.setImageResource(R.mipmap.answer_start_problem);
                image_top_right.setImageResource(R.mipmap.answer_start_wz);
                break;
            case 2:
                //录音状态:左按钮－忽略/右边按钮－完成/中间按钮－暂停
                linTopCenter1.setVisibility(View.GONE);
                tv_bottom_center1.setVisibility(View.GONE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center2));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right2));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center.setImageResource(R.mipmap.answer_pause_icon);
                image_top_right.setImageResource(R.mipmap.answer_stop_ly);
                break;
            case 3:
                //暂停状态:左按钮－忽略/右边按钮－完成/中间按钮－继续录音
                linTopCenter1.setVisibility(View.GONE);
                tv_bottom_center1.setVisibility(View.GONE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center3));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right3));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center.setImageResource(R.mipmap.answer_start_problem);
                image_top_right.setImageResource(R.mipmap.answer_stop_ly);
                break;
            case 4:
                //完成状态:左按钮－重新录制/右边按钮－发送/中间按钮－播放
                linTopCenter1.setVisibility(View.GONE);
                tv_bottom_center1.setVisibility(View.GONE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center4));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center.setImageResource(R.mipmap.answer_bf);
                image_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
            case 5:
                //播放状态:左按钮－重新录制/右边按钮－发送/中间按钮－暂停
                linTopCenter1.setVisibility(View.GONE);
                tv_bottom_center1.setVisibility(View.GONE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center5));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center.setImageResource(R.mipmap.answer_pause_icon);
                image_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
            case 6:
                //暂停播放状态:左按钮－重新录制/中间按钮－播放/右边按钮－发送
                linTopCenter1.setVisibility(View.VISIBLE);
                tv_bottom_center1.setVisibility(View.VISIBLE);
                tv_bottom_left.setText(activity.getResources().getString(R.string.tv_bottom_left2));
                tv_bottom_center1.setText(activity.getResources().getString(R.string.tv_bottom_center6));
                tv_bottom_center.setText(activity.getResources().getString(R.string.tv_bottom_center7));
                tv_bottom_right.setText(activity.getResources().getString(R.string.tv_bottom_right4));
                image_top_left.setImageResource(R.mipmap.answer_ignore);
                image_top_center1.setImageResource(R.mipmap.answer_start_problem);
                image_top_center.setImageResource(R.mipmap.answer_bf);
                image_top_right.setImageResource(R.mipmap.answer_submit_ly);
                break;
        }
        LinearLayout linTopLeft = helper.getView(R.id.lin_top_left);
        LinearLayout linTopCenter = helper.getView(R.id.lin_top_center);
        LinearLayout linTopRight = helper.getView(R.id.lin_top_right);
        // Left button: from idle it clears the active row, stops the recorder and asks the host to
        // delete the item; from any other state it returns the item to idle and stops the
        // recorder. Clearing clickPosition before stopping means a recorder result that arrives
        // while no row is active is dropped by the result listener.
        linTopLeft.setOnClickListener((v) -> {
            switch (item.getType()) {
                case 1:
                    //初始状态:左按钮－忽略/右边按钮-文字/中间按钮-录音
                    clickPosition = -1;
                    timeCount = -1;
                    // Removing pending messages ends the one-second tick chain; otherwise counting
                    // would go on and could later mark the active row finished at 300.
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.delete(helper.getLayoutPosition(), item);
                    }
                    break;
                case 2:
                    //录音状态:左按钮－忽略/右边按钮－完成/中间按钮－暂停
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                item.setType(1);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                case 3:
                    //暂停状态:左按钮－忽略/右边按钮－完成/中间按钮－继续录音
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                item.setType(1);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                case 4:
                    //完成状态:左按钮－重新录制/右边按钮－发送/中间按钮－播放
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                item.setType(1);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                case 5:
                    // 播放状态:左按钮－重新录制/右边按钮－发送/中间按钮－暂停
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                item.setType(1);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                case 6:
                    // 暂停播放状态:左按钮－重新录制/中间按钮－播放/右边按钮－发送
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                item.setType(1);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
            }
        });
        // The center button's behavior is left to the host, which also receives the button view to
        // anchor its popup.
        linTopCenter.setOnClickListener((v) -> {
            if (onAudioRecordNotifyListener != null) {
                onAudioRecordNotifyListener.showPopu(helper.getLayoutPosition(), item, linTopCenter);
            }
        });
        // Right button: from idle it opens the written-answer screen for a result, passing the
        // question id, title and row position in the map.
        linTopRight.setOnClickListener((v) -> {
            switch (item.getType()) {
                case 1:
                    //初始状态:左按钮－忽略/右边按钮-文字/中间按钮-录音
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", item.getQuestion_id());
                    map.put("title", item.getQuestion_content());
                    map.put("position", helper.getLayoutPosition());
                    StartActivityUtil.startActivityForResult((MainActivity) mContext, AnswerWrittenWordsActivity
                            .class, map, 2881);
                    break;
                case 2:
                    //录音状态:左按钮－忽略/右边按钮－完成/中间按钮－暂停
                    clickPosition = helper.getLayoutPosition();
                    item.setType(4);
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                case 3:
                    //暂停状态:左按钮－忽略/右边按钮－完成/中间按钮－继续录音
                    clickPosition = helper.getLayoutPosition();
                    item.setType(4);
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                    break;
                // From finished, playing or playback paused, the row is deactivated and the host
                // uploads the item together with the seconds shown on the progress bar.
                case 4:
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    //完成状态:左按钮－重新录制/右边按钮－发送/中间按钮－播放
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(helper.getLayoutPosition(), item,
                                item_textProgressbar.getProgress());
                    }
                    break;
                case 5:
                    //播放状态:左按钮－重新录制/右边按钮－发送/中间按钮－暂停
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(helper.getLayoutPosition(), item,
                                item_textProgressbar.getProgress());
                    }
                    break;
                case 6:
                    clickPosition = -1;
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    if (onAudioRecordNotifyListener != null) {
                        onAudioRecordNotifyListener.uploadFile(helper.getLayoutPosition(), item,
                                item_textProgressbar.getProgress());
                    }
                    break;
            }
        });
        // The extra center button acts only in the playback-paused state: it returns the item to
        // playing, restarts the tick chain, reactivates this row and resumes the media helper.
        linTopCenter1.setOnClickListener((v) -> {
            if (item.getType() == 6) {
                item.setType(5);
                // One message now restarts the tick chain, which then reschedules itself each
                // second.
                handler.sendEmptyMessage(0);
                clickPosition = helper.getLayoutPosition();
                ToastUtil.showLongToast("继续播放");
                MediaHelper.resume();
                notifyDataSetChanged();
            }

        });
    }

    /**
     * Draws the avatars as overlapping circles. Old views are removed first because recycled rows
     * still hold the previous item's avatars. Each avatar is 29dp square and shifted right by i
     * times half of 36dp in pixels; at density 3 that is a step of 54px for an 87px-wide avatar,
     * so neighbours overlap by 33px.
     */
    private void setImageAvatar(FrameLayout frame_images, List<String> avatar_files) {
        frame_images.removeAllViews();
        for (int i = 0; i < avatar_files.size(); i++) {
            ImageView imageView = new ImageView(frame_images.getContext());
            frame_images.addView(imageView);
            imageView.getLayoutParams().width = DimensUtil.dp2px(frame_images.getContext(), 29.0F);
            imageView.getLayoutParams().height = DimensUtil.dp2px(frame_images.getContext(), 29.0F);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins((DimensUtil.dp2px(frame_images.getContext(), 36.0F) / 2) * (i < 0 ? 0 : i), 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            frame_images.requestLayout();
            GlideUtils.showImageViewToCircular(avatar_files.get(i), imageView);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Static, so it is shared by every adapter instance. It holds the layout position of the row
     * that owns the current recording or playback, and -1 means no row is active. The recorder
     * result listener reads it when the result arrives, before the conversion.
     */
    public static int clickPosition = -1;
    /**
     * Runs on the main looper so it can update views. Each message adds one second, updates the
     * bar and schedules the next tick a second later; at 300 it stops scheduling. For example,
     * after a reset to -1 the first tick shows 0 and the 301st tick reaches 300.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeCount++;
            if (item_textProgressbar != null) {
                item_textProgressbar.setProgress(timeCount);
            }
            if (timeCount >= 300) {
                // At 300 with a row active, that row is marked finished and the recorder is
                // stopped, just as the right button does from recording. With no row active, the
                // chain simply ends and no item changes.
                if (clickPosition != -1) {
                    getData().get(clickPosition).setType(4);
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    RecordManager.getInstance().stop();
                    notifyDataSetChanged();
                }
            } else {
                //每秒计时一次,满300秒停止
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * RecordManager is a singleton, so each new adapter replaces its state and result listeners.
     * Recordings are WAV files in a Record/net.caldetia.pro folder on external storage.
     */
    private void initRe() {
        // The recorder is set up with the application context rather than the activity.
        RecordManager.getInstance().init(MyApplication.getInstance(), true);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        String recordDir = String.format(Locale.getDefault(),
                "%s/Record/net.caldetia.pro/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        RecordManager.getInstance().changeRecordDir(recordDir);
        RecordManager.getInstance().setRecordStateListener(recordStateListener);
        // Results are dropped unless a notify listener is set and a row is active. On success the
        // listener is told first, and then the path is written to the item that was active when
        // the result came, even if another row is active by the time conversion ends.
        RecordManager.getInstance().setRecordResultListener((recordFile) -> {
            if (onAudioRecordNotifyListener != null) {
                if (clickPosition != -1) {
                    int position = clickPosition;
                    AnswerInfo answer = getData().get(position);
                    mLoadingDialog.showLoading();
                    MediaFileUtil.getInstance().startConverter(activity, recordFile, new MediaFileUtil
                            .ConverterCallback() {
                        @Override
                        public void onSuccess(File file) {
                            mLoadingDialog.hideLoading();
                            // The host receives the path of the converted file, not that of the
                            // recorder's original file.
                            onAudioRecordNotifyListener.onNotify(position, file.getAbsolutePath());
                            answer.setPath(file.getAbsolutePath());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                            mLoadingDialog.hideLoading();
                            // On failure the item keeps its old path and the list is not
                            // refreshed.
                            Toast.makeText(activity, "录音文件转换失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Only FINISH is acted on: it resets the counter and cancels pending ticks, so the progress
     * bar stops whenever the recorder finishes. Other states and errors are only logged.
     */
    private RecordStateListener recordStateListener = new RecordStateListener() {
        @Override
        public void onStateChange(RecordHelper.RecordState state) {
            Logger.i("onStateChange %s", state.name());
            switch (state) {
                case FINISH:
                    timeCount = -1;
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
        }

        @Override
        public void onError(String error) {
            Logger.i("onError %s", error);
        }
    };

    /**
     * Callbacks the host implements; each position is the row's layout position at click time.
     */
    public interface OnAudioRecordNotifyListener {
        /**
         * 通知
         *
         * @param mPosition:哪个条目
         * @param Path:文件
         */
        void onNotify(int mPosition, String Path);

        /**
         * Called only from the left button in the idle state; removing the row is up to the host.
         */
        void delete(int layoutPosition, AnswerInfo item);

        void showPopu(int layoutPosition, AnswerInfo item, LinearLayout linRight);

        /**
         * progress is the active row's progress bar value, which the tick handler sets in seconds.
         */
        void uploadFile(int layoutPosition, AnswerInfo item, int progress);
    }
}
