/*
 * Counts real-time quote request timeouts in one process-wide instance and, on every fifth
 * timeout, checks connectivity and may show an alert dialog on the current activity. recordTimeout
 * increments the shared counter, and reaching the threshold runs checkNetworkAndNotify and
 * restarts the count. If the device reports an available network, an HTTP probe picks the message.
 * A failed request shows a dialog that opens system settings, and any response shows a dialog
 * offering a restart to the splash screen. Both dialog methods share the dialog field, so a new
 * dialog is skipped while an earlier one is still showing, and a dismiss listener clears the
 * field.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 实时行情网络超时统计帮助，达到次数弹出网络连接对话框
 */
public class QuoteNetTimeoutHelper {
  /**
   * Created on the first getInstance call and kept for the life of the process.
   */
  private static QuoteNetTimeoutHelper instance;
  /**
   * Number of timeouts since the last reset or the last notification; it stays between 0 and 4
   * between notifications because it is zeroed as soon as it reaches the threshold.
   */
  private int timeoutCount = 0;
  /**
   * With 5, the fifth recordTimeout call triggers a check and the count restarts, so the next
   * check comes on the tenth call.
   */
  private final int timeoutThreshold = 5;

  private QuoteNetTimeoutHelper() {

  }

  public static QuoteNetTimeoutHelper getInstance() {
    if (instance == null) {
      instance = new QuoteNetTimeoutHelper();
    }
    return instance;
  }

  /**
   * Starts counting toward the threshold again from zero.
   */
  public void reset() {
    timeoutCount = 0;
  }

  /**
   * Synchronized so that concurrent callers do not lose increments; the equality test is enough
   * because the counter is zeroed right after it matches.
   */
  public synchronized void recordTimeout() {
    timeoutCount++;
    if (timeoutCount == timeoutThreshold) {
      checkNetworkAndNotify();
      // Zeroed once checkNetworkAndNotify returns; the probe result arrives asynchronously, so
      // counting has already restarted by then.
      timeoutCount = 0;
    }
  }

  private void checkNetworkAndNotify() {
    final Activity activity = HsActivityManager.getInstance().getCurrentActivity();
    // With no activity to host a dialog, or with dialogs suppressed, nothing is shown, and the
    // caller still resets the counter.
    if (activity == null || activity.isFinishing() || Tool.isDialogSuppressed()) {
      return;
    }
    ConnectivityManager cm = (ConnectivityManager) activity
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null)
      return;
    NetworkInfo info = cm.getActiveNetworkInfo();
    // When there is no active or available network, the method returns without a probe or a
    // dialog.
    if (info == null || !info.isAvailable())
      return;
    // Any HTTP response, whatever its status, leads to the restart dialog; only a request that
    // fails with no response leads to the settings dialog.
    OkHttpUtils.request("https://www.baidu.com/", new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // Exceptions thrown while preparing either dialog are caught and dropped inside the
        // callback.
        try {
          showSettingsDialog();
        } catch (Exception e1) {

        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          showRestartDialog();
        } catch (Exception e) {

        }
      }
    });
  }

  /**
   * The dialog currently on screen, or null when there is none; it is assigned on the UI thread
   * and cleared by each dialog's dismiss listener.
   */
  AlertDialog dialog;

  private boolean isDialogNotShowing(AlertDialog dialog) {
    return dialog == null || !dialog.isShowing();
  }

  /**
   * The activity and showing checks run on the caller's thread, and the dialog is built and shown
   * on the UI thread through runOnUiThread.
   */
  final void showSettingsDialog() {
    final Activity activity = HsActivityManager.getInstance().getCurrentActivity();
    if (activity == null || activity.isFinishing() || Tool.isDialogSuppressed()) {
      return;
    }
    // Returns early if a dialog from either method is still visible, so dialogs do not stack.
    if (!isDialogNotShowing(dialog)) {
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true)
                .setTitle("网络不可用")
                .setMessage("网络状态异常请调整网络");
        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
              Intent intent = new Intent(Settings.ACTION_SETTINGS);
              ForwardUtils.startIntent(activity, intent);
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
              dialog.dismiss();
            }
          }
        };
        // 设置按钮
        builder.setPositiveButton("设置", dialogOnClickListener);
        // 添加一个取消按钮
        builder.setNegativeButton(android.R.string.cancel, dialogOnClickListener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Clearing the reference lets a later threshold hit show a dialog again.
            QuoteNetTimeoutHelper.this.dialog = null;
          }
        });
        dialog = builder.create();
        dialog.show();
      }
    });

  }

  /**
   * Same flow as showSettingsDialog, but the positive button restarts the app at the splash
   * screen.
   */
  final void showRestartDialog() {
    final Activity activity = HsActivityManager.getInstance().getCurrentActivity();
    if (activity == null || activity.isFinishing() || Tool.isDialogSuppressed()) {
      return;
    }
    if (!isDialogNotShowing(dialog)) {
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true)
                .setTitle("网络不可用")
                .setMessage("网络状态异常请重现启动程序");
        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
              BaseModuleTools.restartToSplash(activity);
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
              dialog.dismiss();
            }
          }
        };
        // 设置按钮
        builder.setPositiveButton("确定", dialogOnClickListener);
        // 添加一个取消按钮
        builder.setNegativeButton(android.R.string.cancel, dialogOnClickListener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            QuoteNetTimeoutHelper.this.dialog = null;
          }
        });
        dialog = builder.create();
        dialog.show();
      }
    });

  }
}
