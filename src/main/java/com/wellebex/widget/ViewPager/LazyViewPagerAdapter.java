/*
 * Builds each page view once per position and attaches it lazily. instantiateItem only creates and
 * caches the view; getItem, reached via setPrimaryItem when the page becomes primary, adds it to
 * the container under a position tag. destroyItem does nothing, so cached views stay in items and
 * in the container.
 */
package com.wellebex.widget.ViewPager;

import android.view.View;
import android.view.ViewGroup;

/**
 * 负责绑定LazyViewPager
 */
public abstract class LazyViewPagerAdapter extends LazyPagerAdapter<View> {
    @Override
    public View getItem(ViewGroup container, int position) {
        return attachView(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is returned as is, so createItem runs at most once per position.
        if(items.get(position) != null){
            return items.get(position);
        }
        currentItem = createItem(container, position);
        items.put(position, currentItem);
        return currentItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the view itself, so identity decides the
        // match.
        return view == object;
    }

    public String getTagForPosition(int position) {
        return String.format("Attach #%d to ViewPager", position);
    }

    public View attachView(ViewGroup viewPager, int position) {
        View v = viewPager.findViewWithTag(getTagForPosition(position));
        // The tag lookup keeps a page from being added to the container twice when it becomes
        // primary again.
        if (v == null) {
            v = items.get(position);
            v.setTag(getTagForPosition(position));
            viewPager.addView(v);
        }
        return v;
    }

    public View getCachedView(int position){
        return items.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
