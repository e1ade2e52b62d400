package net.caldetia.pro.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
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
        // An animated loading image (e.g. an animation-list) only runs once started.
        Drawable drawable = mBinding.ivLoading.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void hideLoading() {
        Drawable drawable = mBinding.ivLoading.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        dismiss();
    }
}
