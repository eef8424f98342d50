/*
 * Reads the server list for a group from the parameter config, falling back to the shared key when
 * the group key is missing or blank, and splits it on commas into NetworkAddr entries. The
 * singleton holds no state of its own.
 */
package com.wellebex.common.utils;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-balancing server addresses of the trade link: parameter "balance_addrs_GROUP" (else
 * "balance_addrs") as "host:port,host:port".
 */
public class BalanceAddrUtil {

    private static BalanceAddrUtil instance;

    private BalanceAddrUtil() {
    }

    public static synchronized BalanceAddrUtil getInstance() {
        if (instance == null) {
            instance = new BalanceAddrUtil();
        }
        return instance;
    }

    public List<NetworkAddr> getNetworkAddrs(int group) {
        List<NetworkAddr> out = new ArrayList<>();
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        if (p == null) {
            return out;
        }
        // E.g. group 3 reads "balance_addrs_3" first.
        String conf = p.getConfig("balance_addrs_" + group);
        if (conf == null || conf.trim().length() == 0) {
            conf = p.getConfig("balance_addrs");
        }
        if (conf == null) {
            return out;
        }
        // Entries are trimmed and blank ones dropped: "h1:1, ,h2:2" yields two addresses. An empty
        // list means nothing is configured.
        for (String a : conf.split(",")) {
            if (a.trim().length() > 0) {
                out.add(new NetworkAddr(a.trim()));
            }
        }
        return out;
    }
}
