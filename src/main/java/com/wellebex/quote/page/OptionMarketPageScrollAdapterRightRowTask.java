/*
 * A Runnable that copies one Stock's quote into the right-hand column views of a row's ViewHolder.
 * The prices and the change are formatted with Tool.formatNumber to the given digit count, and the
 * amounts and volume are set as plain strings.
 */
package com.wellebex.quote.page;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

class OptionMarketPageScrollAdapterRightRowTask implements Runnable {


  /**
   * All four values are captured here. run() reads the Stock's getters only when it executes, so
   * changes made to that Stock before then are what appear.
   */
  OptionMarketPageScrollAdapterRightRowTask(OptionMarketPage.ScrollAdapter adapter, OptionMarketPage.ViewHolder holder, int digits, Stock stock) {
    this.adapter = adapter;
    this.holder = holder;
    this.digits = digits;
    this.stock = stock;
  }

  /**
   * Same fill as OptionMarketPageScrollAdapterLeftRowTask, but for the right-hand columns of the row.
   */
  @Override public void run() {
    holder.rightNewPrice.setText(Tool.formatNumber(this.digits, stock.getNewPriceStr()));
    holder.rightUpDown.setText(Tool.formatNumber(this.digits, stock.getUpDownNum()));
    // Placeholder percents starting with "--" get no "%"; others do, e.g. "-0.80" becomes
    // "-0.80%".
    if(stock.getAnyPersent().startsWith("--")){
      holder.rightPercent.setText(stock.getAnyPersent());
    }else{
      holder.rightPercent.setText(stock.getAnyPersent() + "%");
    }
    // Buy and sell prices use the same digit count as the new price, while their amounts and the
    // total amount go in unformatted.
    holder.rightBuyPrice.setText(Tool.formatNumber(this.digits, stock.getBuyPrice()));
    holder.rightBuyAmount.setText(stock.getBuyAmount());
    holder.rightSellPrice.setText(Tool.formatNumber(this.digits, stock.getSellPrice()));
    holder.rightSellAmount.setText(stock.getSellAmount());
    holder.rightAmount.setText(stock.getAmount());
  }

  final OptionMarketPage.ScrollAdapter adapter;
  final OptionMarketPage.ViewHolder holder;
  final int digits;
  final Stock stock;
}
