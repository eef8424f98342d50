/*
 * Opens the abandon-exercise page for the contract in the position view's selected row. It reads
 * the contract code from the view's shared query and stores a new intent on the view that carries
 * the title, pager and code. It then notifies the middle listener, forwards by route and collapses
 * the row at expandedPosition.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click handler for the abandon-exercise action; same steps as the exercise handler, with its own
 * title, pager and route.
 */
class FutureChicangViewAbandonExerciseClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewAbandonExerciseClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    // Position the query cursor on the selected row so the code read next belongs to it.
    this.chicangView.currentQuery.setRowIndex(this.chicangView.selectedRow);
    String code = this.chicangView.currentQuery.getString("contract_code");
    // Each click replaces the view's intent field with a new one, so extras from an earlier action
    // do not carry over.
    this.chicangView.intent = new Intent();
    this.chicangView.intent.putExtra("title", "放弃行权");
    this.chicangView.intent.putExtra("pager", "abandon");
    this.chicangView.intent.putExtra("code", code);
    this.chicangView.middleListener.onViewRefresh();
    ForwardUtils.forward(this.chicangView.context, "4-2", this.chicangView.intent);
    this.chicangView.setItemSelected(this.chicangView.expandedPosition, false);
  }
}
