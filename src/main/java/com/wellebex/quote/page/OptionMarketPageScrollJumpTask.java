/*
 * A Runnable holding a page, a view and an x offset; run() moves only that one view, with scrollTo
 * rather than smoothScrollTo, so it lands at once.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Jumps a single scroll view to the given x with no animation.
 */
class OptionMarketPageScrollJumpTask implements Runnable {
    final OptionMarketPage page;
    final HVScrollView view;
    final int scrollX;

    OptionMarketPageScrollJumpTask(OptionMarketPage page, HVScrollView view, int scrollX) {
        this.page = page;
        this.view = view;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        // The y offset is always 0, so only the horizontal position changes.
        this.view.scrollTo(this.scrollX, 0);
    }
}
