// Stand-in for Kennyc's MultiStateView 1.x: a FrameLayout that shows the view of its current state (0 content,
// 1 error, 2 empty, 3 loading) and hides the others. The error, empty and loading views are inflated from the
// layouts named by the app attributes msv_errorView, msv_emptyView and msv_loadingView; msv_viewState gives the
// first state; the content view is the child given in XML. Attributes are read by name, so no R is needed.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private static final String[] STATE_VIEW_ATTRS = {null, "msv_errorView", "msv_emptyView", "msv_loadingView"};

    private final View[] views = new View[4];
    private int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            int index = attributeIndex(attrs, STATE_VIEW_ATTRS[state]);
            int layoutId = index < 0 ? 0 : attrs.getAttributeResourceValue(index, 0);
            if (layoutId != 0) {
                views[state] = inflater.inflate(layoutId, this, false);
                addView(views[state]);
            }
        }
        int index = attributeIndex(attrs, "msv_viewState");
        setViewState(index < 0 ? VIEW_STATE_CONTENT : attrs.getAttributeIntValue(index, VIEW_STATE_CONTENT));
    }

    private static int attributeIndex(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (views[VIEW_STATE_CONTENT] == null && !isStateView(child)) {
            views[VIEW_STATE_CONTENT] = child;
        }
        super.addView(child, index, params);
        showState();
    }

    private boolean isStateView(View child) {
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            if (views[state] == child) {
                return true;
            }
        }
        return false;
    }

    public View getView(int viewState) {
        return viewState >= 0 && viewState < views.length ? views[viewState] : null;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
        showState();
    }

    private void showState() {
        for (int state = 0; state < views.length; state++) {
            if (views[state] != null) {
                views[state].setVisibility(state == viewState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
