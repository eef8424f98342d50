package com.wellebex.frameworkgmu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.LightWebView;
import com.wellebex.gmubase.widget.LightWebViewClient;

import org.json.JSONObject;

public class SlideMenuLayout extends LinearLayout {

    private String mUrl = null;
    private LightWebView mWebView = null;
    private FrameLayout mJSNPageView= null;
    private Context mContext = null;
    private boolean mTouchAble = true;
    public SlideMenuLayout(Context context) {
        super(context);
        mContext = context;
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SlideMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Returns true only when a non-blank url led to a child being added. A null object or blank
     * url returns false and adds nothing. Each successful call adds another child.
     */
    public boolean setConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString gives "" for a missing key, and trim makes an all-space value count as
            // empty.
            mUrl = jsonObject.optString("url").trim();
            if (TextUtils.isEmpty(mUrl)) {
                return false;
            }
            if (mUrl.startsWith("gmu://jsnative#")
                    || mUrl.startsWith("gmu://jsnative?")) {
                initJSNView();
            } else {
                initWebView();
            }
            return true;
        }
        return false;
    }

    public void setContentTouchAble(boolean isTouchAble) {
        this.mTouchAble = isTouchAble;
    }

    public boolean getContentTouchAble() {
        return mTouchAble;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, returns true and so consumes every event; neither this view nor its
        // children respond.
        if (mTouchAble) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    private void initWebView() {
        mWebView = new LightWebView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(lp);
        mWebView.setWebViewClient(new LightWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        addView(mWebView);

        // mUrl is replaced with the composed form, so it holds the URL actually loaded.
        mUrl = mWebView.composeUrl(mUrl, null);
        mWebView.loadUrl(mUrl);
    }

    private void initJSNView() {
        mJSNPageView = new FrameLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mJSNPageView.setLayoutParams(lp);
        // The generated id is passed as "containerId" so the opened GMU can locate this container.
        mJSNPageView.setId(ResUtil.generateId());
        addView(mJSNPageView);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("containerId", mJSNPageView.getId());
            jsonObject.put("pageid", "slidemenulayout.jsnpage");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        // The opened GMU is cached and not treated as a page.
        bundle.putBoolean("bundle_key_need_cache", true);
        bundle.putBoolean("bundle_key_is_page", false);
        GmuManager.getInstance().openGmu(mContext, mUrl, jsonObject, bundle);
    }

}
