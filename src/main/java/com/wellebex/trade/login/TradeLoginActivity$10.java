/*
 * Clears the password field and dismisses the progress dialog, each only if it exists.
 */
package com.wellebex.trade.login;

class TradeLoginActivity$10 implements Runnable {

    final TradeLoginActivity activity;

    TradeLoginActivity$10(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.passwordEdit != null) {
            activity.passwordEdit.setText("");
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
