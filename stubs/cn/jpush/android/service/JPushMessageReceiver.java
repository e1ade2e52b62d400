// Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush.android, a push service): the receiver an app subclasses
// for JPush's tag and alias results. No push server sends any here, so it only logs what reaches it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("JPushMessageReceiver", "onReceive " + intent.getAction());
    }
}
