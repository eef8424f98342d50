/*
 * Shows a document link in a full-size WebView that the activity builds itself. onSetContentView
 * creates and adds the view, and initContentView relies on it to configure settings and load the
 * link. getCustomeTitle supplies the title, and onDestroy releases the WebView.
 */
package com.wellebex.business.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.business.base.AbstractBaseActivity;

/**
 * 文档浏览页：打开 PDF 以外的文件链接（intent 的 "link"），标题取 "name"。
 */
public class FileDisplayActivity extends AbstractBaseActivity {
    private WebView fileWebView;

    @Override
    protected void onSetContentView(Context context, ViewGroup group) {
        fileWebView = new WebView(context);
        group.addView(fileWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initContentView() {
        WebSettings settings = fileWebView.getSettings();
        // Pinch zoom is on while the on-screen zoom buttons are hidden; a wide viewport with
        // overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        fileWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps every followed link in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String link = getIntent().getStringExtra("link");
        if (!TextUtils.isEmpty(link)) {
            fileWebView.loadUrl(link);
        } else {
            // Without a link the WebView is hidden rather than left blank.
            fileWebView.setVisibility(View.GONE);
        }
    }

    public WebView getWebView() {
        return fileWebView;
    }

    @Override
    protected CharSequence getCustomeTitle() {
        String name = getIntent().getStringExtra("name");
        // A missing or empty name falls back to the base class title.
        return TextUtils.isEmpty(name) ? super.getCustomeTitle() : name;
    }

    @Override
    protected void onDestroy() {
        if (fileWebView != null) {
            // destroy releases the WebView's resources when the activity goes away; the null check
            // covers a view that was never created.
            fileWebView.destroy();
        }
        super.onDestroy();
    }
}
