/*
 * Opens the condition-order page for the selected position once the risk check passes. It reads
 * the selected row's contract code, builds a URL from it, and stores a new intent on the view
 * carrying the title, the URL and selectedContractCode. It then notifies the middle listener and
 * forwards by route. Unlike the exercise handlers, it leaves the expanded row as it is.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * Click handler opening the condition-order page for the selected contract.
 */
class FutureChicangViewConditionOrderClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewConditionOrderClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    // Nothing happens unless the risk check passes.
    if (RiskUtils.isRiskCheckPassed())
    {
      // This moves the shared query cursor, so later readers of currentQuery also see the selected
      // row.
      this.chicangView.currentQuery.setRowIndex(this.chicangView.selectedRow);
      String code = this.chicangView.currentQuery.getString("contract_code");
      this.chicangView.intent = new Intent();
      this.chicangView.intent.putExtra("title", "条件单");
      this.chicangView.intent.putExtra("URL", Tool.getConditionOrderUrl(code));
      // The URL uses the code read from the query row, while the code extra uses
      // selectedContractCode; the two come from different fields.
      this.chicangView.intent.putExtra("code", this.chicangView.selectedContractCode);
      this.chicangView.middleListener.onViewRefresh();
      ForwardUtils.forward(this.chicangView.context, "2-8-16", this.chicangView.intent);
    }
  }
}
