/*
 * Callback for delivering buy/sell point lists and supplying the current stock.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.Stock;

import java.util.List;

public interface IBSUpdateView {
    void updateBsList(List<KlineBSBean> dataList, boolean revoke);

    Stock getStock();
}
