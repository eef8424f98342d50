/*
 * Static helpers that describe a web GMU start page and a container view in a Bundle, then place a
 * Fragment into that container. buildBundle has to run first, because attachFragment works only if
 * the bundle carries the container id it stored. attachFragment merges the bundle into the
 * fragment's arguments and replaces the container's content through the support FragmentManager.
 * buildParams and openFragment only forward to these two.
 */
package com.wellebex.business.lightcore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuKeys;
import com.wellebex.gmubase.manager.GmuManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轻量 GMU 容器：把一个网页片段（起始页 url）放进页面上的一个容器视图。
 */
public class LightCore {
    /** 容器视图 id */
    public static final String KEY_CONTAINER_ID = "light_core_container_id";
    /** 起始页 */
    public static final String KEY_URL = "url";

    private LightCore() {
    }

    /** 起始页、其网页 GMU 配置（web.gmu，起始页为 url）与容器 id 的参数；容器没有 id 时先分配一个 */
    public static Bundle buildBundle(View container, String url) {
        // The url is stored under both the GMU start-page key and KEY_URL, so readers of either
        // key find it.
        Bundle bundle = new Bundle();
        bundle.putString(GmuKeys.BUNDLE_KEY_START_PAGE, url);
        bundle.putString(KEY_URL, url);
        JSONObject inputParams = new JSONObject();
        try {
            inputParams.put("startPage", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If no web config comes back, the bundle simply has no BUNDLE_KEY_GMU_CONFIG entry.
        GmuConfig config = GmuManager.getInstance().parseGmuConfig("web", null, inputParams);
        if (config != null) {
            bundle.putParcelable(GmuKeys.BUNDLE_KEY_GMU_CONFIG, config);
        }
        if (container != null) {
            // View.generateViewId gives an id that does not clash with resource ids, so replace()
            // can find the container later; a null container stores no id, and attachFragment then
            // returns false.
            if (container.getId() == View.NO_ID) {
                container.setId(View.generateViewId());
            }
            bundle.putInt(KEY_CONTAINER_ID, container.getId());
        }
        return bundle;
    }

    public static Bundle buildParams(View container, String url) {
        return buildBundle(container, url);
    }

    /** 以 bundle 为参数把 fragment 放进容器（context 须为 FragmentActivity） */
    public static boolean attachFragment(Bundle bundle, Fragment fragment, Context context) {
        if (!(context instanceof FragmentActivity) || bundle == null || fragment == null) {
            return false;
        }
        // Without a stored container id there is nowhere to place the fragment, so false is
        // returned and the fragment is left untouched.
        int containerId = bundle.getInt(KEY_CONTAINER_ID, View.NO_ID);
        if (containerId == View.NO_ID) {
            return false;
        }
        // Existing arguments are merged rather than replaced, so keys the caller set earlier
        // survive unless the bundle uses the same key.
        Bundle args = fragment.getArguments();
        if (args == null) {
            fragment.setArguments(bundle);
        } else {
            args.putAll(bundle);
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment).commitAllowingStateLoss();
        // commitAllowingStateLoss only queues the replace and lets it through even after the
        // activity has saved its state, at the risk of losing it on restore; true means queued,
        // not yet shown.
        return true;
    }

    public static boolean openFragment(Bundle bundle, Fragment fragment, Context context) {
        return attachFragment(bundle, fragment, context);
    }
}
