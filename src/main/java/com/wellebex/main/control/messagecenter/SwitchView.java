/*
 * Two-state toggle view in which the opened flag drives onDraw: it paints a green or grey pill
 * with a white thumb at the right or left end. setOpened redraws only when the state actually
 * changes. The view registers itself as its own click listener, so every tap goes through onClick,
 * which either flips opened or defers to the listener.
 */
package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap does not change the state by
 * itself: it asks the listener (toggleToOn when off, toggleToOff when on), and the listener sets
 * the state with setOpened. Without a listener the tap flips the state directly.
 */
public class SwitchView extends View implements View.OnClickListener {

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the view registers itself here, a later outside call to setOnClickListener
        // replaces onClick and the switch no longer reacts to taps.
        setOnClickListener(this);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Skipping equal values avoids a redraw when a listener confirms the state the switch
        // already has.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff();
        } else {
            listener.toggleToOn();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes 50 by 30 dp as the preferred size, for example 150 by 90 px at density
        // 3, but yields to an exact spec or to a smaller at-most spec.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // r is half the height, so the track ends are full semicircles and the thumb fits the
        // track's height.
        float r = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = opened ? w - r : r;
        // The radius r - 2 leaves a 2 px ring of track colour around the thumb; the thumb's centre
        // sits r from the right edge when on and r from the left edge when off.
        canvas.drawCircle(cx, r, r - 2, paint);
    }
}
