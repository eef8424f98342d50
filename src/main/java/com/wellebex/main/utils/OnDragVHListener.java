/*
 * View holder hooks called when a drag starts and ends.
 */
package com.wellebex.main.utils;

public interface OnDragVHListener {
    /**
     * Item被选中时触发
     */
    void onDragStart();

    /**
     * Item结束拖动时触发
     */
    void onDragEnd();
}
