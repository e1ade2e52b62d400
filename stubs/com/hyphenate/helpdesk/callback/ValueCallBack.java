// Stand-in for the Easemob Kefu SDK (com.hyphenate.helpdesk): result of a call that returns a value.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
