/*
 * Robolectric tests that drive the 2-57 forward from a bare Activity into BopActivity, answer its
 * permission request (code 600) and check that ObmActivity is started with the configured back end
 * as its server_url extra. The first test grants at once, then waits twice for the version dialog:
 * once from the page's own check, and once after the back end's /getAppVersion answer is handed to
 * the page's JS bridge. The second test denies the permissions, expects the app-details settings
 * screen started for a result, then grants them and delivers that result. Both tests run a
 * BackendServer on a free port and stop it in finally. The looper is paused, so waitFor must idle
 * the main looper for posted work to run.
 */
package com.wellebex.obmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.application.MainApplication;
import com.wellebex.main.bop.BopActivity;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.plugin.WellebexJSBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.servers.BackendServer;

/**
 * 业务办理 (page 2-57, BopActivity): after the user grants the permissions it asks for, the OBM page opens
 * with the configured back end (obm_server_url), whose newer version the page's version check offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@LooperMode(LooperMode.Mode.PAUSED)
public class ObmEntryTest {

    @Before
    public void setUp() {
        // Runs before each test because the HsConfiguration singleton keeps its state across all
        // tests in this JVM.
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
    }

    @Test
    public void opensTheObmPageOnceGrantedAndThePagesVersionCheckOffersTheBackEndsNewerVersion() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the system pick a free port, and start returns the bound one. The forward
        // URL and obm_server_url therefore both point at the same stub.
        String base = "http://127.0.0.1:" + server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            CommonApplication.init(app);
            MainApplication.init(app);
            // Registering makes the activity manager track the activities of this test's
            // Application.
            HsActivityManager.getInstance().register(app);
            // The same base URL is asserted later as the server_url extra of the ObmActivity
            // intent.
            HsConfiguration.getInstance().getParamConfig().setValue("obm_server_url", base);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            ForwardUtils.forward(home, "2-57", new Intent().putExtra("url", base + "/indexnew?registerWay=5"));
            // The forward's start is only recorded on home's shadow, not launched, so the test
            // reads it back and builds BopActivity itself.
            Intent entry = shadowOf(home).getNextStartedActivity();
            assertEquals(BopActivity.class.getName(), entry.getComponent().getClassName());
            // BopActivity is built from the forward's own intent so that its url extra reaches the
            // screen.
            BopActivity bop = Robolectric.buildActivity(BopActivity.class, entry).setup().get();
            // The permission request does not arrive synchronously with setup, so the test polls
            // before reading getLastRequestedPermission.
            waitForPermissionRequest(bop);
            assertEquals(600, shadowOf(bop).getLastRequestedPermission().requestCode);

            String[] asked = shadowOf(bop).getLastRequestedPermission().requestedPermissions;
            // Calling onRequestPermissionsResult directly does not change the permission state.
            // Granting in the shadow application first makes later permission checks agree with
            // the GRANTED results delivered below.
            shadowOf(app).grantPermissions(asked);
            // Holds one result per requested permission, in the same order as asked.
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            bop.onRequestPermissionsResult(600, asked, granted);
            Intent open = shadowOf(bop).getNextStartedActivity();
            assertEquals(ObmActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(base, open.getStringExtra("server_url"));
            Robolectric.buildActivity(ObmActivity.class, open).setup();
            // offer() stays null until a titled dialog shows, so the lambda is simply false until
            // then.
            waitFor(() -> "发现新版本 6.1.6.0".equals(offer())); // the page's own check on opening
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // reset clears the recorded latest dialog, so the next wait can only pass on a newly
            // shown dialog, not this dismissed one.
            ShadowAlertDialog.reset();

            // the page asks the back end for its newest version and hands the answer to obmbase.checkVersion
            String version;
            // Fetches the body the page would get from the stub, read as UTF-8 text.
            try (InputStream in = new URL(base + "/getAppVersion").openStream()) {
                version = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            WebView page = LightSdkWebViewFragment.getInstance().getWebView();
            // hsbridge is the name under which the page's JavaScript interface was added. A null
            // here means the bridge was never attached.
            WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(page).getJavascriptInterface("hsbridge");
            assertNotNull(bridge);
            // Calls the bridge as the page would, passing the page's last loaded URL, the action
            // name, v1 and the back end's version text.
            bridge.exec(shadowOf(page).getLastLoadedUrl(), "obmbase.checkVersion", "v1", version);
            waitFor(() -> "发现新版本 6.1.6.0".equals(offer()));
        } finally {
            // Runs even when an assertion fails, so the port is released for later tests.
            server.stop();
        }
    }

    /** A user who refused for good is sent to the app's settings page; back from it with the permissions granted, the OBM page opens. */
    @Test
    public void opensTheObmPageOnReturnFromTheSettingsWithThePermissionsGranted() throws Exception {
        BackendServer server = new BackendServer();
        String base = "http://127.0.0.1:" + server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            CommonApplication.init(app);
            MainApplication.init(app);
            HsActivityManager.getInstance().register(app);
            HsConfiguration.getInstance().getParamConfig().setValue("obm_server_url", base);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            ForwardUtils.forward(home, "2-57", new Intent().putExtra("url", base + "/indexnew?registerWay=5"));
            BopActivity bop = Robolectric.buildActivity(BopActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            waitForPermissionRequest(bop);
            String[] asked = shadowOf(bop).getLastRequestedPermission().requestedPermissions;
            int[] denied = new int[asked.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            // With every result DENIED, the screen is expected to start the settings screen for a
            // result rather than open the OBM page.
            bop.onRequestPermissionsResult(600, asked, denied);
            ShadowActivity.IntentForResult settings = shadowOf(bop).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

            shadowOf(app).grantPermissions(asked);
            // The result is RESULT_CANCELED with no data, so opening ObmActivity must rest on the
            // permissions now being granted, not on the result code.
            shadowOf(bop).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            assertEquals(ObmActivity.class.getName(), shadowOf(bop).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the latest alert dialog's title as text, or null when no dialog was shown or it has
     * no title. This lets waitFor lambdas compare it with equals without a null check.
     */
    private static String offer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || shadowOf(dialog).getTitle() == null ? null : shadowOf(dialog).getTitle().toString();
    }

    /** The worker's request is recorded (its intent) only after getLastRequestedPermission is set: answer after that. */
    private static void waitForPermissionRequest(BopActivity bop) throws InterruptedException {
        // peek leaves the recorded intent in place. Requiring the ACTION_REQUEST_PERMISSIONS
        // action skips any other activity started for a result.
        waitFor(() -> shadowOf(bop).peekNextStartedActivityForResult() != null && PackageManager.ACTION_REQUEST_PERMISSIONS
                .equals(shadowOf(bop).peekNextStartedActivityForResult().intent.getAction()));
    }

    /**
     * Polls done every 20 ms for up to 15 s. The sleep gives background threads time, and the idle
     * then runs whatever they posted to the paused main looper. A condition that is already true
     * returns at once, and a late one fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
