/*
 * Dialog button handler for the upgrade prompt. It reads c_update_url from the parameter config,
 * starts AppUpgradeService for the owning activity with that url as the mDownloadUrl extra, and
 * closes the shared FutureTradeDialog.
 */
package com.wellebex.setting.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;

/**
 * Starts the upgrade service with the configured download url, then closes the shared dialog.
 */
class UserSetActivityUpgradeClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityUpgradeClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The url is passed on as read; nothing here checks it for null or empty.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
        Intent intent = new Intent(this.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        // startService returns without waiting for the service, so the dialog is dismissed right
        // after the service is requested.
        this.activity.startService(intent);
        FutureTradeDialog.getInstance().dismiss();
    }
}
