/*
 * Handles push-service broadcasts by their action. Registration, custom-message and
 * notification-arrival actions are only logged. A tap on a notification opens NewsMessageActivity,
 * and any other action is logged as unhandled.
 */
package net.caldetia.pro.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import net.caldetia.pro.ui.main.activity.NewsMessageActivity;

public class JpushCustomReceiver extends BroadcastReceiver {
    public static final String TAG = "JpushCustomReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read once up front, but only the registration and custom-message branches use
        // them.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            //打开自定义的Activity
            Intent i = new Intent(context, NewsMessageActivity.class);
            // Android needs this flag to start an activity from a context that is not an Activity,
            // such as the one a receiver is given.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
