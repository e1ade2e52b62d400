package net.caldetia.pro.utils.downloadutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包安装工具类
 */
public class InstallUtil {

    /**
     * Must match the FileProvider authority in the manifest.
     */
    private static final String AUTHORITY = "net.caldetia.pro.fileprovider";

    /**
     * 打开系统安装界面安装 apk。Android 7.0 起经 FileProvider 以 content:// 地址交给安装器
     * @param activity 当前页面
     * @param apkPath 安装包路径
     */
    public static void installProcess(Activity activity, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
