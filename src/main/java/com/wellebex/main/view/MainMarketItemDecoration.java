/*
 * Paints skin-dependent divider drawables over a RecyclerView laid out in two columns, leaving out
 * the last row. getItemOffsets reserves the drawable's intrinsic width to the right of each item
 * and its height below it. onDrawOver then draws horizontal bands that span each child plus that
 * right gap. The drawable is reloaded from resources on every offset and draw pass, so it follows
 * the current skin.
 */
package com.wellebex.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.main.R;
import com.wellebex.winner.skin_module.SkinManager;

public class MainMarketItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Context context;

    public MainMarketItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        if (SkinManager.getInstance().getSkinName().equals("day")) {
            divider = ContextCompat.getDrawable(context, R.drawable.main_market_day);
        } else {
            divider = ContextCompat.getDrawable(context, R.drawable.main_market_night);
        }
        // 最后一行不画分割线
        int number = (childCount % 2 == 0) ? (childCount - 2) : (childCount - 1);
        // Two columns are assumed. With 6 children the last 2 are skipped and 4 bands are drawn;
        // with 5 only the last is skipped. With 0 children the count is -2, so nothing is drawn.
        for (int i = 0; i < number; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The right edge adds the intrinsic width so the band also covers the vertical gap
            // that getItemOffsets reserved.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Draws a band to the right of each child over its full height. It reads the divider field as
     * last loaded by getItemOffsets or drawHorizontalDividers, so one of those must run first.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (SkinManager.getInstance().getSkinName().equals("day")) {
            divider = ContextCompat.getDrawable(context, R.drawable.main_market_day);
        } else {
            divider = ContextCompat.getDrawable(context, R.drawable.main_market_night);
        }
        // This reserves the drawable's width on the right and its height at the bottom, matching
        // what the draw methods paint.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }
}
