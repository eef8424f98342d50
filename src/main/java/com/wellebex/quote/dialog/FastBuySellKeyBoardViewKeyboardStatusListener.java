/*
 * Listener called with the custom keyboard's shown state; it only resizes the host's bottom margin
 * and, unlike the click listeners and watchers, never writes pendingSeatCount.
 */
package com.wellebex.quote.dialog;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

class FastBuySellKeyBoardViewKeyboardStatusListener implements MySoftKeyBoard.KeyBoardStatus
{
  final FastBuySellKeyBoardView host;

  FastBuySellKeyBoardViewKeyboardStatusListener( FastBuySellKeyBoardView host )
  {
    this.host = host;
  }

  @Override
  public void onStatusChanged( boolean showing )
  {
    // Keeps the bottom margin in step with the keyboard, using the keyboard's height when it is
    // shown and 0 when it is hidden.
    if (showing)
      this.host.setBottomMargin(this.host.keyBoard.keyboardHeight);
    else
      this.host.setBottomMargin(0);
  }
}
