/*
 * Maps a stock type code to one of four configured option page ids. exchangeOf cuts out the
 * exchange part, getExchangeTypeCode scans the market config for an option page whose code type
 * contains that part, and canTransfer reduces the result to true or false for a Stock. The result
 * depends on HsConfiguration at the time of the call.
 */
package com.wellebex.quote.utils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;

import java.util.List;

/**
 * Links a contract to the option market page of its exchange, for the "transfer" button of the
 * stock detail screen.
 */
public class QuoteTools {

    /** Ids of the option market pages in the market config. */
    private static final String[] OPTION_PAGE_IDS = {"2-4-6", "2-4-7", "2-4-9", "2-4-10"};

    /** The exchange part of a type code: the text before the first '-', else the first four letters. */
    static String exchangeOf(String stockTypeCode) {
        // Null or zero-length input yields null, which the callers treat as "no option page".
        if (stockTypeCode == null || stockTypeCode.length() == 0) {
            return null;
        }
        int dash = stockTypeCode.indexOf('-');
        // dash > 0 ignores a leading '-', so such a code falls to the length rule. For example,
        // "ABCD-1" gives "ABCD", "ABCDEF" gives "ABCD", and "AB" stays "AB".
        if (dash > 0) {
            return stockTypeCode.substring(0, dash);
        }
        return stockTypeCode.length() > 4 ? stockTypeCode.substring(0, 4) : stockTypeCode;
    }

    /**
     * The id of the option market page whose market code holds the exchange of this type code, or
     * null when no configured option page belongs to that exchange.
     */
    public static String getExchangeTypeCode(String stockTypeCode) {
        String exchange = exchangeOf(stockTypeCode);
        if (exchange == null) {
            return null;
        }
        List<MoreItem> items = HsConfiguration.getInstance().getMarketConfig().getMarketItems();
        if (items == null) {
            return null;
        }
        // Config order decides the result: the first item whose id is an option page id and whose
        // code type contains the exchange wins. Because the test is a substring match, a short
        // exchange matches any code type that contains it.
        for (MoreItem item : items) {
            for (String optionPageId : OPTION_PAGE_IDS) {
                if (optionPageId.equals(item.getId()) && item.getCodeType() != null
                        && item.getCodeType().contains(exchange)) {
                    return item.getId();
                }
            }
        }
        return null;
    }

    /** True when the stock's exchange has an option market page to switch to. */
    public static boolean canTransfer(Stock stock) {
        if (stock == null) {
            return false;
        }
        return getExchangeTypeCode(stock.getStockTypeCode()) != null;
    }
}
