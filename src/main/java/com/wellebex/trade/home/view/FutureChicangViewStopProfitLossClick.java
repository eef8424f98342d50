/*
 * Opens the stop-profit/stop-loss page for the selected position. After the risk check it reads
 * the contract code from the view's current query at selectedRow and builds a URL from that code
 * and a direction flag taken from entrustBs. It then notifies the middle listener and forwards
 * with the view's intent.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * Click handler opening the stop-profit/stop-loss page for the selected contract.
 */
class FutureChicangViewStopProfitLossClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewStopProfitLossClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    if (RiskUtils.isRiskCheckPassed())
    {
      // setRowIndex moves the shared query's cursor so that getString reads the selected row; the
      // cursor stays at that row afterwards.
      this.chicangView.currentQuery.setRowIndex(this.chicangView.selectedRow);
      String code = this.chicangView.currentQuery.getString("contract_code");
      // A fresh Intent replaces the view's intent field on every click, so extras from an earlier
      // click don't carry over.
      this.chicangView.intent = new Intent();
      this.chicangView.intent.putExtra("title", "止盈止损");
      // Direction flag: "1" for buy/long positions, "2" otherwise
      String direction;
      // Any occurrence of either character marks the position as long; text containing neither is
      // treated as short.
      if ((this.chicangView.entrustBs.indexOf("买") == -1) && (this.chicangView.entrustBs.indexOf("多") == -1))
        direction = "2";
      else
        direction = "1";
      this.chicangView.intent.putExtra("URL", Tool.getStopProfitLossUrl(code, direction));
      // The "code" extra comes from selectedContractCode and not from the code just read from the
      // query.
      this.chicangView.intent.putExtra("code", this.chicangView.selectedContractCode);
      this.chicangView.middleListener.onViewRefresh();
      // Forwarding happens last, after every extra is set and the middle listener has refreshed.
      ForwardUtils.forward(this.chicangView.context, "2-8-17", this.chicangView.intent);
    }
    // The expanded row is collapsed even when the risk check fails and no page opens.
    this.chicangView.setItemSelected(this.chicangView.expandedPosition, false);
  }
}
