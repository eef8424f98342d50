/*
 * Wraps the data-centre reply and the caller's tag. The typed getters are all aliases of
 * getData(def), which checks the data against the runtime class of def. The list helpers treat any
 * List as a price reply and either return it, map it to the stocks it holds, or copy its prices
 * into stocks the caller already has.
 */
package com.wellebex.common.model;

import java.util.List;

/**
 * What the data centre puts into Message.obj: the reply data (a Realtime, a list of Realtime,
 * kline or trend data, deal details ...) and the caller's tag. The typed getters hand the data
 * back as the type the caller expects (null when nothing came back), or the caller's default when
 * another type came back.
 */
public class DataCenterMessage {

    private Object data;
    private Object tag;

    public DataCenterMessage() {
    }

    public DataCenterMessage(Object data) {
        this.data = data;
    }

    public DataCenterMessage(Object data, Object tag) {
        this.data = data;
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The data as the type of def: null when there is no data, def when the data is of another type. */
    @SuppressWarnings("unchecked")
    public <T> T getData(T def) {
        if (data == null) {
            return null;
        }
        // A null def turns the check off and returns the data unchecked. Any List matches any List
        // def, so an ArrayList default accepts a LinkedList reply. For example, def "" with a
        // Realtime as data fails all three tests and returns "".
        if (def == null || def.getClass().isInstance(data) || (def instanceof List && data instanceof List)) {
            return (T) data;
        }
        return def;
    }

    /**
     * parseData and the getters below it are aliases that all call getData(def) with the same
     * rules.
     */
    public <T> T parseData(T def) {
        return getData(def);
    }

    public <T> T getModel(T def) {
        return getData(def);
    }

    public <T> T getList(T def) {
        return getData(def);
    }

    public <T> T getListData(T def) {
        return getData(def);
    }

    public <T> T getDataList(T def) {
        return getData(def);
    }

    public <T> T getResult(T def) {
        return getData(def);
    }

    public <T> T getRealtimes(T def) {
        return getData(def);
    }

    /** The Realtime list of a price reply; def (any list type) when the reply held none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getRealtimeList(List def) {
        // Only checks that the data is a List. The element type is not checked.
        if (data instanceof List) {
            return (List) data;
        }
        return def;
    }

    /** The stocks of a price reply (each Realtime's stock); def when the reply held no list. */
    public java.util.ArrayList<Stock> getStocks(java.util.ArrayList<Stock> def) {
        if (!(data instanceof List)) {
            return def;
        }
        // Builds a new list on every call, in reply order, holding each Realtime's stock. The
        // stocks themselves are the same objects that the reply holds.
        java.util.ArrayList<Stock> stocks = new java.util.ArrayList<>();
        for (Object o : (List<?>) data) {
            stocks.add(((Realtime) o).getStock());
        }
        return stocks;
    }

    /**
     * Copies the prices of the Realtime entries in this reply into the matching stocks (same code
     * and market type) and returns the list.
     */
    public List<Stock> mergeStocks(List<Stock> stocks) {
        // With a null list or a reply that is not a list, the input comes back as it was.
        if (stocks == null || !(data instanceof List)) {
            return stocks;
        }
        for (Object o : (List<?>) data) {
            if (!(o instanceof Realtime)) {
                continue;
            }
            Realtime rt = (Realtime) o;
            Stock src = rt.getStock();
            if (src == null) {
                continue;
            }
            for (Stock stock : stocks) {
                // A stock with an empty type code matches the reply's stock on code alone. Every
                // matching stock in the list is updated, so duplicate entries all receive the
                // prices.
                if (stock != null && stock.getCode().equals(src.getCode())
                        && (stock.getStockTypeCode().length() == 0
                        || stock.getStockTypeCode().equals(src.getStockTypeCode()))) {
                    // An empty or missing reply name leaves the stock's own name in place. The
                    // four prices are always overwritten.
                    if (src.getStockName() != null && src.getStockName().length() > 0) {
                        stock.setStockName(src.getStockName());
                    }
                    stock.setNewPrice(rt.getLastPrice());
                    stock.setPrevClosePrice(rt.getPrevClosePrice());
                    stock.setHighPrice(rt.getHighPrice());
                    stock.setLowPrice(rt.getLowPrice());
                }
            }
        }
        return stocks;
    }
}
