/*
 * Tracks the app's open activities on one shared stack so it can close every instance of one
 * activity class, or close them all and then end the process. finishActivity is the one path every
 * closing method goes through, so each removal and each finish call follows the same rules.
 */
package net.caldetia.pro.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，退出应用时全部关闭
 */
public class AppManager {

    private static AppManager instance;

    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并关闭。BaseActivity.onDestroy 也调用这里：已销毁或正在关闭的只出栈，不再 finish
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中指定类的 Activity
     */
    public void finishOneActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from activityStack; looping
        // over the live stack while removing would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    private void finishAllActivity() {
        // Each pass removes one entry, so the stack shrinks by one per pass and the loop ends even
        // if the same activity was added twice.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }

    /**
     * 退出应用
     */
    public void exitApp(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
