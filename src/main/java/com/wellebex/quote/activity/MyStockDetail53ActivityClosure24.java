package com.wellebex.quote.activity;

import com.wellebex.common.inter.HsCommonCallBack;

/**
 * Callback for group creation; on success the activity is told the group name given at
 * construction. Failures are ignored.
 */
class MyStockDetail53ActivityClosure24 implements HsCommonCallBack<String> {
    final MyStockDetail53Activity activity;

    final String name;

    MyStockDetail53ActivityClosure24(MyStockDetail53Activity activity, String string) {
        this.activity = activity;
        this.name = string;
    }

    @Override
    public void onSuccess(String success) {
        this.activity.onGroupCreated(this.name);
    }

    @Override
    public void onFailed(String code, String info) {

    }
}
