package net.caldetia.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the list of the current
 * page (see ScrollableHelper) scrolls, and comes back only once that list is at its top. The
 * children below the header share the layout's own height, so the last one (e.g. a ViewPager with
 * height match_parent) fills the screen once the header is gone.
 */
public class ScrollableLayout extends LinearLayout {

    private ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    // 头部高度, the largest scrollY
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMaxY = header.getMeasuredHeight();
        }
        // One header height taller than the space given, e.g. 1000 px with a 300 px header measures
        // 1300, so below the header there is room for exactly one screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
            // A touch stops a running fling where it is.
            mScroller.forceFinished(true);
            mDownX = ev.getX();
            mDownY = ev.getY();
            mLastY = mDownY;
            mDragging = false;
        }
        mVelocityTracker.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDragStart(ev)) {
            float dy = ev.getY() - mDownY;
            // Up moves the header while it is not fully hidden; down moves it only while the list
            // is at its top. Everything else is left to the children.
            if ((dy < 0 && getScrollY() < mMaxY) || (dy > 0 && getScrollY() > 0 && mHelper.isTop())) {
                mDragging = true;
                mLastY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gesture when it starts on a part of the header that takes no touches.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isDragStart(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollBy(0, (int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        mScroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, mMaxY);
                        postInvalidateOnAnimation();
                    }
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    /**
     * A vertical move past the touch slop that is more vertical than horizontal.
     */
    private boolean isDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        return Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /**
     * Keeps scrollY between 0 (header fully shown) and the header height (header gone) and tells
     * the listener of each change.
     */
    @Override
    public void scrollTo(int x, int y) {
        int scrollY = Math.max(0, Math.min(y, mMaxY));
        if (scrollY != getScrollY()) {
            super.scrollTo(0, scrollY);
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY, mMaxY);
            }
        }
    }

    /**
     * Content above is there while the header is partly hidden or the list is not at its top, so
     * a pull-to-refresh parent only takes a pull when both are at the top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || !mHelper.isTop();
        }
        return super.canScrollVertically(direction);
    }
}
