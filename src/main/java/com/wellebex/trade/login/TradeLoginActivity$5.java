/*
 * Handles picking a server from a bottom dialog. It records the position as selectedServerIndex,
 * may clear the account field, updates the counter type label and test account for that position,
 * and reloads saved accounts.
 */
package com.wellebex.trade.login;

import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.utils.Tool;

class TradeLoginActivity$5 implements
        BottomDialog.Dialogcallback {

    final TradeLoginActivity activity;

    TradeLoginActivity$5(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedServerIndex = position;

        // Only the last iteration can clear the field, and only if the last account's server
        // differs. Example: accounts with server indexes 0 and 2. Picking 1 or 0 clears the field
        // at i=1, and picking 2 keeps it.
        for (int i = 0; i < activity.accountList.size() && activity.accountList.size() != 0; i++) {
            activity.accountServerIndexes.get(i).intValue();
            if (activity.accountServerIndexes.get(i) != position) {
                if (i == activity.accountList.size() - 1) {
                    activity.accountEdit.setText("");
                }
            }
        }

        // counterTypeNames is indexed by the same position as the server choice, so the two lists
        // must line up.
        if (activity.serverSysInfoTypes.size() != 0
                && activity.selectedServerIndex != -1 && activity.counterTypeNames.size() != 0) {
            activity.counterTypeText.setText(activity.counterTypeNames.get(position));
            activity.fillTestAccount(activity.counterTypeNames.get(position));
        }
        // For one specific app ID the typed password is kept; for all others it is cleared.
        if (!"tzyjqhysb".equals(Tool.getAppId())) {
            activity.passwordEdit.setText("");
        }
        activity.restoreSavedAccounts();

    }
}
