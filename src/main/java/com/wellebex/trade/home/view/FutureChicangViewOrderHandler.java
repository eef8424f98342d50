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

  FutureChicangViewOrderHandler(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void handleResponseMessage(Message paramMessage)
  {
    // Non-event payloads are dropped silently.
    if (paramMessage.obj == null)
      return;
    if (!(paramMessage.obj instanceof INetworkEvent))
      return;
    INetworkEvent localINetworkEvent = (INetworkEvent)paramMessage.obj;
    switch (localINetworkEvent.getFunctionId())
    {
    case 1503:
      // Store the fresh query result in the session and show it
      TradeQuery localTradeQuery = new TradeQuery(localINetworkEvent.getRawData());
      HashMap localHashMap = new HashMap();
      Session localSession = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
      // Without a logged-in session the result is discarded and nothing is shown.
      if (localSession == null)
        return;
      // The map holds only this account's query, so it replaces any earlier map entries.
      localHashMap.put(localSession.getAccountKey()+localSession.getKeySuffix(), localTradeQuery);
      HsConfiguration.getInstance().getSessionManager().getCurrentSession().setPositionQuery(localTradeQuery);
      HsConfiguration.getInstance().getSessionManager().getCurrentSession().setPositionQueryMap(localHashMap);
      FutureChicangView localFutureChicangView1 = this.chicangView;
      // Negating the expanded position marks it collapsed while keeping its index recoverable;
      // e.g. 3 becomes -3.
      localFutureChicangView1.expandedPosition = (-localFutureChicangView1.expandedPosition);
      this.chicangView.itemExpanded = false;
      this.chicangView.updateTradeQuery(localTradeQuery);
      break;
    case 1004:
      // Order placed: show the entrust number when one came back
      FutsEntrustConfirmPacket localFutsEntrustConfirmPacket = new FutsEntrustConfirmPacket(localINetworkEvent.getRawData());
      String str1 = localFutsEntrustConfirmPacket.getEntrustNo();
      String str2;
      // A blank or whitespace-only number counts as missing.
      if ((str1 != null) && (str1.trim().length() > 0))
        str2 = "委托成功\n委托编号：" + str1;
      else
        str2 = "委托成功";
      FutureTradeDialog.getInstance().setup(this.chicangView.context, 8, str2);
      FutureTradeDialog.getInstance().show();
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
