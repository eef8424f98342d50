/*
 * Handles network replies for FutureTradeQuery and writes the results straight into its fields.
 * Reply 217 refreshes the stock lists. Reply 1508 stores the account query and binds it before
 * loading held stocks. Reply 1539 rebuilds countMap and prevValueMap, keyed by contract code plus
 * side, from today's positions and then asks for realtime quotes. The handler keeps no state of
 * its own; everything it reads or writes lives on the host.
 */
package com.wellebex.trade.query;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.utils.TradeTools;

import java.math.BigDecimal;
import java.util.Map;

class FutureTradeQueryNetHandler extends HsHandler {
   /**
    * The query whose maps, lists and flags every branch reads and writes; it is set once in the
    * constructor.
    */
   final FutureTradeQuery host;

   FutureTradeQueryNetHandler(FutureTradeQuery query) {
      this.host = query;
   }

   @Override
   public void handleMessage(Message msg) {
      // Messages with no object, or with an object that is not an INetworkEvent, are ignored;
      // function ids without a case fall through the switch.
      if (msg.obj != null) {
         if (msg.obj instanceof INetworkEvent) {
            INetworkEvent event = (INetworkEvent)msg.obj;
            switch(event.getFunctionId()) {
            // Each row is visited but nothing is parsed into stockInfos, so after clear()
            // stockInfoCopy gains no entries here.
            case 217:
               MacsStockExQuery stockQuery = new MacsStockExQuery(event.getRawData());
               this.host.stockInfos.clear();

               for(int i = 0; i < stockQuery.getRecordCount(); ++i) {
                  stockQuery.setRowIndex(i);
                  this.host.sb.toString().split(",");
               }

               // addAll appends without clearing stockInfoCopy first, so entries from earlier
               // replies stay.
               this.host.stockInfoCopy.addAll(this.host.stockInfos);
               break;
            case 1508:
               // The toast appears only on a user-started refresh; the flag is reset later by
               // FutureTradeQueryRecalcTask.
               if (this.host.needStopAnimation) {
                  TradeTools.showToast("刷新成功");
               }

               // The parsed query is kept on the host before binding, and loadHoldStocks is called
               // only after binding.
               this.host.sessionQuery = new TradeQuery(event.getRawData());
               FutureTradeQuery.bindAccountData(this.host, this.host.sessionQuery);
               this.host.loadHoldStocks();
               break;
            // Rebuilds per-contract open amounts and average open prices from the position rows.
            case 1539:
               TablePacket packet = new TablePacket(event.getRawData());
               // The trade date of the trade session is compared with each row's open_date to find
               // positions opened today.
               String tradeDate = HsConfiguration.getInstance().getTradeSessionManager().getTradeDate();
               // Both maps are cleared, so each 1539 reply rebuilds them and no sums carry over
               // from an earlier reply.
               this.host.countMap.clear();
               this.host.prevValueMap.clear();

               for(int i = 0; i < packet.getRecordCount(); ++i) {
                  packet.setRowIndex(i);
                  String hedgeType = packet.getString("hedge_type");
                  String openDate = packet.getString("open_date");
                  String currentAmount = packet.getString("current_amount");
                  String dropAmount = "0";
                  // only speculative positions opened today with a remaining amount are counted
                  if (HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getCounterType().equals("3")) {
                     if (!hedgeType.equals("0") || !tradeDate.equals(openDate) || "0".equals(currentAmount)) {
                        continue;
                     }
                  } else if (HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getCounterType().equals("4") || HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getCounterType().equals("2")) {
                     // drop_amount is read only for counter types "2" and "4", and a row whose
                     // whole current amount has been dropped is skipped.
                     dropAmount = packet.getString("drop_amount");
                     if (!hedgeType.equals("0") || !tradeDate.equals(openDate) || "0".equals(currentAmount) || dropAmount.equals(currentAmount)) {
                        continue;
                     }
                  }

                  String openPrice = packet.getString("futu_open_price");
                  String contractCode = packet.getString("contract_code");
                  String entrustBs = packet.getString("entrust_bs");
                  // When Tool knows the code, its own contract code replaces the row's value
                  // before formatting.
                  CodeMessage codeMessage = Tool.getCodeMessage(contractCode);
                  if (codeMessage != null) {
                     contractCode = codeMessage.getContractCode();
                  }

                  String code = Tool.formatContractCode(contractCode);
                  // Open amount is current minus dropped, truncated to int; for example "5.0" and
                  // "2" give 3. A non-numeric dropAmount throws.
                  int amount = Double.valueOf(Tool.getNumberOrDefault(0, currentAmount)).intValue() - Double.valueOf(dropAmount).intValue();
                  // side is "1" for "1" or "买入" and "2" for anything else; it selects the key for
                  // the lookup below.
                  String side = !entrustBs.equals("1") && !"买入".equals(entrustBs) ? "2" : "1";
                  // The lookup key is the uppercased code plus the side normalised to "1" or "2",
                  // matching the stored keys.
                  if (this.host.countMap.get(code.toUpperCase() + side) == null) {
                     // Any side other than "1" or "买入" is filed under "2".
                     if (!entrustBs.equals("1") && !"买入".equals(entrustBs)) {
                        this.host.countMap.put(code.toUpperCase() + "2", amount);
                        // The first row for a key stores its amount and the open price as parsed;
                        // a non-numeric futu_open_price throws NumberFormatException here.
                        this.host.prevValueMap.put(code.toUpperCase() + "2", Double.parseDouble(openPrice));
                     } else {
                        this.host.countMap.put(code.toUpperCase() + "1", amount);
                        this.host.prevValueMap.put(code.toUpperCase() + "1", Double.parseDouble(openPrice));
                     }
                  } else {
                     // prevPrice is read with the normalised side, which matches the key the
                     // branches below update.
                     double prevPrice = this.host.prevValueMap.get(code.toUpperCase() + side).doubleValue();
                     // Only merged prices are rounded to 4 decimal places; the first price per key
                     // is stored as parsed.
                     double newPrice = (new BigDecimal(openPrice)).setScale(4, 4).doubleValue();
                     // merge into an amount-weighted average open price
                     if (!entrustBs.equals("1") && !"买入".equals(entrustBs)) {
                        int count = this.host.countMap.get(code.toUpperCase() + "2").intValue();
                        Map<String, Double> prices = this.host.prevValueMap;
                        String key = code.toUpperCase() + "2";
                        int total = count + amount;
                        // For example 2 lots at 100 plus 3 at 110 gives (200 + 330) / 5 = 106. A
                        // total of zero yields NaN or Infinity.
                        prices.put(key, (prevPrice * count + newPrice * amount) / total);
                        this.host.countMap.put(code.toUpperCase() + "2", total);
                     } else {
                        // Buy-side merge with the same weighted formula as the sell branch above.
                        int count = this.host.countMap.get(code.toUpperCase() + "1").intValue();
                        Map<String, Double> prices = this.host.prevValueMap;
                        String key = code.toUpperCase() + "1";
                        int total = count + amount;
                        prices.put(key, (prevPrice * count + newPrice * amount) / total);
                        this.host.countMap.put(code.toUpperCase() + "1", total);
                     }
                  }
               }

               // Quotes are requested only when there are hold stocks; the reply comes back to
               // uiHandler as message 3001.
               if (this.host.stocks.size() > 0) {
                  H5DataCenter.getInstance().requestRealtime(this.host.stocks, this.host.uiHandler, "");
               }
            }

         }
      }
   }

   @Override
   public void handleResponseMessage(Message msg) {
   }

   @Override
   public void onHandleComplete() {
   }
}
