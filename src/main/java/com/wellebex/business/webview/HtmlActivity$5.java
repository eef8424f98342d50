package com.wellebex.business.webview;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

class HtmlActivity$5 extends Handler {
   final HtmlActivity activity;

   HtmlActivity$5(HtmlActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         this.activity.showProgressDialog();
         break;
      case 1:
         this.activity.progressDialog3.dismiss();
         break;
      case 3002:
         if (message.obj != null) {
            DataCenterMessage dataMessage = (DataCenterMessage)message.obj;
            this.activity.stocks = dataMessage.mergeStocks(this.activity.stocks);
            if (this.activity.stocks == null || this.activity.stocks.size() == 0) {
               return;
            }

            for(int i = 0; i < this.activity.stocks.size(); ++i) {
               String[] typeParts = ((Stock)this.activity.stocks.get(i)).getStockTypeCode().split("\\.");
               short codeType;
               if (typeParts.length > 0 && Tool.isNumeric(typeParts[0])) {
                  codeType = (short)((int)Long.parseLong(Tool.getNumericPart(typeParts[0])));
                  CodeInfo codeInfo = new CodeInfo(((Stock)this.activity.stocks.get(i)).getCode(), codeType);
                  if (Tool.isExcluded(codeInfo)) {
                     continue;
                  }
               } else {
                  codeType = 0;
               }

               StockInfoNew stockInfo = new StockInfoNew(((Stock)this.activity.stocks.get(i)).getCode(), codeType);
               stockInfo.setStockName(((Stock)this.activity.stocks.get(i)).getStockName());
               stockInfo.setStockTypeCode(typeParts[0]);
               this.activity.stockInfo = stockInfo;
               Stock stock = new Stock();
               stock.setmCodeInfoNew(stockInfo);
               stock.setStockName(stockInfo.getStockName());
               stock.setCodeInfo(new CodeInfo(stockInfo.getCode(), (short)0));
               HsConfiguration.getInstance().getRuntimeConfig().addStock(stock);
               MyStockTool.isInMyStocks(this.activity.stockInfo);
            }
         }
      }

      super.handleMessage(message);
   }
}
