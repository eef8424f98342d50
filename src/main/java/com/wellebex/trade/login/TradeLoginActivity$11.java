package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.permission.PermissionUtils;

class TradeLoginActivity$11 implements DialogInterface.OnClickListener {

    final TradeLoginActivity activity;

    TradeLoginActivity$11(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferencesManager.setPreferenceValue("login_location_is_requested", true);
        dialogInterface.dismiss();
        PermissionUtils.requestLocationPermissions(activity, new IPermissionsCallback() {
            /**
             * 权限被用户允许的回调
             */
            @Override
            public void granted() {

            }

            /**
             * 权限未被用户允许的回调
             */
            @Override
            public void denied(String[] deniedPermissions) {

            }
        });
    }
}
