/*
 * Adapts a list of TabPage views to a ViewPager and records which position is selected, so
 * activation, saved focus and activity results reach only the right page. The constructor calls
 * initPage on each non-null page up front. The pager adds and removes the page views itself
 * through instantiateItem and destroyItem. TabViewPager and TabView drive selection. selectPage
 * activates a page only when the selection changes, and deselectPage saves the page's focus and
 * clears the selection.
 */
package com.wellebex.business.hswidget.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Handle tab page switches
 */
public class TabPageAdapter extends PagerAdapter {

    private List<? extends TabPage> pages;
    /**
     * -1 means no page is selected.
     */
    private int selectedPosition = -1;

    public TabPageAdapter(List<? extends TabPage> pages) {
        this.pages = pages;
        // Null entries are skipped for initialisation but stay in the list.
        for (TabPage page : pages) {
            if (page == null) {
                continue;
            } else {
                page.initPage();
            }
        }
    }

    public List<? extends TabPage> getPages() {
        return pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    private boolean isValidPosition(int pos) {
        return pages != null && pages.size() > pos;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is itself the view, so instantiateItem returns the page as its key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        if (isValidPosition(position)) {
            TabPage page = pages.get(position);
            ((ViewGroup) container).addView(page);
            return page;
        }
        return null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (isValidPosition(position)) {
            TabPage page = pages.get(position);
            ((ViewPager) container).removeView(page);
        }
    }

    public void selectPage(int position) {
        // Selecting the position that is already selected does nothing, so activate runs once per
        // change; after deselectPage resets the selection to -1, the same position activates
        // again.
        if (isValidPosition(position) && selectedPosition != position) {
            selectedPosition = position;
            pages.get(position).activate();
        }
    }

    public void activateIfSelected(int position) {
        if (isValidPosition(position) && selectedPosition == position) {
            pages.get(position).activate();
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data, int position) {
        // Only the page recorded as selected receives the result; for any other position it is
        // dropped.
        if (isValidPosition(position) && selectedPosition == position) {
            pages.get(position).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void deselectPage(int position) {
        if (isValidPosition(position)) {
            // The selection is cleared whichever valid position is passed, and then that page
            // stores its focused child.
            selectedPosition = -1;
            pages.get(position).saveFocus();
        }
    }

    public void preloadPages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).shouldPreload();
        }
    }

    public void setPageArguments(int position, Bundle args) {
        if (isValidPosition(position)) {
            pages.get(position).setArguments(args);
        }
    }
}
