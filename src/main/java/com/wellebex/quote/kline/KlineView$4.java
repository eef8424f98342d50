package com.wellebex.quote.kline;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.common.config.HsConfiguration;

/**
 * Gesture handling for the kline: scrolls, flings and long presses stop the parent from taking the
 * touch, and taps cycle the indicators.
 */
class KlineView$4 implements GestureDetector.OnGestureListener {
    final com.wellebex.quote.kline.KlineView this$0;

    KlineView$4(com.wellebex.quote.kline.KlineView view) {
        this.this$0 = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        this.this$0.getParent().requestDisallowInterceptTouchEvent(true);
        // A zero delay still posts, so the cursor update runs after this callback returns.
        this.this$0.longPressHandler.postDelayed(this.this$0.longPressRunnable, 0);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap while the cursor is shown only hides it, and indicators do not cycle.
        if (this.this$0.selectedIndex2 != 0) {
            this.this$0.selectedIndex2 = 0;
            this.this$0.resetCursor();
        } else {
            this.this$0.downY = e.getY();
            // Which index is bumped depends on the tap's height. The new value is saved under a
            // separate key for foreign stocks so each market keeps its own choice.
            if (this.this$0.downY < this.this$0.startTouchX) {
                this.this$0.startIndex2 = this.this$0.startIndex2 + 1;
                if (this.this$0.isForeignStock()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_1", String.valueOf(this.this$0.startIndex2));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_1", String.valueOf(this.this$0.startIndex2));
                }
            } else if (this.this$0.downY > this.this$0.indicatorTop) {
                this.this$0.indicatorIndex = this.this$0.indicatorIndex + 1;
                if (this.this$0.isForeignStock()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_2", String.valueOf(this.this$0.indicatorIndex));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_2", String.valueOf(this.this$0.indicatorIndex));
                }
            } else {
                this.this$0.indicatorIndex2 = this.this$0.indicatorIndex2 + 1;
                if (this.this$0.isForeignStock()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_3", String.valueOf(this.this$0.indicatorIndex2));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_3", String.valueOf(this.this$0.indicatorIndex2));
                }
            }
        }
        // Redraws only if at least one overlay flag is non-zero.
        if ((((this.this$0.maEnabled + this.this$0.expmaEnabled) + this.this$0.sarEnabled) + this.this$0.bollEnabled) + this.this$0.pubuEnabled + this.this$0.zscyEnabled != 0) {
            this.this$0.postRedraw();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.this$0.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.this$0.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
