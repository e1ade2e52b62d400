/*
 * A FrameLayout that inflates a layout holding a MultiStateView, a SwipeRefreshLayout and a
 * RecyclerView. It switches between content, empty, error and loading using integer codes 1 to 4.
 * The first code comes from the base_layout_state XML attribute, which defaults to 1, and later
 * codes come through setState. The refresh button in the error view forwards taps to an optional
 * OnRefreshClickListener. Getters expose the inner views so callers can fill the list, drive
 * pull-to-refresh and set the error text.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.BaselayoutBinding;

public class BaseLayoutView extends FrameLayout {

    private MultiStateView multiStateView;
    private RecyclerView newest_rv;
    private SwipeRefreshLayout newest_srl;
    private BaselayoutBinding binding;
    private LinearLayout errorLayout;
    private ImageView image_error;
    private TextView tv_error_msg;
    private Button tv_error_refresh;
    private int state;

    public BaseLayoutView(@NonNull Context context) {
        super(context);
        create(context, null);
    }

    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        create(context, attrs);
    }

    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        create(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        create(context, attrs);
    }

    private void create(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so the state falls back to the default 1
        // and the content view is shown.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseLayoutStyle);
        int state = typedArray.getInteger(R.styleable.BaseLayoutStyle_base_layout_state, 1);
        // initView must run before setState, because setState needs multiStateView to exist.
        initView(context);
        setState(state);
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added to this frame. With no layout params of its
        // own, the root gets FrameLayout's default MATCH_PARENT in both directions.
        binding = DataBindingUtil.inflate(inflater, R.layout.baselayout,null,false);
        multiStateView = binding.multiStateView;
        newest_srl = binding.newestSrl;
        newest_rv = binding.newestRv;
        addView(binding.getRoot());
        // The cast requires the error view's root to be a LinearLayout, or construction throws
        // ClassCastException.
        errorLayout = (LinearLayout) multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        image_error = errorLayout.findViewById(R.id.image_error);
        tv_error_msg = errorLayout.findViewById(R.id.tv_error_msg);
        tv_error_refresh = errorLayout.findViewById(R.id.tv_error_refresh);

        initEvent();
    }

    private void initEvent() {
        // The listener is looked up on each tap, so it may be set after construction. While it is
        // null, a tap does nothing.
        tv_error_refresh.setOnClickListener(view -> {
            if(onRefreshClickListener != null){
                onRefreshClickListener.onClick(view);
            }
        });
    }

    /**
     * Codes map as 1 content, 2 empty, 3 error and 4 loading. Any other value is still stored in
     * state but leaves the displayed view unchanged; for example, setState(0) keeps whatever view
     * is already shown.
     */
    public void setState(int state) {
        this.state = state;
        switch (state){
            case 1:
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                break;
            case 2:
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                break;
            case 3:
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                break;
            case 4:
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                break;
            default:break;
        }
    }

    private OnRefreshClickListener onRefreshClickListener;

    public void setOnRefreshClickListener(OnRefreshClickListener listener){
        this.onRefreshClickListener = listener;
    }

    public MultiStateView getMultiStateView() {
        return multiStateView;
    }

    public SwipeRefreshLayout getNewest_srl() {
        return newest_srl;
    }

    public RecyclerView getNewest_rv() {
        return newest_rv;
    }

    public TextView getError_msg(){
        return tv_error_msg;
    }

    public Button getError_refresh(){
        return tv_error_refresh;
    }

    /**
     * @return ErrorView
     */
    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    public interface OnRefreshClickListener{

        void onClick(View view);
    }
}
