/*
 * Builds the home-page central-control area as a vertical stack, with an optional banner above an
 * icon view, fed by a presenter that is created in the constructor and queried at once. applyData
 * switches between an empty state and the populated layout using viewMode, and rebuilds the
 * children only when the mode changes. It routes the map's "2" entry to the banner, while icon
 * lists go separately through updateIcons. Whether a banner appears is read from parameter config
 * once, at construction.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.control.presenter.ControlHomeIntegrationViewPresenter;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页中控集成view
 */

public class ControlHomeIntegrationView extends LinearLayout {

    //mode为1 中控数据为空
    // mode为0 控件bannerBar 加载banner图 ,控件iconView 加载图标
    private int viewMode = -1;
    //当前首页的集成view是否包括bannerBar控件
    private boolean bannerEnabled = false;

    private ControlHomeIconView iconView;
    private ControlHomeBanner homeBanner;

    private ControlHomeIntegrationViewPresenter presenter;

    public ControlHomeIntegrationView(Context context) {
        super(context);
        initViews();
    }

    public ControlHomeIntegrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 初始化view，图标初始化默认加载
     */
    private void initViews() {

        setOrientation(VERTICAL);
        // This is read only once, so later config changes do not add or remove the banner.
        bannerEnabled = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");

        iconView = new ControlHomeIconView(getContext());

        presenter = new ControlHomeIntegrationViewPresenter(this);
        loadData();

    }

    /**
     * 加载首页中控数据
     **/
    private void loadData() {
        HashMap<String, List<CenterControlData>> map = presenter.getControlDataMap();
        ArrayList<CenterControlData> iconList = presenter.getIconList();
        if (map != null && map.size() > 0) {
            // Because viewMode starts at -1, this first call always takes one of the two
            // mode-change branches.
            applyData(map, presenter.isDataEmpty(map));
        }
        if (iconList != null && iconList.size() > 0) {
            updateIcons(iconList);
        }
    }


    /**
     * Clears the children and re-adds them in order, banner first and icons below it. The banner
     * is created only once and is re-added on every build.
     */
    private void rebuildLayout() {
        // Clearing first lets iconView be added again without already having a parent, and keeps
        // the banner above it.
        removeAllViews();

        if (bannerEnabled) {
            if (homeBanner == null) {
                homeBanner = new ControlHomeBanner(getContext());
            }
            addView(homeBanner);
        }

        LayoutParams vp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        prepareLayout();
        addView(iconView, vp);

    }

    public void prepareLayout() {

    }


    public void applyData(HashMap<String, List<CenterControlData>> map,
                          boolean isEmpty) {
        if (isEmpty) {
            if (viewMode != 1) {
                viewMode = 1;
                showEmptyState();
            }

        } else {
            // The layout is rebuilt only on entering mode 0, so repeated non-empty data just
            // refreshes the banner.
            if (viewMode != 0) {
                viewMode = 0;
                rebuildLayout();
            }
            // homeBanner is non-null here, because entering mode 0 with bannerEnabled ran
            // rebuildLayout, which creates it.
            if (bannerEnabled && map.containsKey("2")) {
                homeBanner.update(map.get("2"));
            }
        }
    }


    public synchronized void updateIcons(List<CenterControlData> items) {
        // Android throws when adding a view that already has a parent, so iconView is attached
        // here only if neither rebuildLayout nor an earlier call has done so.
        if (iconView.getParent() == null) {
            addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        iconView.update(items);
    }

    public void release() {
        presenter.requestData();
    }

    /**
     * 图标有更新时重新加载图标列表
     */
    public void refreshIcons() {
        // The shared flag is cleared before reloading, so each change to the icons is applied
        // once.
        if (HomeControlToolUtils.iconsLoaded) {
            HomeControlToolUtils.iconsLoaded = false;
            updateIcons(presenter.getIconList());
        }

    }

    private void showEmptyState() {

    }

}
