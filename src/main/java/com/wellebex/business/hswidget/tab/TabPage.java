/*
 * A page of a tab pager, built on LinearLayout, that activates on demand, remembers which child
 * had focus, holds an argument bundle and passes messages to a controller. TabPageAdapter calls
 * activate when the page is selected, which restores the saved focus. It calls saveFocus when the
 * page is deselected. sendMessage needs a controller, set through the three-argument constructor
 * or setController.
 */
package com.wellebex.business.hswidget.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A page of a TabViewPager; keeps its focused view and arguments.
 */
public abstract class TabPage extends LinearLayout {

    private boolean active = false;
    private TabViewPagerController controller;
    private View focusedView;
    private Bundle arguments;

    public TabPage(Context context) {
        super(context);
    }

    public TabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabPage(Context context, TabViewPagerController controller) {
        super(context);
        setController(controller);
    }

    /**
     * Once canActivate returns true, active stays true and is never checked again, and each later
     * call only restores focus; while canActivate returns false, focus is left alone.
     */
    public void activate() {
        if (!active) active = canActivate();
        if (active) restoreFocus();
    }

    protected abstract void initPage();

    protected boolean shouldPreload() {
        return true;
    }

    protected boolean canActivate() {
        return true;
    }

    protected void restoreFocus() {
        if (focusedView != null) focusedView.requestFocus();
    }

    /**
     * findFocus returns null when no descendant has focus, so the next restoreFocus then does
     * nothing.
     */
    protected void saveFocus() {
        focusedView = findFocus();
    }

    /**
     * Receives an activity result forwarded by TabPageAdapter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setController(TabViewPagerController controller) {
        this.controller = controller;
    }

    /**
     * The controller must have been set first, through the three-argument constructor or
     * setController.
     */
    protected final void sendMessage(String msg, Bundle args) {
        this.controller.sendMessage(msg, args);
    }

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    /**
     * Creates an empty Bundle on demand so callers never get null; setArguments(null) makes the
     * next read create a fresh one.
     */
    public final Bundle getArguments() {
        if (arguments == null) arguments = new Bundle();
        return arguments;
    }
}
