/*
 * Click handler for the K-line radio. It logs an analytics event and then takes one of two paths.
 * Already on the K-line view with is_need_k_line_switch set, it opens the period picker and stops.
 * Otherwise it makes the K-line radio the single checked tab, shows the K-line page, refreshes and
 * applies the stored default_kline_date period.
 */
package com.wellebex.quote.activity;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.kline.StockKlineView;

/**
 * K-line tab click: switches from the trend views to the K-line views and applies the configured
 * default period.
 */
class MyStockDetail53ActivityKlineTabClick implements View.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityKlineTabClick(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MobclickAgentUtils.onEvent(activity, "quote_K_line");
        // 已选中时再次点击，按配置显示K线切换
        if (activity.quoteView instanceof StockKlineView) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_k_line_switch")) {
                activity.showKlinePeriodPicker();
                return;
            }
        } else {
            // Coming from another view, the label is reset to the daily period text. A repeated
            // tap without the switch flag keeps the current label and runs the page reload below.
            activity.currentPeriodLabel = "日线";
        }
        // The other tabs are unchecked first, so only the K-line tab stays checked.
        for (RadioButton radio : activity.bottomRadios) {
            if (radio != activity.klineRadio && radio.isChecked()) {
                radio.setChecked(false);
            }
        }
        // This is a click listener, not a checked-change one, so the radio is checked explicitly
        // here.
        activity.klineRadio.setChecked(true);

        String periodType = HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date");
        activity.showPage(StockKlineView.class);
        activity.refreshView();
        // The period is set after refreshView, so the configured default_kline_date applies last.
        activity.selectKlinePeriod(periodType);
    }
}
