/*
 * Detects the soft keyboard by how much of the window it covers, and hides it through the input
 * method service.
 */
package net.caldetia.pro.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class SoftKeyboardUtil {

    /**
     * 软键盘是否显示：窗口可见区域的底部比整个窗口高出四分之一以上时视为显示
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The keyboard shrinks the visible frame: on a 2000px window, a visible bottom of 1200
        // leaves 800px hidden, which is above 500, so the keyboard counts as shown.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token still lets the keyboard be
            // closed.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
