package net.caldetia.pro.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * 页面跳转工具类
 */
public class StartActivityUtil {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 带参数跳转，参数见 putExtras
     */
    public static void startActivity(Activity activity, Class<?> cls, Map<String, Object> map) {
        Intent intent = new Intent(activity, cls);
        putExtras(intent, map);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Map<String, Object> map, int requestCode) {
        Intent intent = new Intent(activity, cls);
        putExtras(intent, map);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each value goes in as an extra of its own type, so an Integer is read back with getIntExtra
     * and a String with getStringExtra, the two types the app passes.
     */
    private static void putExtras(Intent intent, Map<String, Object> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            }
        }
    }
}
