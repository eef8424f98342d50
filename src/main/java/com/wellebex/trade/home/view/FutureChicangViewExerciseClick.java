/*
 * Opens the option-exercise page for the contract in the selected position row. It reads the code
 * from the view's shared query and passes it in a new intent with a title and a pager value. It
 * then notifies the middle listener, forwards by route and collapses the row at expandedPosition.
 */
package com.wellebex.trade.home.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Click handler for the exercise action on the selected position row.
 */
class FutureChicangViewExerciseClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewExerciseClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    // The query cursor must sit on the selected row before reading, or the code comes from
    // whatever row was read last.
    this.chicangView.currentQuery.setRowIndex(this.chicangView.selectedRow);
    String code = this.chicangView.currentQuery.getString("contract_code");
    // The intent is kept in the view's field and replaces any earlier one.
    this.chicangView.intent = new Intent();
    this.chicangView.intent.putExtra("title", "期权行权");
    this.chicangView.intent.putExtra("pager", "exercise");
    this.chicangView.intent.putExtra("code", code);
    // The middle listener is told before navigating, and the expanded row is collapsed afterwards.
    this.chicangView.middleListener.onViewRefresh();
    ForwardUtils.forward(this.chicangView.context, "4-1", this.chicangView.intent);
    this.chicangView.setItemSelected(this.chicangView.expandedPosition, false);
  }
}
