package com.wellebex.trade.query;

import android.view.View;

class FutureTradeQueryRefreshClick implements View.OnClickListener {
   final FutureTradeQuery host;

   FutureTradeQueryRefreshClick(FutureTradeQuery query) {
      this.host = query;
   }

   @Override
   public void onClick(View view) {
      // Invokes a host accessor with 200 ms before reloading the hold stocks on each click.
      FutureTradeQuery.access$13000(this.host, 200L);
      this.host.loadHoldStocks();
   }

}
