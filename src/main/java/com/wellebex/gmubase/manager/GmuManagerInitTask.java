/*
 * Startup work: readies the network helper, lays down the offline GMU files either from a
 * downloaded pack or from the assets, unzips the stream pack and copies the H5 resources. The
 * result is reported to manager.mHandler as message what 1 on success or 2 on any exception. It
 * reads manager.getOfflineUpdateManager() and manager.mHandler, so both must be set before run is
 * invoked.
 */
package com.wellebex.gmubase.manager;

import android.os.Message;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;

/**
 * Startup task: prepares GMU resources, then tells manager.mHandler the outcome.
 */
class GmuManagerInitTask implements Runnable {

    /**
     * The owning manager. Its update manager and handler are read on every run, not captured at
     * construction.
     */
    final GmuManager manager;

    GmuManagerInitTask(GmuManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogUtils.d("splash", "start initGmu!");
            // Called only for its side effect of creating the LightRequestHelper singleton before
            // any resource work.
            LightRequestHelper.getInstance();

            // An offline pack that is present but fails to unzip falls back to the bundled assets,
            // as does having no pack or no update manager.
            if (manager.getOfflineUpdateManager() != null && manager.getOfflineUpdateManager().checkOfflinePack()) {
                // unzip returning false is treated the same as having no pack at all.
                if (!manager.getOfflineUpdateManager().unzip()) {
                    GmuUtils.copyFilesFromAssets();
                }
            } else {
                GmuUtils.copyFilesFromAssets();
            }

            if (manager.getOfflineUpdateManager() != null) {
                // Runs after either branch above, whether or not the pack was used.
                manager.getOfflineUpdateManager().unzipStream();
            }
            // Runs on both the pack and the assets path, after the stream unzip.
            H5ResourceUpdateSessionManager.getInstance().copyTo3w();
            // 1: copy finished, 2: copy failed
            Message message = manager.mHandler.obtainMessage();
            message.what = 1;
            manager.mHandler.sendMessage(message);
        } catch (Exception e) {
            // Any exception in the steps above, including from copyTo3w, is reported as what = 2.
            Message message = manager.mHandler.obtainMessage();
            message.what = 2;
            manager.mHandler.sendMessage(message);
            e.printStackTrace();
        }
    }

}
