package net.caldetia.pro.utils;

import android.app.Application;
import android.util.Log;

/**
 * 华为推送帮助类。This build carries no Huawei push (HMS) SDK, so there is no agent to start and
 * no token to request: both calls only log.
 */
public class HMSPushHelper {

    private static final String TAG = "HMSPushHelper";

    private static volatile HMSPushHelper instance;

    private HMSPushHelper() {
    }

    public static HMSPushHelper getInstance() {
        if (instance == null) {
            synchronized (HMSPushHelper.class) {
                if (instance == null) {
                    instance = new HMSPushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化华为推送
     */
    public void initHMSAgent(Application application) {
        Log.i(TAG, "HMS push is not available in this build");
    }

    /**
     * 获取华为推送 token
     */
    public void getHMSPushToken() {
        Log.i(TAG, "HMS push is not available in this build, no token requested");
    }
}
