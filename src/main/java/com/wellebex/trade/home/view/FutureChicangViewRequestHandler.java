/*
 * Passes every response message straight to the owning position view's handleOrderResponse, so all
 * parsing happens in that view; the completion callback has an empty body.
 */
package com.wellebex.trade.home.view;

import android.os.Message;

import com.wellebex.common.network.HsHandler;

/**
 * Routes order responses back to the position view; completion needs no action.
 */
class FutureChicangViewRequestHandler extends HsHandler
{
  final FutureChicangView chicangView;

  FutureChicangViewRequestHandler(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void handleResponseMessage(Message message)
  {
    this.chicangView.handleOrderResponse(message);
  }

  @Override
  public void onHandleComplete()
  {
  }
}
