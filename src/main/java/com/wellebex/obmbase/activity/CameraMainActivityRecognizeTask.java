/*
 * An AsyncTask that runs the activity's hhShiBie for one image path on a background thread,
 * keeping that work off the UI thread. Its pre and post hooks add nothing of their own.
 */
package com.wellebex.obmbase.activity;

import android.os.AsyncTask;

class CameraMainActivityRecognizeTask extends AsyncTask<Void, Void, Integer> {
    final CameraMainActivity activity;
    final String imgPath;

    CameraMainActivityRecognizeTask(CameraMainActivity activity, String imgPath) {
        this.activity = activity;
        this.imgPath = imgPath;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs the recognition off the main thread and returns the activity's status code as read
     * right after hhShiBie returns; onPostExecute ignores it.
     */
    protected Integer doInBackground(Void... params) {
        // A one-element array holds the code. hhStatusCode is read only after hhShiBie returns, so
        // it holds whatever value that call left behind.
        int[] statusCode = new int[1];
        this.activity.hhShiBie(this.imgPath);
        statusCode[0] = this.activity.hhStatusCode;
        return statusCode[0];
    }

    protected void onPostExecute(Integer result) {
    }
}
