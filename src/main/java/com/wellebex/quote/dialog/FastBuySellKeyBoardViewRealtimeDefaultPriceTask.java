/*
 * Runnable with the same effect as the packet default task: when run it puts defaultPriceType into
 * the price input, which fires that input's TextWatchers.
 */
package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewRealtimeDefaultPriceTask implements Runnable
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewRealtimeDefaultPriceTask( FastBuySellKeyBoardView host )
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
