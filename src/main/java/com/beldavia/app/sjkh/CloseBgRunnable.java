/*
 * Sets mainViewRefreshed and then sends message 102 to alphaHandler. Setting the flag first lets
 * ViewStateHandler accept the switch and stops closeBg from posting again. Exceptions are printed.
 */
package com.beldavia.app.sjkh;

final class CloseBgRunnable implements Runnable {
    final ClickEventListener owner;

    CloseBgRunnable(ClickEventListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            this.owner.activity.mainViewRefreshed = true;
            this.owner.activity.alphaHandler.sendEmptyMessage(102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
