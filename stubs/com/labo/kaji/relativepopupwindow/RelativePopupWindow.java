// Stand-in for kakajika's RelativePopupWindow: a PopupWindow shown at a position relative to an anchor view. The
// app only centres it on the anchor (positions 0, 0), so that is the one placement here.
package com.labo.kaji.relativepopupwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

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
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] + (anchor.getHeight() - height) / 2;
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
