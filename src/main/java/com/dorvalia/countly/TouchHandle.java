/*
 * Finds which view a finished touch landed on and tells the registered listeners. dispatchTouch
 * reacts only to ACTION_UP: it takes the activity's content frame from ViewUtils, and
 * findClickTarget searches that frame depth-first for a shown view under the raw touch point that
 * has a click listener. The listener list is created lazily by addListener and is shared by
 * dispatch and removal, so dispatch does nothing until a listener is added. Exceptions in each
 * step are printed and swallowed.
 */
package com.dorvalia.countly;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class TouchHandle {
    private static String TAG = "TouchHandle";

    private ArrayList<OnViewClickListener> listeners;
    /**
     * Every listener gets the same event and view, in registration order; when no clickable view
     * lies under the point, none is called.
     */
    public void dispatchTouch(Activity activity, MotionEvent ev) {
        try {
            FrameLayout layout = ViewUtils.getContentFrame(activity);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                View view = findClickTarget(layout, ev);
                if (view != null && listeners != null) {
                    ArrayList<OnViewClickListener> array = listeners;
                    for (int i = 0, size = array.size(); i < size; i++) {
                        OnViewClickListener l = array.get(i);
                        l.onViewClick(ev, view);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the shown views below group, where a ViewGroup counts once itself plus its shown
     * descendants; a shown layout holding two shown buttons counts 3. Hidden children and their
     * subtrees are skipped, and the group passed in is not counted. An exception stops counting
     * and returns the partial total.
     */
    public int countVisibleViews(ViewGroup group) {
        if (group == null) {
            return 0;
        }
        int count = 0;
        try {
            int childAmount = group.getChildCount();
            for (int i = 0; i < childAmount; i++) {
                View child = group.getChildAt(i);
                if (child.isShown()) {
                    ViewUtils.getIdName(child.getContext(), child.getId());
                    if (child instanceof ViewGroup) {
                        // 检查子View组中的子View列表
                        count += countVisibleViews((ViewGroup) child);
                        // 加上自己
                        count++;
                    } else {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Children are tried in index order and the first hit wins. A clickable ViewGroup is returned
     * before its children are searched, so a clickable child inside it is never reported, while a
     * non-clickable group is searched recursively. Returns null when nothing matches.
     */
    public View findClickTarget(ViewGroup group, MotionEvent event) {
        if (group == null) {
            return null;
        }
        try {
            int childAmount = group.getChildCount();
            for (int i = 0; i < childAmount; i++) {
                View child = group.getChildAt(i);
                if (child.isShown()) {
                    // 判断点击事件是否在此View的范围中
                    if (isTouchInside(child, event)) {
                        if (hasClickListener(child)) {
                            return child;
                        }
                        if (child instanceof ViewGroup) {
                            View sub = findClickTarget((ViewGroup) child, event);
                            if (sub != null) {
                                return sub;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasClickListener(View view) {
        // 判断View是否绑定了onClick事件
        return view.hasOnClickListeners();
    }

    /**
     * Compares the event's raw coordinates, truncated to int, with the view's global visible
     * rectangle. Rect.contains excludes the right and bottom edges.
     */
    public boolean isTouchInside(View view, MotionEvent event) {
        boolean result = false;
        try {
            double x = event.getRawX();
            double y = event.getRawY();

            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            if (r.contains((int) x, (int) y)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per click.
     */
    public void addListener(OnViewClickListener l) {
        try {
            if (listeners == null) {
                listeners = new ArrayList<OnViewClickListener>();
            }
            listeners.add(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the first occurrence, matched by equals.
     */
    public void removeListener(OnViewClickListener l) {
        try {
            if (listeners != null) {
                int index = listeners.indexOf(l);
                if (index >= 0) {
                    listeners.remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View被点击的监听器
     */
    public interface OnViewClickListener {
        /**
         * View被点击时触发
         *
         * @param event 点击事件
         * @param view  被点击的View
         */
        void onViewClick(MotionEvent event, View view);
    }

}
