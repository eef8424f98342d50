package com.wellebex.quote.view.detail;

import com.wellebex.quote.R;

class ColligateHeadViewResetTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewResetTask(ColligateHeadView paramColligateHeadView)
  {
    this.colligateHeadView = paramColligateHeadView;
  }

  @Override
  public void run()
  {
    // All four fields show the same no-data string, so the header never mixes stale and empty
    // values.
    String str = this.colligateHeadView.getResources().getString(R.string.no_data);
    this.colligateHeadView.percentText.setText(str);
    this.colligateHeadView.priceText.setText(str);
    this.colligateHeadView.changeText.setText(str);
    this.colligateHeadView.ratioText.setText(str);
  }
}
