/*
 * Shows a web page through HSOBMManager, using the "url" intent extra when the caller passes one.
 * Otherwise it builds the address from the "new_fundmall_release" config value and appends device
 * and app info as query parameters. Both branches pass the "obm_server_url" config value as the
 * server address. The activity finishes itself as soon as it is stopped.
 */
package com.wellebex.main.bop;

import android.os.Bundle;

import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.main.R;
import com.wellebex.obmbase.activity.PermissionsActivity;
import com.wellebex.obmbase.util.HSOBMManager;
import com.lanlalix.info.infomanager;

public class BopActivity extends PermissionsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bop);
        String levyUrl = getIntent().getStringExtra("url");
        if (null != levyUrl) {
            // Both the activity reported current by HsActivityManager and this activity are handed
            // over; the loaded page is whatever levyUrl names.
            HSOBMManager.init(HsActivityManager.getInstance().getCurrentActivity(),BopActivity.this,levyUrl,HsConfiguration.getInstance().getParamConfig().getConfig("obm_server_url"));
        } else {
            // 未传入地址时，使用配置的基金商城地址并拼接设备信息参数
            String newfundmallRelease = HsConfiguration.getInstance().getParamConfig().getConfig("new_fundmall_release");
            // HsSysInfoUtils is initialized with the app context before any of its getters below
            // are read.
            HsSysInfoUtils.getInstance().initialize(HsConfiguration.getInstance().getContext());
            // Values are joined as they are, without encoding; with base "B" the result starts
            // "B?uf20_app_sys_info=" followed by the encrypted info and four more "&name=value"
            // pairs.
            String encyUrl = newfundmallRelease+"?uf20_app_sys_info="+HsSysInfoUtils.getInstance().getEncryptedInfo()+
                    "&uf20_app_sys_info_integrity="+HsSysInfoUtils.getInstance().getSignedInfoV2()+
                    "&uf20_app_abnormal_type="+HsSysInfoUtils.getInstance().getStatusCode()+
                    "&ctp_app_sys_info="+ HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info")+
                    "&jsd_app_sys_info="+infomanager.getSysInfo(HsConfiguration.getInstance().getContext());
            HSOBMManager.init(HsActivityManager.getInstance().getCurrentActivity(),BopActivity.this,encyUrl,HsConfiguration.getInstance().getParamConfig().getConfig("obm_server_url"));
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop means that after the user leaves this screen, a later visit
        // creates it anew and runs onCreate and HSOBMManager.init again.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
