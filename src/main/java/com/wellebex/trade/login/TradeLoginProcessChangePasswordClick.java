/*
 * Click handler for the initial password prompt that leaves the login screen in a reset state and
 * forwards to the password page.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm action on the initial password dialog: resets the login UI and opens the password change
 * page "1-21-2".
 */
final class TradeLoginProcessChangePasswordClick
  implements View.OnClickListener
{
  public void onClick(View view)
  {
    // The UI is reset only when the current activity is a TradeLoginActivity; for any other
    // activity the dialog is still dismissed and the forward still happens.
    Activity activity = HsActivityManager.getInstance().getCurrentActivity();
    		if (activity instanceof TradeLoginActivity)
    		{
    			((TradeLoginActivity)activity).resetLoginUi();
    		}
    		FutureTradeDialog.getInstance().dismiss();
    		// A static flag on TradeRunTimeValue, set before the page is opened.
    		TradeRunTimeValue.holdLoaded = true;
    		Intent intent = new Intent();
    		// The intent is new and empty, so stock and from_activity_id are always null here.
    		Stock stock = (Stock) intent.getSerializableExtra("stock_key");
    		// Title and show_types are the only extras carrying values to the target page.
    		intent.putExtra("title", "密码修改");
    		intent.putExtra("show_types", "交易密码");
    		intent.putExtra("stock_key", stock);
    		intent.putExtra("from_activity_id", intent.getStringExtra("from_activity_id"));
    		// The current activity is fetched again here, after resetLoginUi and the dialog
    		// dismiss have run.
    		ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-21-2", intent);
  }
}
