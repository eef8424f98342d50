/*
 * Contract for a component bound to a Stock, optionally with a Bundle of extras. It is then fed
 * real-time packets, field packets or a list of bytes for that stock, switched active or inactive,
 * and asked to refresh.
 */
package com.wellebex.quote.interfaces;

import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.model.Stock;

import java.util.List;

public interface ColligateComponent {
    void setActive(boolean active);
    void bindStock(Stock stock);
    void bindStockWithExtras(Stock stock, Bundle extras);
    void updateRealTime(Stock stock, QuoteRealTimePacket realData);
    void updateFields(Stock stock, QuoteFieldsPacket fieldData);
    void updateData(Stock stock, List<Byte> list);

    void refresh();
}
