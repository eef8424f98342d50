/*
 * Click handler that closes the shared FutureTradeDialog singleton first and then asks UiManager
 * to open the page named "trade", passing null as its data.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Dismisses the dialog, then opens the trade page with no arguments.
 */
final class TradeLoginProcessOpenTradeClick
  implements View.OnClickListener
{
  public void onClick(View view)
  {
	  	FutureTradeDialog.getInstance().dismiss();
	  	UiManager.getInstance().openPage("trade", null);
  }
}
