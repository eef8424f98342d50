package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
