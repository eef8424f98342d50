/*
 * Passes the network fields collected by ClickEventListener.getNetInfo to a named JS function as
 * five single-quoted strings, in the fixed order listed below.
 */
package com.beldavia.app.sjkh;

import java.util.Map;

final class NetInfoCallbackRunnable implements Runnable {
    final ClickEventListener owner;
    private final Map info;
    private final String funcName;

    NetInfoCallbackRunnable(ClickEventListener listener, String funcName, Map info) {
        this.owner = listener;
        this.funcName = funcName;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            //type, typeName, state, isConnectedOrConnecting, isAvailable
            this.owner.activity.callJSFunc(this.funcName + "('" + (String) this.info.get("type") + "','"
                    + (String) this.info.get("typeName") + "','"
                    + (String) this.info.get("state") + "','"
                    + (String) this.info.get("isConnectedOrConnecting") + "','"
                    + (String) this.info.get("isAvailable") + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
