/*
 * Runnable that writes one Stock's quote fields into a row's ViewHolder. Prices and the up/down
 * change are formatted with the row's digit count, and the percent gets a suffix. Bid and ask
 * sizes and the amount are shown exactly as received.
 */
package com.wellebex.quote.page;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

class OptionMarketPageScrollAdapterLeftRowTask implements Runnable {

  OptionMarketPageScrollAdapterLeftRowTask(OptionMarketPage.ScrollAdapter adapter, OptionMarketPage.ViewHolder holder, int digits,
      Stock stock) {
    this.adapter = adapter;
    this.holder = holder;
    this.digits = digits;
    this.stock = stock;
  }

  /**
   * Fills the left-hand columns of a row; digits is passed to Tool.formatNumber for every price
   * field.
   */
  @Override public void run() {
    holder.newPrice.setText(Tool.formatNumber(this.digits, stock.getNewPriceStr()));
    // The up/down change is formatted with the same digit count as the price, so both columns show
    // the same number of decimals.
    holder.upDown.setText(Tool.formatNumber(this.digits, stock.getUpDownNum()));
    // A percent starting with "--" is a placeholder and is shown as is; otherwise "%" is appended,
    // e.g. "1.25" becomes "1.25%".
    if(stock.getAnyPersent().startsWith("--")){
      holder.percent.setText(stock.getAnyPersent());
    }else{
      holder.percent.setText(stock.getAnyPersent() + "%");
    }
    holder.buyPrice.setText(Tool.formatNumber(this.digits, stock.getBuyPrice()));
    // Size and amount fields skip Tool.formatNumber and show the raw string from the Stock.
    holder.buyAmount.setText(stock.getBuyAmount());
    holder.sellPrice.setText(Tool.formatNumber(this.digits, stock.getSellPrice()));
    holder.sellAmount.setText(stock.getSellAmount());
    holder.amount.setText(stock.getAmount());
  }

  final OptionMarketPage.ScrollAdapter adapter;
  final OptionMarketPage.ViewHolder holder;
  final int digits;
  final Stock stock;
}
