/*
 * Keeps the bottom radio buttons exclusive by hand rather than through a radio group. A checked
 * event first passes the two trade gates. It then unchecks every other checked radio in
 * activity.bottomRadios and asks the activity to show the page class that matches the button id.
 * The activity owns both the radio list and the page switching; this listener only decides which
 * page to ask for.
 */
package com.wellebex.quote.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.PanKouMingxi;

/**
 * Bottom tabs (news/F10, order book, time-share, trade): a checked tab unchecks the others and
 * shows its page. The K-line tab has its own click handler (MyStockDetail53ActivityKlineTabClick). The
 * trade tab stays unchecked for contracts that cannot be traded here, and before a trade login,
 * where it takes the login route (openTradePage type 4) as the screen's other trade buttons do.
 */
class MyStockDetail53ActivityBottomTabListener implements CompoundButton.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityBottomTabListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecked callbacks end here, including the one caused by the button.setChecked(false)
        // calls below, so unchecking the trade button never changes the page.
        if (!isChecked) {
            return;
        }
        int id = button.getId();
        // The allowed check runs before the login check, so a contract that cannot be traded here
        // never reaches the login route.
        if (id == R.id.bottom_trade && !activity.isTradeTabAllowed()) {
            button.setChecked(false);
            return;
        }
        if (id == R.id.bottom_trade && !HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
            button.setChecked(false);
            activity.openTradePage(4);
            return;
        }
        // Only the other radios are unchecked, and only those still checked, so the tapped button
        // stays checked.
        for (RadioButton radio : activity.bottomRadios) {
            if (radio != button && radio.isChecked()) {
                radio.setChecked(false);
            }
        }
        // An id that matches none of these branches still unchecks the other tabs but shows no new
        // page.
        if (id == R.id.bottom_news) {
            activity.showPage(F10View.class);
        } else if (id == R.id.bottom_pankou) {
            activity.showPage(PanKouMingxi.class);
        } else if (id == R.id.bottom_fenshi) {
            activity.showPage(StockFenshiView.class);
        } else if (id == R.id.bottom_trade) {
            activity.showPage(QuoteTradeView.class);
        }
    }
}
