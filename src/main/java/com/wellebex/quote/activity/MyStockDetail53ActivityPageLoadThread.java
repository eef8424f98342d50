/*
 * The thread only posts a Runnable to the UI thread, and the background thread itself touches no
 * views. On the UI thread the page is built with instantiateItem at pagePosition(pageClass) and
 * then selected through selectPage.
 */
package com.wellebex.quote.activity;

/**
 * Brings up a detail page that has not been built yet. The pager's adapter builds it on the UI
 * thread (the pager itself would only build it at its next layout, after the page is shown), so the
 * shown page takes the quotes at once; nothing is done once the activity is gone.
 */
class MyStockDetail53ActivityPageLoadThread extends Thread {
    final MyStockDetail53Activity activity;
    final Class pageClass;

    MyStockDetail53ActivityPageLoadThread(MyStockDetail53Activity activity, Class pageClass) {
        this.activity = activity;
        this.pageClass = pageClass;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the posted Runnable because the activity can be destroyed
                // between the thread's start and the UI-thread run.
                if (activity.isDestroyed || activity.isFinishing()) {
                    return;
                }
                activity.detailAdapter.instantiateItem(activity.viewPager, activity.pagePosition(pageClass));
                activity.selectPage(pageClass);
            }
        });
    }
}
