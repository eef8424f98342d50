/*
 * Tests how offline packages are unpacked at start, using a real BackendServer stub on a free
 * local port and the app's files directory as the place packages land. The first test drives
 * GmuManager.init directly, the others go from the splash screen through ProgramStart into the
 * main screen with WinnerApplication. Since the singletons GmuManager, OfflineUpdateManager,
 * HybridCore and LightRequestHelper last across tests in one JVM, the start helpers reset their
 * statics and stored settings before each start. Pages are then opened through GmuManager.openGmu,
 * and the URL the web view last loaded shows which unpacked copy is served.
 */
package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.webgmu.WebGMUFragment;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.WinnerApplication;
import com.wellebex.winner.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.servers.BackendServer;

/**
 * Offline packages at start (GmuManager.init): a downloaded full pack is checked and unpacked over the
 * bundled GMU set, and each H5 package waiting in streamzip/ (as served by the back end) is unpacked into
 * stream/{app}/{version}; with no pack the GMU set comes from the assets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflinePackTest {

    @Test
    public void startUnpacksTheFullPackAndTheH5PackagesItFinds() throws Exception {
        // HybridCore must exist before the files directory and GmuManager can be used below.
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        BackendServer server = new BackendServer();
        // Port 0 lets the stub pick a free port, which is then used to build the base address.
        String base = "http://127.0.0.1:" + server.start(0);
        // the light gateway the program's start reaches (its auth and config gateways), pointed at the stub
        SharedPreferencesManager.setPreferenceValue("light_authgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_configgw_server", base);
        // Everything is checked under HybridCore's context files directory, the same root the
        // managers unpack into.
        File files = HybridCore.getInstance().getContext().getFilesDir();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // no pack: the bundled main.gmu
        assertTrue(GmuManager.getInstance().init(activity));
        File main = new File(files, "gmu/main.gmu");
        // The bundled file has a space after the colon, which the pack's version below does not,
        // so the later exact comparison shows which copy is in place.
        assertTrue(new String(Files.readAllBytes(main.toPath()), StandardCharsets.UTF_8).contains("\"name\": \"main\""));

        // a full pack and an H5 package from the back end
        File fullPack = new File(files, "fullpack.zip");
        // The pack carries a gmu/ entry that replaces main.gmu and a www/ entry that, going by the
        // assertions, ends up under data/.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(fullPack))) {
            zip.putNextEntry(new ZipEntry("gmu/main.gmu"));
            zip.write("{\"name\":\"main\",\"config\":{\"packVersion\":\"2\"}}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("www/index.html"));
            zip.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }
        File streamZip = new File(files, "streamzip/notice-1.0.2.zip");
        streamZip.getParentFile().mkdirs();
        // The H5 package is fetched from the stub, as the back end would serve it, and left
        // waiting in streamzip/ under its app-version name.
        try (InputStream in = new URL(base + "/stub/pkg/notice-1.0.2.zip").openStream()) {
            Files.write(streamZip.toPath(), in.readAllBytes());
        }
        // The server is stopped before the second init, so the unpacking has to work from local
        // files alone.
        server.stop();

        // The pack must be recognised as present before init runs.
        assertTrue(GmuManager.getInstance().getOfflineUpdateManager().checkOfflinePack());
        assertTrue(GmuManager.getInstance().init(activity));
        assertEquals("{\"name\":\"main\",\"config\":{\"packVersion\":\"2\"}}",
                new String(Files.readAllBytes(main.toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(files, "data/index.html").exists());
        // Once unpacked, the pack is deleted, so a later start does not unpack it again; the next
        // line checks the same thing through checkOfflinePack.
        assertFalse(fullPack.exists());
        assertFalse(GmuManager.getInstance().getOfflineUpdateManager().checkOfflinePack());
        // notice-1.0.2.zip is unpacked into stream/notice/1.0.2, app name and version split at the
        // last hyphen of the file name.
        assertTrue(new String(Files.readAllBytes(new File(files, "stream/notice/1.0.2/index.html").toPath()),
                StandardCharsets.UTF_8).contains("公告"));
        assertTrue(new File(files, "stream/notice/1.0.2/js/app.js").exists());
        // The waiting zip is removed once unpacked.
        assertFalse(streamZip.exists());
    }

    /** From the launcher: an H5 package waiting in streamzip/ is unpacked while the splash sets up the web container. */
    @Test
    @Config(application = WinnerApplication.class)
    public void launcherUnpacksAWaitingPackageDuringTheSplash() throws Exception {
        // a new process: no web container set up, no offline manager yet (one exists only once HybridCore does)
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // An earlier test in the same JVM may have left the managers set up; clearing their
        // statics makes the start act as a new process, under the same files directory.
        if (HybridCore.getInstance() != null) {
            files = HybridCore.getInstance().getContext().getFilesDir();
            ProgramStart.setStatic(GmuManager.class, "mInit", false);
            ProgramStart.setStatic(GmuManager.class, "mInstance", null);
            ProgramStart.setStatic(OfflineUpdateManager.class, "mInstance", null);
        }
        // A copy left from an earlier test would make the check below pass without any unpacking,
        // so it is deleted first.
        Tool.deleteDir(new File(files, "stream/notice"));
        File waiting = new File(files, "streamzip/notice-1.0.2.zip");
        waiting.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(waiting))) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html>公告</html>".getBytes(StandardCharsets.UTF_8));
        }

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The assertions come straight after this call with no waiting, so the package must be
        // unpacked by the time the splash has handed on.
        ProgramStart.nextStarted(splash);
        assertEquals("<html>公告</html>", new String(Files.readAllBytes(new File(files, "stream/notice/1.0.2/index.html").toPath()),
                StandardCharsets.UTF_8));
        assertFalse(waiting.exists());
    }

    /**
     * From the launcher: the main screen asks the deploy gateway for the package list; a listed package is
     * downloaded, unpacked into stream/{app}/{version}, and its page (notice.vhost.light.com) is served from there.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aListedPackageIsDownloadedUnpackedAndItsPageServedFromIt() throws Exception {
        BackendServer server = new BackendServer();
        try {
            // The package list comes from the deploy gateway on the stub, which lists notice; no
            // copy of it is kept from before.
            FragmentActivity main = startWithoutPackage("http://127.0.0.1:" + server.start(0), "notice");
            File pack = new File(HybridCore.getInstance().getContext().getFilesDir(), "stream/notice");
            File page = new File(pack, "1.0.2/index.html");
            File script = new File(pack, "1.0.2/js/app.js");
            // Download and unpacking run in the background, so this waits for both the page and
            // its script.
            waitFor(() -> page.exists() && script.exists());
            assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("公告"));

            WebView webView = openPage(main, "notice.vhost.light.com/index.html");
            // The page is loaded as a file URL into the unpacked copy, not from the vhost address.
            assertEquals("file://" + page.getPath(), shadowOf(webView).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    /**
     * A page whose own package syncs before it shows (update_strategy 1, rules.vhost.light.com): opened from the
     * main screen with an older copy of its package unpacked, it waits while the newer one is downloaded and
     * unpacked into stream/{app}/{version}, then reloads from the newer one.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aPageWithANewerOwnPackageReloadsFromIt() throws Exception {
        BackendServer server = new BackendServer();
        try {
            FragmentActivity main = startWithoutPackage("http://127.0.0.1:" + server.start(0), "rules");
            File pack = new File(HybridCore.getInstance().getContext().getFilesDir(), "stream/rules");
            // An older copy, 1.0.0, is placed by hand so the page has something to show before the
            // sync.
            new File(pack, "1.0.0").mkdirs();
            Files.write(new File(pack, "1.0.0/index.html").toPath(), "<html>旧规则</html>".getBytes(StandardCharsets.UTF_8));
            // the main screen's package list names the page's package as one to sync
            waitFor(() -> H5OfflinePackManager.isSyncPack("rules.vhost.light.com"));

            // The page is opened while 1.1.0 is not yet on disk, so the newer copy must be loaded
            // later.
            WebView webView = openPage(main, "rules.vhost.light.com/index.html");
            File page = new File(pack, "1.1.0/index.html");
            // Waits for the web view to reload from 1.1.0; the assertion after it reports a
            // timeout clearly.
            waitFor(() -> ("file://" + page.getPath()).equals(shadowOf(webView).getLastLoadedUrl()));
            assertEquals("file://" + page.getPath(), shadowOf(webView).getLastLoadedUrl());
            assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("交易规则"));
        } finally {
            server.stop();
        }
    }

    /**
     * From the launcher into the main screen, in a new process (the gateway settings not read yet) that kept the
     * light gateway's settings of an earlier run (its auth and config gateways at base and the token they gave)
     * and holds no copy of app's package. Returns the main screen.
     */
    private static FragmentActivity startWithoutPackage(String base, String app) throws Exception {
        // Clearing the helper's instance and its config flag makes the next start read the gateway
        // settings anew, as a new process would.
        ProgramStart.setStatic(LightRequestHelper.class, "mInstance", null);
        ProgramStart.setStatic(LightRequestHelper.class, "mConfigUpdated", false);
        Context core = HybridCore.getInstance() == null ? RuntimeEnvironment.getApplication() : HybridCore.getInstance().getContext();
        // The device uuid here and the token's uuid below are the same, so the stored token
        // belongs to this device.
        core.getSharedPreferences("hybrid_app_config", 0).edit().putString("hybrid_device_uuid", "device-1").commit();
        // Points both gateways at base and stores a token expiring one day from now (86400000 ms =
        // 24 × 60 × 60 × 1000), issued for the app version this run reports.
        core.getSharedPreferences(SharedPreferencesManager.DEFAULT_PREFERENCE_NAME, 0).edit()
                .putString("light_authgw_server", base).putString("light_configgw_server", base)
                .putString("light_token", "kept-token").putLong("light_token_expire", System.currentTimeMillis() + 86400000L)
                .putString("light_token_uuid", "device-1")
                .putString("light_token_appversion", BaseTool.getAppVersionNumber(core)).commit();
        // Removes any copy of the app's package so the start begins without it.
        Tool.deleteDir(new File(core.getFilesDir(), "stream/" + app));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash starts is used to build the main screen, as the launcher flow
        // would.
        return Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup().get();
    }

    /** Idles the main looper until done holds, for up to 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs out after 200 passes of 50 ms and returns without failing; callers check the
        // condition again themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens startPage as a hosted page from the main screen and returns its web view. */
    private static WebView openPage(FragmentActivity main, String startPage) {
        // openGmu returning 0 is taken as the open having succeeded; the started activity is then
        // read from the main screen.
        assertEquals(0, GmuManager.getInstance().openGmu(main, "gmu://web?startPage=" + startPage));
        ActivityController<FragmentWrapperActivity> web = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(main).getNextStartedActivity());
        // Only create and start are run, which is enough for the fragment to build its web view
        // and start loading.
        web.create().start();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's web view is where the test reads the last loaded URL.
        return ((WebGMUFragment) web.get().getFragment()).getWebView();
    }
}
