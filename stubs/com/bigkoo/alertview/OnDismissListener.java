// Stand-in for Android-AlertView's OnDismissListener: told when an AlertView goes away.
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
