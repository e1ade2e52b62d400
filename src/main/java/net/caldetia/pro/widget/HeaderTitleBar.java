/*
 * Provides a title bar whose back icon, cancel text, title, right text, right image and background
 * come from the HeaderBar styleable attributes. The constructors that take attrs fill the fields
 * in initView, and only after that does initViewClass inflate layout_header_title through data
 * binding and apply them. The fields must therefore be set before initViewClass runs. Tapping the
 * back icon or the cancel text finishes the hosting Activity, unless a HeaderOnFinish is set, in
 * which case it handles the tap instead. Setters and getters let the caller change the title and
 * the right image size, or reach the views, later.
 */
package net.caldetia.pro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import net.caldetia.pro.databinding.LayoutHeaderTitleBinding;
import net.caldetia.pro.utils.DimensUtil;

public class HeaderTitleBar extends FrameLayout {

    private LayoutHeaderTitleBinding mBinding;

    // 是否显示返回按钮
    private boolean isShowBack = true;

    // 是否显示第一个自定义右边的按钮
    private boolean isShowImageOther = false;

    // 大标题
    private String titleText = null;

    // 是否隐藏左边的按钮
    private boolean isHideLeftImgTv = false;

    // 右边文字
    private String rightText = null;

    // 左边图片
    private int leftResource;

    // 大标题颜色
    private int valueColor;

    // 背景颜色
    private int bgColor;

    private int rightImage;

    private boolean isShowLeftCancel;

    private HeaderOnFinish headerOnFinish;

    /**
     * Without attrs, initView is skipped, so initViewClass sees only the field initializers and
     * the Java defaults.
     */
    public HeaderTitleBar(@NonNull Context context) {
        super(context);
        initViewClass(context);
    }

