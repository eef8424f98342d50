/*
 * Runnable that holds a LinearLayout.LayoutParams instance supplied by its creator and applies it
 * to the host's popLayout, so the resize happens when the Runnable is run rather than when it is
 * built.
 */
package com.wellebex.quote.dialog;

import android.widget.LinearLayout;

class FastBuySellKeyBoardViewPopLayoutParamsTask implements Runnable
{
  final FastBuySellKeyBoardView host;
  final LinearLayout.LayoutParams layoutParams;

  FastBuySellKeyBoardViewPopLayoutParamsTask( FastBuySellKeyBoardView host, LinearLayout.LayoutParams layoutParams )
  {
    this.host = host;
    this.layoutParams = layoutParams;
  }

  @Override
  public void run()
  {
    // Applies the layout params to popLayout when the Runnable runs.
    this.host.popLayout.setLayoutParams(this.layoutParams);
  }
}
