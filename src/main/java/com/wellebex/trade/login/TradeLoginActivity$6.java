/*
 * Handles picking a trade type from a bottom dialog. It always updates the label and test account
 * for the chosen name. When the position changes it stores the index, and it sets tradeType only
 * for positions within the configured list.
 */
package com.wellebex.trade.login;

import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.TradeType;

class TradeLoginActivity$6 implements
        BottomDialog.Dialogcallback {

    final TradeLoginActivity activity;

    TradeLoginActivity$6(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.tradeTypeText.setText(activity.tradeTypeNames.get(position));
        activity.fillTestAccount(activity.tradeTypeNames.get(position));
        // Unlike the adapter-view listener, this path does not reload counter types or saved
        // accounts.
        if (activity.tradeTypeIndex != position) {
            activity.tradeTypeIndex = position;
            if (position < HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size()) {

                activity.tradeType = (TradeType) HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(position);
            }
        }

    }
}
