/*
 * Holds one button's settings. SwipeMenuListView reads them when it builds a row, so changes made
 * afterwards do not reach rows already built.
 */
package com.wellebex.widget.view;

import android.content.Context;

/**
 * One button of a swipe menu: width (px), background colour resource, title, title colour and
 * size (sp).
 */
public class SwipeMenuItem {

    private final Context context;
    /**
     * 0 or less lets the list use a fifth of its width.
     */
    private int width;
    /**
     * 0 means no background is set.
     */
    private int background;
    private String title;
    /**
     * A colour value, not a resource id like background; titleSize below is in sp.
     */
    private int titleColor = 0xFFFFFFFF;
    private int titleSize = 15;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** A colour (or drawable) resource id. */
    public int getBackground() {
        return background;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
