/*
 * Runs a 59-second countdown on a TextView. onPreExecute shows "59s" and turns the view grey and
 * disabled. The background loop then sleeps one second at a time and publishes 58 down to 0 as the
 * text. onPostExecute shows endTipStr and enables the view again in another colour. bindViews must
 * be called before execute, since every callback uses timeView.
 */
package com.wellebex.business.utils;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;

public class TimeCount extends AsyncTask {
    private TextView timeView;
    private String endTipStr;

    @Override
    protected Object doInBackground(Object[] objects) {
        // Fifty-nine one-second ticks, so "0s" shows about 59 seconds after start.
        for (int i = 58; i >= 0; i--) {
            SystemClock.sleep(1000);

            publishProgress(i);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        String text = values[0] + "s";
        timeView.setText(text);
    }

    @Override
    protected void onPreExecute() {
        timeView.setText("59s");
        timeView.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._89898b));
        timeView.setFocusable(false);
        timeView.setEnabled(false);
    }

    @Override
    protected void onPostExecute(Object aVoid) {
        timeView.setText(endTipStr);
        timeView.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._328deb));
        timeView.setFocusable(true);
        timeView.setEnabled(true);
    }

    @Override
    protected void onCancelled() {
        // The view reference is dropped so a cancelled task no longer holds it.
        timeView = null;
    }

    public void bindViews(TextView timeView, String endTipStr) {
        this.timeView = timeView;
        this.endTipStr = endTipStr;
    }
}
