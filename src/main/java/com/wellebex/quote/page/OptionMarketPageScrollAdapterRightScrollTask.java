/*
 * A Runnable that applies one horizontal offset to OptionMarketPage's shared static list of
 * right-hand scroll views and to the page's titleScroll2. It skips the current lead view, which
 * the user's touch has already moved.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

import java.util.Iterator;

/**
 * Keeps the other right-hand scroll views and the title row in step with one horizontal offset, so
 * all columns scroll together.
 */
class OptionMarketPageScrollAdapterRightScrollTask implements Runnable {

  OptionMarketPageScrollAdapterRightScrollTask(OptionMarketPage.ScrollAdapter adapter, int scrollX) {
    this.adapter = adapter;
    this.scrollX = scrollX;
  }

  @Override public void run() {
    Iterator<HVScrollView> iterator = OptionMarketPage.rightScrollViews.iterator();
    while (iterator.hasNext()) {
      HVScrollView hsv = iterator.next();
      //不是触摸点
      if (OptionMarketPage.leadScrollView != hsv) {
        hsv.smoothScrollTo(scrollX, 0);
      }
    }
    // The header scrolls outside the loop, so it follows even when the list holds no rows.
    adapter.page.titleScroll2.smoothScrollTo(scrollX, 0);
  }

  final OptionMarketPage.ScrollAdapter adapter;
  final int scrollX;
}
