/*
 * A full-width, centred confirm dialog with a title, an optional message, and cancel and confirm
 * buttons. The constructors store the texts and listener and inflate the binding without attaching
 * it. onCreate then sets the content view, fills the texts, hides an empty message, applies any
 * custom confirm label, and wires the clicks. Each button dismisses the dialog first and then
 * calls the listener. Only the title and listener constructors apply the style and window sizing.
 */
package net.caldetia.pro.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.AlertViewLayoutBinding;

public class AlertView extends Dialog {
    private Context mContext;
    private String title;
    private String message;
    private TextView alert_view_title;
    private TextView tv_alert_cancel;
    private TextView tv_alert_success;
    private TextView alert_view_message;
    private AlertViewLayoutBinding binding;
    private AlertViewListener mAlertViewListener;
    private String confirmButtomText;

    public AlertView(@NonNull Context context, String title, AlertViewListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
        this.title = title;
        this.mAlertViewListener = listener;
        //关联binding
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and left detached. The root is attached only in onCreate through
        // setContentView, which is why the texts are applied there and not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_view_layout, null, false);
        // A touch outside the dialog does not dismiss it, but the back key still can, because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        // Clearing the decor padding together with a MATCH_PARENT width lets the dialog span the
        // whole screen width instead of sitting inside the window's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

    }

    public AlertView(@NonNull Context context, String title, String message, AlertViewListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.mAlertViewListener = listener;
        //关联binding
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_view_layout, null, false);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

    }

    public AlertView(@NonNull Context context, String title, String message, String confirmButtomText, AlertViewListener listener) {
        // Delegates to the four-argument constructor and then sets the label. This still takes
        // effect because the label is read only later, in onCreate.
        this(context, title, message, listener);
        this.confirmButtomText = confirmButtomText;
    }

    /**
     * Sets no title, message or listener. The title then shows as empty, the message is hidden,
     * and the buttons only dismiss until setmAlertViewListener is called.
     */
    public AlertView(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_view_layout, null, false);
    }

    protected AlertView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_view_layout, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        alert_view_title = binding.alertViewTitle;
        alert_view_title.setText(title);
        tv_alert_cancel = binding.tvAlertCancel;
        tv_alert_success = binding.tvAlertSuccess;
        alert_view_message = binding.alertViewMessage;
        // Both null and "" hide the message with GONE, so it takes no space. The three-argument
        // constructor always takes this branch.
        if(message == null || message.equals("")){
            alert_view_message.setVisibility(View.GONE);
        }else {
            alert_view_message.setVisibility(View.VISIBLE);
            alert_view_message.setText(message);

        }
        // The layout's own confirm label is replaced only when a non-empty text was given.
        if(!TextUtils.isEmpty(confirmButtomText)){
            tv_alert_success.setText(confirmButtomText);
        }

        initEvent();
    }

    private void initEvent() {
        // The listener field is read at click time, so a listener set after show still receives
        // the click. With no listener, the buttons just close the dialog.
        tv_alert_cancel.setOnClickListener(view -> {
            dismiss();
            if(mAlertViewListener != null){
                mAlertViewListener.canale(view);
            }
        });

        tv_alert_success.setOnClickListener(view -> {
            dismiss();
            if(mAlertViewListener != null){
                mAlertViewListener.success(view);
            }
        });
    }

    public void setmAlertViewListener(AlertViewListener mAlertViewListener) {
        this.mAlertViewListener = mAlertViewListener;
    }

    /**
     * canale is called for the cancel button and success for the confirm button, each after the
     * dialog is dismissed.
     */
    public interface AlertViewListener{
        void success(View view);
        void canale(View view);

    }
}
