/*
 * Lets SwipeMenuListView ask for a row's menu kind through getStickyState instead of
 * getItemViewType. The default of -1 gives no row a menu until a subclass overrides it.
 */
package com.wellebex.widget.adapter;

import android.widget.BaseAdapter;

/**
 * A list adapter whose rows may carry a swipe menu: getStickyState tells the menu kind of a row
 * (-1 no menu; otherwise the view type SwipeMenuListView hands to its SwipeMenuCreator, e.g. 0 not
 * pinned, 1 pinned).
 */
public abstract class SwitchBaseAdapter extends BaseAdapter {

    public int getStickyState(int position) {
        return -1;
    }
}
