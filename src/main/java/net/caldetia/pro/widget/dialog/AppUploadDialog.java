/*
 * Displays an app-update prompt with a version label, a message and a progress bar, and routes
 * either a button press or an automatic timer into one listener that receives the progress bar to
 * drive. When the update info's type is "1", the buttons are hidden and a handler message delayed
 * by 1000 ms calls the listener with the status text view. Otherwise the user chooses between the
 * upload button, which calls the listener, and the stop text, which dismisses. setUiChange
 * switches to the same buttonless layout later, and showView and hideView avoid showing or
 * dismissing twice.
 */
package net.caldetia.pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.databinding.AppUploadLayoutBinding;

/**
 * 应用更新弹窗
 */

public class AppUploadDialog extends Dialog {

    private AppUploadLayoutBinding bindingView;

    private TextView tv_app_version, tv_app_upload_msg;

    private TextView app_upload_btn;

    private TextView tv_app_upload_stop;

    private AppUploadDialogListener mAppUploadDialogListener;

    private UpdateInfo info;

    /**
     * Binds the same views as the info constructor but keeps a new empty UpdateInfo and leaves
     * cancel behaviour, window layout and progress values to the given theme.
     */
    public AppUploadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        info = new UpdateInfo();
        bindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_upload_layout, null, false);
        tv_app_version = bindingView.tvAppVersion;
        tv_app_upload_msg = bindingView.tvAppUploadMsg;
        app_upload_btn = bindingView.appUploadBtn;
        tv_app_upload_stop = bindingView.tvAppUploadStop;
    }

    protected AppUploadDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Back presses and outside touches do not close this dialog, so it closes through the stop
     * text, hideView or a direct dismiss. The window spans the full width with no decor padding,
     * and the progress bar starts at 0 of 100.
     */
    public AppUploadDialog(@NonNull Context context, UpdateInfo info) {
        super(context, R.style.BottomDialogStyle);
        this.info = info;
        bindingView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.app_upload_layout, null, false);
        tv_app_version = bindingView.tvAppVersion;
        tv_app_upload_msg = bindingView.tvAppUploadMsg;
        app_upload_btn = bindingView.appUploadBtn;
        tv_app_upload_stop = bindingView.tvAppUploadStop;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        bindingView.progressBar.setMax(100);
        bindingView.progressBar.setProgress(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is attached and the click handlers are set here rather than in the
        // constructor, so initEvent runs when the dialog is first created on show.
        setContentView(bindingView.getRoot());
        initEvent();
    }

    private void initEvent() {
        // A null update type falls into the else branch, because the constant is the receiver of
        // equals.
        if ("1".equals(info.getUpdate_type())) {
            bindingView.tvIsUpload.setVisibility(View.VISIBLE);
            bindingView.appUploadBtn.setVisibility(View.GONE);
            bindingView.tvAppUploadStop.setVisibility(View.GONE);
            // The listener should be set within this second; if it is still null when the message
            // is handled, the message is ignored.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            bindingView.tvIsUpload.setVisibility(View.GONE);
            bindingView.appUploadBtn.setVisibility(View.VISIBLE);
            bindingView.tvAppUploadStop.setVisibility(View.VISIBLE);
        }

        app_upload_btn.setOnClickListener(v -> {
            if (mAppUploadDialogListener != null) {
                mAppUploadDialogListener.onClick(v, bindingView.progressBar);
            }
        });
        tv_app_upload_stop.setOnClickListener(v -> hideView());
    }

    /**
     * Passes the status text and the progress bar to the same callback that the upload button
     * uses, so the listener can tell an automatic start from a click by the view it receives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAppUploadDialogListener != null) {
                mAppUploadDialogListener.onClick(bindingView.tvIsUpload, bindingView.progressBar);
            }

        }
    };

    public void setUiChange() {
        if (bindingView.tvIsUpload != null) {
            bindingView.tvIsUpload.setVisibility(View.VISIBLE);
        }
        if (bindingView.appUploadBtn != null) {
            bindingView.appUploadBtn.setVisibility(View.GONE);
        }
        if (bindingView.tvAppUploadStop != null) {
            bindingView.tvAppUploadStop.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     */
    public void setmAppUploadDialogListener(AppUploadDialogListener appUploadDialogListener) {
        mAppUploadDialogListener = appUploadDialogListener;
    }

    public void showView() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideView() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface AppUploadDialogListener {
        void onClick(View view, ProgressBar progressBar);
    }

    /**
     * 版本号
     *
     * @param versionCode
     */
    public void setVersionCode(String versionCode) {
        // For example, "2.1" is shown as "(V2.1)".
        tv_app_version.setText("(V" + versionCode + ")");
    }

    /**
     * 提示信息
     *
     * @param updateMsg
     */
    public void setMessage(String updateMsg) {
        // Each "&" becomes a line break, so "Fix bugs&Faster start" shows on two lines; updateMsg
        // must not be null.
        updateMsg = updateMsg.replaceAll("&", "\n");
        tv_app_upload_msg.setText(updateMsg);
    }
}
