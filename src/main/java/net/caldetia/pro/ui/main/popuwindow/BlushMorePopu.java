/*
 * Shows a small focusable popup with one clickable text row, placed near an anchor view. The
 * constructor inflates the blush_more_poplayout binding and measures it once, so showView can
 * position the popup from the cached size. While the popup is shown, the owning activity's window
 * is dimmed to 70% alpha, and a dismiss listener restores full opacity. Clicking the row passes
 * the view to the registered listener, if there is one, and then closes the popup.
 */
package net.caldetia.pro.ui.main.popuwindow;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.BlushMorePoplayoutBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;

/**
 * func: 弹窗
 */

public class BlushMorePopu extends PopupWindow {

    private BaseActivity activity;

    private BlushMorePoplayoutBinding binding;

    private int popupWidth;
    private int popupHeight;

    private TextView tv_order_rm;
    private TextView tv_order_time;

    private OnSlectionListener mOnSlectionListener;

    private WindowManager.LayoutParams params;

    public BlushMorePopu(BaseActivity activity){
        this.activity = activity;
        initView(activity);
    }

    public interface OnSlectionListener {
        void onClick(View view);
    }

    /**
     * Measuring with 0,0 means UNSPECIFIED on both axes, so popupWidth and popupHeight hold the
     * content's natural size. They are read only here, so text set later through setTvOrderRm does
     * not change them.
     */
    private void initView(BaseActivity activity){
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.blush_more_poplayout, null, false);

        tv_order_rm = binding.tvOrderRm;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot());
        binding.getRoot().measure( 0, 0);
        popupHeight = binding.getRoot().getMeasuredHeight();
        popupWidth = binding.getRoot().getMeasuredWidth();

        initEvent();
    }

    private void initEvent(){
        // The popup closes after the callback even when no listener is set.
        tv_order_rm.setOnClickListener(v -> {
            if(mOnSlectionListener!=null){
                mOnSlectionListener.onClick(v);
            }
            hiddenView();
        });
    }

    public void setTvOrderRm(String message){
        binding.tvOrderRm.setText(message);
    }

    public void setmOnSlectionListener(OnSlectionListener onSlectionListener) {
        this.mOnSlectionListener = onSlectionListener;
    }

    public void showView(View view){
        int[] position = new int[2];

        view.getLocationOnScreen(position);

        // Example: an anchor at x=200 with width 100 and a popup width of 300 gives 200+50-150-100
        // = 0, so the popup's left edge is at screen x 0.
        int x = position[0] + view.getWidth()/2 - popupWidth/2 - 100;
        int y = position[1] + popupHeight /2 - 30;

        showAtLocation(view, Gravity.NO_GRAVITY, x ,y);

        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        // A new dismiss listener is set on every show and replaces the previous one, so alpha
        // returns to 1 after a row click and after an outside touch.
        setOnDismissListener(() -> {
            params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);

        });
    }

    public void hiddenView(){
        dismiss();
    }
}
