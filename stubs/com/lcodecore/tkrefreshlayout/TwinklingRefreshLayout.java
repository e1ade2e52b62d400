// Stand-in for lcodecore's TwinklingRefreshLayout. The app never creates one (only BaseMvpFragment's
// initTwinklingRefreshLayout, which nothing calls, names it), so it holds just the members that helper calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(IHeaderView header) {
    }

    public void setBottomView(IBottomView bottom) {
    }

    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
    }
}
