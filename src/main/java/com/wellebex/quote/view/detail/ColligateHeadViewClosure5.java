package com.wellebex.quote.view.detail;

class ColligateHeadViewClosure5
  implements Runnable
{
  final ColligateHeadView colligateHeadView;

  ColligateHeadViewClosure5(ColligateHeadView paramColligateHeadView)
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
