// Stand-in for lcodecore's TwinklingRefreshLayout: a FrameLayout around one content view. Dragging down while the
// content is at its top shows the header view and reports onPullingDown; dragging up while it is at its bottom
// shows the bottom view and reports onPullingUp. Releasing after a pull of at least 80dp calls onRefresh or
// onLoadMore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float refreshDistance;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;
    private float downY;
    private float fraction;
    private int pullDirection;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
    }

    public void setHeaderView(IHeaderView header) {
        if (header == headerView) {
            return;
        }
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addEdgeView(header.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottom == bottomView) {
            return;
        }
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        addEdgeView(bottom.getView(), Gravity.BOTTOM);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** There is no fling over-scroll in this stand-in, so there is no over-scroll refresh to show or hide. */
    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        refreshListener = listener;
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    private int directionFor(float dy) {
        View content = contentView();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pullDirection = directionFor(ev.getY() - downY);
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pullDirection == 0) {
                    pullDirection = directionFor(dy);
                }
                if (pullDirection != 0) {
                    fraction = Math.max(0f, dy * pullDirection) / refreshDistance;
                    pulling(fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && fraction >= 1f;
                int direction = pullDirection;
                pullDirection = 0;
                fraction = 0f;
                if (headerView != null) {
                    headerView.getView().setVisibility(GONE);
                }
                if (bottomView != null) {
                    bottomView.getView().setVisibility(GONE);
                }
                if (release && refreshListener != null) {
                    if (direction > 0) {
                        refreshListener.onRefresh(this);
                    } else {
                        refreshListener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void pulling(float fraction) {
        if (pullDirection > 0) {
            if (refreshListener != null) {
                refreshListener.onPullingDown(this, fraction);
            }
            if (headerView != null) {
                headerView.getView().setVisibility(VISIBLE);
            }
        } else {
            if (refreshListener != null) {
                refreshListener.onPullingUp(this, fraction);
            }
            if (bottomView != null) {
                bottomView.getView().setVisibility(VISIBLE);
            }
        }
    }
}
