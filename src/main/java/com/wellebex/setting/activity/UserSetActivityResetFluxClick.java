/*
 * Preference click handler that reuses the shared FutureTradeDialog singleton as a confirmation
 * prompt. It creates the dialog for the activity with a question, puts an anonymous listener on
 * the confirm button, shows the dialog and consumes the click. The listener dismisses the dialog,
 * cancels pending network requests, writes "0" to the global flow_history parameter and the
 * current time to flow_reset_time, then shows a success toast.
 */
package com.wellebex.setting.activity;

import android.preference.Preference;
import android.view.View;
import android.widget.Toast;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

/**
 * Asks for confirmation before resetting the traffic statistics; nothing is reset unless the
 * confirm button is pressed.
 */
class UserSetActivityResetFluxClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityResetFluxClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A view holds one click listener, so the setOnClickListener call below replaces whatever
        // an earlier user of the singleton installed.
        FutureTradeDialog.getInstance().createDialog(this.activity, 18, "确定重置流量统计？");
        // The dialog is a shared instance, so the confirm listener must be set after createDialog,
        // which may rebuild its buttons.
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FutureTradeDialog.getInstance().dismiss();
                // Pending requests are cancelled first so that none can add traffic to the counter
                // after it is zeroed.
                MacsNetManager.cancelAllRequests();
                // clear the recorded traffic and remember when it was reset
                HsConfiguration.getInstance().getRuntimeConfig().putGlobalParam("flow_history", "0");
                HsConfiguration.getInstance().getRuntimeConfig().putGlobalParam("flow_reset_time", Tool.getCurrentTime());
                HsToast.makeText(activity.getApplicationContext(), "流量重置成功", Toast.LENGTH_SHORT).show();
            }
        });
        // Shown only after the confirm listener is set, so a quick tap cannot reach a stale
        // listener.
        FutureTradeDialog.getInstance().show();
        return true;
    }
}
