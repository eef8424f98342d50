/*
 * Routes every click to the shared FutureTradeDialog instance returned by getInstance and calls
 * show on it. It is constructed with the owning NinecaseWidget.
 */
package com.wellebex.main.baseView.nineCaseWidget;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Click handler that opens the shared trade dialog no matter which view was clicked.
 */
class NinecaseWidgetTradeDialogClick
  implements View.OnClickListener
{
  final NinecaseWidget widget;

  NinecaseWidgetTradeDialogClick(NinecaseWidget widget)
  {
    this.widget = widget;
  }

  @Override
  public void onClick(View view)
  {
    FutureTradeDialog.getInstance().show();
  }
}
