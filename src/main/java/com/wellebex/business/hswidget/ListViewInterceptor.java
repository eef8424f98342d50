/*
 * Lets the user reorder list rows by dragging from the right fifth of a row. onInterceptTouchEvent
 * claims the gesture on ACTION_DOWN and records the start row. onTouchEvent then reports every row
 * change to OnDragListener and, when the finger is lifted or the gesture is cancelled, reports the
 * start and final rows to DropListener. startPosition and currentPosition are the only drag state,
 * and INVALID_POSITION in startPosition means no drag is in progress.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可拖动排序的列表：在行的右侧（拖动把手区域，宽度的 1/5）按下后上下拖动，
 * 每经过一行回调一次 {@link OnDragListener#onDrag(int, int)}，松手时回调
 * {@link DropListener#onDrop(int, int)}（起始行，最终行）。
 */
public class ListViewInterceptor extends ListView {

    public interface OnDragListener {
        void onDrag(int from, int to);
    }

    public interface DropListener {
        void onDrop(int from, int to);
    }

    private OnDragListener dragListener;
    private DropListener dropListener;
    /**
     * Set on ACTION_DOWN and reset to INVALID_POSITION when the gesture ends.
     */
    private int startPosition = INVALID_POSITION;
    /**
     * The row last reported to onDrag. It starts equal to startPosition.
     */
    private int currentPosition = INVALID_POSITION;

    public ListViewInterceptor(Context context) {
        super(context);
    }

    public ListViewInterceptor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewInterceptor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public boolean isDragging() {
        return startPosition != INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Dragging is considered only when at least one listener is set. Otherwise the list
        // behaves normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && (dragListener != null || dropListener != null)) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            // Only a press on a row in the handle area counts. For a width of 1000 px, x must be
            // above 800.
            if (position != INVALID_POSITION && x > getWidth() * 4 / 5) {
                startPosition = position;
                currentPosition = position;
                // Returning true makes the ListView send this DOWN and the rest of the gesture to
                // onTouchEvent, so the list does not scroll or click.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no drag is active, normal ListView handling applies.
        if (startPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Points between rows or outside them keep the last row. A fast move can jump, for
                // example onDrag(2, 5), with no calls for rows 3 and 4.
                if (position != INVALID_POSITION && position != currentPosition) {
                    if (dragListener != null) {
                        dragListener.onDrag(currentPosition, position);
                    }
                    currentPosition = position;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            // A cancelled gesture also reports a drop, using the last row reached.
            case MotionEvent.ACTION_CANCEL: {
                if (dropListener != null) {
                    dropListener.onDrop(startPosition, currentPosition);
                }
                startPosition = INVALID_POSITION;
                currentPosition = INVALID_POSITION;
                return true;
            }
            default:
                // Other actions inside a drag are consumed so that the list does not react to
                // them.
                return true;
        }
    }
}
