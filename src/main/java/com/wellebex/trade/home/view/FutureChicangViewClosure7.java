package com.wellebex.trade.home.view;

/**
 * Redraws the list rows only, without touching the summary.
 */
class FutureChicangViewClosure7
  implements Runnable
{
  final FutureChicangView chicangView;

  FutureChicangViewClosure7(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void run()
  {
    this.chicangView.adapter.notifyDataSetChanged();
  }
}
