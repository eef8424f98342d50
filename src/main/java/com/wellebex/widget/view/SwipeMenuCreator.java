/*
 * Called on every row build, so it runs again each time a row is shown; leaving the menu empty
 * keeps the row plain.
 */
package com.wellebex.widget.view;

/**
 * Fills the swipe menu of a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
