/*
 * Callback with the positions of all selected tags; ChatCommentDialog rebuilds its whole selection
 * from it on each call.
 */
package net.caldetia.pro.widget.flow;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
