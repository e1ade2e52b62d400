package net.caldetia.pro.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import net.caldetia.pro.ui.base.activity.H5Activity;

/**
 * Shows a consultation attachment that is not an image: the file at the URL in a WebView, under
 * the file's name as title. A type the WebView cannot show is offered to another app.
 */
public class FileDisplayActivity extends H5Activity {

    public static void show(Context context, String url, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", fileName);
        context.startActivity(intent);
    }
}
