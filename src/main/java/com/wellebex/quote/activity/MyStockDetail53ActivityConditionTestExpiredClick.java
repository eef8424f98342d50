/*
 * Dialog click listener with a single outcome: the activity is sent to the page keyed "4-6" and
 * then finished, regardless of the which value passed in.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Dialog button that forwards to page "4-6" and then closes this screen.
 */
class MyStockDetail53ActivityConditionTestExpiredClick implements DialogInterface.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityConditionTestExpiredClick(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        ForwardUtils.forward(activity, "4-6");
        activity.finish();
    }
}
