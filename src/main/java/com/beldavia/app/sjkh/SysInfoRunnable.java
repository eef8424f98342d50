/*
 * Reports the device model and OS release to the page by calling getSysInfo with them joined by a
 * comma, as getSysInfo('MODEL,RELEASE'). Exceptions are printed.
 */
package com.beldavia.app.sjkh;

import android.os.Build;

final class SysInfoRunnable implements Runnable {
    final ClickEventListener owner;

    SysInfoRunnable(ClickEventListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Build.MODEL).append(",").append(Build.VERSION.RELEASE);
            this.owner.activity.callJSFunc("getSysInfo('" + sb.toString() + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
