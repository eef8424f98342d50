/*
 * Runnable that writes the host's defaultPriceType into the price input when run; setText also
 * fires any TextWatchers attached to that input.
 */
package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewPacketDefaultPriceTask implements Runnable
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewPacketDefaultPriceTask( FastBuySellKeyBoardView host )
  {
    this.host = host;
  }

  @Override
  public void run()
  {
    // Resets the price input to the default price type.
    this.host.priceInput.setText(this.host.defaultPriceType);
  }
}
