/*
 * Lets an implementation decide, per item position, whether that item starts out selected.
 */
package net.caldetia.pro.widget.flow;

public interface OnInitSelectedPosition {
    /**
     * 通过逻辑判断,返回是否选中当前position的item项
     */
    boolean isSelectedPosition(int position);
}
