/*
 * Handles a trade type selection in an adapter view. A position equal to the stored index is
 * ignored. A new position is always stored, and if it lies within the configured trade types it
 * also sets tradeType and reloads counter types and saved accounts.
 */
package com.wellebex.trade.login;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.TradeType;

class TradeLoginActivity$4 implements AdapterView.OnItemSelectedListener {

    final TradeLoginActivity activity;

    TradeLoginActivity$4(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // Comparing with the stored index skips callbacks that fire again for the position already
        // chosen.
        if (activity.tradeTypeIndex != position) {
            activity.tradeTypeIndex = position;
            // An out-of-range position still updates tradeTypeIndex but leaves tradeType and the
            // lists unchanged.
            if (position < HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size()) {
                activity.tradeType = (TradeType) HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(position);
                activity.loadCounterTypes();
                activity.restoreSavedAccounts();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
