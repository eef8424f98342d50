/*
 * Collects, in order, the buttons a SwipeMenuCreator adds for one row. SwipeMenuListView builds a
 * new menu per row and lays the items out left to right after the row's content.
 */
package com.wellebex.widget.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row shows when swiped; viewType is the row's kind as the adapter gives it.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();
    private final int viewType;

    public SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, not a copy.
        return items;
    }

    public int getViewType() {
        return viewType;
    }
}