    public HeaderTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs,context);
    }

    public HeaderTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs,context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HeaderTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs,context);
    }

    private void initView(AttributeSet attrs, Context context){
        // The -1 and -2 defaults mark an attribute as absent, and initViewClass checks for them
        // and leaves the layout's own value in place. For example, without hb_titleTextColor,
        // valueColor stays -2 and neither text color is changed.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderBar);

        isShowBack = array.getBoolean(R.styleable.HeaderBar_hb_isShowBack,true);
        isShowImageOther = array.getBoolean(R.styleable.HeaderBar_hb_isShowImageOther,false);
        isHideLeftImgTv = array.getBoolean(R.styleable.HeaderBar_hb_isShowLeftHide,false);

        titleText = array.getString(R.styleable.HeaderBar_hb_titleText);
        rightText = array.getString(R.styleable.HeaderBar_hb_rightText);

        leftResource = array.getResourceId(R.styleable.HeaderBar_hb_leftImage,-1);

        valueColor = array.getColor(R.styleable.HeaderBar_hb_titleTextColor,-2);
        bgColor = array.getColor(R.styleable.HeaderBar_hb_bgColor, -1);

        rightImage = array.getResourceId(R.styleable.HeaderBar_hb_rightImage,-1);

        isShowLeftCancel = array.getBoolean(R.styleable.HeaderBar_hb_isShowLeftCancel,false);

        // Runs only after every field has been read, so the inflated views receive the attribute
        // values. recycle hands the TypedArray back for reuse, so it has to be the array's last
        // use.
        initViewClass(context);

        array.recycle();
    }

    private void initViewClass(Context context){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_header_title,null,false);

        if(isShowBack){
            mBinding.mLeftIv.setVisibility(VISIBLE);
        }else{
            mBinding.mLeftIv.setVisibility(GONE);
        }

        if(isShowImageOther){
            mBinding.headerImageOther.setVisibility(VISIBLE);
        }else{
            mBinding.headerImageOther.setVisibility(GONE);
        }

        // Title text set here is bolded through setTitleBold. The right text view is made visible
        // only when right text is given.
        if(titleText != null){
            mBinding.mTitleTv.setText(titleText);
            setTitleBold();
        }

        if(rightText != null){
            mBinding.mRightTv.setText(rightText);
            mBinding.mRightTv.setVisibility(VISIBLE);
        }

        if(leftResource != -1){
            mBinding.mLeftIv.setImageResource(leftResource);
        }

        if(valueColor != -2){
            mBinding.mTitleTv.setTextColor(valueColor);
            mBinding.mRightTv.setTextColor(valueColor);
        }

        if(bgColor != -1){
            mBinding.getRoot().setBackgroundColor(bgColor);
        }

        // A custom right image is sized 22dp square with a 15dp end margin. The cast takes
        // FrameLayout.LayoutParams, so the image must sit directly inside a FrameLayout in the
        // layout.
        if(rightImage != -1){
            mBinding.headerImageOther.setImageResource(rightImage);
            LayoutParams layoutParams = (LayoutParams) mBinding.headerImageOther.getLayoutParams();
            layoutParams.width = DimensUtil.dp2px(context,22);
            layoutParams.height = DimensUtil.dp2px(context,22);
            layoutParams.setMargins(0,0,DimensUtil.dp2px(context,15),0);
            mBinding.headerImageOther.setLayoutParams(layoutParams);
        }

        // This check sets mLeftIv's visibility again in both branches, so it, not isShowBack,
        // decides the back icon's final state. The hide flag below then overrides both left views.
        if(isShowLeftCancel){
            mBinding.mLeftIv.setVisibility(GONE);
            mBinding.tvHeaderCancel.setVisibility(VISIBLE);
        }else{
            mBinding.mLeftIv.setVisibility(VISIBLE);
            mBinding.tvHeaderCancel.setVisibility(GONE);
        }

        if(isHideLeftImgTv){
            mBinding.mLeftIv.setVisibility(GONE);
            mBinding.tvHeaderCancel.setVisibility(GONE);
        }

        // Acts only when the context is an Activity. headerOnFinish is read at tap time, so
        // setHeaderOnFinish takes effect whenever it is called. When set, the callback replaces
        // finish() rather than running before it.
        mBinding.mLeftIv.setOnClickListener(v-> {
            if(context instanceof Activity){
                if(headerOnFinish != null){
                    headerOnFinish.onClickFinish();
                }else{
                    ((Activity) context).finish();
                }
            }
        });

        // Follows the same rule as the back icon handler above.
        mBinding.tvHeaderCancel.setOnClickListener(v->{
            if(context instanceof Activity){
                if(headerOnFinish != null){
                    headerOnFinish.onClickFinish();
                }else{
                    ((Activity) context).finish();
                }
            }
        });


        addView(mBinding.getRoot());
    }

    /**
     * Always bolds, so a title set here looks the same as one that comes from hb_titleText.
     */
    public void setTitleText(String title){
        mBinding.mTitleTv.setText(title);
        setTitleBold();
    }

    public ImageView getLeftView(){
        return mBinding.mLeftIv;
    }

    public TextView getRightView(){
        return mBinding.mRightTv;
    }

    public String getRightText(){
        return mBinding.mRightTv.getText().toString();
    }

    public ImageView getHeaderImageOther(){
        return mBinding.headerImageOther;
    }


    /**
     * Sizes the right image like the rightImage branch in initViewClass, but with dp values from
     * the caller. The 15dp end margin is fixed, and the same FrameLayout.LayoutParams cast
     * applies.
     */
    public void setRightImageParams(Context context, int wid_dp, int height_dp){
        LayoutParams layoutParams = (LayoutParams) mBinding.headerImageOther.getLayoutParams();
        layoutParams.width = DimensUtil.dp2px(context,wid_dp);
        layoutParams.height = DimensUtil.dp2px(context,height_dp);
        layoutParams.setMargins(0,0,DimensUtil.dp2px(context,15),0);
        mBinding.headerImageOther.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilding from the plain string drops any earlier spans; then one BOLD span covers the
     * whole title.
     */
    public void setTitleBold() {
        SpannableString spannableString = new SpannableString(mBinding.mTitleTv.getText().toString());
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan,0,mBinding.mTitleTv.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.mTitleTv.setText(spannableString);
    }

    public void setHeaderOnFinish(HeaderOnFinish headerOnFinish) {
        this.headerOnFinish = headerOnFinish;
    }

    /**
     * When set, replaces the default finish() for both the back icon and the cancel text.
     */
    public interface HeaderOnFinish{
        void onClickFinish();
    }
}
