/*
 * Callbacks a host layout forwards to a floating-ball controller: attach, detach, touch handling,
 * scrolling and layout.
 */
package com.wellebex.frameworkgmu;

import android.view.MotionEvent;

public interface AssistiveTouchListener
{
    void onDetachedFromWindow();

    void onAttachedToWindow();

    boolean onInterceptTouchEvent(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);

    void computeScroll();

    void onLayout(boolean changed, int left, int top, int right, int bottom);
}
