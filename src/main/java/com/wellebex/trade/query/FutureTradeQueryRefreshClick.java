/*
 * Click listener that ties the refresh button to the host FutureTradeQuery, putting it into its
 * refresh state before asking it to load the hold stocks again.
 */
package com.wellebex.trade.query;

import android.view.View;

class FutureTradeQueryRefreshClick implements View.OnClickListener {
   final FutureTradeQuery host;

   FutureTradeQueryRefreshClick(FutureTradeQuery query) {
      this.host = query;
   }

   @Override
   public void onClick(View view) {
      // Starts the refresh with a 200 ms minimum spin before reloading the hold stocks on each click.
      FutureTradeQuery.startRefresh(this.host, 200L);
      this.host.loadHoldStocks();
   }

}
