/*
 * Android Handler that takes network events as Message.obj and routes them by function id. Ids 300
 * and 204 go to ParamConfig.onNetworkEvent, and 303 carries a downloaded file. The file's name is
 * compared with three pending values in the database. Each match stores the file text under its
 * own key, clears that pending value and refreshes the related configuration. Messages whose obj
 * is not an INetworkEvent are ignored.
 */
package com.wellebex.common.config;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.Tool;

/**
 * Handles parameter replies (300, 204) and downloaded config files (303) for ParamConfig.
 */
class ParamConfigHandler extends Handler {
    final ParamConfig paramConfig;

    ParamConfigHandler(ParamConfig config) {
        super();
        paramConfig = config;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message without an object is ignored.
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof INetworkEvent) {
            INetworkEvent netEvent = (INetworkEvent) msg.obj;
            if (netEvent.getFunctionId() == 5006) {
                QuoteSimpleInitPacket packet = new QuoteSimpleInitPacket(netEvent.getRawData());
            }
            if (netEvent.getFunctionId() == 300 || 204 == netEvent.getFunctionId()) {
                paramConfig.onNetworkEvent(netEvent);
            } else if (netEvent.getFunctionId() == 303) {
                MacsFileDownPacket fdp = new MacsFileDownPacket(netEvent.getRawData());
                // The pending names are read from the database again for each file, so a value
                // removed by an earlier file no longer matches.
                DBUtils dbUtils = DBUtils.getInstance(paramConfig.context);
                // A downloaded file is applied only when its name matches the pending URL key;
                // that key is removed so the same file is not applied twice.
                if (fdp.getFileName().equals(dbUtils.getValue("url_trade_function_config"))) {
                    String urlStr = fdp.getFileContent();
                    // Empty content leaves the pending key in place, so a later download of the
                    // same file can still be applied.
                    if (!Tool.isEmpty(urlStr)) {
                        dbUtils.remove("url_trade_function_config");
                        paramConfig.saveToDb(dbUtils, "trade_config_str", urlStr, "");
                        // Nulling first makes initTradeSysConfig rebuild from the newly saved
                        // text.
                        HsConfiguration.getInstance().tradeSysConfig = null;
                        HsConfiguration.getInstance().initTradeSysConfig();
                    }
                }

                // The three checks are independent, so a file whose name matches several pending
                // values is applied to each of them.
                if (fdp.getFileName().equals(dbUtils.getValue("url_quote_more_item_config"))) {
                    String urlStr = fdp.getFileContent();
                    if (!Tool.isEmpty(urlStr)) {
                        dbUtils.remove("url_quote_more_item_config");
                        paramConfig.saveToDb(dbUtils, "quote_more_item_config_str", urlStr, "");
                        // Nulling first makes initMoreItemConfig reload from the newly saved text.
                        HsConfiguration.getInstance().moreItemConfig = null;
                        HsConfiguration.getInstance().initMoreItemConfig();
                    }
                }

                // Unlike the two checks above, this one rebuilds nothing.
                if (fdp.getFileName().equals(dbUtils.getValue("trade_risk_term_download_url"))) {
                    String urlStr = fdp.getFileContent();
                    if (!Tool.isEmpty(urlStr)) {
                        dbUtils.remove("trade_risk_term_download_url");
                        paramConfig.saveToDb(dbUtils, "trade_risk_term_url_str", urlStr, "");
                        // Also sets the text in the in-memory parameters of HsConfiguration's
                        // ParamConfig, so getConfig returns it without a reload.
                        HsConfiguration.getInstance().getParamConfig().setValue("trade_risk_term_url_str",urlStr);
                    }
                }
            }
        }
    }
}
