/*
 * Hosts a web page in a container through a HomeNewsFragment opened by LightCore, under a
 * HybridBrowserTitle bar. The constructor stores the context and builds the view at once. When the
 * view name is "1-18" it composes the address from settings, packs it with the container into
 * parameters and opens the fragment there. Each later onShow has the fragment reload. The inner
 * class turns page calls into forwards to other screens, carrying the link and a title or name.
 */
package com.wellebex.main.baseView.mainInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.homenews.HomeNewsFragment;
import com.wellebex.webgmu.WebGMUFragment;

/**
 * 内容列表、期货资讯页面
 */
public class WebBrowserView extends BaseView {
    private FrameLayout container;
    /**
     * True until the first onShow, whose reload is skipped because the fragment has just been
     * opened with the address.
     */
    private boolean firstResume = true;
    private String url;
    private Context context3;
    private WebGMUFragment gmuFragment;

    public WebBrowserView(Context context, String viewName, Bundle bundle) {
        super(context, viewName, bundle);
        // Kept before initView, which hands this context to the title bar and to LightCore.
        this.context3 = context;
        initDisplayMetrics(context);
        initView();
    }

    @Override
    protected void initView() {
        rootView = (LinearLayout) inflater.inflate(R.layout.hslight_info_web_fragment, null);
        // The fragment is placed in this FrameLayout, which is passed to LightCore.buildParams
        // below.
        container = (FrameLayout) rootView.findViewById(R.id.container);
        HybridBrowserTitle titleWidget = new HybridBrowserTitle(context3);
        rootView.addView(titleWidget, 0);
        if (viewName.equals("1-18")) {
            String openId = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();
            // The news page's address from the settings; the query carries the platform tag, the
            // runtime openId and the channel; an unset openId is appended as the text "null".
            url = HsConfiguration.getInstance().getParamConfig().getConfig("composite_information_url")
                    + "?prod=tzyjhtml5&user_impType=android&openid=" + openId + "&chnl=" + Tool.getChannel();
        }
        Bundle params = LightCore.buildParams(container, url);
        gmuFragment = new HomeNewsFragment();
        // Set during construction, so onShow always finds the same fragment instance to reload.
        LightCore.openFragment(params, gmuFragment, context3);
    }

    private void initDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void setupView() {

    }

    @Override
    public void onShow() {
        super.onShow();
        if (firstResume) {
            firstResume = false;
        } else {
            // Reloads the address that the fragment derives itself through parseUrlfromGmu, not
            // the url field.
            gmuFragment.loadUrl(gmuFragment.parseUrlfromGmu());
        }
    }

    class jsFunction {

        @JavascriptInterface
        public void openNewsWithTitle(String url, String title) {
            Intent intent = new Intent();
            // An empty title falls back to the fixed default title also used by openNews.
            if (Tool.isEmpty(title)) {
                intent.putExtra("title", "\u671f\u8d27\u8d44\u8baf");
            } else {
                intent.putExtra("title", title);
            }
            intent.putExtra("URL", url);
            ForwardUtils.forward(context3, "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void openNews(String url) {
            Intent intent = new Intent();
            intent.putExtra("title", "\u671f\u8d27\u8d44\u8baf");
            intent.putExtra("URL", url);
            ForwardUtils.forward(context3, "1-18-1-1", intent);
        }

        @JavascriptInterface
        public void showPdf(String url) {
            Intent intent = new Intent();
            intent.putExtra("name", "\u671f\u8d27\u8d44\u8baf");
            intent.putExtra("link", url);
            ForwardUtils.forward(context3, "1-80-2", intent);
        }

        /**
         * Like showPdf, but the name shown comes from the page instead of the default.
         */
        @JavascriptInterface
        public void showPdfWithName(String url, String name) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("link", url);
            ForwardUtils.forward(context3, "1-80-2", intent);
        }
    }

}
