/*
 * Shows a dialog with a title, a message and a text field, and reports the typed text or a cancel
 * through an AlertViewListener. The constructor stores the title and message and inflates the
 * binding, and onCreate applies them. Because the binding already exists, getEd_alert_input works
 * even before the dialog is shown.
 */
package net.caldetia.pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.SettingInputDialogLayoutBinding;

public class SettingInpuDialog extends Dialog {

    /**
     * 设置对话框标题
     */
    private TextView alert_view_title;

    private TextView alert_view_message;

    private String message;

    /**
     * 标题
     */
    private String title;


    /**
     * 输入框
     */
    private EditText ed_alert_input;

    private AlertViewListener alertViewListener;

    /**
     * 完成对话框创建 on Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        alert_view_title = binding.alertViewTitle;
        alert_view_title.setText(title);

        alert_view_message = binding.alertViewMessage;
        alert_view_message.setText(message);

        ed_alert_input = binding.edAlertInput;
        // Click handlers are wired only once the content view is set, on first show.
        initEvent();
    }

    private SettingInputDialogLayoutBinding binding;


    /**
     * 构造器
     */
    public SettingInpuDialog(@NonNull Context context, String title, String message) {
        super(context, R.style.BottomDialogStyle);
        this.title = title;
        this.message = message;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.setting_input_dialog_layout, null, false);

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

    }

    private void initEvent() {

        binding.tvAlertSuccess.setOnClickListener(v -> {
            // Confirm sends the current text but leaves the dialog open; closing it is up to the
            // listener.
            if (alertViewListener != null) {
                alertViewListener.success(v, getEd_alert_input().getText().toString());
            }
        });

        binding.tvAlertCancel.setOnClickListener(v -> {
            // Cancel dismisses before calling the listener, so the dialog closes even when no
            // listener is set.
            dismiss();
            if (alertViewListener != null) {
                alertViewListener.canale(v);
            }
        });
    }

    public void setAlertViewListener(AlertViewListener alertViewListener) {
        // Read at click time, so it may be set before or after showing; with null, confirm does
        // nothing and cancel only dismisses.
        this.alertViewListener = alertViewListener;
    }

    public EditText getEd_alert_input() {
        return binding.edAlertInput;
    }

    public interface AlertViewListener {
        void success(View v, String content);

        void canale(View v);
    }

}
