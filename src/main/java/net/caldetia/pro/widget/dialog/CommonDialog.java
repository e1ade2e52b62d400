/*
 * Shows a two-button confirmation with caller-supplied title and button texts. The constructor
 * only stores the values and sizes the window; onCreate, run when the dialog is first shown,
 * copies them into the views.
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

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.CommonDialogBinding;

public class CommonDialog extends Dialog {
    private String sureText;
    private String cancelText;
    private String title;
    private View.OnClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
        mBinding.title.setText(title);
        mBinding.cancel.setText(cancelText);
        mBinding.sure.setText(sureText);
        // The confirm button gets the caller's listener unchanged and does not dismiss by itself,
        // so the listener must close the dialog if it should close.
        mBinding.sure.setOnClickListener(listener);
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    private CommonDialogBinding mBinding;

    public CommonDialog(@NonNull Context context, String sureText, String cancelText, String title, View.OnClickListener listener) {
        super(context, R.style.BottomDialogStyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_dialog, null, false);
        this.sureText = sureText;
        this.title = title;
        this.cancelText = cancelText;
        this.listener = listener;
        // Touches outside are ignored, leaving the cancel button or back as the ways out.
        setCanceledOnTouchOutside(false);
        // Full width, centered, with the decor padding removed so the layout reaches the screen
        // edges.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
