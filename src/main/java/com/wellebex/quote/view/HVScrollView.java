/*
 * The lead is taken on ACTION_DOWN both while intercepting and in the view's own touch handling,
 * so a touch that starts on a child still makes this view the lead. Its scroll changes are then
 * forwarded to the page given by setMarketPage, which moves the other rows. The lead and side
 * state are statics of OptionMarketPage shared by every instance.
 */
package com.wellebex.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.wellebex.quote.page.OptionMarketPage;

/**
 * Horizontal scroll view of the option T-table. The row the user touches becomes the lead
 * (OptionMarketPage.leadScrollView); while it scrolls, the page moves every other row: rows of its
 * own side to the same x, rows of the other side mirrored. A row is on the left side when it is in
 * OptionMarketPage.leftScrollViews.
 */
public class HVScrollView extends HorizontalScrollView {

    private OptionMarketPage marketPage;

    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Without a page, this view still takes the lead on touch but forwards no scrolls.
     */
    public void setMarketPage(OptionMarketPage marketPage) {
        this.marketPage = marketPage;
    }

    public OptionMarketPage getMarketPage() {
        return marketPage;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            takeLead();
        }
        // Passing to super keeps the normal HorizontalScrollView dragging and flinging.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            takeLead();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Both statics are overwritten by the next view that is touched, so only one lead exists at a
     * time.
     */
    private void takeLead() {
        OptionMarketPage.leadScrollView = this;
        OptionMarketPage.isLeftScrollMaster = OptionMarketPage.leftScrollViews.contains(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the lead passes its scroll on, so the followers' own scrolls don't echo back.
        if (marketPage != null && OptionMarketPage.leadScrollView == this) {
            marketPage.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
