/*
 * Watches the amount input, keeping the host's bottom margin at the keyboard height, marking the
 * amount field as the last edited input and mirroring the typed number into orderAmountText; the
 * integer and decimal length limits go to TextViewWatcher.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

class FastBuySellKeyBoardViewAmountWatcher extends TextViewWatcher
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewAmountWatcher( FastBuySellKeyBoardView host, int integerLength, int decimalLength )
  {
    super(integerLength, decimalLength);
    this.host = host;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The base TextViewWatcher handles the change first; the host updates below then run on every
    // edit, deletions included.
    super.onTextChanged(text, start, before, count);
    this.host.pendingSeatCount = this.host.keyBoard.keyboardHeight;
    this.host.setBottomMargin(this.host.pendingSeatCount);
    // extraInput records which field was edited last, here the amount input; the price watcher
    // sets it to the price input instead.
    this.host.extraInput = this.host.amountInput;
    if ((text != null) && (text.length() > 0))
      try
      {
        // Leading zeros are removed, so "007" becomes "7". If parsing fails, for example on
        // overflow, the last value is kept. Empty text becomes "1".
        this.host.orderAmountText = String.valueOf(Integer.parseInt(text.toString()));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    else
      this.host.orderAmountText = "1";
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    // A lone "0" is removed, so the amount can never start with zero.
    if ((editable.toString().length() == 1) && ("0".equals(editable.toString())))
      editable.clear();
  }
}
