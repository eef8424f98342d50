/*
 * Home-screen news section built around an embedded WinnerWebView that loads a configured news URL
 * and lets the page drive navigation and its own height. The constructor reads a device id, which
 * getView and reload append to the URL as openid along with a page size of 3. getView inflates the
 * layout into the parent and registers one bridge class under two names. It also sets the header
 * title from configuration, wires three "more" controls to page 1-18 and starts loading. The page
 * then calls back through jsFunction to open articles or documents and to report its content
 * height.
 */
package com.wellebex.main.baseView.homenews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.business.webview.FileDisplayActivity;
import com.wellebex.business.webview.WinnerWebView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

public class HomeNewsLayoutWidget extends DataInterface {

    private ViewGroup container;
    /**
     * The device id is read once in the constructor and reused for every load.
     */
    private String imei;
    private ImageView moreNews;
    private TextView more_text;

    /**
     * Both views are set in getView, so reload and the resize callback work only after getView has
     * run.
     */
    WinnerWebView home_hotstockweb;
    LinearLayout new_linlayout;

    public HomeNewsLayoutWidget(Activity activity, Handler handler, ScrollView sl_root) {
        super(activity, handler);
        imei = PhoneStateHelper.getDeviceId3(activity);

    }

    @Override
    public void onCreate() {
        resetLayout();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent data) {

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void getView(ViewGroup viewGroup) {
        // Inflating with a parent attaches the layout and returns the parent itself. That parent
        // serves as the root for every lookup below.
        int home_newzixunlayout = R.layout.home_newzixunlayout_yh;
        container = (ViewGroup) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(home_newzixunlayout, viewGroup);
        home_hotstockweb = (WinnerWebView) container.findViewById(R.id.home_newstockweb);
        home_hotstockweb.addJsInterface(new jsFunction(), "WebViewJavascriptBridge");
        home_hotstockweb.addJsInterface(new jsFunction(), "AppGetHeight");
        new_linlayout = (LinearLayout) container.findViewById(R.id.new_linlayout);
        String title = HsConfiguration.getInstance().getParamConfig().getConfig("home_banner_info_title");
        moreNews = (ImageView) container.findViewById(R.id.morenews);
        more_text = (TextView) container.findViewById(R.id.morenews_text);
        TextView textView = (TextView) container.findViewById(R.id.home_textonclick);
        textView.setText(title);
        // The image, the text and the iv_more view all open page 1-18 with identical bundles, so a
        // change to one listener must be copied to the other two.
        moreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putString("jumpId","1-18");
                b.putString("title_name", "期货资讯");
                UiManager.getInstance().openPage("1-18",b);
            }
        });
        more_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putString("jumpId","1-18");
                b.putString("title_name", "期货资讯");
                UiManager.getInstance().openPage("1-18",b);
            }
        });

        container.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putString("jumpId","1-18");
                b.putString("title_name", "期货资讯");
                UiManager.getInstance().openPage("1-18",b);
            }
        });
        // Parameters are appended starting with "&", so the configured value must already carry a
        // query string. For example, device id abc yields
        // ...&user_impType=android&openid=abc&pageSize=3.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("home_information_url") + "&user_impType=android&openid=" + imei
                + "&pageSize=3";
        home_hotstockweb.loadPage(url);

    }



    private void resetLayout() {


        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

    }



    public class jsFunction {

        /**
         * Opens a news article by forwarding to page "1-18-1-1" from the current activity, passing
         * the URL and a fixed title.
         */
        @JavascriptInterface
        public void viewvisible(String url) {
            Intent intent = new Intent();
            intent.putExtra("title", "期货资讯");
            intent.putExtra("URL", url);
            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-18-1-1", intent);
        }

        /**
         * Sizes the web view to the page-reported height in dp, or to 480 when the page reports 0.
         * The outer new_linlayout is made 50 dp taller plus 8 px, with a 5 dp top margin. For
         * example, height 200 at density 3 gives 600 px and (200+50)*3+8 = 758 px. The work runs
         * on the inherited handler after 100 ms, and message 0 is sent once the sizes are applied.
         */
        @JavascriptInterface
        public void resize(final float height) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float width = 480;
                    if (height != 0) {
                        width = height;
                    }
                    home_hotstockweb.setLayoutParams(new LinearLayout.LayoutParams(
                            activity.getResources().getDisplayMetrics().widthPixels, (int) (width * activity.getResources().getDisplayMetrics().density)));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            activity.getResources().getDisplayMetrics().widthPixels, (int) ((width + 50) * activity.getResources().getDisplayMetrics().density + 8));
                    layoutParams.topMargin = Tool.dpToPx(5);
                    new_linlayout.setLayoutParams(layoutParams);
                    mHandler.sendEmptyMessage(0);
                }
            }, 100);
        }

        @JavascriptInterface
        public void ShowPdf(String url) {
            // A case-insensitive "pdf" anywhere in the URL selects the PDF viewer, and other links
            // open in the file viewer. Both start from the inherited activity with the same fixed
            // name.
            if (url.toLowerCase().contains("pdf")) {
                Intent intent = new Intent(activity, NewPDFViewActivity.class);
                intent.putExtra("name", "期货资讯");
                intent.putExtra("link", url);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, FileDisplayActivity.class);
                intent.putExtra("name", "期货资讯");
                intent.putExtra("link", url);
                activity.startActivity(intent);
            }
        }

        /**
         * This two-argument overload skips the pdf check, always opens the PDF viewer and uses the
         * caller-supplied display name.
         */
        @JavascriptInterface
        public void ShowPdf(String url, String name) {
            Intent intent = new Intent(activity, NewPDFViewActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }
    }

    /**
     * Rebuilds the same URL as getView, so the configuration value is re-read and any change takes
     * effect. It needs getView to have created the web view first.
     */
    public void reload() {
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("home_information_url") + "&user_impType=android&openid=" + imei
                + "&pageSize=3";
        home_hotstockweb.loadPage(url);
    }




}
