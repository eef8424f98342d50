/*
 * Handles taps on a position row whose tag holds the row index. A numeric tag collapses that row,
 * clears the expanded flag, records the row as selectedRow and moves the list to it. A null or
 * non-numeric tag leaves the view unchanged.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.common.utils.Tool;

/**
 * Click handler for a row whose tag holds its position; collapses that row and selects it.
 */
class FutureChicangViewRowOperateClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewRowOperateClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    if (view.getTag() != null)
    {
      // The collapse call and the parses below are guarded by a numeric check, so a
      // non-numeric tag is ignored.
      if (Tool.isNumeric(view.getTag().toString()))
      {
        // For example, tag "3" collapses row 3, sets selectedRow to 3 and selects list position 3.
        this.chicangView.setItemSelected(Integer.parseInt(view.getTag().toString()), false);
      this.chicangView.itemExpanded = false;
      this.chicangView.selectedRow = Integer.parseInt(view.getTag().toString());
      this.chicangView.listView.setSelection(Integer.parseInt(view.getTag().toString()));
      }
    }
  }
}
