/*
 * Runnable that shows the host's stored buy and sell price text in the fast price views, then
 * picks the close label's price by comparing entrustDirection with the localized buy and sell
 * strings.
 */
package com.wellebex.quote.dialog;

import com.wellebex.quote.R;

class FastBuySellKeyBoardViewPacketPriceTask implements Runnable
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewPacketPriceTask( FastBuySellKeyBoardView host )
  {
    this.host = host;
  }

  @Override
  public void run()
  {
    this.host.fastBuyPriceView.setText(this.host.buyPriceText);
    this.host.fastSellPriceView.setText(this.host.sellPriceText);
    // As in FastBuySellKeyBoardViewRealtimePriceTask, except the prices come from the host's current text fields.
    if (this.host.entrustDirection.equals(this.host.activity.getResources().getString(R.string.buy)))
    {
      this.host.selectedPriceText = this.host.sellPriceText;
    }
    else if (this.host.entrustDirection.equals(this.host.activity.getResources().getString(R.string.sell)))
    {
      this.host.selectedPriceText = this.host.buyPriceText;
    }
    // When the direction matches neither string, the label shows the previously selected price.
    this.host.pingCangPriceLabel.setText(this.host.selectedPriceText);
  }
}
