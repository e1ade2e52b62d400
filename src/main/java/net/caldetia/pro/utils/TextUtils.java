package net.caldetia.pro.utils;

import java.util.regex.Pattern;

/**
 * 文本校验工具类
 */
public class TextUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 是否为邮箱地址，如 name@example.com；null 或空串返回 false
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
