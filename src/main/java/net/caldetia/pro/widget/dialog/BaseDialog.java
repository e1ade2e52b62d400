/*
 * Provides a DialogFragment frame that subclasses fill in by giving a layout id, a title and an
 * initView hook, and they receive a typed data binding. onCreateView inflates the shared frame
 * with its close button and title, inflates the subclass layout, calls initView, and then adds the
 * subclass root to the frame. onStart then centers the window at 80% of the screen width with
 * wrap-content height and applies the animation. The context saved in onAttach is used by
 * onCreateDialog and onStart.
 */
package net.caldetia.pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import net.caldetia.pro.R;

public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment {

    protected T mDataBinding;

    protected TextView tvTitle;

    protected ImageView btnClose;

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams windowManage = window.getAttributes();
        windowManage.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        windowManage.width = (int) (displayMetrics.widthPixels * 0.8f);
        windowManage.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowManage);
        window.setWindowAnimations(getAnimationStyleId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A window feature has to be requested before any content is added, so this comes before
        // the view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        // The frame is passed only for layout parameters and is not attached yet; initView
        // therefore runs on a detached root, and the addView below attaches it.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(),
                (ViewGroup) view, false);
        btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> this.dismiss());
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getTitle());
        initView();
        ((ViewGroup)view).addView(mDataBinding.getRoot());
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(mContext, getStyle());
    }

    public void show(FragmentManager manager) {
        // The class's simple name is used as the fragment tag, so each subclass gets its own tag.
        super.show(manager, this.getClass().getSimpleName());
    }


    protected int getAnimationStyleId() {
        return R.style.BottomDialogAnimation;
    }

    protected int getStyle() {
        return R.style.activity_dialog;
    }

    protected abstract int getLayoutId();

    public abstract String getTitle();

    protected abstract void initView();
}
