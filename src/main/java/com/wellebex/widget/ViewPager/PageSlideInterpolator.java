/*
 * Cubic ease-out curve (t-1)^3+1: it starts fast and slows to 1; e.g. t=0.5 gives 0.875.
 */
package com.wellebex.widget.ViewPager;

import android.view.animation.Interpolator;

/**
 * 页面滑动的三次缓出曲线
 */
final class PageSlideInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t + 1.0f;
    }
}
