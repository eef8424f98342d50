/*
 * Shows a short message as a full-width, non-focusable bar at the top of an activity's window.
 * showMessage updates the single TextView, shows the popup if it is not already up, and restarts a
 * 3000 ms timer on a main-looper Handler. Both the timer and a tap on the text end in
 * dismissSafely, which cancels any pending timer before closing. Because the popup is not
 * focusable, keyboard and touch focus stay with the page underneath.
 */
package com.wellebex.business.hswidget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 交易回报弹窗：在页面顶部显示一条消息，点击或 3 秒后消失。
 */
public class FutureTradeBackPopupWIndow extends PopupWindow {
    private static final long SHOW_TIME = 3000L;
    private final Activity activity;
    private final TextView messageView;
    /**
     * Bound to the main looper, so dismissTask always runs on the UI thread, whichever thread
     * created the popup.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissSafely();
        }
    };

    public FutureTradeBackPopupWIndow(Activity activity) {
        super(activity);
        this.activity = activity;
        messageView = new TextView(activity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setTextColor(Color.WHITE);
        messageView.setBackgroundColor(Color.argb(0xdd, 0x21, 0x21, 0x21));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
            }
        });
        setContentView(messageView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(false);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    /** 显示消息；正在显示时只替换文字并重新计时 */
    public void showMessage(String message) {
        messageView.setText(message);
        // Cancelling before rescheduling restarts the countdown. For example, messages at 0 s and
        // 2 s keep the bar up until 5 s, showing the second text.
        handler.removeCallbacks(dismissTask);
        // For a finishing activity the text is still replaced, but nothing is shown and no timer
        // is scheduled, and any earlier timer was already cancelled above.
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            try {
                showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Scheduled even if showAtLocation threw; dismissSafely checks isShowing, so the timer
        // then does nothing.
        handler.postDelayed(dismissTask, SHOW_TIME);
    }

    public void show(String message) {
        showMessage(message);
    }

    private void dismissSafely() {
        // Cancelling here means a tap-to-dismiss leaves no pending task that could close a popup
        // shown again later.
        handler.removeCallbacks(dismissTask);
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
