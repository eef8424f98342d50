/*
 * Starts AppUpgradeService through Robolectric with a download address that the local
 * BackendServer cannot serve, then waits for the toast the service shows on failure. The download
 * runs off the main thread. The test therefore sleeps and drains the main looper until a toast
 * appears or about five seconds pass. The server is stopped in finally even when the assertion
 * fails.
 */
package com.wellebex.business.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.servers.BackendServer;

/** The app upgrade download, as the settings' upgrade entry starts it: a download that fails is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpgradeServiceTest {

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the server bind any free port, and start returns the port it bound.
        String base = "http://127.0.0.1:" + server.start(0);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpgradeService.class);
            intent.putExtra("mDownloadUrl", base + "/no-such-package.apk"); // the back end has no such file
            Robolectric.buildService(AppUpgradeService.class, intent).create().startCommand(0, 1);
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {  // downloaded off the main thread
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
