/*
 * Calls a page JS function with two fixed string arguments, "3" and "20180801", using the supplied
 * function name or checkVersion when none is given.
 */
package com.beldavia.app.sjkh;

final class CheckVersionRunnable implements Runnable {
    final MainActivity activity;

    private final String funcName;

    CheckVersionRunnable(MainActivity activity, String funcName) {
        this.activity = activity;
        this.funcName = funcName;
    }

    @Override
    public final void run() {
        // Null and empty names both fall back to checkVersion; for example, funcName "onVer"
        // yields onVer('3','20180801').
        if(this.funcName != null && !"".equals(this.funcName)) {
            this.activity.callJSFunc(this.funcName + "('" + "3" + "','" + "20180801" + "')");
        } else {
            this.activity.callJSFunc("checkVersion('" + "3" + "','" + "20180801" + "')");
        }
    }
}
