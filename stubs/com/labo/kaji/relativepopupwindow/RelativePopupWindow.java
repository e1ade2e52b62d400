// Stand-in for kakajika's RelativePopupWindow: a PopupWindow shown at a position relative to an anchor view,
// above/below/centred on it vertically and left/right/centred on it horizontally.
package com.labo.kaji.relativepopupwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public static final class VerticalPosition {
        public static final int CENTER = 0;
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_BOTTOM = 4;
    }

    public static final class HorizontalPosition {
        public static final int CENTER = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow(View contentView) {
        super(contentView);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        content.measure(measureSpec(getWidth(), anchor.getRootView().getWidth()),
                measureSpec(getHeight(), anchor.getRootView().getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        switch (vertPos) {
            case VerticalPosition.ABOVE: y -= height; break;
            case VerticalPosition.BELOW: y += anchor.getHeight(); break;
            case VerticalPosition.ALIGN_BOTTOM: y += anchor.getHeight() - height; break;
            case VerticalPosition.ALIGN_TOP: break;
            default: y += (anchor.getHeight() - height) / 2; break;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT: x -= width; break;
            case HorizontalPosition.RIGHT: x += anchor.getWidth(); break;
            case HorizontalPosition.ALIGN_RIGHT: x += anchor.getWidth() - width; break;
            case HorizontalPosition.ALIGN_LEFT: break;
            default: x += (anchor.getWidth() - width) / 2; break;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private static int measureSpec(int size, int available) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
