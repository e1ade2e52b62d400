/*
 * Shows toasts through the application context: plain short or long text, or a centred card built
 * in code with an icon above the text. All sizes are given in dp and turned into pixels with the
 * screen density.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.caldetia.pro.common.BaseApplication;

/**
 * Toast工具类，需在主线程调用
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        // Relies on BaseApplication.context, which is null until the application's onCreate has
        // run.
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 带图标的Toast，居中显示：图标在上，文字在下
     * @param context 为 null 时用 BaseApplication.context
     * @param msg 文字
     * @param imgRes 图标资源
     */
    public static void ImageToastShow(Context context, String msg, int imgRes) {
        if (context == null) {
            context = BaseApplication.context;
        }
        // Each dp size below is multiplied by density and truncated: at density 3, the 16dp
        // padding is 48px and the icon is 108px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imgRes);
        layout.addView(imageView, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        // setTextSize with one argument uses sp, so the text follows the user's font scale.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        layout.addView(textView, textParams);

        // A custom-view toast: the layout replaces the default text view, so makeText is not used
        // here.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
