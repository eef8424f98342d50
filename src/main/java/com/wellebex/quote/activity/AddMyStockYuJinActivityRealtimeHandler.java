/*
 * Refreshes the activity's stock with realtime quote fields when a reply message arrives. A
 * message with what 3001 must carry a DataCenterMessage in obj, and its model is read as a
 * Realtime. The prices are copied only when that reply's stock has the same name as the activity's
 * stock.
 */
package com.wellebex.quote.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;

/**
 * Receives realtime data for the current stock. Only what 3001 is handled.
 */
class AddMyStockYuJinActivityRealtimeHandler extends Handler {
    /**
     * Activity whose stock object is updated in place by each matching reply.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityRealtimeHandler(AddMyStockYuJinActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 3001) {
            // getModel is given a new Realtime, and its result is cast back to Realtime.
            Realtime realtime = (Realtime)((DataCenterMessage)message.obj).getModel(new Realtime());
            Stock realtimeStock = realtime.getStock();
            // Updates apply only when the stock names match, so a reply for a different stock is
            // ignored.
            if (this.activity.stock.getStockName().equals(realtimeStock.getStockName())) {
                this.activity.stock.setPrevClosePrice(realtime.getPrevClosePrice());
                this.activity.stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
                this.activity.stock.setNewPrice(realtime.getLastPrice());
                // anyPersent is cleared, so the rise fields are not prefilled until it is set
                // again.
                this.activity.stock.setAnyPersent((String)null);
            }
        }

    }
}
