/*
 * Shows a focusable popup with two clickable text rows, placed near an anchor view. It is inflated
 * from detail_order_poplayout and measured once at construction, so showView can center it
 * horizontally on the anchor using the cached size. A click on either row calls the listener with
 * a status code and then closes the popup. While the popup is open, the activity window is dimmed
 * to 70% alpha, and it is reset to 1 on dismiss.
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
import net.caldetia.pro.databinding.DetailOrderPoplayoutBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;

/**
 * func: 弹窗
 */

public class DetailOrderWindow extends PopupWindow {

    private BaseActivity activity;

    private DetailOrderPoplayoutBinding binding;

    private int popupWidth;
    private int popupHeight;

    private TextView tv_order_rm;
    private TextView tv_order_time;

    private OnSlectionListener mOnSlectionListener;

    private WindowManager.LayoutParams params;

    public DetailOrderWindow(BaseActivity activity){
        this.activity = activity;
        initView(activity);
    }

    public interface OnSlectionListener {
        /**
         * status is 0 for the tv_order_rm row and 1 for the tv_order_time row, so callers can
         * branch without comparing view ids.
         */
        void onClick(View view, int status);
    }

    private void initView(BaseActivity activity){
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.detail_order_poplayout, null, false);

        tv_order_rm = binding.tvOrderRm;
        tv_order_time = binding.tvOrderTime;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot());
        // UNSPECIFIED measure specs give the content's natural size. It is computed only once, so
        // later calls to setTvOrderRm or setTvOrderTime that change the text length do not update
        // popupWidth or popupHeight.
        binding.getRoot().measure( 0, 0);
        popupHeight = binding.getRoot().getMeasuredHeight();
        popupWidth = binding.getRoot().getMeasuredWidth();

        initEvent();
    }

    private void initEvent(){
        // Both handlers call the listener first and then close the popup, whether or not a
        // listener is registered.
        tv_order_rm.setOnClickListener(v -> {
                if(mOnSlectionListener!=null){
                    mOnSlectionListener.onClick(v, 0);
                }
                hiddenView();
            });

            tv_order_time.setOnClickListener(v -> {
                if(mOnSlectionListener!=null){
                    mOnSlectionListener.onClick(v, 1);
                }
                hiddenView();
            });
    }

    public void setTvOrderRm(String message){
        binding.tvOrderRm.setText(message);
    }

    public void setTvOrderTime(String message){
        binding.tvOrderTime.setText(message);
    }

    public void setmOnSlectionListener(OnSlectionListener onSlectionListener) {
        this.mOnSlectionListener = onSlectionListener;
    }

    public void showView(View view){
        int[] position = new int[2];

        view.getLocationOnScreen(position);

        // Example: an anchor at x=100, y=500 with width 200, and a popup of 160x120, gives x =
        // 100+100-80-30 = 90 and y = 500+60-20 = 540.
        int x = position[0] + view.getWidth()/2 - popupWidth/2 - 30;
        int y = position[1] + popupHeight /2 - 20;

        showAtLocation(view, Gravity.NO_GRAVITY, x ,y);

        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        // The listener is replaced on each show, so the window alpha returns to 1 however the
        // popup closes, whether by a row click, an outside touch or hiddenView.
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
