/*
 * Reads the app's own version name from the PackageManager.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtil {

    /**
     * 当前应用的版本名（清单中的 versionName），取不到时返回 ""
     */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks for no extra package data; a manifest without versionName gives null,
            // not "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
