/*
 * Animation listener that keeps the stock it was built with. When the animation ends, it asks a
 * PanKouMingxi quote view for isMingxiSelected and, if that is true, calls the static changeStock
 * with the activity and that stock. The start and repeat callbacks are empty.
 */
package com.wellebex.quote.activity;

import android.view.animation.Animation;

import com.wellebex.common.model.Stock;
import com.wellebex.quote.view.detail.PanKouMingxi;

/**
 * After the animation ends, changeStock is called with the stored stock only when the detail view
 * is a PanKouMingxi showing a future.
 */
class MyStockDetail53ActivityPrevStockAnimListener implements Animation.AnimationListener {
    final MyStockDetail53Activity activity;
    final Stock stock;

    MyStockDetail53ActivityPrevStockAnimListener(MyStockDetail53Activity activity, Stock stock) {
        this.activity = activity;
        this.stock = stock;
    }

    public void onAnimationEnd(Animation animation) {
        // When quoteView is null or of any other type, the instanceof test fails and the end
        // callback does nothing.
        if (activity.quoteView instanceof PanKouMingxi) {
            boolean isFuture = ((PanKouMingxi) activity.quoteView).isMingxiSelected();
            if (isFuture) {
                MyStockDetail53Activity.changeStock(activity, stock);
            }
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
