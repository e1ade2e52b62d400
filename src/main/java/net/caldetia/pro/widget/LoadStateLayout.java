package net.caldetia.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds one child view per state, in the order of BaseLayoutView's states: 1 content, 2 empty,
 * 3 error, 4 loading. setState shows the child of that state and hides the others.
 */
public class LoadStateLayout extends FrameLayout {

    public LoadStateLayout(Context context) {
        super(context);
    }

    public LoadStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A state without a child, e.g. 4 when only two children exist, hides every child.
     */
    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == state - 1 ? VISIBLE : GONE);
        }
    }
}
