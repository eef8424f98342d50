/*
 * Runnable, posted with a target x, that lines up the page's shared static list of left scroll
 * views with the lead view.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Scrolls every left-hand scroll view to the given x, except the one currently leading the scroll,
 * so the lead does not fight its own gesture.
 */
class OptionMarketPageLeftScrollTask implements Runnable {
    final OptionMarketPage page;
    /**
     * Horizontal offset in pixels; the vertical target is always 0, so only the horizontal
     * position is synced.
     */
    final int scrollX;

    OptionMarketPageLeftScrollTask(OptionMarketPage page, int scrollX) {
        this.page = page;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        for (HVScrollView hVScrollView : OptionMarketPage.leftScrollViews) {
            if (OptionMarketPage.leadScrollView != hVScrollView) {
                hVScrollView.smoothScrollTo(this.scrollX, 0);
            }
        }
    }
}
