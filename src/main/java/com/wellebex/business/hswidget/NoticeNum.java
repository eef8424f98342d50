/*
 * Draws a centered row of page dots, one for each of total pages, with the dot at currentIndex in
 * the selected color. Changing total triggers a new layout because the measured width depends on
 * it; changes to colors or to the index only redraw.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播页码指示：total 个圆点，当前页用选中颜色。
 */
public class NoticeNum extends View {
    private int total;
    private int currentIndex;
    /**
     * Opaque white by default. setDotColors replaces this color and normalColor.
     */
    private int selectedColor = 0xffffffff;
    private int normalColor = 0x66ffffff;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NoticeNum(Context context) {
        super(context);
    }

    public NoticeNum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeNum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTotal(int total) {
        // Negative counts are clamped to 0. An index that is now out of range goes back to the
        // first dot.
        this.total = Math.max(0, total);
        if (currentIndex >= this.total) {
            currentIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getTotal() {
        return total;
    }

    /** 选中与未选中圆点的颜色资源 */
    public void setDotColors(int selectedColorRes, int normalColorRes) {
        // The arguments are color resource ids, not color values.
        selectedColor = getResources().getColor(selectedColorRes);
        normalColor = getResources().getColor(normalColorRes);
        invalidate();
    }

    public void setCurrentIndex(int index) {
        // No range check is done. An index outside 0..total-1 leaves every dot in the normal
        // color.
        currentIndex = index;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = density();
        // Each dot takes a 10 dp slot and the view is 8 dp tall. At density 2 with 5 dots this
        // gives 100 px by 16 px plus padding, which resolveSize then fits to the parent's limits.
        int width = (int) (total * 10 * d) + getPaddingLeft() + getPaddingRight();
        int height = (int) (8 * d) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages or a single page nothing is drawn, although space is still measured for
        // one slot.
        if (total <= 1) {
            return;
        }
        float d = density();
        float radius = 3 * d;
        float step = 10 * d;
        // Dots are centered across the whole view width. With a width of 200, a step of 20 and 5
        // dots, the first center is 60, followed by 80, 100, 120 and 140.
        float start = (getWidth() - step * total) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < total; i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            canvas.drawCircle(start + i * step, cy, radius, paint);
        }
    }
}
