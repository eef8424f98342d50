/*
 * Caches pages by position in a SparseArray and records the page made primary. setPrimaryItem
 * calls the subclass's getItem to set currentItem, while createItem is left to subclasses to build
 * a page.
 */
package com.wellebex.widget.ViewPager;

import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 只滑动到当前页才会渲染的Adapter
 */
public abstract class LazyPagerAdapter<T> extends android.support.v4.view.PagerAdapter {
    protected SparseArray<T> items = new SparseArray<T>();

    public boolean hasItem(int position) {
        // True only once a non-null page has been stored at that position.
        return items.get(position) != null;
    }

    protected T currentItem;

    public T getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentItem = getItem(container, position);
    }

    protected abstract T createItem(ViewGroup container, int position);
    
    public abstract T getItem(ViewGroup container, int position);


}
