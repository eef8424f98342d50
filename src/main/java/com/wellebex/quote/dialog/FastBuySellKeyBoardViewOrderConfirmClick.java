/*
 * Confirm-button listener for an order dialog: the direction, open or close type and code are
 * fixed when the dialog is built, and a click sends the entrust packet through the host and then
 * dismisses the dialog.
 */
package com.wellebex.quote.dialog;

import android.content.DialogInterface;

class FastBuySellKeyBoardViewOrderConfirmClick implements DialogInterface.OnClickListener
{
  final FastBuySellKeyBoardView host;
  final String direction;
  final String openCloseType;
  final String code;

  FastBuySellKeyBoardViewOrderConfirmClick( FastBuySellKeyBoardView host, String direction, String openCloseType, String code )
  {
    this.host = host;
    this.direction = direction;
    this.openCloseType = openCloseType;
    this.code = code;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The order amount is read at click time, not when the dialog was built.
    this.host.sendEntrustPacket(this.direction,this.openCloseType, this.code, this.host.orderAmount);
    dialog.dismiss();
  }
}
