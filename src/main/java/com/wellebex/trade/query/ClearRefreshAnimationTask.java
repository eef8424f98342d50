package com.wellebex.trade.query;

class ClearRefreshAnimationTask implements Runnable {
   final FutureTradeQueryRecalcTask outer;

   ClearRefreshAnimationTask(FutureTradeQueryRecalcTask task) {
      this.outer = task;
   }

   @Override
   public void run() {
      // Stops the refresh icon spinning; this runs after the delay set in
      // FutureTradeQueryRecalcTask.
      this.outer.host.image.clearAnimation();
   }
}
