/*
 * Checks strings against Android's built-in email pattern.
 */
package net.caldetia.pro.utils;

import android.util.Patterns;

/**
 * 文本校验工具类
 */
public class TextUtils {

    /**
     * 是否为邮箱地址，如 name@example.com；null 或空串返回 false
     */
    public static boolean isEmail(String email) {
        // The null check comes first because matcher throws on null.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
