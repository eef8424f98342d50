/*
 * Checks whether notifications are enabled and reports the outcome through a callback so the
 * caller can continue. When they are already enabled, the callback runs at once. Otherwise a
 * non-cancelable dialog, titled with the app name, offers to open the notification settings.
 */
package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;

import com.wellebex.main.R;
import com.wellebex.widget.dialog.HsAlertDialog;

public class NotificationsSettingManager {
    
    public interface NotificationsSettingCallback {
        void onAllowed();
        
        void onDenied();
    }
    
    /**
     * One callback method runs per call, either right away or when a dialog button is pressed.
     */
    public static void checkEnabled(final Context context, final NotificationsSettingCallback notificationsSettingCallback) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            notificationsSettingCallback.onAllowed();
        }
        else {
            showPermissionDialog(context, notificationsSettingCallback);
        }
    }
    
    private static void showPermissionDialog(final Context context, final NotificationsSettingCallback notificationsSettingCallback) {
        new HsAlertDialog.Builder(context).setCancelable(false).setTitle(String.format("“%s”想给您发送通知", context.getString(R.string.app_name))).setMessage("“通知”可能包括提醒、声音和图标标记。这些可在“设置”中配置。", GravityCompat.START).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int n) {
                notificationsSettingCallback.onDenied();
                dialogInterface.dismiss();
            }
        }).setPositiveButton("允许", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int n) {
                // onAllowed runs right after the settings screen is opened, without checking
                // whether the user actually enabled notifications there.
                com.wellebex.common.constant.IntentTools.openNotificationSettings(context);
                notificationsSettingCallback.onAllowed();
                dialogInterface.dismiss();
            }
        }).show();
    }
}
