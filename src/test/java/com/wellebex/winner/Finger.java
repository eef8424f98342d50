/*
 * Sends a tap through the root view's touch dispatch, as real input would, instead of calling a
 * click listener, so the view's touch handling and parents take part.
 */
package com.wellebex.winner;

import android.view.MotionEvent;
import android.view.View;

/** The tests' finger: a tap on a screen is a touch down and up given to the view's window, at the view's middle. */
public final class Finger {

    private Finger() {
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window; the caller lets the looper run what it posts. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The point is the view's position in its window plus half its size; for example, a
            // 200x100 view at (40, 300) is tapped at (140, 350), and both events use down and
            // event time 0.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }
}
