/*
 * Web-based news fragment that exposes Java callbacks to its page's JavaScript and resizes a
 * home-screen news widget to the content height the page reports. onCreateContentView lets the
 * superclass build the web view. It then registers one bridge class under two names and
 * reflectively turns off universal file-URL access. The widget must be supplied through
 * setNewsWidget before the page calls resize, because resize reaches the widget's handler and
 * views. WebView invokes bridge methods off the main thread, and resizing is posted to the
 * widget's handler rather than applied directly.
 */
package com.wellebex.main.baseView.homenews;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.business.webview.FileDisplayActivity;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.webgmu.WebGMUFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HomeNewsFragment extends WebGMUFragment {

    HomeNewsLayoutWidget2 newsWidget;

    @Override
    public NavBarLayout getHeader() {
        return super.getHeader();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateContentView(inflater, container, savedInstanceState);
        try {
            // Each name gets its own jsFunction instance of the same class, so page scripts using
            // either name reach the same methods.
            getWebView().addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
            getWebView().addJavascriptInterface(new jsFunction(), "AppGetHeight");
            try {
                // The setter is looked up by reflection and only on API 16 and above. Any
                // reflective failure is printed and ignored, so the view is still returned.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    Method method = getWebView()
                            .getSettings()
                            .getClass()
                            .getMethod("setAllowUniversalAccessFromFileURLs",
                                    boolean.class);
                    if (method != null) {
                        method.invoke(getWebView().getSettings(), false);
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setNewsWidget(HomeNewsLayoutWidget2 widget) {
        newsWidget = widget;
    }

    public class jsFunction {
        /**
         * Forwards to page "1-18-1-1" from whichever activity HsActivityManager reports as
         * current, passing the URL and a fixed title.
         */
        @JavascriptInterface
        public void openInfoUrl(String url) {

            Intent intent = new Intent();
            intent.putExtra("title","期货资讯");
            intent.putExtra("URL", url);
            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-18-1-1", intent);
        }

        /**
         * After 100 ms, this sizes the widget's container to the reported height in dp and its
         * outer layout 50 dp taller plus 8 px, then sends message 0 on the widget's handler. A
         * height of 0 falls back to 480. For example, height 300 at density 2 gives a 600 px
         * container and a (300+50)*2+8 = 708 px outer layout with a 5 dp top margin.
         */
        @JavascriptInterface
        public void resize(final float height){
            newsWidget.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float width = 480;
                    if (height != 0){
                        width = height;
                    }
                    newsWidget.newsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                            getActivity().getResources().getDisplayMetrics().widthPixels, (int) (width * getActivity().getResources().getDisplayMetrics().density)));
                    LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(
                            getActivity().getResources().getDisplayMetrics().widthPixels, (int) ((width + 50) * getActivity().getResources().getDisplayMetrics().density + 8));
                    layoutParams.topMargin = Tool.dpToPx(5);
                    newsWidget.newsLayout.setLayoutParams(layoutParams);
                    newsWidget.mHandler.sendEmptyMessage(0);
                }
            },100);
        }

        @JavascriptInterface
        public void showPdf(String url){
            // A URL containing "pdf" in any letter case goes to the PDF viewer. Everything else
            // goes to the generic file viewer, and both use the same fixed name.
            if (url.toLowerCase().contains("pdf")) {
                Intent intent = new Intent(getContext(), NewPDFViewActivity.class);
                intent.putExtra("name", "期货资讯");
                intent.putExtra("link", url);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), FileDisplayActivity.class);
                intent.putExtra("name", "期货资讯");
                intent.putExtra("link", url);
                getContext().startActivity(intent);
            }
        }

        /**
         * This method skips the pdf check, always opens the PDF viewer and takes the display name
         * from the caller.
         */
        @JavascriptInterface
        public void showPdfNamed(String url,String name){
            Intent intent = new Intent(getContext(), NewPDFViewActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("link", url);
            getContext().startActivity(intent);
        }
    }
}
