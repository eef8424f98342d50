package com.wellebex.trade.home.view;

import android.os.Message;

import com.wellebex.common.network.HsHandler;

/**
 * Routes order responses back to the position view; completion needs no action.
 */
class FutureChicangViewRequestHandler extends HsHandler
{
  final FutureChicangView chicangView;

  FutureChicangViewRequestHandler(FutureChicangView paramFutureChicangView)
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
