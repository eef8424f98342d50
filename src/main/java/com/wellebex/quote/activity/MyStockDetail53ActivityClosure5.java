package com.wellebex.quote.activity;

/**
 * Brings up a detail page that has not been built yet. The page itself is built by the pager's
 * adapter on the UI thread when it becomes the current item, so this thread only hands the switch
 * over to the UI thread (and does nothing once the activity is gone).
 */
class MyStockDetail53ActivityClosure5 extends Thread {
    final MyStockDetail53Activity activity;
    final Class pageClass;

    MyStockDetail53ActivityClosure5(MyStockDetail53Activity activity, Class pageClass) {
        this.activity = activity;
        this.pageClass = pageClass;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed || activity.isFinishing()) {
                    return;
                }
                activity.selectPage(pageClass);
            }
        });
    }
}
