package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.kline.StockKlineView;

/**
 * K-line tab click: switches from the trend views to the K-line views and applies the configured
 * default period.
 */
class MyStockDetail53ActivityClosure3 implements View.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure3(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MobclickAgentUtils.onEvent(activity, "quote_K_line");
        // 已选中时再次点击，按配置显示K线切换
        if (activity.selectedTab.isSelected()) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_k_line_switch")) {
                activity.showKlineSwitch();
            }
        } else {
            activity.klinePeriodName = "日线";
        }
        // Tab index 4 is used both here and in switchDetailView; the two must stay the same.
        activity.tabBar.setCurrentTab(4);
        activity.hideViews(activity.trendView, activity.trendInfoView, activity.trendToolView);
        activity.showViews(activity.klineView, activity.klineInfoView, activity.klineToolView);

        // The detail view is reset before switching so the K-line view starts from a fresh state.
        activity.resetDetailView();

        String periodType = HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date");
        activity.switchDetailView(StockKlineView.class, 4);
        activity.refreshView();
        // The period is set after refreshView, so the configured default_kline_date applies last.
        activity.setKlinePeriod(periodType);

        activity.updateTabState();
        if (activity.selectedTab != null) {
            activity.selectedTab.setChecked(false);
        }
        // The old tab is unchecked before the K-line tab takes its place, so only one tab stays
        // checked.
        activity.selectedTab = activity.klineTab;
        activity.selectedTab.setChecked(true);
        // The selected flag is only set when switching is enabled; a second click then opens the
        // period switcher.
        if (activity.klineSwitchEnabled) {
            activity.selectedTab.setSelected(true);
        }
    }
}
