/*
 * Runnable built by the scroll adapter with a target x. Like OptionMarketPageLeftScrollTask, it
 * moves every left scroll view except the lead one, and it also moves page.titleScroll1.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Syncs all non-lead left scroll views and the title strip to the given x, so the headers stay
 * aligned with the rows.
 */
class OptionMarketPageScrollAdapterLeftScrollTask implements Runnable {
    final OptionMarketPage.ScrollAdapter adapter;
    final int scrollX;

    OptionMarketPageScrollAdapterLeftScrollTask(OptionMarketPage.ScrollAdapter adapter, int scrollX) {
        this.adapter = adapter;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        for (final HVScrollView view : OptionMarketPage.leftScrollViews) {
            if (OptionMarketPage.leadScrollView != view) {
                view.smoothScrollTo(this.scrollX, 0);
            }
        }
        // The title strip is scrolled without the lead check, so it follows on every run.
        this.adapter.page.titleScroll1.smoothScrollTo(this.scrollX, 0);
    }
}
