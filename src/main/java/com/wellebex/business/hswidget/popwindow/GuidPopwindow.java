/*
 * Shows a series of full-screen guide views one at a time in a popup window over an activity, and
 * dims the activity window while each one is visible. Callers start the guide with showCurrent.
 * Each click on a guide view moves on through showNext, and a click on the last view stores a
 * config flag for the guide type and closes the popup. The single popupWindow field is replaced at
 * each step, and the dismiss listener set on each popup restores the window's brightness.
 */
package com.wellebex.business.hswidget.popwindow;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

/**
 * 新手引导控制类
 *
 */
public class GuidPopwindow implements OnClickListener, OnDismissListener {

    /**
     * 股票详情新手引导
     */
    public static final int STOCK_DETAIL = 1;

    /**
     * 交易状态引导
     */
    public static final int TRADE = 2;

    Activity activity;

    PopupWindow popupWindow;

    /**
     * Position in guideViews of the view being shown. It only moves forward, so onClick calls
     * showNext only when a further view exists.
     */
    private int index = 0;

    private int guideType = 0;

    private View[] guideViews;

    /**
     * Registers this object as the click listener on every guide view, so a tap anywhere on a
     * shown view moves the guide on.
     */
    public GuidPopwindow(View[] guideViews, Activity activity, int guideType) {
        super();
        this.guideViews = guideViews;
        this.activity = activity;
        this.guideType = guideType;
        int itemSize = guideViews.length;
        for (int i = 0; i < itemSize; i++) {
            this.guideViews[i].setOnClickListener(this);
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void onClick(View v) {
        // On the last view, for example index 2 of three views, the guide type's flag is set to
        // "false" and the popup closes. Any other guideType value only closes it.
        if (index + 1 == guideViews.length) {
            if (guideType == STOCK_DETAIL) {
                HsConfiguration.getInstance().getParamConfig().setConfig("is_show_stock_detail_guide", "false");
            } else if (guideType == TRADE) {
                HsConfiguration.getInstance().getParamConfig().setConfig("is_show_trade_guide", "false");
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else {
            this.showNext();
        }
    }

    public void showNext() {
        this.index++;
        this.showCurrent();
    }

    public void showCurrent() {
        // Dismissing the old popup first fires its onDismiss, which resets alpha to 1. The dimming
        // below then sets it back to 0.5 for the new step.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(guideViews[index], LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        /**
         * 以下语句让背景变暗
         */
        LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().addFlags(LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        popupWindow.setOutsideTouchable(true);
        /**
         * 获取屏幕尺寸
         */
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.set(display.getWidth(), display.getHeight());
        }
        /**
         * 状态栏高度
         */
        int statusbarHeight = Tool.getStatusBarHeight();
        int popwinHeight = size.y - statusbarHeight;
        if (!activity.isFinishing()) {
            // The show is posted 200 ms later. The check compares against the field, so a popup
            // that a later step replaced or dismissGuide cleared is never shown. It also skips a
            // finishing activity or one whose decor view has no window token yet.
            final PopupWindow window = popupWindow;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    View decorView = activity.getWindow().getDecorView();
                    if (popupWindow != window || activity.isFinishing() || decorView.getWindowToken() == null) {
                        return;
                    }
                    window.showAtLocation(decorView, Gravity.TOP, 0, 0);
                }
            }, 200);
        }
        // Height shrinks by about 5/3 of the status bar in integer arithmetic. With a 75 px bar,
        // 75*2/3 = 50 plus 75 gives 125, so 1920 - 75 - 125 = 1720.
        if (Tool.needReduceHeight()) {
            popwinHeight = popwinHeight - (statusbarHeight * 2 / 3 + statusbarHeight);
        }
        // Places the popup just below the status bar at full screen width.
        popupWindow.update(0, statusbarHeight, size.x, popwinHeight);
        popupWindow.setOnDismissListener(this);
    }

    public void onDismiss() {
        LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void dismissGuide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field also stops a pending delayed show, because its check then sees a
            // different window.
            popupWindow = null;
        }
    }
}
