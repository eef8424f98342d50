/*
 * Hosts the main GMU's home page inside a full-size container of its own. onSetContentView builds
 * the container with a generated id. onInitPage then passes that id as containerId to
 * GmuManager.openGmu so the opened page lands in it, which means the container must exist before
 * onInitPage runs. getHomeAction chooses which action to open, and when there is none the page
 * only logs a warning.
 */
package com.wellebex.frameworkgmu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.PageBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板 main：框架的主界面。把主 GMU 的首页（homepage.action，没有时取第一个底部菜单的 action）
 * 打开在自己的内容区里。
 */
public class GMUActivity extends PageBaseActivity {
    private static final String TAG = "GMUActivity";
    private FrameLayout mContainer;

    @Override
    protected void onSetContentView(Context parent, ViewGroup layout) {
        mContainer = new FrameLayout(parent);
        // The generated id is the only link between this view and the page that openGmu places
        // into it.
        mContainer.setId(ResUtil.generateId());
        layout.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onInitPage() {
        String action = getHomeAction();
        if (TextUtils.isEmpty(action)) {
            LogUtils.w(TAG, "main.gmu has no homepage");
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("containerId", mContainer.getId());
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_key_need_cache", true);
            GmuManager.getInstance().openGmu(this, action, params, bundle);
        } catch (Exception e) {
            LogUtils.e(TAG, "cannot open " + action + ": " + e);
        }
    }

    String getHomeAction() {
        GmuConfig main = GmuManager.getInstance().getMainGmuConfig();
        if (main == null) {
            return null;
        }
        JSONObject homepage = main.getMainHomepage();
        // The homepage action wins when it is non-empty. optString returns "" for a missing key,
        // so an absent action falls through to the menus.
        if (homepage != null && !TextUtils.isEmpty(homepage.optString("action"))) {
            return homepage.optString("action");
        }
        JSONArray menus = main.getMainMenus();
        // The fallback is the first menu entry. An entry without an action gives "", and
        // onInitPage treats that like null.
        JSONObject first = menus == null ? null : menus.optJSONObject(0);
        return first == null ? null : first.optString("action");
    }
}
