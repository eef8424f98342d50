package com.wellebex.main.utils;

/**
 * Implemented by adapters that apply moves during drag.
 */
public interface OnItemMoveListener {
    /**
     * 当两个Item位置互换的时候被回调
     *
     * @param fromPosition 拖拽前的位置
     * @param toPosition   拖拽后的位置
     */
    void onItemMove(int fromPosition, int toPosition);
}
