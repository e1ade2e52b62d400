package net.caldetia.pro.utils.downloadutils;

import java.io.File;

import net.caldetia.pro.utils.AppPrefsUtils;

/**
 * 文件工具类
 */
public class IOUtils {

    /**
     * 删除上次下载的安装包（路径存于 "download.path"）
     */
    public static void removeOldApk() {
        String path = AppPrefsUtils.getString("download.path");
        if (!path.isEmpty()) {
            File apk = new File(path);
            if (apk.exists()) {
                apk.delete();
            }
        }
    }
}
