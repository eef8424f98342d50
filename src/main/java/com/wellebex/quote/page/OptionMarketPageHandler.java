/*
 * Keeps OptionMarketPage's underlying header, strike selection and option rows in step with data
 * center replies and pushes, writing page fields directly. Replies to its own requests go to the
 * page's uiHandler. 3002 finds the underlying in a stock list and requests its quote, and 3001
 * fills the underlying and posts 222 and 333. 5001 loads the option list and asks for underlying
 * codes, 2008 fills their values, and 4001 applies pushed quotes. Views, lists and underlyingStock
 * must exist on the page before messages arrive.
 */
package com.wellebex.quote.page;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;

/**
 * Main-thread handler for the page. 111, 222 and 333 are internal UI refresh messages; 5001, 2008,
 * 3002, 3001 and 4001 carry data center responses in msg.obj.
 */
class OptionMarketPageHandler extends Handler {
    final OptionMarketPage page;

    OptionMarketPageHandler(OptionMarketPage page) {
        super();
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        // Shared by the branches below. In 222, price is the reference that every color is
        // measured against.
        double price;
        int i;
        // Light refresh of the underlying header that does not apply colors.
        if (msg.what == 111) {
            // Shows the getters' text as it is, without the digit formatting that 222 applies.
            this.page.nameText.setText(this.page.underlyingStock.getStockName());
            this.page.newPriceText.setText(this.page.underlyingStock.getNewPriceStr());
            this.page.upDownText.setText(this.page.underlyingStock.getUpDownNum());
            // A percent value starting with "--" means no value, so no "%" sign is appended.
            if (this.page.underlyingStock.getAnyPersent().startsWith("--")) {
                this.page.upDownPresentText.setText(this.page.underlyingStock.getAnyPersent());
            } else {
                this.page.upDownPresentText.setText(this.page.underlyingStock.getAnyPersent() + "%");
            }
        } else if (msg.what == 222) {
            // Decimal places come from the underlying's type code and are used for every price
            // shown below.
            int priceDigits = H5DataCenter.getInstance().getPriceDigits(this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode());
            this.page.nameText.setText(this.page.underlyingStock.getStockName());
            // Runtime config picks the reference price for coloring: previous settlement or
            // previous close.
            if ("\u6628\u7ed3".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare"))) {
                price = this.page.underlyingStock.getPrevSettlementPrice();
            } else {
                price = this.page.underlyingStock.getPrevClosePrice();
            }
            // Spot underlyings always compare against previous close, whatever the config says.
            if (this.page.isCcfx) {
                price = this.page.underlyingStock.getPrevClosePrice();
            }
            // Every color in this branch compares a value with the one reference chosen above, so
            // changing the reference recolors the whole header.
            this.page.newPriceText.setText(Tool.formatWithDigits(priceDigits, this.page.underlyingStock.getNewPriceStr()));
            this.page.newPriceText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getNewPrice(), price));
            this.page.upDownText.setText(Tool.formatWithDigits(priceDigits, this.page.underlyingStock.getUpDownNum()));
            this.page.upDownText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getNewPrice(), price));
            if (this.page.underlyingStock.getAnyPersent().startsWith("--")) {
                this.page.upDownPresentText.setText(this.page.underlyingStock.getAnyPersent());
            } else {
                this.page.upDownPresentText.setText(this.page.underlyingStock.getAnyPersent() + "%");
            }
            this.page.upDownPresentText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getNewPrice(), price));
            // The bid and ask cells show the level-one prices kept by the last 3001 or 4001, and
            // they keep their previous values until one arrives.
            this.page.buyPriceText.setText(Tool.formatWithDigits(priceDigits, new StringBuilder(String.valueOf(this.page.underlyingBuyPrice)).toString()));
            this.page.buyPriceText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getNewPrice(), price));
            this.page.sellPriceText.setText(Tool.formatWithDigits(priceDigits, new StringBuilder(String.valueOf(this.page.underlyingSellPrice)).toString()));
            this.page.sellPriceText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getNewPrice(), price));
            // The two count cells use 0 decimal places.
            this.page.buyAmountText.setText(Tool.formatWithDigits(0, new StringBuilder(String.valueOf(this.page.underlyingStock.getAmount())).toString()));
            this.page.sellAmountText.setText(Tool.formatWithDigits(0, new StringBuilder(String.valueOf(this.page.underlyingStock.getChiCang())).toString()));
            // For spot underlyings the four extra cells change meaning: volume and turnover in
            // place of amount and open interest, and high and low in place of bid and ask.
            if (this.page.isCcfx) {
                // These replace values set a few lines above, so for isCcfx only these remain on
                // screen.
                this.page.buyAmountText.setText(Tool.formatVolume(this.page.underlyingStock.getAmount()));
                this.page.sellAmountText.setText(Tool.formatMoney(this.page.underlyingStock.getTotalMoney()));
                this.page.buyPriceText.setText(Tool.formatWithDigits(priceDigits, new StringBuilder(String.valueOf(this.page.underlyingStock.getHighPrice())).toString()));
                // Here the colors compare high and low with the reference instead of the latest
                // price.
                this.page.buyPriceText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getHighPrice(), price));
                this.page.sellPriceText.setText(Tool.formatWithDigits(priceDigits, new StringBuilder(String.valueOf(this.page.underlyingStock.getLowPrice())).toString()));
                this.page.sellPriceText.setTextColor(ColorUtils.getUpDownColor(this.page.underlyingStock.getLowPrice(), price));
            }
        } else if (msg.what == 333) {
            // select the strike price closest to the reference price
            double m = 999999.0d;
            double diff;
            // With no strikes, selectedRow keeps its previous value.
            for (i = 0; i < this.page.strikePrices.size(); i++) {
                // The XSHO market and spot underlyings measure distance from the latest price;
                // other markets measure it from previous settlement.
                if (this.page.marketCode.equals("XSHO") || this.page.isCcfx) {
                    // Each strike must be numeric text, since parseDouble throws otherwise.
                    diff = Math.abs(Double.parseDouble(this.page.strikePrices.get(i)) - this.page.underlyingStock.getNewPrice());
                } else {
                    diff = Math.abs(Double.parseDouble(this.page.strikePrices.get(i)) - this.page.underlyingStock.getPrevSettlementPrice());
                }
                // <= lets the last of equally close strikes win. Example: strikes 10, 11 and 12
                // with reference 11.5 give distances 1.5, 0.5 and 0.5, so row 2 is selected.
                if (diff <= m) {
                    this.page.selectedRow = i;
                    m = diff;
                }
            }
            // The adapter is created only once here; later messages just notify it of changes.
            if (this.page.scrollAdapter == null) {
                this.page.scrollAdapter = this.page.new ScrollAdapter();
                this.page.optionListView.setAdapter(this.page.scrollAdapter);
            }
            // Called on every 333, whether or not the adapter was just created.
            this.page.scrollAdapter.notifyDataSetChanged();
        }
        // Everything below is a data response and needs a payload; the internal refresh messages
        // above usually have none and stop here.
        if (msg.obj == null) {
            return;
        }
        if (msg.what == 5001) {
            // The data is marked ready even when the returned list is empty.
            this.page.isReady = true;
            // The reply replaces realtimeList outright.
            this.page.realtimeList = ((DataCenterMessage) msg.obj).getData(this.page.realtimeList);
            // An empty reply returns before the adapter is touched, so the rows shown before stay.
            if (this.page.realtimeList.size() == 0) {
                return;
            }
            // For stock options, each underlying code not yet seen is registered with an empty
            // value and requested once. The map stops the same code from being requested twice.
            if (Tool.isStockOptionMarket(this.page.marketCode)) {
                ArrayList<Stock> list = new ArrayList<>();
                for (i = 0; i < this.page.realtimeList.size(); i++) {
                    Realtime realtime = this.page.realtimeList.get(i);
                    if (!this.page.underlyingByKey.containsKey(realtime.getIndexCode())) {
                        // The empty string marks a code as requested but not yet answered.
                        this.page.underlyingByKey.put(realtime.getIndexCode(), "");
                        Stock stock = new Stock();
                        // The request market comes from the first four characters of marketType,
                        // so marketType must be at least four characters long.
                        stock.setCodeAndType(realtime.getIndexCode(), this.page.marketCode.substring(0, 4));
                        list.add(stock);
                    }
                }
                // Sent even when every code was seen before, in which case the list is empty; the
                // 2008 branch later fills in registered codes.
                H5DataCenter.getInstance().requestQuotes(list, this.page.uiHandler, null);
            }
            // The page's rows are updated from the new list before the adapter is rebuilt over
            // them.
            this.page.updateRealtimeList(this.page.realtimeList);
            // The adapter is rebuilt rather than reused, so the rows pick up the new realtime
            // list.
            this.page.scrollAdapter = this.page.new ScrollAdapter();
            this.page.optionListView.setAdapter(this.page.scrollAdapter);
            this.page.scrollAdapter.notifyDataSetChanged();
        } else if (msg.what == 2008) {
            // Null and empty results both leave the page untouched.
            ArrayList rtlist = ((DataCenterMessage) msg.obj).getData(new ArrayList());
            if (rtlist == null) {
                return;
            }
            if (rtlist.size() == 0) {
                return;
            }
            for (i = 0; i < rtlist.size(); i++) {
                Realtime rt = (Realtime) rtlist.get(i);
                // Only codes registered by the 5001 branch are filled in; values for unknown codes
                // are ignored.
                if (this.page.underlyingByKey.containsKey(rt.getStockCode())) {
                    // getTotalAssets, as text, replaces the empty placeholder from 5001; a later
                    // reply overwrites it again.
                    this.page.underlyingByKey.put(rt.getStockCode(), rt.getTotalAssets() + "");
                }
            }
            // Rebuilt from the unchanged realtimeList, since only underlyingByKey changed.
            this.page.updateRealtimeList(this.page.realtimeList);
            this.page.scrollAdapter = this.page.new ScrollAdapter();
            this.page.optionListView.setAdapter(this.page.scrollAdapter);
            this.page.scrollAdapter.notifyDataSetChanged();
        } else if (msg.what == 3002) {
            if (msg.obj != null) {
                ArrayList stockList = ((DataCenterMessage) msg.obj).getData(new ArrayList());
                if (stockList == null) {
                    // If no list comes back, the header and strike selection are still refreshed
                    // with the current data.
                    this.page.uiHandler.sendEmptyMessage(222);
                    this.page.uiHandler.sendEmptyMessage(333);
                    return;
                }
                // If no candidate matches, the loop ends without sending anything, so the header
                // and strike selection are not refreshed.
                for (i = 0; i < stockList.size(); i++) {
                    Stock candidate = (Stock) stockList.get(i);
                    // The first code match wins. When filtering is enabled and the underlying is
                    // spot, filtered object types are skipped.
                    if (this.page.underlyingStock.getCode().equalsIgnoreCase(candidate.getCode())
                            && (!HsConfiguration.getInstance().getParamConfig().getBoolean("need_filter_object_ccfx")
                            || !this.page.isCcfx || !Tool.isFilteredObjectType(candidate.getStockTypeCode()))) {
                        // The matched stock replaces the underlying, then its realtime quote is
                        // requested, which comes back as 3001.
                        this.page.underlyingStock = candidate;
                        H5DataCenter.getInstance().requestRealtime(candidate, this.page.uiHandler, null);
                        return;
                    }
                }
            } else {
                return;
            }
        } else if (msg.what == 3001) {
            // A null result is dropped without any refresh.
            Realtime underlyingRealtime = ((DataCenterMessage) msg.obj).getData(new Realtime());
            if (underlyingRealtime == null) {
                return;
            }
            // A reply for a code other than the current underlying is dropped, since it may be
            // stale.
            if (this.page.underlyingStock.getmCodeInfoNew().getStockCode().equals(underlyingRealtime.getStock().getCode())) {
                // The name is written on both the stock and its code info, keeping the two in
                // step.
                this.page.underlyingStock.setStockName(underlyingRealtime.getStock().getStockName());
                this.page.underlyingStock.getmCodeInfoNew().setStockName(underlyingRealtime.getStock().getStockName());
                // Realtime values are cast to float for the Stock setters, so digits beyond float
                // precision are lost.
                this.page.underlyingStock.setNewPrice((float) underlyingRealtime.getLastPrice());
                this.page.underlyingStock.setPrevClosePrice((float) underlyingRealtime.getPrevClosePrice());
                this.page.underlyingStock.setPrevSettlementPrice((float) underlyingRealtime.getPrevSettlementPrice());
                // Amount and ChiCang feed the count cells of 222, and TotalMoney, high and low
                // feed its isCcfx cells.
                this.page.underlyingStock.setChiCang(underlyingRealtime.getTotalCapital());
                this.page.underlyingStock.setRiZeng(underlyingRealtime.getPendingOrders() + "");
                this.page.underlyingStock.setAmount(underlyingRealtime.getTradeCount() + "");
                this.page.underlyingStock.setTotalMoney(underlyingRealtime.getAmplitude());
                this.page.underlyingStock.setLowPrice(underlyingRealtime.getLowPrice());
                // The 222 branch shows it as the high cell for spot underlyings.
                this.page.underlyingStock.setHighPrice(underlyingRealtime.getHighPrice());
                // Set on every accepted reply and also by 4001; nothing in this class clears it.
                this.page.underlyingUpdated = true;
                // Each side's price changes only when that side has levels; otherwise the previous
                // price stays.
                if (underlyingRealtime.getBuyLevels() != null && underlyingRealtime.getBuyLevels().size() > 0) {
                    this.page.underlyingBuyPrice = (float) underlyingRealtime.getBuyLevels().get(0).price;
                }
                // The sell side is guarded by its own null check.
                if (underlyingRealtime.getSellLevels() != null && underlyingRealtime.getSellLevels().size() > 0) {
                    this.page.underlyingSellPrice = (float) underlyingRealtime.getSellLevels().get(0).price;
                }
                // 222 redraws the header and 333 reselects the strike. Both are queued after this
                // message, so they see every field set above.
                this.page.uiHandler.sendEmptyMessage(222);
                this.page.uiHandler.sendEmptyMessage(333);
                // Push is restarted for the new underlying, but only resubscribed while the page
                // is visible.
                if (this.page.underlyingStock != null) {
                    AutoPushUtil.unsubscribe(this.page);
                    if (!this.page.isHidden) {
                        AutoPushUtil.subscribeAsync(this.page);
                    }
                }
            }
        } else if (msg.what == 4001) {
            // Pushed quotes arrive as a list of Realtime; an empty list changes nothing.
            ArrayList realtimelist = ((DataCenterMessage) msg.obj).getData(new ArrayList());
            if (msg.what == 4001) {
                // Pushed quotes are matched against call and put rows at the same index j, so
                // putStocks must be at least as long as callStocks.
                for (i = 0; i < realtimelist.size(); i++) {
                    // Each pushed quote is checked against every row j, and nothing stops after a
                    // match, so all matching rows are updated.
                    for (int j = 0; j < this.page.callStocks.size(); j++) {
                        Stock s = ((Realtime) realtimelist.get(i)).getStock();
                        // A row matches when the codes are equal and the pushed type code contains
                        // the row's type code.
                        if (this.page.callStocks.get(j).getmCodeInfoNew().getStockCode().equals(s.getCode()) && s.getStockTypeCode().contains(this.page.callStocks.get(j).getmCodeInfoNew().getStockTypeCode())) {
                            this.page.callStocks.get(j).setStockName(s.getStockName());
                            this.page.callStocks.get(j).getmCodeInfoNew().setStockName(s.getStockName());
                            this.page.callStocks.get(j).setNewPrice((float) ((Realtime) realtimelist.get(i)).getLastPrice());
                            this.page.callStocks.get(j).setPrevClosePrice((float) ((Realtime) realtimelist.get(i)).getPrevClosePrice());
                            this.page.callStocks.get(j).setPrevSettlementPrice((float) ((Realtime) realtimelist.get(i)).getPrevSettlementPrice());
                            // The percent is set to null instead of being taken from the push.
                            this.page.callStocks.get(j).setAnyPersent(null);
                            this.page.callStocks.get(j).setChiCang(((Realtime) realtimelist.get(i)).getTotalCapital());
                            this.page.callStocks.get(j).setRiZeng(((Realtime) realtimelist.get(i)).getPendingOrders() + "");
                            this.page.callStocks.get(j).setAmount(((Realtime) realtimelist.get(i)).getTradeCount() + "");
                            // Rows take the level-one volumes of both sides, not their prices.
                            this.page.callStocks.get(j).setSellAmount(((Realtime) realtimelist.get(i)).getSellLevels().get(0).volume + "");
                            this.page.callStocks.get(j).setBuyAmount(((Realtime) realtimelist.get(i)).getBuyLevels().get(0).volume + "");
                            // The boolean marks which side of row j changed: true for calls, false
                            // for puts.
                            OptionMarketPage.refreshRow(this.page, j, true);
                        }
                        if (this.page.putStocks.get(j).getmCodeInfoNew().getStockCode().equals(s.getCode()) && s.getStockTypeCode().contains(this.page.putStocks.get(j).getmCodeInfoNew().getStockTypeCode())) {
                            this.page.putStocks.get(j).setStockName(s.getStockName());
                            this.page.putStocks.get(j).getmCodeInfoNew().setStockName(s.getStockName());
                            this.page.putStocks.get(j).setNewPrice((float) ((Realtime) realtimelist.get(i)).getLastPrice());
                            this.page.putStocks.get(j).setPrevClosePrice((float) ((Realtime) realtimelist.get(i)).getPrevClosePrice());
                            this.page.putStocks.get(j).setPrevSettlementPrice((float) ((Realtime) realtimelist.get(i)).getPrevSettlementPrice());
                            this.page.putStocks.get(j).setAnyPersent(null);
                            this.page.putStocks.get(j).setChiCang(((Realtime) realtimelist.get(i)).getTotalCapital());
                            this.page.putStocks.get(j).setRiZeng(((Realtime) realtimelist.get(i)).getPendingOrders() + "");
                            this.page.putStocks.get(j).setAmount(((Realtime) realtimelist.get(i)).getTradeCount() + "");
                            this.page.putStocks.get(j).setSellAmount(((Realtime) realtimelist.get(i)).getSellLevels().get(0).volume + "");
                            this.page.putStocks.get(j).setBuyAmount(((Realtime) realtimelist.get(i)).getBuyLevels().get(0).volume + "");
                            // A pushed code matching both sides of row j updates and refreshes
                            // both.
                            OptionMarketPage.refreshRow(this.page, j, false);
                        }
                        // The underlying matches by code alone, without the type check used for
                        // rows. This check sits inside the loop over j, so one pushed quote
                        // repeats this update, with its 222 and 333 messages, once per call row.
                        // With no call rows, the underlying is never updated from pushes.
                        if (this.page.underlyingStock.getCode().equals(s.getCode())) {
                            // Name, high, low and turnover are not taken from the push, unlike in
                            // 3001.
                            this.page.underlyingStock.setNewPrice((float) ((Realtime) realtimelist.get(i)).getLastPrice());
                            this.page.underlyingStock.setPrevClosePrice((float) ((Realtime) realtimelist.get(i)).getPrevClosePrice());
                            this.page.underlyingStock.setPrevSettlementPrice((float) ((Realtime) realtimelist.get(i)).getPrevSettlementPrice());
                            this.page.underlyingStock.setChiCang(((Realtime) realtimelist.get(i)).getTotalCapital());
                            this.page.underlyingStock.setRiZeng(((Realtime) realtimelist.get(i)).getPendingOrders() + "");
                            this.page.underlyingStock.setAmount(((Realtime) realtimelist.get(i)).getTradeCount() + "");
                            this.page.underlyingUpdated = true;
                            // Level one of both sides is read without a size check, so a push with
                            // no levels would throw.
                            this.page.underlyingBuyPrice = (float) ((Realtime) realtimelist.get(i)).getBuyLevels().get(0).price;
                            this.page.underlyingSellPrice = (float) ((Realtime) realtimelist.get(i)).getSellLevels().get(0).price;
                            this.page.uiHandler.sendEmptyMessage(222);
                            this.page.uiHandler.sendEmptyMessage(333);
                        }
                    }
                }
            }
        }
    }
}
