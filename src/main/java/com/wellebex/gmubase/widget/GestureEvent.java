/*
 * Plain holder for a swipe's horizontal and vertical velocity.
 */
package com.wellebex.gmubase.widget;

/** 一次滑动手势的附加信息 */
public class GestureEvent {
    public float velocityX;
    public float velocityY;
}
