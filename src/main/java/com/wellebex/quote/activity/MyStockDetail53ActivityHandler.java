/*
 * Main-thread handler for pushed quotes. Only messages with what equal to 3001 and a non-null obj
 * are unpacked, as a DataCenterMessage, into a Realtime. The push then updates either the
 * activity's currentStock (fields, quote view, title and the cached realtime) or its watchedStock
 * (name, price, rebuilt code info and a fresh push subscription). Every 3001 message ends with
 * refreshView. All messages, handled or not, are passed on to Handler.handleMessage.
 */
package com.wellebex.quote.activity;

import com.wellebex.quote.view.detail.PanKouMingxi;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;

/**
 * 处理行情实时数据消息
 */
class MyStockDetail53ActivityHandler extends Handler {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityHandler(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Messages with any other what value, or with a null obj, go straight to the superclass
        // call at the end.
        if (msg.obj != null && msg.what == 3001) {
            Realtime realtime = ((DataCenterMessage) msg.obj).getData(new Realtime());
            // Pushes for the main contract update its fields and detail view; otherwise the push
            // is matched against the related stock by code.
            if (activity.currentStock.getmCodeInfoNew().getStockCode().equals(realtime.getStock().getCode())) {
                // The name is written both to the stock and to its code info object, so reading
                // either one gives the pushed name.
                activity.currentStock.setStockName(realtime.getStock().getStockName());
                activity.currentStock.getmCodeInfoNew().setStockName(realtime.getStock().getStockName());
                activity.currentStock.setNewPrice((float) realtime.getNewPrice());
                activity.currentStock.setPrevClosePrice((float) realtime.getPrevClosePrice());//前收
                activity.currentStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());//昨结
                activity.currentStock.setNewPrice((float) realtime.getNewPrice());
                activity.currentStock.setChiCang(realtime.getChiCang());
                // Daily increase, amount and exercise price are kept as strings, so the pushed
                // numbers are turned into text by concatenating them with an empty string.
                activity.currentStock.setRiZeng("" + realtime.getRiZeng());
                activity.currentStock.setAmount("" + realtime.getAmount());
                activity.currentStock.setUnderlying(realtime.getUnderlying());
                activity.currentStock.setExercisePirce("" + realtime.getExercisePrice());//行权价

                activity.currentStock.setContractCode(realtime.getContractCode());//合约代码
                activity.currentStock.setCallOrPut(realtime.getCallOrPut());//买权/卖权
                activity.currentStock.setExpireDate(realtime.getExpireDate());//到期日

                activity.currentStock.setM_futureSetmentPrice(realtime.getFutureSettlementPrice());
                // The previous close is copied onto the pushed stock so the detail view gets the
                // same value as the activity's stock.
                realtime.getStock().setPrevClosePrice((float) realtime.getPrevClosePrice());
                // A null quoteView skips only the view update; the title and the cached realtime
                // are still refreshed.
                if (activity.quoteView != null)
                    activity.quoteView.updateStock(activity.currentStock, realtime);
                activity.updateTitle();
                // The last applied push is kept so later redraws can reuse it.
                activity.realtime = realtime;
            } else if (activity.watchedStock != null) {
                // A push that matches neither the main stock's code nor a set watchedStock changes
                // no stock state and only triggers the refresh below.
                if (activity.watchedStock.getCode().equals(realtime.getCode())) {
                    activity.watchedStock.setStockName(realtime.getStockName());
                    // The code type is converted before parsing as a short; a converted value that
                    // is not numeric throws here, inside the handler.
                    short market = Short.parseShort(Tool.convertCodeType(realtime.getCodeType()));
                    // A new StockInfoNew replaces the related stock's code info instead of the old
                    // object being modified.
                    StockInfoNew stockInfo = new StockInfoNew(realtime.getCode(), market);
                    stockInfo.setStockTypeCode(realtime.getStock().getStockTypeCode());
                    activity.watchedStock.setNewPrice(realtime.getNewPrice());
                    activity.watchedStock.setmCodeInfoNew(stockInfo);
                    // Push registration is dropped and redone so the subscription includes the
                    // related stock's new code info.
                    AutoPushUtil.unsubscribe(activity);
                    AutoPushUtil.subscribe(activity);
                    // Only a PanKouMingxi view gets showMingxi with the related stock; other views
                    // only see the refreshView below.
                    if (activity.quoteView instanceof PanKouMingxi) {
                        ((PanKouMingxi) activity.quoteView).showMingxi(activity.watchedStock);
                    }

                }
            }
            // Runs for any 3001 message, even when neither the main nor the related stock matched.
            activity.refreshView();
        }
        super.handleMessage(msg);
    }
}
