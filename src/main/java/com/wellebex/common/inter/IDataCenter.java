/*
 * Market-data loading calls: all stocks, K-lines, minute data, quotes, details, rankings, sorting,
 * stock info, prices, F10 and trends. Every method returns void and takes an Android Handler plus
 * an Object groupName, so the call itself hands nothing back to the caller.
 */
package com.wellebex.common.inter;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

public interface IDataCenter {


    void loadAllStocks(Handler mHandler, Object groupName);

    void loadStockKline(Stock stock, int periodType, int number, Handler mHandler, Object groupName);

    /**
     * Two minute-data loaders: this one takes date, moveTo and reqCount, while
     * loadStockMinutesPaged takes number, numberUnit and an extra int flag.
     */
    void loadStockMinutes(Stock stock, long date, long moveTo,
                          int reqCount, int type, Handler mHandler, Object groupName);

    void loadStockMinutesPaged(Stock stock, long date, long number,
                               int numberUnit, int type, Handler mHandler, Object groupName, int isOnick);

    void loadStockQuote(Stock stock, Handler mHandler, Object groupName);

    /**
     * Same inputs as loadStockQuote plus a contractType int.
     */
    void loadStockQuoteWithType(Stock stock, Handler mHandler, Object groupName, int contractType);

    void loadStockKlineByCode(String group_name, int stockType, int count, Handler mHandler, Object groupName);

    void loadStockQuoteByCode(String stockCode, int stockMarket, Handler mHandler, Object groupName);

    void loadStockDetail(String stockcode, Handler mHandler, Object groupName);

    void loadMarketRanking(String marketCode, boolean isDescent, int selectType, Handler mHandler, Object groupName);

    void loadStockQuotes(ArrayList<Stock> selStockList, Handler mHandler, Object groupName);

    void sortStocks(Stock[] stockArray, Tool.SORT sortType, int selectType, Handler mHandler, Object groupName);

    /**
     * firstIndex and endIndex bound a slice of the list, and sortType and selectType are the same
     * kinds of argument that sortStocks takes.
     */
    void loadSortedStockList(String[] stockArray, String marketCode,
                             int firstIndex, int endIndex, Tool.SORT sortType,
                             int selectType, Handler mHandler, Object groupName);

    void loadStockInfo(Stock location, Handler mHandler, Object groupName);

    void loadStockInfoByCode(String stockCode, Handler mHandler, Object groupName);

    void loadStockPrices(ArrayList<Stock> selStockList, Handler mHandler, Object groupName);

    void loadStockF10(ArrayList<Stock> selStockList, Handler mHandler, Object groupName);


    void loadStockTrends(ArrayList<Stock> selStockList, Handler mHandler, Object groupName);


}
