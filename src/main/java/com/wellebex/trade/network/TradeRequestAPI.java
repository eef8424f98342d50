/*
 * Builds contract bail (margin ratio) query packets and sends them through RequestAPI. The
 * two-argument form delegates to the three-argument one, which fills a FutsContractBailQuery with
 * the contract code and passes the handler and force flag on unchanged.
 */
package com.wellebex.trade.network;

import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.common.network.RequestAPI;

public class TradeRequestAPI {

    /**
     * 保证金比例查询
     *
     * @param code 合约代码
     */
    public static void queryContractBail(String code, Handler handler) {
        // Passes false as sendForce, so callers that omit the flag get the non-forced send.
        queryContractBail(code, handler, false);
    }

    /**
     * 保证金比例查询
     *
     * @param code 合约代码
     */
    public static void queryContractBail(String code, Handler handler, boolean sendForce) {
        FutsContractBailQuery packet = new FutsContractBailQuery();
        packet.setContractCode(code);
        packet.setFutuExchType("");
        RequestAPI.sendRequest(packet, handler, sendForce);
    }

}
