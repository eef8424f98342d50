package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewClosure13 implements Runnable
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewClosure13( FastBuySellKeyBoardView host )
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
