/*
 * Sends the user to account opening. openAccountPage picks a forward target by app ID.
 * showOpenAccountDialog shows a two-button alert over the current activity, and both handlers
 * store an "openaccount" boolean in a shared bundle, look up a configured URL key for trade or
 * non-trade apps, forward to the same page with that intent, and dismiss the dialog. The handlers
 * differ only in the flag: true for the left action, false for the right.
 */
package com.wellebex.trade.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.business.view.AlertDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * 开户
 */
public class OpenAccountUtil {

    /**
     * 开户页面跳转
     */
    public static void openAccountPage() {
        // The constant comes first in each equals, so a null app ID falls through to the default
        // target.
        if ("tzyjgtjaqh".equals(Tool.getAppId())) {
            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(),
                    "gtja_open_account");
        } else if ("tzyjpaqh".equals(Tool.getAppId())) {
            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(),
                    "paqh_open_account");
        } else {
            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(),
                    "2-16");
        }
    }

    /**
     * 弹出开户提示框
     */
    public static void showOpenAccountDialog() {

        // These are final so the anonymous listeners can capture them. The one-element array lets
        // a listener write a boolean that the enclosing method declared.
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        final boolean[] flags = {false};

        // Built against whichever activity HsActivityManager reports as current when this method
        // runs.
        final AlertDialog dialog = new AlertDialog(HsActivityManager.getInstance().getCurrentActivity()).build();

        dialog.setRightAction("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right action writes openaccount=false into the shared bundle, then copies
                // the bundle into the intent.
                flags[0] = false;
                bundle.putBoolean("openaccount", flags[0]);
                intent.putExtras(bundle);
                CharSequence url = "";
                // An app type of "trade" selects the third-party URL key, and any other type
                // selects the normal key.
                boolean isTrade = HsConfiguration.getInstance().getRequirmentConfig().getAppType().equals("trade");
                if (isTrade) {
                    url = (CharSequence) HsConfiguration.getInstance().getParamConfig().getValue("trade_open_account_url_third");
                } else {
                    url = (CharSequence) HsConfiguration.getInstance().getParamConfig().getValue("trade_open_account_url_normal");
                }
                if (Tool.isEmpty(url)) {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-16", intent);
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-16", intent);
                }
                // Dismissed after forwarding, so the alert does not stay over the new page.
                dialog.dismiss();
            }
        });
        dialog.setLeftAction("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left action writes openaccount=true and then follows the same steps as the
                // right action.
                flags[0] = true;
                bundle.putBoolean("openaccount", flags[0]);
                intent.putExtras(bundle);
                CharSequence url = "";
                boolean isTrade = HsConfiguration.getInstance().getRequirmentConfig().getAppType().equals("trade");
                if (isTrade) {
                    url = (CharSequence) HsConfiguration.getInstance().getParamConfig().getValue("trade_open_account_url_third");
                } else {
                    url = (CharSequence) HsConfiguration.getInstance().getParamConfig().getValue("trade_open_account_url_normal");
                }
                if (Tool.isEmpty(url)) {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-16", intent);
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-16", intent);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
