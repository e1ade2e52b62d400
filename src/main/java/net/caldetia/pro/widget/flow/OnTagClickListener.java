/*
 * Callback for a click on one tag, given the layout, the clicked view and its position.
 */
package net.caldetia.pro.widget.flow;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
