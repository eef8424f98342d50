package com.wellebex.quote.view.detail;

class ColligateHeadViewRefreshTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewRefreshTask(ColligateHeadView paramColligateHeadView)
  {
    this.colligateHeadView = paramColligateHeadView;
  }

  @Override
  public void run()
  {
    // This only re-requests the data. Views update when the response arrives.
    this.colligateHeadView.requestData();
  }
}
