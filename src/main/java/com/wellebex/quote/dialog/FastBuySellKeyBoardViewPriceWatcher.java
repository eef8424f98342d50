/*
 * Watches the price input: each change resets the bottom margin to the keyboard height, marks the
 * price input as extraInput, copies the text into the buy, sell and selected prices, and refreshes
 * through updatePriceFromRealtime when text is present.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

class FastBuySellKeyBoardViewPriceWatcher extends TextViewWatcher
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewPriceWatcher( FastBuySellKeyBoardView host, int integerLength, int decimalLength )
  {
    super(integerLength, decimalLength);
    this.host = host;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    super.onTextChanged(text, start, before, count);
    this.host.pendingSeatCount = this.host.keyBoard.keyboardHeight;
    this.host.setBottomMargin(this.host.pendingSeatCount);
    // This is the counterpart of the amount watcher, which sets extraInput to the amount input.
    this.host.extraInput = this.host.priceInput;
    // An emptied price input clears the fast buy and sell prices and the label.
    if ("".equals(this.host.priceInput.getText().toString()))
    {
      // This clearing happens before the copy below, which then sets all three price fields to the
      // empty text as well.
      this.host.fastBuyPriceView.setText("");
      this.host.fastSellPriceView.setText("");
      this.host.pingCangPriceLabel.setText("");
    }
    // The typed price becomes the buy, sell and selected price together. The refresh runs only
    // when the text is not empty.
    this.host.buyPriceText = text.toString();
    this.host.sellPriceText = text.toString();
    this.host.selectedPriceText = text.toString();
    if (text.toString().length() != 0)
      FastBuySellKeyBoardView.updatePriceFromRealtime(this.host, this.host.realtime);
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    super.afterTextChanged(editable);
    // A lone "0" is removed, as in the amount watcher.
    if ((editable.toString().length() == 1) && ("0".equals(editable.toString())))
      editable.clear();
  }
}
