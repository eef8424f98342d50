package com.wellebex.main.baseView.nineCaseWidget;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Click handler that opens the shared trade dialog no matter which view was clicked.
 */
class NinecaseWidgetClosure2
  implements View.OnClickListener
{
  final NinecaseWidget widget;

  NinecaseWidgetClosure2(NinecaseWidget widget)
  {
    this.widget = widget;
  }

  @Override
  public void onClick(View paramView)
  {
    FutureTradeDialog.getInstance().show();
  }
}
