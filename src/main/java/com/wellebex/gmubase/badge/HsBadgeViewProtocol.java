package com.wellebex.gmubase.badge;

import android.view.View;

/**
 * Contract between a badge-carrying view and HsBadgeManager, which looks up the config by
 * getBadgeId.
 */
public interface HsBadgeViewProtocol {

    /**
     * 获取标签ID
     *
     * @return
     */
    public String getBadgeId();

    /**
     * 设置标签ID
     *
     * @param viewId
     */
    public void setBadgeId(String viewId);

    /**
     * 是否自定义角标
     *
     * @return
     */
    public boolean isCustomDrawBadge();

    /**
     * 角标样式
     *
     * @return
     */
    public HsBadgeStyle getStyle();

    /**
     * 绘制默认角标
     *
     * @param item
     */
    public void drawBadge(HsBadgeManager.BadgeItem item);

    /**
     * 移除默认角标
     */
    public void removeBadge();

    /**
     * 设置角标位置
     *
     * @param position
     */
    public void setBadgePosition(HsBadgePosition position);

    /**
     * 标签View
     *
     * @return
     */
    public View getView();
}
