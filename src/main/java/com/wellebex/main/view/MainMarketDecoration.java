/*
 * Draws a horizontal band under each visible RecyclerView item, coloured by the current skin, and
 * reserves space under every item. Each constructor funnels into the four-argument one, where -1
 * means default height or no inset. getItemOffsets sets the gap, and onDraw paints before the
 * items are drawn, so the items cover any overlap.
 */
package com.wellebex.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.common.utils.Tool;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * 主页行情模块分割线
 */
public class MainMarketDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight = 1;//默认值
    private Paint dividerPaint;//画笔
    private int insetLeft = -1;// 左分割线的距离
    private int insetRight = -1;// 右分割线的距离
    private Callback callback;

    public MainMarketDecoration(Context context, int dividerHeight, int insetLeft, int insetRight) {
        // A height of -1 becomes 1dp in pixels from the display metrics, for example 2px at
        // density 2.0.
        if (-1 == dividerHeight)
            dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0xFFD1D6DA);

        dividerPaint.setStyle(Paint.Style.FILL);

        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
    }

    /**
     * This chains to the (Context, insetLeft, insetRight) constructor, so the height and both
     * insets fall back to their defaults.
     */
    public MainMarketDecoration(Context context, Callback callback) {
        this(context, -1, -1);
        this.callback = callback;
    }

    public MainMarketDecoration(Context context) {
        this(context, -1, -1);
    }

    public MainMarketDecoration(Context context, int dividerHeight) {
        this(context, dividerHeight, -1, -1);
    }

    public MainMarketDecoration(Context context, int insetLeft, int insetRight) {
        this(context, -1, insetLeft, insetRight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets dividerHeight pixels below it and nothing on the
        // other sides.
        outRect.set(0, 0, 0, dividerHeight);
    }

    /**
     * 绘制间隔
     *
     * @param canvas
     * @param parent
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        // The band's horizontal extent is fixed for the whole pass: the parent width minus
        // padding, minus any inset that is not -1.
        final int left = parent.getPaddingLeft() + (insetLeft == -1 ? 0 : insetLeft);
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight()
                - (insetRight == -1 ? 0 : insetRight);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts below the child's bottom margin and is 4dp tall, whatever height
            // getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + Tool.dpToPx(4.0F);
            // The colour is chosen per child from the skin name, so a skin change shows on the
            // next redraw. Any name other than "day" gets the dark colour.
            if (SkinManager.getInstance().getSkinName().equals("day")) {
                dividerPaint.setColor(0xFFEDEDED);
            } else {
                dividerPaint.setColor(0xFF303030);
            }
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    public interface Callback {
        boolean accept(int position);
    }
}
