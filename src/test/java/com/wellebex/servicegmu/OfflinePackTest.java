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
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        BackendServer server = new BackendServer();
        String base = "http://127.0.0.1:" + server.start(0);
        // the light gateway the program's start reaches (its auth and config gateways), pointed at the stub
        SharedPreferencesManager.setPreferenceValue("light_authgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_configgw_server", base);
        File files = HybridCore.getInstance().getContext().getFilesDir();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // no pack: the bundled main.gmu
        assertTrue(GmuManager.getInstance().init(activity));
        File main = new File(files, "gmu/main.gmu");
        assertTrue(new String(Files.readAllBytes(main.toPath()), StandardCharsets.UTF_8).contains("\"name\": \"main\""));

        // a full pack and an H5 package from the back end
        File fullPack = new File(files, "fullpack.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(fullPack))) {
            zip.putNextEntry(new ZipEntry("gmu/main.gmu"));
            zip.write("{\"name\":\"main\",\"config\":{\"packVersion\":\"2\"}}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("www/index.html"));
            zip.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }
        File streamZip = new File(files, "streamzip/notice-1.0.2.zip");
        streamZip.getParentFile().mkdirs();
        try (InputStream in = new URL(base + "/stub/pkg/notice-1.0.2.zip").openStream()) {
            Files.write(streamZip.toPath(), in.readAllBytes());
        }
        server.stop();

        assertTrue(GmuManager.getInstance().getOfflineUpdateManager().checkOfflinePack());
        assertTrue(GmuManager.getInstance().init(activity));
        assertEquals("{\"name\":\"main\",\"config\":{\"packVersion\":\"2\"}}",
                new String(Files.readAllBytes(main.toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(files, "data/index.html").exists());
        assertFalse(fullPack.exists());
        assertFalse(GmuManager.getInstance().getOfflineUpdateManager().checkOfflinePack());
        assertTrue(new String(Files.readAllBytes(new File(files, "stream/notice/1.0.2/index.html").toPath()),
                StandardCharsets.UTF_8).contains("公告"));
        assertTrue(new File(files, "stream/notice/1.0.2/js/app.js").exists());
        assertFalse(streamZip.exists());
    }

    /**
     * From the launcher: the main screen asks the deploy gateway for the package list; a listed package is
     * downloaded, unpacked into stream/{app}/{version}, and its page (notice.vhost.light.com) is served from there.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void aListedPackageIsDownloadedUnpackedAndItsPageServedFromIt() throws Exception {
        BackendServer server = new BackendServer();
        String base = "http://127.0.0.1:" + server.start(0);
        try {
            // a new process (the gateway settings not read yet) that kept the light gateway's settings of an
            // earlier run: its auth and config gateways and the token they gave
            ProgramStart.setStatic(LightRequestHelper.class, "mInstance", null);
            ProgramStart.setStatic(LightRequestHelper.class, "mConfigUpdated", false);
            Context core = HybridCore.getInstance() == null ? RuntimeEnvironment.getApplication() : HybridCore.getInstance().getContext();
            core.getSharedPreferences("hybrid_app_config", 0).edit().putString("hybrid_device_uuid", "device-1").commit();
            core.getSharedPreferences(SharedPreferencesManager.DEFAULT_PREFERENCE_NAME, 0).edit()
                    .putString("light_authgw_server", base).putString("light_configgw_server", base)
                    .putString("light_token", "kept-token").putLong("light_token_expire", System.currentTimeMillis() + 86400000L)
                    .putString("light_token_uuid", "device-1")
                    .putString("light_token_appversion", BaseTool.getAppVersionNumber(core)).commit();
            File pack = new File(core.getFilesDir(), "stream/notice");
            Tool.deleteDir(pack);

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            FragmentActivity main = Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup().get();
            File page = new File(pack, "1.0.2/index.html");
            File script = new File(pack, "1.0.2/js/app.js");
            for (int i = 0; i < 200 && !(page.exists() && script.exists()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("公告"));

            assertEquals(0, GmuManager.getInstance().openGmu(main, "gmu://web?startPage=notice.vhost.light.com/index.html"));
            ActivityController<FragmentWrapperActivity> web = Robolectric.buildActivity(FragmentWrapperActivity.class,
                    shadowOf(main).getNextStartedActivity());
            web.create().start();
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = ((WebGMUFragment) web.get().getFragment()).getWebView();
            assertEquals("file://" + page.getPath(), shadowOf(webView).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
