/*
 * Builds each tag chip entirely in code. getView makes a TextView whose text colour and background
 * are state lists keyed on state_selected, so setting the view selected restyles it without
 * rebinding. clearAndAndAll is the only way items enter the list.
 */
package net.caldetia.pro.ui.other.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.utils.DimensUtil;

/**
 * Tags of a FlowTagLayout: one rounded text chip per item, blue while selected and grey
 * otherwise. An EvaluationInfo.TagInfo shows its name, any other item its toString.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the adapter; items are copied in, so later changes to the caller's list have no
     * effect.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new chip is built on every call.
        TextView textView = new TextView(mContext);
        T item = mDataList.get(position);
        // A null item shows as the text "null" through String.valueOf.
        textView.setText(item instanceof EvaluationInfo.TagInfo ? ((EvaluationInfo.TagInfo) item).getName() : String.valueOf(item));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER);
        int padH = DimensUtil.dp2px(mContext, 12);
        int padV = DimensUtil.dp2px(mContext, 5);
        textView.setPadding(padH, padV, padH, padV);
        // The first matching state set wins and the empty set matches every state, so the selected
        // entry must come first; the background below follows the same order.
        textView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#3881ea"), Color.parseColor("#8790a4")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, chip("#eaf2fd", "#3881ea"));
        // Any state that is not selected falls to this white chip with a grey border.
        background.addState(new int[]{}, chip("#ffffff", "#e5e5e5"));
        textView.setBackground(background);
        return textView;
    }

    private GradientDrawable chip(String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimensUtil.dp2px(mContext, 14));
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(DimensUtil.dp2px(mContext, 1), Color.parseColor(strokeColor));
        return drawable;
    }

    /**
     * Replaces all items and rebuilds the tags, which all start unselected.
     */
    public void clearAndAndAll(List<T> datas) {
        mDataList.clear();
        // A null datas throws from addAll after the old items are already cleared.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
