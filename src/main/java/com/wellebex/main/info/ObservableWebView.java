/*
 * A WebView that reports each scroll change to an optional OnScrollChangeListener as reaching the
 * bottom, reaching the top, or an ordinary scroll, with the bottom check taking priority. It also
 * drives an optional YAZhonghzxDetialListener: a one-pixel move toward the top sets its fade-in
 * flag, and once that flag is set, any one-pixel move in either direction calls
 * handlePartookButton. Lifting a finger on a clickable view calls handlePartookButton too. Both
 * listeners may be null, and null listeners are skipped.
 */
package com.wellebex.main.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public OnScrollChangeListener scrollListener;

    private YAZhonghzxDetialListener detailListener;

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // WebView的总高度
        float contentHeight = getContentHeight() * getScale();
        // WebView的现高度
        float currentHeight = getHeight() + getScrollY();
        // 判断是否滚动到底部
        if (Math.abs(contentHeight - currentHeight) < 1) {
            // Bottom means the scaled content height and the visible bottom edge agree within one
            // pixel. For example, content 1000 at scale 2.0 gives 2000, and a view 800 tall
            // scrolled to 1200 also gives 2000. Content that exactly fits at scroll 0 is reported
            // as bottom, not top.
            if (scrollListener != null) {
                scrollListener.onReachBottom(l, t, oldl, oldt);
            }
            //判断是否滚动到顶部
        } else if (getScrollY() == 0) {
            if (scrollListener != null) {
                scrollListener.onReachTop(l, t, oldl, oldt);
            }
        } else {
            if (scrollListener != null) {
                scrollListener.onScrolled(l, t, oldl, oldt);
            }
        }
        // Positive when scrollY decreased; for example, oldt 301 and t 300 give 1, which sets the
        // flag. The flag is never cleared here.
        int dif = oldt - t;
        //向上滚动一个像素时置位标志
        if (dif == 1) {
            if (detailListener != null) {
                detailListener.setDownFadeIn(true);
            }
        }
        //上下滚动一个像素且已置位时，处理按钮
        if ((t - oldt == 1 || dif == 1)) {
            // Only steps of exactly one pixel count, so a larger jump within one scroll event
            // never reaches the button handler.
            if (detailListener != null && detailListener.getDownFadeIn()) {
                detailListener.handlePartookButton();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The default handling runs first, so the WebView's own scrolling and clicks still work.
        boolean detector = super.onTouchEvent(event);
        //可点击时手指抬起，处理按钮
        if (isClickable() && event.getAction() == MotionEvent.ACTION_UP) {
            if (detailListener != null) {
                detailListener.handlePartookButton();
            }
        }
        //if WebView not be clicked or not be touched , do not happen any events
        if (!detector && !isClickable()) {
            // Returns false only when the WebView neither consumed the event nor is clickable;
            // otherwise it keeps the gesture.
            return false;
        }
        return true;
    }

    public void setScrollListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setDetailListener(YAZhonghzxDetialListener detailListener) {
        this.detailListener = detailListener;
    }

    //WebView的滚动监听
    public interface OnScrollChangeListener {
        void onReachBottom(int l, int t, int oldl, int oldt);

        void onReachTop(int l, int t, int oldl, int oldt);

        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
