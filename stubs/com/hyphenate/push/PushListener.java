// Stand-in for the Easemob push kit (com.hyphenate.push): hears of push channel errors.
package com.hyphenate.push;

public abstract class PushListener {

    public abstract void onError(EMPushType pushType, long errorCode);
}
