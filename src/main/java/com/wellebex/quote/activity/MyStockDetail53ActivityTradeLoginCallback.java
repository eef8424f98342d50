/*
 * Carries a tag through an asynchronous trade login so the activity can continue the matching
 * action afterward: onSuccess hands the stored tag to onTradeLoginSucceed, while onError leaves
 * the activity untouched.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.inter.HsCommonCallBack;

/**
 * Callback of the trade login; on success the activity resumes the action tagged at
 * construction. Failures are ignored.
 */
class MyStockDetail53ActivityTradeLoginCallback implements HsCommonCallBack<String> {
    final MyStockDetail53Activity activity;

    final String name;

    MyStockDetail53ActivityTradeLoginCallback(MyStockDetail53Activity activity, String string) {
        this.activity = activity;
        this.name = string;
    }

    @Override
    public void onSuccess(String success) {
        this.activity.onTradeLoginSucceed(this.name);
    }

    @Override
    public void onError(String code, String info) {

    }
}
