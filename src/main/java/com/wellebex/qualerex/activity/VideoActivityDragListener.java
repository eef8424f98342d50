/*
 * Touch listener that moves a view by setting its edges directly. A down event records the
 * finger's raw screen position. Each move event shifts the view's bounds by the change since the
 * last event, clamps them to the display size and applies them with layout. lastX and lastY are
 * the only state kept between events.
 */
package com.wellebex.qualerex.activity;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger while keeping it fully inside the screen.
 */
class VideoActivityDragListener implements View.OnTouchListener {

    final VideoActivity activity;

    /**
     * Raw screen coordinates of the previous event, in pixels; they are meaningful only after a
     * down event.
     */
    private int lastX, lastY;

    VideoActivityDragListener(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns true so the view keeps receiving the move events after the down event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 防止拖出屏幕
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // The bound is the display size in pixels, not the size of the parent view.
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                // Offsets are taken from raw screen coordinates, so they do not change as the view
                // itself moves.
                int offsetX = (int) event.getRawX() - lastX;
                int offsetY = (int) event.getRawY() - lastY;
                // All four edges shift by the same offset; for example, moving 15 right from left
                // 100, right 300 gives 115 and 315.
                int newLeft = v.getLeft() + offsetX;
                int newTop = v.getTop() + offsetY;
                int newRight = v.getRight() + offsetX;
                int newBottom = v.getBottom() + offsetY;

                // Each clamp moves the opposite edge too, keeping the width and height unchanged;
                // e.g. left -20 with width 200 becomes left 0, right 200.
                if (newLeft < 0) {
                    newLeft = 0;
                    newRight = v.getWidth() + newLeft;
                }

                // Right and bottom are checked after left and top. A view wider than the screen
                // therefore ends with its right edge on the screen edge and a negative left.
                if (newRight > screenWidth) {
                    newRight = screenWidth;
                    newLeft = newRight - v.getWidth();
                }

                if (newTop < 0) {
                    newTop = 0;
                    newBottom = newTop + v.getHeight();
                }

                if (newBottom > screenHeight) {
                    newBottom = screenHeight;
                    newTop = newBottom - v.getHeight();
                }

                // layout sets the position directly, so a later layout pass of the parent can
                // place the view back.
                v.layout(newLeft, newTop, newRight, newBottom);

                // The last position is updated after each move so the next offset is incremental.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
        return true;
    }
}
