/*
 * Lazily created singleton that holds no state of its own. It reads and clears the current trade
 * session through the shared HsConfiguration trade-info config, stores a plugin suffix in a
 * private SharedPreferences file, and passes trade packets straight to RequestAPI with the
 * caller's handler.
 */
package com.wellebex.trade.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;

public class HsFutureTradeManager {

    private static HsFutureTradeManager instance;

    public static HsFutureTradeManager getInstance() {
        if (instance == null) {
            instance = new HsFutureTradeManager();
        }
        return instance;
    }

    private HsFutureTradeManager() {
    }

    public void clearSession() {
        HsConfiguration.getInstance().getTradeInfoConfig().clearCurrentSession();
    }

    /**
     * A session counts as present whenever the config returns any non-null session; its contents
     * are not checked.
     */
    public boolean hasSession() {
        return HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null;
    }


    public void savePluginSuffix(String pluginSuffix, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("skin_plugin_pref", Context.MODE_PRIVATE);
        // apply() commits the edit to memory at once and writes the file in the background, so the
        // call does not block the caller.
        prefs.edit().putString("key_plugin_suffix", pluginSuffix).apply();
    }

    public void sendRequest(TradePacket tradePacket, Handler handler) {
        RequestAPI.sendRequest(tradePacket, handler);
    }

    public void releaseHandler(Handler handler) {

    }
}
