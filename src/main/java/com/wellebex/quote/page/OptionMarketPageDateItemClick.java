/*
 * Reacts to a pick in the expiry-date popup by dismissing it, recording the position in dateIndex,
 * showing the date, refreshing the option rows and restarting push. It reads and writes the page's
 * datePopup, dates, dateText and dateIndex directly.
 */
package com.wellebex.quote.page;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.utils.autopush.AutoPushUtil;

/**
 * Handles picking an expiry date and reloads the option list for it.
 */
class OptionMarketPageDateItemClick implements AdapterView.OnItemClickListener {
    final OptionMarketPage page;

    OptionMarketPageDateItemClick(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        this.page.datePopup.dismiss();
        // dateIndex is set even when dates is empty; only the text, the refresh and the push wait
        // for dates.
        this.page.dateIndex = position;
        if (this.page.dates.size() > 0) {
            this.page.dateText.setText((CharSequence) this.page.dates.get(position));
            OptionMarketPage.refreshStocks(this.page, true);
            // The push subscription is restarted because the set of contracts shown changes with
            // the date.
            AutoPushUtil.unsubscribe(this.page);
            AutoPushUtil.subscribeAsync(this.page);
        }
    }
}
