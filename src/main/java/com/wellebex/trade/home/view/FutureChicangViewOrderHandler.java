/*
 * Turns two kinds of network reply into updates of the position view. A position query reply is
 * stored on the current session, both directly and in a one-entry map, and is then handed to the
 * view after the expanded row is marked collapsed. An order reply shows a success dialog, logs an
 * analytics event and calls the middle listener. Any other function id is ignored, and
 * onHandleComplete does nothing.
 */
package com.wellebex.trade.home.view;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;

import java.util.HashMap;

/**
 * Handles network replies for the position view: 1503 position query, 1004 order placement.
 */
class FutureChicangViewOrderHandler extends HsHandler
{
  final FutureChicangView chicangView;

  FutureChicangViewOrderHandler(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void handleResponseMessage(Message message)
  {
    // Non-event payloads are dropped silently.
    if (message.obj == null)
      return;
    if (!(message.obj instanceof INetworkEvent))
      return;
    INetworkEvent event = (INetworkEvent)message.obj;
    switch (event.getFunctionId())
    {
    case 1503:
      // Store the fresh query result in the session and show it
      TradeQuery query = new TradeQuery(event.getRawData());
      HashMap queryMap = new HashMap();
      // The map key is the session's account key followed by its suffix; for example, "A1" and
      // "_f" give "A1_f".
      Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
      // Without a logged-in session the result is discarded and nothing is shown.
      if (session == null)
        return;
      // The map holds only this account's query, so it replaces any earlier map entries.
      queryMap.put(session.getAccountKey()+session.getKeySuffix(), query);
      HsConfiguration.getInstance().getSessionManager().getCurrentSession().setPositionQuery(query);
      HsConfiguration.getInstance().getSessionManager().getCurrentSession().setPositionQueryMap(queryMap);
      // Negating the expanded position marks it collapsed while keeping its index recoverable;
      // e.g. 3 becomes -3.
      this.chicangView.expandedPosition = (-this.chicangView.expandedPosition);
      // itemExpanded is cleared together with the sign flip, so both fields agree that no row is
      // open before updateTradeQuery runs.
      this.chicangView.itemExpanded = false;
      // The view is updated last, after the session already holds the new query.
      this.chicangView.updateTradeQuery(query);
      break;
    case 1004:
      // Order placed: show the entrust number when one came back
      FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket(event.getRawData());
      String entrustNo = confirmPacket.getEntrustNo();
      String successText;
      // A blank or whitespace-only number counts as missing.
      if ((entrustNo != null) && (entrustNo.trim().length() > 0))
        successText = "委托成功\n委托编号：" + entrustNo;
      else
        successText = "委托成功";
      FutureTradeDialog.getInstance().setup(this.chicangView.context, 8, successText);
      FutureTradeDialog.getInstance().show();
      // This event is logged only in the order branch; a reply with any other function id logs
      // nothing.
      MobclickAgentUtils.onEvent(this.chicangView.context, "trade_ID");
      // Asks the middle listener to follow up after a successful order.
      this.chicangView.middleListener.onLoginRequired();
      break;
    default:
      break;
    }
  }

  @Override
  public void onHandleComplete()
  {
  }
}
