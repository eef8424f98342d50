/*
 * Handles the keyboard's confirm key. Outside stock mode it acts as a next key. In stock mode it
 * takes the first row of the result list, saves that stock to the stock store, and then either
 * opens a web quote page through ForwardUtils or opens the stock through MySoftKeyBoard.openStock.
 * It relies on board.stockInfos[0] describing the same stock as the first list row, and on each
 * row map holding a comma separated codeAndName string.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

import java.util.Map;

class MySoftKeyBoardConfirmClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardConfirmClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Outside stock mode the key moves focus to the next enabled view below and closes the keyboard.
    if (!this.board.stockMode)
    {
      // move focus to the next enabled view below the current one
      for (View nextView = this.board.activity.getCurrentFocus() == null ? null : this.board.activity.getCurrentFocus().focusSearch(View.FOCUS_DOWN); nextView != null; nextView = nextView.focusSearch(View.FOCUS_DOWN))
      {
        // Disabled views are skipped. The search keeps going down until it finds an enabled view
        // or focusSearch returns null, and in the null case focus stays where it was.
        if (nextView.isEnabled())
        {
          nextView.requestFocus();
          break;
        }
      }
      // The keyboard closes whether or not a next view took focus.
      this.board.hideKeyboard();
      return;
    }
    // With no search field yet, loading the stock list is tried first, and the field is checked
    // again after.
    if (this.board.editText == null)
      this.board.loadStockList();
    if (this.board.editText != null)
    {
      // Only the first row is used; each row's "codeAndName" is comma separated, code first and
      // name second, with the last part checked as a market.
      if ((this.board.stockListView.getCount() >= 1) && (this.board.stockListView.getAdapter() != null))
      {
        Map item = (Map)this.board.stockListView.getAdapter().getItem(0);
        // A null row does nothing further and leaves the keyboard open.
        if ((item != null) && (((String)item.get("codeAndName")).split(",") != null))
        {
          String[] parts = ((String)item.get("codeAndName")).split(",");
          Stock stock = new Stock();
          // This code info is built from the row's code text with type 0, while the market details
          // come from stockInfos[0].
          CodeInfo codeInfo = new CodeInfo(parts[0], 0);
          // The first entry of stockInfos is taken to match the first row of the list.
          stock.setmCodeInfoNew(this.board.stockInfos[0]);
          stock.setStockName(parts[1]);
          stock.setCodeInfo(codeInfo);
          // The stock is saved before either branch, so it is stored even when a blocked web-quote
          // market then does nothing.
          HsConfiguration.getInstance().getStockStore().saveStock(stock);
          // A web-quote market opens a web page, unless it is blocked; blocked ones do nothing
          // further here.
          if (Tool.isWebQuoteMarket(parts[parts.length - 1]))
          {
            if (!Tool.isWebQuoteBlocked(parts[parts.length - 1]))
            {
              Intent intent = new Intent();
              String suffix = "";
              // The exchange code picks the suffix: XSHG gives ".SS", XSHE gives ".SZ", anything
              // else gives none.
              if (this.board.stockInfos[0].getStockTypeCode().contains("XSHG"))
                suffix = ".SS";
              else if (this.board.stockInfos[0].getStockTypeCode().contains("XSHE"))
                suffix = ".SZ";
              // Example: code 600000 with an XSHG type code appends stock_code=600000.SS, along
              // with the channel and the board's openId, to the configured base URL.
              String url = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + parts[0] + suffix + "&user_impType=android&openid=" + this.board.openId;
              // Skin type 1 uses the white page style; every other type uses black.
              intent.putExtra("URL", ColorUtils.skinType == 1 ? url + "&skinColor=white" : url + "&skinColor=black");
              intent.putExtra("title", parts[1]);
              intent.putExtra("stock_code", parts[0]);
              intent.putExtra("stock_key", stock);
              ForwardUtils.forward(this.board.activity, "1-21-31-10", intent);
              return;
            }
          }
          else
          {
            Stock targetStock = new Stock();
            StockInfoNew stockInfo = this.board.stockInfos[0];
            // Unlike the web branch, this code info takes its code and type from stockInfos[0]
            // rather than from the row text. parts[0] is passed to openStock separately.
            CodeInfo targetCodeInfo = new CodeInfo(stockInfo.getCode(), stockInfo.getStockType());
            targetStock.setCodeInfo(targetCodeInfo);
            targetStock.setmCodeInfoNew(stockInfo);
            // This code info replaces the one set two lines above.
            targetStock.setCodeInfo(targetCodeInfo);
            MySoftKeyBoard.openStock(this.board, parts[0], targetStock);
          }
        }
      }
      else
      {
        // An empty list or a missing adapter just closes the keyboard and reports it as hidden.
        this.board.hideKeyboard();
        if (this.board.visibilityListener != null)
          this.board.visibilityListener.onVisibilityChanged(false);
      }
    }
  }
}
