/*
 * Runnable posted by refresh that calls requestData, which either shows no data or posts the
 * figures task for the bound stock.
 */
package com.wellebex.quote.view.detail;

class ColligateHeadViewRefreshTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewRefreshTask(ColligateHeadView colligateHeadView)
  {
    this.colligateHeadView = colligateHeadView;
  }

  @Override
  public void run()
  {
    // This only re-requests the data. Views update when the response arrives.
    this.colligateHeadView.requestData();
  }
}
