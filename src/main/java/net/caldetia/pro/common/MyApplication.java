/*
 * Sets up process-wide services when the Android application starts. It caches screen metrics in
 * static fields, configures Logger, registers a foreground/background listener, loads the audio
 * converter, and initialises JPush and the chat client. Only in the main process does it also set
 * up the HMS push helper and a push error listener. It keeps the single instance reachable through
 * getInstance and frees Glide's memory when the system asks the app to trim memory.
 */
package net.caldetia.pro.common;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.List;

import net.caldetia.pro.utils.AppFrontBackHelper;
import net.caldetia.pro.utils.HMSPushHelper;
import net.caldetia.pro.utils.RxBus;

public class MyApplication extends BaseApplication {

    /**
     * Assigned at the start of onCreate, so getInstance returns null only before the framework has
     * created the application.
     */
    private static MyApplication instance;

    /**
     * Written by iniData during onCreate; nothing in this class updates these values afterwards.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Scale factor from DisplayMetrics; for example, 2.0 means one dp spans two pixels.
     */
    public static float screenDensity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the init calls, so anything they trigger can already reach getInstance.
        instance = this;
        iniData();
        initLogger();
        initApp();



        // Both callbacks are empty, so the outcome of loading the converter is not recorded
        // anywhere here.
        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onFailure(Exception error) {
            }
        });

        /**极光推送初始化*/
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(this);

        // The chat client is initialised in every process that runs onCreate, while the push setup
        // below is limited to the main process.
        ChatClientHelper.getInstance().init(this);
        // Application.onCreate runs once in each process the app starts, and this check keeps push
        // agent and listener registration to the process named after the package.
        if (isMainProcess(this)){
            HMSPushHelper.getInstance().initHMSAgent(this);
            // 设置推送回调
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {

                    // Push errors are only logged under tag PushClient, with the push type and
                    // numeric code appended.
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }
            });
        }
    }


    /**
     * Finds this process's entry among the running app processes by pid and compares its name with
     * the package name. A secondary process such as "pkg:remote" gives false, and so does a pid
     * with no matching entry.
     */
    public boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return context.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }
    private void initApp() {
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {

            }

            @Override
            public void onBack() {
                // 程序进入后台
                RxBus.getInstance().post("closeRecord", "1");
            }
        });
    }

    private void initLogger() {
        // Pretty format with no thread info and zero stack-method lines, so each entry shows only
        // the message under tag MyApplicationLog.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("MyApplicationLog")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Returning true logs every priority in every build type.
                return true;
            }
        });
    }

    private void iniData() {
        // Reads the metrics of the application's resources at startup, so values reflect the
        // orientation at launch.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When TRIM_MEMORY_UI_HIDDEN arrives, the whole memory cache is cleared. trimMemory is
        // still called afterwards for every level, letting Glide scale what it drops for the other
        // levels.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the whole Glide memory cache, matching the most severe trim case.
        Glide.get(this).clearMemory();
    }

    /**
     * Relies on a static context field being set before it is called. It returns true only when a
     * process named exactly as the package reports IMPORTANCE_FOREGROUND, and a null process list
     * is treated as background.
     */
    public static boolean isAppForeground() {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        // 判断是否在前台
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if ((appProcess.processName.equals(packageName) && (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND))) {
                return true;
            }
        }
        return false;
    }




}
