package com.wellebex.trade.query;

class ClearRefreshAnimationTask implements Runnable {
   final FutureTradeQueryClosure5 outer;

   ClearRefreshAnimationTask(FutureTradeQueryClosure5 task) {
      this.outer = task;
   }

   @Override
   public void run() {
      // Stops the refresh icon spinning; this runs after the delay set in
      // FutureTradeQueryClosure5.
      this.outer.host.image.clearAnimation();
   }
}
