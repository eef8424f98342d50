package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.common.utils.Tool;

/**
 * Click handler for a row whose tag holds its position; collapses that row and selects it.
 */
class FutureChicangViewClosure2
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewClosure2(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView.getTag() != null)
    {
      // The collapse call is guarded by a numeric check, but the parses below are not, so a
      // non-numeric tag throws NumberFormatException there.
      if (Tool.isNumeric(paramView.getTag().toString()))
        this.chicangView.setItemSelected(Integer.parseInt(paramView.getTag().toString()), false);
      this.chicangView.itemExpanded = false;
      this.chicangView.selectedRow = Integer.parseInt(paramView.getTag().toString());
      this.chicangView.listView.setSelection(Integer.parseInt(paramView.getTag().toString()));
    }
  }
}
