/*
 * A ViewPager that keeps a TabView and a TabPageAdapter in step with its pages, and accepts only a
 * TabPageAdapter. Jumps made in code go through the setCurrentItem overloads, which deselect the
 * old page, record pendingPosition and select the new page. onPageScrolled either slides the tab
 * indicator or, when the pager rests near a page other than the tab's current one and no jump is
 * pending, selects that tab and notifies the listener. The one-argument setCurrentItem also needs
 * a TabView set.
 */
package com.wellebex.business.hswidget.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class TabViewPager extends ViewPager {

    private TabView tabView;

    private OnpageChageListener pageChangeListener;
    // Target position of a direct jump; cleared once scrolling reaches it
    private int pendingPosition = -1;

    public interface OnpageChageListener {
        void onPageSelected(int position);
    }

    public void setOnPageChangeListener(OnpageChageListener listener) {
        this.pageChangeListener = listener;
    }

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabView(TabView tabView) {
        this.tabView = tabView;
        if (tabView != null) tabView.setViewPager(this);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels){
        // Reaching the jump target clears it, so later settling can select tabs again.
        if (pendingPosition == position) pendingPosition = -1;
        if (this.tabView != null) {
            // An offset under 0.1 counts as resting on the page. While a jump from 0 to 3 is
            // pending, passing pages 1 and 2 only moves the indicator and selects neither.
            if (position != this.tabView.getCurrentIndex() && offset < 0.1 && pendingPosition == -1) {
                this.tabView.selectTab(position);
                if(pageChangeListener!=null){
                    pageChangeListener.onPageSelected(position);
                }
            } else {
                this.tabView.scrollIndicator(position + offset);
            }
        }

        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * The arguments are stored before switching, so the page has them when it is activated.
     */
    public void selectPageWithArguments(int position, Bundle args) {
        ((TabPageAdapter) getAdapter()).setPageArguments(position, args);
        this.setCurrentItem(position, false);
    }

    public void setCurrentItem(int item) {
        int currentPosition = getCurrentItem();
        if (currentPosition != item) {
            ((TabPageAdapter) getAdapter()).deselectPage(currentPosition);
        }
        // Staying on the same item leaves no jump pending.
        pendingPosition = currentPosition != item ? item : -1;
        super.setCurrentItem(item);
        // Updates the tab indicator and also lets the adapter activate the page.
        tabView.selectTab(item);
        if (pageChangeListener != null && currentPosition != item) {
            pageChangeListener.onPageSelected(item);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // The listener is notified first, even when the item does not change.
        if(pageChangeListener!=null){
            pageChangeListener.onPageSelected(item);
        }
        int currentPosition = getCurrentItem();
        if (currentPosition != item) {
            ((TabPageAdapter) getAdapter()).deselectPage(currentPosition);
        }
        pendingPosition = currentPosition != item ? item : -1;
        // This overload tells the adapter directly and leaves the tab view to its caller, as the
        // tab click listener does.
        super.setCurrentItem(item, smoothScroll);
        ((TabPageAdapter) getAdapter()).selectPage(item);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any other adapter, null included, is ignored, so the TabPageAdapter casts in this class
        // hold once an adapter is set.
        if (adapter instanceof TabPageAdapter) {
            super.setAdapter(adapter);
        }
    }
}
