/*
 * Pager listener that acts only on page selection. Jumps without animation keep the selection
 * inside detailModels' inner range, and any inner position is handed to onPageShown.
 */
package com.wellebex.quote.activity;

import com.wellebex.widget.ViewPager.LazyViewPager;

/**
 * Swiping the detail pager. The first and last pages are padding copies, so landing on one jumps
 * to the real page at the other end; any other page becomes the shown page and checks its tab.
 */
class MyStockDetail53ActivityPageChangeListener implements LazyViewPager.OnPageChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityPageChangeListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with 6 models: last is 5, so selecting 0 jumps to 4, selecting 5 jumps to 1, and
        // positions 1 to 4 go to onPageShown.
        int last = activity.detailModels.size() - 1;
        if (position <= 0) {
            // False turns off the smooth scroll, so the jump lands without visibly scrolling
            // across the padding page.
            activity.viewPager.setCurrentItem(last - 1, false);
            return;
        }
        if (position >= last) {
            activity.viewPager.setCurrentItem(1, false);
            return;
        }
        activity.onPageShown(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
