package net.caldetia.pro.utils.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * jiguang推送的tag\别名的接收
 */

public class MyAliasReceiver extends JPushMessageReceiver{

}
