/*
 * Click listener for the amount field: it points the shared custom keyboard at the amount input,
 * requests the entrust price, reserves a fixed bottom margin through pendingSeatCount and
 * collapses the position layout.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.Tool;

class FastBuySellKeyBoardViewAmountClick implements View.OnClickListener
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewAmountClick( FastBuySellKeyBoardView host )
  {
    this.host = host;
  }

  @Override
  public void onClick(View view)
  {
    this.host.keyBoard.bindEditText(this.host.amountInput);
    this.host.queryEntrustPrice();
    // The margin is fixed at 215 dp instead of the keyboard height, giving the amount keyboard its
    // space.
    this.host.pendingSeatCount = Tool.dpToPx(215.0F);
    this.host.setBottomMargin(this.host.pendingSeatCount);
    this.host.hidePositionLayout();
  }
}
