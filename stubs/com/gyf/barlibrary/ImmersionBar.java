// Stand-in for ImmersionBar 2.x: collects keyboard settings for an activity and applies them to its window on init().
// As in the library, reset() drops the settings made before it; the app sets only the status bar colour before it,
// so the colour is never applied.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        return this;
    }

    public ImmersionBar reset() {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    public void init() {
        if (keyboardEnable) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
    }
}
