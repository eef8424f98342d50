/*
 * Contract for pages that handle swipe gestures themselves, given start and end points.
 */
package com.wellebex.gmubase.widget;

/**
 * 需要自己处理滑动手势的页面。onGesture 返回非 null 时表示手势已被页面消费。
 */
public interface IGESTURE {
    Object onGesture(int[] start, GestureEvent event, int[] end);
}
