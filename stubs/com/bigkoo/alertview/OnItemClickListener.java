// Stand-in for Android-AlertView's OnItemClickListener: told which button of an AlertView was pressed
// (-1 for the cancel button, then 0, 1, ... for the destructive buttons followed by the other buttons).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
