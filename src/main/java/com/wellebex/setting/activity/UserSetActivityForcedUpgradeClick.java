/*
 * Dialog button handler that reads the c_update_url entry from the parameter config, starts
 * AppUpgradeService for the owning activity with that url as the mDownloadUrl extra, and then
 * dismisses the shared FutureTradeDialog singleton. Its body matches the plain upgrade handler
 * statement for statement, so a change to one usually belongs in both.
 */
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

    UserSetActivityForcedUpgradeClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
        Intent intent = new Intent(this.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        this.activity.startService(intent);
        FutureTradeDialog.getInstance().dismiss();
    }
}
