/*
 * Copies display values from host.valueMap into host.valueViews, pairing fieldKeys[i] with
 * valueViews[i]. When a refresh has asked for it, the task then posts ClearRefreshAnimationTask on
 * host.netHandler to run after host.startTime milliseconds.
 */
package com.wellebex.trade.query;

import android.util.TypedValue;

import com.wellebex.common.utils.Tool;

class FutureTradeQueryRecalcTask implements Runnable {
   final FutureTradeQuery host;

   FutureTradeQueryRecalcTask(FutureTradeQuery query) {
      this.host = query;
   }

   @Override
   public void run() {
      // Locks on this runnable alone, so only runs of this same instance are serialised.
      synchronized(this) {
         try {
            // Unlike FutureTradeQueryShowValuesTask, one exception here ends the loop for all remaining
            // views.
            for(int i = 0; i < this.host.fieldKeys.length; ++i) {
               String value = this.host.valueMap.get(this.host.fieldKeys[i]);
               // A view whose text already equals the value is left alone, so its text size is not
               // reset either.
               if (!this.host.valueViews[i].getText().toString().equals(value) && !Tool.isEmptyText(value)) {
                  this.host.valueViews[i].setText(value);
                  this.host.valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));
               }
            }
         } catch (Exception e) {
            // a failing view stops the remaining updates
         }

         // Both conditions are needed: without an animation there is nothing to clear, and the
         // flag stops a run with no pending refresh from posting the clear task.
         if (this.host.animation != null && this.host.needStopAnimation) {
            // refreshStartTime serves as the delay in ms before the animation is cleared.
            this.host.netHandler.postDelayed(new ClearRefreshAnimationTask(this), this.host.startTime);
            // Cleared here so the next 1508 reply shows no toast unless a new refresh sets the
            // flag again.
            this.host.needStopAnimation = false;
         }
      }

   }
}
