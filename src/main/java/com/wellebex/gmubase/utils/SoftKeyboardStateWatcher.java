/*
 * Tracks the soft keyboard opening and closing from layout passes of an activity's root view. The
 * constructor registers the watcher on the view tree at once. Each global layout compares the root
 * view's height with the window's visible frame, and flips the opened flag when the difference
 * crosses a quarter of the root height. Listeners are notified only on such a change. release
 * unregisters the watcher and drops the listeners.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 通过根 View 可见区域的变化判断软键盘的弹出与收起：可见区域比根 View 矮出 1/4 以上视为键盘已弹出。
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    private final View activityRootView;
    private final Context mContext;
    private int lastSoftKeyboardHeightInPx;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View activityRootView, Context context) {
        this(activityRootView, context, false);
    }

    public SoftKeyboardStateWatcher(View activityRootView, Context context, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.mContext = context;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // Root height minus visible frame height; besides the keyboard, this counts any other area
        // outside the visible frame.
        final int heightDiff = rootHeight - (r.bottom - r.top);
        // Example: a root of 2000 px with 1200 px visible gives 800 > 500, so the keyboard counts
        // as opened with height 800. A difference of exactly one quarter leaves the state
        // unchanged.
        if (!isSoftKeyboardOpened && heightDiff > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < rootHeight / 4) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Changes the state without notifying anyone, for example to match a keyboard that was already
     * shown when the watcher was created.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    public int getLastSoftKeyboardHeightInPx() {
        return lastSoftKeyboardHeightInPx;
    }

    public SoftKeyboardStateWatcher addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
        return this;
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    /** 停止监听 */
    public void release() {
        activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listeners.clear();
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        // Kept after closing, so it holds the height from the last opening.
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
