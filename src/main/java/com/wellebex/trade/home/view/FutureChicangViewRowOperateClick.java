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

  FutureChicangViewRowOperateClick(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView.getTag() != null)
    {
      // The collapse call and the parses below are guarded by a numeric check, so a
      // non-numeric tag is ignored.
      if (Tool.isNumeric(paramView.getTag().toString()))
      {
        this.chicangView.setItemSelected(Integer.parseInt(paramView.getTag().toString()), false);
      this.chicangView.itemExpanded = false;
      this.chicangView.selectedRow = Integer.parseInt(paramView.getTag().toString());
      this.chicangView.listView.setSelection(Integer.parseInt(paramView.getTag().toString()));
      }
    }
  }
}
