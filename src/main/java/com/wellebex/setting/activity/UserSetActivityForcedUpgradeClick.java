package com.wellebex.setting.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;

/**
 * Same as the other upgrade action: starts the upgrade service with the configured url, then
 * closes the dialog.
 */
class UserSetActivityForcedUpgradeClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityForcedUpgradeClick(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void onClick(View paramView) {
        String str = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
        Intent localIntent = new Intent(this.activity, AppUpgradeService.class);
        localIntent.putExtra("mDownloadUrl", str);
        this.activity.startService(localIntent);
        FutureTradeDialog.getInstance().dismiss();
    }
}
