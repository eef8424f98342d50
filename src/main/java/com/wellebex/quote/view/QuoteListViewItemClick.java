/*
 * Opens the stock behind a tapped QuoteListView row. Native detail types go to
 * MyStockDetail53Activity, with the whole row list stored in HsConfiguration first. Every other
 * type goes through ForwardUtils to a web quote page, whose URL is built from config, channel,
 * code, openid and skin.
 */
package com.wellebex.quote.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

class QuoteListViewItemClick
  implements OnItemClickListener
{
  final QuoteListView quoteListView;

  QuoteListViewItemClick(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    // The openid is read from the runtime config on every tap, before the bounds check.
    String openId = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();
    // A position at or past the end of the list is ignored, since the data can shrink between
    // layout and the click.
    if (this.quoteListView.dataList.size() <= position)
      return;
    Stock stock = this.quoteListView.dataList.get(position).stockData;
    // These stock types open the native detail page, all others open the web quote page
    if ((Tool.isNativeDetailType(stock.getmCodeInfoNew().getStockTypeCode())) || (Tool.isNativeDetailSubType(stock.getmCodeInfoNew().getStockTypeCode())) || (Tool.isOtherForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())))
    {
      // The detail page receives the whole visible list as its stock list, so it can page through
      // neighbours of the tapped stock.
      List<Stock> stockList = new ArrayList<>();
      for (int k = 0; k < this.quoteListView.dataList.size(); k++)
        stockList.add(this.quoteListView.dataList.get(k).stockData);
      // The list is stored on the HsConfiguration singleton before the activity starts, replacing
      // any earlier list.
      HsConfiguration.getInstance().setStockList(stockList);
      Intent detailIntent = new Intent(this.quoteListView.context, MyStockDetail53Activity.class);
      // The Stock travels in the intent, which putExtra accepts only as a Serializable or
      // Parcelable.
      detailIntent.putExtra("stock_key", stock);
      this.quoteListView.context.startActivity(detailIntent);
      return;
    }
    // The name is refreshed from the code info before it becomes the page title.
    stock.setStockName(stock.getmCodeInfoNew().getStockName());
    Intent webIntent = new Intent();
    String codeSuffix = "";
    // Only the two exchange suffixes are appended to the code; any other type code sends the bare
    // code.
    if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHG"))
      codeSuffix = ".SS";
    else if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHE"))
      codeSuffix = ".SZ";
    // The openid is appended as read, and an unset config key becomes the literal text "null"
    // through string concatenation.
    String baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + stock.getmCodeInfoNew().getCode() + codeSuffix + "&user_impType=android&openid=" + openId;
    String url;
    // Any skin name other than "day" gets the black colour scheme.
    if (SkinManager.getInstance().getSkinName().equals("day"))
      url = baseUrl + "&skinColor=white";
    else
      url = baseUrl + "&skinColor=black";
    // The web page receives the URL, the refreshed name as its title, the plain code and the Stock
    // itself.
    webIntent.putExtra("URL", url);
    webIntent.putExtra("title", stock.getStockName());
    webIntent.putExtra("stock_code", stock.getCode());
    webIntent.putExtra("stock_key", stock);
    // The intent has no component set; ForwardUtils is given the route id to open the target.
    ForwardUtils.forward(this.quoteListView.context, "1-21-31-10", webIntent);
  }
}
