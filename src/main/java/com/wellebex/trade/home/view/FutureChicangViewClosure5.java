package com.wellebex.trade.home.view;

import android.os.Message;

import com.wellebex.common.network.HsHandler;

/**
 * Routes order responses back to the position view; completion needs no action.
 */
class FutureChicangViewClosure5 extends HsHandler
{
  final FutureChicangView chicangView;

  FutureChicangViewClosure5(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void handleResponseMessage(Message paramMessage)
  {
    this.chicangView.handleOrderResponse(paramMessage);
  }

  @Override
  public void onHandleComplete()
  {
  }
}
