/*
 * Replaces the head view's percent, price, change and ratio texts with the no-data string
 * resource. Colours, font sizes and the cached strings are left as they were.
 */
package com.wellebex.quote.view.detail;

import com.wellebex.quote.R;

class ColligateHeadViewResetTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewResetTask(ColligateHeadView colligateHeadView)
  {
    this.colligateHeadView = colligateHeadView;
  }

  @Override
  public void run()
  {
    // All four fields show the same no-data string, so the header never mixes stale and empty
    // values.
    String noData = this.colligateHeadView.getResources().getString(R.string.no_data);
    this.colligateHeadView.percentText.setText(noData);
    this.colligateHeadView.priceText.setText(noData);
    this.colligateHeadView.changeText.setText(noData);
    this.colligateHeadView.ratioText.setText(noData);
  }
}
