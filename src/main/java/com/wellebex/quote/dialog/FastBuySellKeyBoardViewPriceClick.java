/*
 * Click listener for the price field: with realtime data it refreshes the keyboard's price panel
 * from the host's buy and sell text and limit prices, then requests the entrust price, reserves a
 * fixed bottom margin 50 dp larger than the amount field's, and collapses the position layout.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.Tool;

class FastBuySellKeyBoardViewPriceClick implements View.OnClickListener
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewPriceClick( FastBuySellKeyBoardView host )
  {
    this.host = host;
  }

  @Override
  public void onClick(View view)
  {
    if (this.host.realtime != null)
    {
      // The price keyboard is only updated when realtime data exists. The query and the 265 dp
      // margin run either way.
      this.host.panelPrices = new String[] { this.host.buyPriceText, this.host.sellPriceText, this.host.realtime.getUpLimitPrice() + "", this.host.realtime.getDownLimitPrice() + "" };

      this.host.keyBoard.setPriceData("open", this.host.panelPrices, this.host.priceOffset, this.host.realtime.getUpLimitPrice(), this.host.realtime.getDownLimitPrice(),this.host.panelMode);
    }
    this.host.queryEntrustPrice();
    this.host.pendingSeatCount = Tool.dpToPx(265.0F);
    this.host.setBottomMargin(this.host.pendingSeatCount);
    this.host.hidePositionLayout();
  }
}
