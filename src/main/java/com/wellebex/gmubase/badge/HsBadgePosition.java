package com.wellebex.gmubase.badge;

/**
 * Where the badge sits inside the wrapper view.
 */
public enum HsBadgePosition {
    /**
     * @brief 角标位于指定控件右上角
     */
    TOP_RIGHT,

    /**
     * @brief 角标位于指定控件右侧，垂直居中
     */
    CENTER_RIGHT,

    /**
     * @brief 角标位于指定控件右下角
     */
    BOTTOM_RIGHT
}
