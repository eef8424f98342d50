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

  QuoteListViewItemClick(QuoteListView paramQuoteListView)
  {
    this.quoteListView = paramQuoteListView;
  }

  @Override
  public void onItemClick(View paramView, int paramInt)
  {
    String str = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();
    // A position at or past the end of the list is ignored, since the data can shrink between
    // layout and the click.
    if (this.quoteListView.dataList.size() <= paramInt)
      return;
    Stock localStock = ((QuoteListModel)this.quoteListView.dataList.get(paramInt)).stockData;
    // These stock types open the native detail page, all others open the web quote page
    if ((Tool.isNativeDetailType(localStock.getmCodeInfoNew().getStockTypeCode())) || (Tool.isNativeDetailSubType(localStock.getmCodeInfoNew().getStockTypeCode())) || (Tool.isOtherForeignStockType(localStock.getmCodeInfoNew().getStockTypeCode())))
    {
      // The detail page receives the whole visible list as its stock list, so it can page through
      // neighbours of the tapped stock.
      List<Stock> localArrayList = new ArrayList<>();
      for (int k = 0; k < this.quoteListView.dataList.size(); k++)
        localArrayList.add(((QuoteListModel)this.quoteListView.dataList.get(k)).stockData);
      HsConfiguration.getInstance().setStockList(localArrayList);
      Intent localIntent2 = new Intent(this.quoteListView.context, MyStockDetail53Activity.class);
      localIntent2.putExtra("stock_key", localStock);
      this.quoteListView.context.startActivity(localIntent2);
      return;
    }
    localStock.setStockName(localStock.getmCodeInfoNew().getStockName());
    Intent localIntent1 = new Intent();
    String str1 = "";
    // Only the two exchange suffixes are appended to the code; any other type code sends the bare
    // code.
    if (localStock.getmCodeInfoNew().getStockTypeCode().contains("XSHG"))
      str1 = ".SS";
    else if (localStock.getmCodeInfoNew().getStockTypeCode().contains("XSHE"))
      str1 = ".SZ";
    // The openid is appended as read, and an unset config key becomes the literal text "null"
    // through string concatenation.
    String str2 = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + localStock.getmCodeInfoNew().getCode() + str1 + "&user_impType=android&openid=" + str;
    String str3;
    // Any skin name other than "day" gets the black colour scheme.
    if (SkinManager.getInstance().getSkinName().equals("day"))
      str3 = str2 + "&skinColor=white";
    else
      str3 = str2 + "&skinColor=black";
    localIntent1.putExtra("URL", str3);
    localIntent1.putExtra("title", localStock.getStockName());
    localIntent1.putExtra("stock_code", localStock.getCode());
    localIntent1.putExtra("stock_key", localStock);
    ForwardUtils.forward(this.quoteListView.context, "1-21-31-10", localIntent1);
  }
}
