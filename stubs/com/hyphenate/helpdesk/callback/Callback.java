// Stand-in for the Easemob Kefu SDK (com.hyphenate.helpdesk): result of a call without a value.
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
