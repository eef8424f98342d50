/*
 * Builds and shows a slide-out menu as a separate window added through WindowManager. execute only
 * sends a local broadcast. showSlideMenu does the work: initViews inflates the layout and fills it
 * from the GMU config in the bundle, then showViews sizes the window from the current activity's
 * decor view and adds it. The layout, window manager and params are kept in fields so hideViews
 * can remove the window later. Removal is triggered by a release outside the layout or by
 * SlideMenuListener, which the list adapter receives. initViews must run before showViews, since
 * showViews adds whatever slideMenuLayout holds.
 */
package com.wellebex.frameworkgmu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.IGMUAction;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideMenuGMUAction implements IGMUAction {

    /**
     * Root of the inflated menu. hideViews sets it to null after removal, so a second hideViews
     * does nothing and the next showSlideMenu inflates a fresh one.
     */
    LinearLayout slideMenuLayout = null;
    private SlideMenuLayout slideMenuContainer = null;
    private ListView slideMenuListView = null;
    private GmuConfig mGmuConfig = null;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams params = null;
    /**
     * The context, JSON and bundle arguments are not used here.
     */
    @Override
    public void execute(Context context, JSONObject jsonObject, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction("com.wellebex.SlideMenu");
        // Broadcasts locally with the "com.wellebex.SlideMenu" action, bound to the current
        // activity; whatever receives it decides whether to show the menu.
        LocalBroadcastManager.getInstance(HybridCore.getInstance().getPageManager().getCurrentActivity()).sendBroadcast(intent);
    }


    public void showSlideMenu(Context context, JSONObject jsonObject, final Bundle bundle) {
        initViews(context, jsonObject, bundle);

        //显示控件
        showViews(context);
    }

    /**
     * Any exception inside is caught and printed, leaving the layout partly filled. getJSONArray
     * throws when "menus" is absent, so the url branch is reached only when "menus" exists but is
     * empty.
     */
    public void initViews(Context context, JSONObject param, Bundle bundle) {
        try {
            slideMenuLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hlgb_slidemenu, null);
            slideMenuContainer = (SlideMenuLayout)slideMenuLayout.findViewById(R.id.slideMenuContainer);
            SlideMenuListener slideMenuListener = new SlideMenuListener();
            // Without a bundle holding the config, the layout is still inflated but left empty,
            // and showViews can still add it.
            if (bundle != null && bundle.containsKey("bundle_key_gmu_config")) {
                mGmuConfig = (GmuConfig) bundle.getParcelable("bundle_key_gmu_config");
                // A missing config returns before any style or content is applied.
                if (mGmuConfig == null || mGmuConfig.getConfig() == null) {
                    return;
                }

                JSONObject style = mGmuConfig.getStyle();
                String bgColor;
                if (style != null) {
                    bgColor = style.optString("backgroundColor", "");
                    try {
                        // An empty color keeps the layout's own background. A value
                        // Color.parseColor rejects falls to the catch, which paints white.
                        if (!TextUtils.isEmpty(bgColor)) {
                            slideMenuContainer.setBackgroundColor(Color.parseColor(bgColor));
                        }
                    } catch (Exception e) {
                        slideMenuContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                JSONArray menuJsonArray = mGmuConfig.getConfig().getJSONArray("menus");
                if (menuJsonArray != null && menuJsonArray.length() > 0) {
                    // The adapter gets the listener so a menu item can close the menu.
                    SlideMenuAdapter slideMenuAdapter = new SlideMenuAdapter(menuJsonArray, context, style, slideMenuListener);
                    slideMenuListView = new ListView(context);
                    slideMenuListView.setAdapter(slideMenuAdapter);
                    slideMenuContainer.addView(slideMenuListView);
                }
                else if (!TextUtils.isEmpty(mGmuConfig.getConfig().getString("url"))) {
                    slideMenuContainer.setConfig(mGmuConfig.getConfig());
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridges the adapter's hide request to hideViews on this action.
     */
    class SlideMenuListener implements SlideMenuGMUAction.HideSlideMenuListener {
        @Override
        public void requestHideSLideMenu() {
            hideViews();
        }
    }

    public void showViews(Context context) {
        //获得WindowManager对象
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams
        params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        //设置flag
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //获取decorView
        View decorView = HybridCore.getInstance().getPageManager().getCurrentActivity().getWindow().getDecorView();
        //设置宽高位置
        params.width = (int) (0.7 * decorView.getWidth());
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Adds the visible frame's top back in, so the window spans from the screen top to the
        // bottom of the visible area. For example, top 72 with height 1848 gives 1920.
        params.height = rect.height() + rect.top;
        params.x = 0;
        params.y = 0;
        // Works with FLAG_DIM_BEHIND to darken the activity behind by half.
        params.dimAmount = 0.5f;
        //设置动画效果
        params.windowAnimations = R.style.hlgb_slidemenu_animation;
        if (slideMenuLayout != null) {
            slideMenuLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a finger release is checked; down and move events pass through
                    // untouched.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int eventX = (int) event.getX();
                        int eventY = (int) event.getY();
                        Rect rect = new Rect();
                        slideMenuLayout.getGlobalVisibleRect(rect);
                        // A release outside the layout's visible rectangle closes the menu.
                        if (!rect.contains(eventX, eventY)) {
                            hideViews();
                        }
                    }
                    // Returning false leaves the event unconsumed, so children such as the list
                    // still handle it.
                    return false;
                }
            });
        }
        //添加View
        windowManager.addView(slideMenuLayout, params);
    }

    public void hideViews() {
        // Guards against hiding before showing and against hiding twice.
        if (windowManager != null && slideMenuLayout != null && slideMenuLayout.getVisibility() == View.VISIBLE) {
            windowManager.removeView(slideMenuLayout);
            slideMenuLayout = null;
        }
    }
    public interface HideSlideMenuListener {
        void requestHideSLideMenu();
    };
}
