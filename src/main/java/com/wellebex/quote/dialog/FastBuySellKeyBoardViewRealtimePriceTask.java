/*
 * Runnable holding buy and sell prices captured at construction; when run it shows them in the
 * fast price views and copies the one matching entrustDirection into selectedPriceText and the
 * close label. Unlike the packet task, it uses these captured values and not the host's text
 * fields.
 */
package com.wellebex.quote.dialog;

import com.wellebex.quote.R;

class FastBuySellKeyBoardViewRealtimePriceTask implements Runnable
{
  final FastBuySellKeyBoardView host;
  final String buyPrice;
  final String sellPrice;

  FastBuySellKeyBoardViewRealtimePriceTask( FastBuySellKeyBoardView host, String buyPrice, String sellPrice )
  {
    this.host = host;
    this.buyPrice = buyPrice;
    this.sellPrice = sellPrice;
  }

  @Override
  public void run()
  {
    this.host.fastBuyPriceView.setText(this.buyPrice);
    this.host.fastSellPriceView.setText(this.sellPrice);
    // A buy order uses the sell (ask) price and a sell order uses the buy (bid) price. Any other
    // direction keeps the previous selection.
    if (this.host.entrustDirection.equals(this.host.activity.getResources().getString(R.string.buy)))
    {
      this.host.selectedPriceText = this.sellPrice;
    }
    else if (this.host.entrustDirection.equals(this.host.activity.getResources().getString(R.string.sell)))
    {
      this.host.selectedPriceText = this.buyPrice;
    }
    this.host.pingCangPriceLabel.setText(this.host.selectedPriceText);
  }
}
