/*
 * Exposes the ScrollView's scroll position changes to one optional listener, for example so that a
 * header can react to how far the content has scrolled.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView。
 */
public class VerticalScrollView extends ScrollView {

    public interface OnScrollChanged {
        /**
         * left and top are the new scroll offsets, and oldLeft and oldTop are the previous ones.
         */
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChanged onScrollChangedListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChanged listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling is finished before the
        // listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, the change is only handled by ScrollView.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
