// Stand-in for the Easemob push kit's EMPushHelper (com.hyphenate.push), an outside push service: it holds the app's
// push listener and passes it the errors a push channel reports through onErrorResponse.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();

    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    public void onErrorResponse(EMPushType pushType, long errorCode) {
        if (pushListener != null) {
            pushListener.onError(pushType, errorCode);
        }
    }
}
