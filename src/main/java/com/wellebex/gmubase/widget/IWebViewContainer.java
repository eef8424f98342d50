/*
 * Abstraction over a view that hosts a LightWebView together with a pull-to-refresh view, a
 * RelativeLayout container and a LinearLayout content area. init is marked to run on the main
 * thread, and destroy releases the container.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.support.annotation.MainThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.widget.pullrefresh.XPullRefreshView;

public interface IWebViewContainer {
    View getView();
    @MainThread
    void init(Context context);
    LightWebView getWebView();
    RelativeLayout getContainerView();
    XPullRefreshView getXPullRefreshView();
    LinearLayout getWebGmuContentLayout();
    void destroy();
}
