/*
 * Compound view that pairs a progress bar with a time label which slides sideways to follow the
 * progress point. Two global-layout listeners cache the bar's width and the label's width once the
 * view has been laid out. Each progress setter updates the bar and text, then turns the fraction
 * into a left margin for the label. Label moves only start after the first layout, because until
 * then the cached bar width is zero.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.TextProgressbarLayoutBinding;
import net.caldetia.pro.utils.DateUtils;

/**
 *             自定义进度条
 */
public class TextProgressbar extends LinearLayout {
    private ProgressBar time_progress;
    private TextView tv_time;
    private int maxWidth;
    private TextProgressbarLayoutBinding binding;
    private MyGroup myGroup;
    private MyChild myChild;
    /**
     * Denominator for the label's position; the bar's own maximum changes only through
     * setMaxPrpgress.
     */
    private int maxPro=300;
    /**
     * Label width, stays zero until MyChild sees a layout.
     */
    private int tvMaxWidth;

    public TextProgressbar(Context context) {
        super(context);
        init(context, null);
    }

    public TextProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        myGroup = new MyGroup();
        myChild = new MyChild();
        // Inflated unattached so the binding's root can be added below with addView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_progressbar_layout, this, false);
        time_progress = binding.timeProgress;
        tv_time = binding.tvTime;
        addView(binding.getRoot());
        // Listeners run on every layout pass until released, so they keep the cached widths
        // current until the first positioned update.
        time_progress.getViewTreeObserver().addOnGlobalLayoutListener(myGroup);
        tv_time.getViewTreeObserver().addOnGlobalLayoutListener(myChild);
    }


    /**
     * 设置自定义的最大进度
     * @param progress 最大进度
     */
    public void setMaxPrpgress(int progress){
        maxPro=progress;
        time_progress.setMax(maxPro);

    }
    /**
     * 获取当前进度
     */
    public int getProgress()
    {
        return time_progress.getProgress();

    }


    /**
     * 设置进度--自定义
     * 传递当前进度
     * @param current 当前进度
     */
    public void setProgressCus(int current){
        // Fraction along the bar, e.g. 150 of 300 gives 0.5.
        float percent = (float) current / maxPro;
        time_progress.setProgress(current);
        // Unlike setProgress, the raw value is formatted with no rescaling.
        String time = DateUtils.timeFormat(current);
        tv_time.setText(time);
        // INVISIBLE rather than GONE keeps the label's space, so the margin maths still holds at
        // zero.
        if (current <= 0){
            tv_time.setVisibility(INVISIBLE);
        }else {
            tv_time.setVisibility(VISIBLE);
        }
        // Zero means no layout has been seen yet, so only the bar and text change.
        if (maxWidth > 0){
            // Once a width is known the listener is dropped, so later resizes no longer update
            // maxWidth.
            releaseGroup();
            if (tvMaxWidth > 0){
                releaseChild();
            }
            // With bar 600 px, label 80 px and fraction 0.5, 300 exceeds 80, so the margin is 220
            // and the label's right edge meets the progress point; at 0.1, 60 is not above 80, so
            // the margin is 60.
            if (maxWidth * percent > tvMaxWidth){
                LinearLayout.LayoutParams layoutParams = (LayoutParams) tv_time.getLayoutParams();
                layoutParams.setMargins((int)(maxWidth * percent-tvMaxWidth),0,0,0);
                tv_time.setLayoutParams(layoutParams);
                binding.getRoot().requestLayout();
            }else {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) tv_time.getLayoutParams();
                layoutParams.setMargins((int)(maxWidth * percent),0,0,0);
                tv_time.setLayoutParams(layoutParams);
                binding.getRoot().requestLayout();
            }
        }
    }

    /**
     * 设置进度
     * @param current 当前进度
     */
    public void setProgress(int current){
        float percent = (float) current / maxPro;
        int max=maxPro;
        time_progress.setProgress(current);
        // Rescales to a 0–300 range before formatting, e.g. 300 of 600 becomes 150.
        String time = DateUtils.timeFormat((long) ((float)current/max*300));
        if (current <= 0){
            tv_time.setVisibility(INVISIBLE);
        }else {
            tv_time.setVisibility(VISIBLE);
        }
        tv_time.setText(time);
        if (maxWidth > 0){
            releaseGroup();
            if (tvMaxWidth > 0){
                releaseChild();
            }
            if (maxWidth * percent > tvMaxWidth){
                LinearLayout.LayoutParams layoutParams = (LayoutParams) tv_time.getLayoutParams();
                layoutParams.setMargins((int)(maxWidth * percent-tvMaxWidth),0,0,0);
                tv_time.setLayoutParams(layoutParams);
                binding.getRoot().requestLayout();
            }else {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) tv_time.getLayoutParams();
                layoutParams.setMargins((int)(maxWidth * percent),0,0,0);
                tv_time.setLayoutParams(layoutParams);
                binding.getRoot().requestLayout();
            }
        }
    }

    /**
     * Setting the field to null makes repeat calls do nothing.
     */
    private void releaseGroup() {
        if (myGroup != null){
            time_progress.getViewTreeObserver().removeOnGlobalLayoutListener(myGroup);
            myGroup = null;
        }
    }

    private void releaseChild() {
        if (myChild != null){
            tv_time.getViewTreeObserver().removeOnGlobalLayoutListener(myChild);
            myChild = null;
        }
    }

    /**
     * Records the bar's width after each layout while registered.
     */
    class MyGroup implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            maxWidth = time_progress.getWidth();
        }
    }

    class MyChild implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            tvMaxWidth = tv_time.getWidth();
        }
    }
}
