package net.caldetia.pro.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ProgressDialogBinding;

/**
 * Loading dialog on progress_dialog. It is built once per screen with create and then shown and
 * hidden as requests start and end.
 */
public class ProgressLoading extends Dialog {

    private ProgressDialogBinding mBinding;

    private ProgressLoading(Context context) {
        super(context, R.style.BottomDialogStyle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_dialog, null, false);
        setContentView(mBinding.getRoot());
        // Back closes the dialog, a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public static ProgressLoading create(Context context) {
        return new ProgressLoading(context);
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
