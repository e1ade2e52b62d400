// Stand-in for the Easemob push kit's EMPushHelper (com.hyphenate.push), an outside push service: no push channel
// runs here, so none reports an error to the app's listener.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener pushListener) {
    }
}
