/*
 * Base class for home header layouts. Each constructor stores the context and runs init. init lets
 * the subclass build its children through initViews, then turns the first child into a full-width
 * header bar 44 dp tall. On KitKat or later, that height grows by the status bar height, with
 * matching top padding.
 */
package com.wellebex.business.home.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.utils.Tool;

/**
 * 首页头部基本 View
 */

public abstract class HomeHeadBaseView extends LinearLayout {
    protected Context context;
    protected OnSkinChangedCallBack skinCallBack;

    public HomeHeadBaseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public HomeHeadBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeHeadBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * initViews runs from the constructor, before subclass field initializers have run.
     * adjustHeaderHeight must come after it because it works on the children initViews adds.
     */
    protected void init() {
        initViews();
        adjustHeaderHeight();
    }

    /**
     * 做head的view的高度调整
     */
    protected void adjustHeaderHeight() {
        if (getChildCount() > 0) {
            View headerView = getChildAt(0);
            boolean isKitKat = BaseModuleTools.isKitKatOrLater();
            int visibleHeight = Tool.dip2px(44.0F);

            if (isKitKat) {
                // On KitKat or later the view's context must be an AbstractBaseActivity, or this
                // cast throws.
                AbstractBaseActivity baseActivity = (AbstractBaseActivity) getContext();
                int statusBarHeight = baseActivity.getBaseLayout().getStatusBarHeight();
                if (statusBarHeight > 0) {
                    // For example, if 44 dp converts to 88 px and the status bar is 24 px, the
                    // header becomes 112 px tall with 24 px of top padding.
                    visibleHeight += statusBarHeight;
                    headerView.setPadding(0, statusBarHeight, 0, 0);
                }
            }

            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = visibleHeight;
            headerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化本身View的布局
     */
    protected abstract void initViews();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onRefresh() {

    }

    /**
     * 设置换肤回调
     *
     * @param skinCallBack
     */
    public void setSkinChangedCallBack(OnSkinChangedCallBack skinCallBack) {
        // Only stored here; nothing in this class invokes it.
        this.skinCallBack = skinCallBack;
    }

    /**
     * 换肤回调接口
     */
    public interface OnSkinChangedCallBack {
        void onSkinChanged();
    }
}
