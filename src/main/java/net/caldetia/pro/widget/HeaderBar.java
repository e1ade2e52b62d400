/*
 * Wraps the layout_header_bar layout in a FrameLayout. Every constructor inflates that layout
 * through data binding and adds its root as the only child. The getters then expose its title,
 * setting and message views for the caller to fill in and wire up.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.LayoutHeaderBarBinding;

public class HeaderBar extends FrameLayout {

    private LayoutHeaderBarBinding mBinding;

    public HeaderBar(@NonNull Context context) {
        super(context);

        initViewClass(context);

    }

    public HeaderBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(attrs,context);
    }

    public HeaderBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs,context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HeaderBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(attrs,context);
    }

    /**
     * attrs is accepted but never read, so XML attributes on this view do not change the inflated
     * layout.
     */
    private void initView(AttributeSet attrs, Context context){
        initViewClass(context);

    }

    private void initViewClass(Context context){
        // Inflated with no parent and attachToParent set to false, so the binding's root is
        // attached only by the addView below; without that call nothing would show.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_header_bar,null,false);

        addView(mBinding.getRoot());
    }


    /**
     * Replaces the title with a copy that carries one BOLD span over its whole length. Call it
     * after the text is set, because a later plain setText replaces the span.
     */
    public void setTitleBold() {
        SpannableString spannableString = new SpannableString(mBinding.tvHeaderTitle.getText().toString());
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan,0,mBinding.tvHeaderTitle.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvHeaderTitle.setText(spannableString);
    }


    public TextView getTitleView(){
        return mBinding.tvHeaderTitle;
    }

    public ImageView getSettingView(){
        return mBinding.imageHeaderSetting;
    }

    public ImageView getMessageView(){
        return mBinding.imageHeaderMsg;
    }


}
