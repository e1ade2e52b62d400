/*
 * Turns a Drawable into a Bitmap, reusing a BitmapDrawable's own bitmap and otherwise painting the
 * drawable onto a new canvas.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取其 Bitmap，其它按固有尺寸绘制（无固有尺寸时为 1×1）
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        // The bitmap held by the drawable is returned as is, so drawing on it changes the drawable
        // too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and shape drawables report -1 for intrinsic size; the floor of 1 keeps
        // createBitmap from throwing on a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so they must be set before draw.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
