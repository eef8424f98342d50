/*
 * Abandons the login in progress: it resets the login screen only when that screen is in front,
 * closes the shared dialog, drops all stored sessions and then reconnects.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Cancel action: clears every session and reconnects, so the user starts the login again.
 */
final class TradeLoginProcessInitPasswordCancelClick
  implements View.OnClickListener
{
  public void onClick(View view)
  {
    Activity activity = HsActivityManager.getInstance().getCurrentActivity();
    		if (activity instanceof TradeLoginActivity)
    		{
    			((TradeLoginActivity)activity).resetLoginUi();
    		}
    		FutureTradeDialog.getInstance().dismiss();
    		// Sessions are cleared before the reconnect, so none from the abandoned login is left
    		// when the new connection starts.
    		HsConfiguration.getInstance().getSessionManager().clearSessions();
    		MacsNetManager.connectMacsNetwork();
  }
}
