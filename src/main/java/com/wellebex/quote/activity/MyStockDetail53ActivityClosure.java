package com.wellebex.quote.activity;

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
class MyStockDetail53ActivityClosure extends Handler {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what == 3001) {
            Realtime realtime = ((DataCenterMessage) msg.obj).getData(new Realtime());
            // Pushes for the main contract update its fields and detail view; otherwise the push
            // is matched against the related stock by code.
            if (activity.stock.getmCodeInfoNew().getStockCode().equals(realtime.getStock().getCode())) {
                activity.stock.setStockName(realtime.getStock().getStockName());
                activity.stock.getmCodeInfoNew().setStockName(realtime.getStock().getStockName());
                activity.stock.setNewPrice((float) realtime.getNewPrice());
                activity.stock.setPrevClosePrice((float) realtime.getPrevClosePrice());//前收
                activity.stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());//昨结
                activity.stock.setNewPrice((float) realtime.getNewPrice());
                activity.stock.setChiCang(realtime.getChiCang());
                activity.stock.setRiZeng("" + realtime.getRiZeng());
                activity.stock.setAmount("" + realtime.getAmount());
                activity.stock.setUnderlying(realtime.getUnderlying());
                activity.stock.setExercisePirce("" + realtime.getExercisePrice());//行权价

                activity.stock.setContractCode(realtime.getContractCode());//合约代码
                activity.stock.setCallOrPut(realtime.getCallOrPut());//买权/卖权
                activity.stock.setExpireDate(realtime.getExpireDate());//到期日

                activity.stock.setM_futureSetmentPrice(realtime.getFutureSettlementPrice());
                // The previous close is copied onto the pushed stock so the detail view gets the
                // same value as the activity's stock.
                realtime.getStock().setPrevClosePrice((float) realtime.getPrevClosePrice());
                if (activity.detailView != null)
                    activity.detailView.updateStock(activity.stock, realtime);
                activity.updateStockInfo();
                // The last applied push is kept so later redraws can reuse it.
                activity.lastRealtime = realtime;
            } else if (activity.relatedStock != null) {
                if (activity.relatedStock.getCode().equals(realtime.getCode())) {
                    activity.relatedStock.setStockName(realtime.getStockName());
                    // The code type is converted before parsing as a short; a converted value that
                    // is not numeric throws here, inside the handler.
                    short market = Short.parseShort(Tool.convertCodeType(realtime.getCodeType()));
                    StockInfoNew stockInfo = new StockInfoNew(realtime.getCode(), market);
                    stockInfo.setStockTypeCode(realtime.getStock().getStockTypeCode());
                    activity.relatedStock.setNewPrice(realtime.getNewPrice());
                    activity.relatedStock.setmCodeInfoNew(stockInfo);
                    // Push registration is dropped and redone so the subscription includes the
                    // related stock's new code info.
                    AutoPushUtil.unregisterAutoPush(activity);
                    AutoPushUtil.registerAutoPush(activity);
                    if (activity.chartWidget != null) {
                        activity.chartWidget.setRelatedStock(activity.relatedStock);
                    }

                }
            }
            // Runs for any 3001 message, even when neither the main nor the related stock matched.
            activity.refreshView();
        }
        super.handleMessage(msg);
    }
}
