package com.wellebex.trade.login;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HSBase64;
import com.alvoto.ctp.info.DeviceInfoManager;

class TradeLoginActivity$2 implements Runnable {

    final TradeLoginActivity activity;

    TradeLoginActivity$2(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String sysInfo = DeviceInfoManager.a(activity);
            sysInfo = HSBase64.encode(sysInfo);
            HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", sysInfo);
        } catch (Exception e) {
            // ignore
        }
    }
}
