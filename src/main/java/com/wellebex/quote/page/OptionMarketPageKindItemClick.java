/*
 * Applies a kind picked from the kind dropdown: it closes the popup, records kindIndex and shows
 * the kind label. It then swaps page.dates for that kind's list from datesByKind and reloads the
 * option rows through OptionMarketPage.refreshStocks.
 */
package com.wellebex.quote.page;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Handles picking an underlying kind from the kind dropdown.
 */
class OptionMarketPageKindItemClick implements AdapterView.OnItemClickListener {
    final OptionMarketPage page;

    OptionMarketPageKindItemClick(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The popup is dismissed first, so it closes even when the kind list is empty and nothing
        // else changes.
        this.page.kindPopup.dismiss();
        this.page.kindIndex = position;
        // After a kind change the first expiry date of that kind is selected, then the list
        // reloads. The kind must have at least one date.
        if (this.page.kinds.size() > 0) {
            this.page.kindText.setText((CharSequence) this.page.kinds.get(position));
            this.page.dates = (ArrayList) this.page.datesByKind.get(this.page.kindText.getText().toString());
            this.page.dateText.setText((CharSequence) this.page.dates.get(0));
            OptionMarketPage.refreshStocks(this.page, true);
        }
    }
}
