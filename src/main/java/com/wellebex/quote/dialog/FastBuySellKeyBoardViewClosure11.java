package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewClosure11 implements Runnable
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewClosure11( FastBuySellKeyBoardView host )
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
