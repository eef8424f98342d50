package com.wellebex.business.hswidget;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * K 线画线工具：由 K 线图注入，在横屏画线模式下接管绘制与触摸。
 */
public interface ShapeDrawer {
    /** 图的尺寸改变 */
    void setSize(int width, int height);

    /** 在 K 线图上画出已有图形 */
    void draw(Canvas canvas);

    /** 数据变化后重新计算图形位置 */
    void redraw();

    /** 处理画线触摸，返回是否已消费 */
    boolean handleTouchEvent(MotionEvent event);
}
