/*
 * Shows an alert that explains a denied permission and offers to open this app's system settings
 * page. showPermissionDenied builds one listener for both buttons and passes it to a private
 * dialog builder. The positive button launches the settings Intent with startActivityForResult
 * using PermissionUtils.MY_PERMISSIONS_REQUEST_CODE, so the return arrives in the Activity's
 * onActivityResult with that code.
 */
package com.wellebex.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * @task  权限拒绝处理
 *
 */
public class PermissionDenied {

    /**
     * 被拒绝的权限描述，多个用0x0a换行
     *
     *
     */
    public static AlertDialog showPermissionDenied(final Activity activity, String message){
        // With null listeners, the buttons only dismiss the dialog or open settings, with no extra
        // caller callback.
        return showPermissionDenied(activity, message, null, null);
    }

    public static AlertDialog showPermissionDenied(final Activity activity, String message, final DialogInterface.OnClickListener negativeClickListener, final DialogInterface.OnClickListener positiveClickListener){
        // The positive button goes to settings and the negative button ignores. Both share this
        // listener, told apart by which. Because the dialog is cancelable, back-press closes it
        // without calling the listener.
        return showAlertDialog(activity, "信息提示", message, "去设置", "忽略", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before either branch runs, so caller listeners receive
                // an already dismissed dialog.
                dialog.dismiss();
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    //忽略
                    if(negativeClickListener != null) {
                        negativeClickListener.onClick(dialog, which);
                    }
                }else if(which == DialogInterface.BUTTON_POSITIVE){
                    //打开应用设置页
                    Intent intent = PermissionDenied.getAppDetailSettingIntent(activity);
                    // Started from an Activity, so the result must stay in this task.
                    intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The shared request code lets the return from settings be recognised in
                    // onActivityResult.
                    activity.startActivityForResult(intent, PermissionUtils.MY_PERMISSIONS_REQUEST_CODE);
                    // The caller's positive listener runs right after settings is launched, not
                    // when the user comes back.
                    if(positiveClickListener != null) {
                        positiveClickListener.onClick(dialog, which);
                    }
                }

            }
        }, true);
    }

    /**
     * With a null negativeMessage only the positive button appears. show() both creates and
     * displays the dialog, and its return value is handed back.
     */
    private static AlertDialog  showAlertDialog(Context context, String title, String message, String positiveMessage, String negativeMessage, DialogInterface.OnClickListener listener, boolean cancelable){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(
                android.R.drawable.ic_dialog_alert);
        builder.setTitle(title)
                .setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveMessage, listener);
        if(negativeMessage != null) {
            builder.setNegativeButton(negativeMessage, listener);
        }
        return builder.show();
    }


    /**
     * 返回应用设置的Intent
     */
    static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start this Intent; showPermissionDenied clears it
        // again before calling startActivityForResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI uses the package scheme with this app's package name, which selects the app
        // whose details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
