/*
 * Runs after bindStock and reaches updateStockInfo twice. With a stock bound, two figures tasks
 * are queued. With none, the reset is queued three times.
 */
package com.wellebex.quote.view.detail;

class ColligateHeadViewBindTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewBindTask(ColligateHeadView colligateHeadView)
  {
    this.colligateHeadView = colligateHeadView;
  }

  @Override
  public void run()
  {
    // The quote is refreshed first, then new data is requested, then the stock fields are applied.
    this.colligateHeadView.refreshQuote();
    this.colligateHeadView.requestData();
    this.colligateHeadView.updateStockInfo(this.colligateHeadView.stock);
  }
}
