/*
 * Arranges the adapter's views as tags that flow left to right and wrap into rows, with the same
 * spacing between tags and between rows. setAdapter registers an observer, so every data change
 * removes all children and asks the adapter for fresh views, each given a click handler. onMeasure
 * and onLayout apply the same wrap rule, so the rows counted while measuring match where the
 * children are placed. In mode 2 a click toggles the tag's selected state and sends the listener
 * the child indexes of the selected tags, which equal adapter positions because children are added
 * in adapter order.
 */
package net.caldetia.pro.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out left to right in rows that wrap at the layout's width. Tag
 * checked mode 0 selects nothing, 2 lets several be selected. The
 * selection is reported as adapter positions and kept in each tag view's selected state.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    /**
     * Only mode 2 reacts to clicks; any other value leaves the selection untouched and calls no
     * listener.
     */
    private int mTagCheckMode = 0;
    private OnTagSelectListener mOnTagSelectListener;
    // 标签之间的横向和纵向间距
    private int mSpacing;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, truncated: density 2.75 gives 22.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The tags are rebuilt now and on every notifyDataSetChanged of the adapter.
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps a replaced adapter from rebuilding the tags after it is gone.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    private void reloadData() {
        // No views are recycled: each reload passes null as convertView, and rebuilding drops the
        // selected state held in the old views.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tagView = mAdapter.getView(i, null, this);
            addView(tagView);
            tagView.setOnClickListener(this::onTagClick);
        }
    }

    private void onTagClick(View tagView) {
        if (mTagCheckMode == 2) {
            tagView.setSelected(!tagView.isSelected());
        }
        // The listener gets a new list on every click, including an empty one when the last
        // selected tag is cleared.
        if (mTagCheckMode == 2 && mOnTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag fits on a single row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A tag that does not fit after the ones in this row starts a new row.
            if (lineWidth > 0 && lineWidth + mSpacing + childWidth > maxWidth) {
                // Example with maxWidth 300 and spacing 16: tags of 120 and 150 share a row (120 +
                // 16 + 150 = 286), while a third tag of 50 would need 352, so it moves down and
                // the row height plus 16 is added.
                totalHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The first tag in a row gets no leading spacing, and a tag wider than maxWidth still
            // gets a row of its own.
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row has no spacing below it.
        totalHeight += lineHeight;
        // An exact width is kept as given; otherwise the widest row plus padding is used, capped
        // by resolveSize under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // left includes paddingLeft and the spacing after earlier tags, so the test below equals
        // the lineWidth + spacing + childWidth > maxWidth test in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            // Spacing is added after every tag, but it only matters when another tag follows on
            // the same row.
            left += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
