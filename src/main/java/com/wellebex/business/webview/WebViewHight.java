/*
 * A WebView that, after its own scroll handling, passes every scroll offset change on to an
 * optional ScrollInterface listener so outside code can react to scrolling.
 */
package com.wellebex.business.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewHight extends WebView {
    public ScrollInterface scrollInterface;

    public WebViewHight(Context context) {
        super(context);
    }

    public WebViewHight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WebViewHight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onScrollChanged2(l, t, oldl, oldt);
        }
    }


    public void setScrollInterface(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    public interface ScrollInterface {
        public void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
