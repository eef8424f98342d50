/*
 * Keeps at most one waiting dialog per activity and shows one-button message dialogs. Both show
 * methods do nothing for a null or finishing activity, so a hide may find no entry.
 */
package com.wellebex.qualerex.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.wellebex.qualerex.R;

import java.util.WeakHashMap;

/** Dialogs of the video witness screen: a waiting dialog per activity and a message with OK. */
public class UITool {
    public interface ConfirmDialogCallback {
        void onOk();

        void onCancel();
    }

    /**
     * Weak keys let an activity that has been collected drop its entry without a hide call.
     */
    private static final WeakHashMap<Activity, ProgressDialog> processDialogs = new WeakHashMap<Activity, ProgressDialog>();

    public static void showProcessDialog(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second show on the same activity only changes the message of the dialog already open.
        ProgressDialog dialog = processDialogs.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            // The dialog is not cancelable, so the back key cannot close it; hideProcessDialog is
            // the only way out.
            dialog.setCancelable(false);
            processDialogs.put(activity, dialog);
        }
        dialog.setMessage(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideProcessDialog(Activity activity) {
        // Removing the entry means the next show builds a new dialog.
        ProgressDialog dialog = processDialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showMessageDialog(Activity activity, String text, final ConfirmDialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(text).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes by itself after OK, and the callback may be null.
                        if (callback != null) callback.onOk();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) callback.onCancel();
                    }
                }).show();
    }
}
