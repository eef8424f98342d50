/*
 * getItemOffsets reserves spacePx after every item, and onDraw draws a line through the middle of
 * that gap between neighbouring children, so both must use the same orientation and spacing. The
 * dp sizes are converted to pixels once, in the constructor.
 */
package com.wellebex.quote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;


/**
 * Gap between the rows (vertical lists) or columns (horizontal lists) of a RecyclerView, drawn as
 * a thin divider line in the middle of the gap. Sizes are in dp: the gap after each item and the
 * inset of the divider from the list edges.
 */
public class QuoteViewDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacePx;
    private final int insetPx;
    private final Paint paint = new Paint();

    public QuoteViewDecoration(Context context, int orientation, int spaceDp, int insetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        // Sizes are rounded to whole pixels: for example, 8 dp at density 2.75 gives 22 px, and 1
        // dp at density 1.5 gives 2 px.
        this.spacePx = Math.round(spaceDp * density);
        this.insetPx = Math.round(insetDp * density);
        // An opaque light grey line with a 1 px stroke.
        paint.setColor(0xFFE5E5E5);
        paint.setStrokeWidth(1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal. The gap is also added
        // after the last item, although no line is drawn there.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, spacePx);
        } else {
            outRect.set(0, 0, spacePx, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Stopping at count - 1 skips the last child, so n attached children get n - 1 lines, and
        // 0 or 1 child gets none. Only attached children count, so the lines follow what is on
        // screen.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line sits in the middle of the gap: a child bottom of 100 with spacePx 10
                // gives y = 105.
                float y = child.getBottom() + spacePx / 2f;
                c.drawLine(parent.getPaddingLeft() + insetPx, y, parent.getWidth() - parent.getPaddingRight() - insetPx, y, paint);
            } else {
                float x = child.getRight() + spacePx / 2f;
                c.drawLine(x, parent.getPaddingTop() + insetPx, x, parent.getHeight() - parent.getPaddingBottom() - insetPx, paint);
            }
        }
    }
}
