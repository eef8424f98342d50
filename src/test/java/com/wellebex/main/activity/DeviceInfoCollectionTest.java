/*
 * Starts the app as a launcher would, through its launch intent and splash screen into the main
 * screen, with location permission and a simulated network fix, then waits for the background
 * device collection to store its record. The stored value is Base64 and scrambled. It is decoded
 * and unscrambled to check a short header and fifteen @-separated fields that start at byte 8.
 */
package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alvoto.ctp.info.ByteUtil;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HSBase64;
import com.wellebex.winner.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The device information (com.alvoto.ctp.info) the main screen collects on start, in the background, for the
 * CTP look-through supervision record: kept in the runtime setting ctp_app_sys_info, which the trade login
 * sends as app_sys_info to a CTP counter and the business page appends to its address.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceInfoCollectionTest {

    @Test
    public void mainScreenStartKeepsTheDeviceRecordWithTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled provider and a simulated fix together give the collection a
        // location to record.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // A western longitude is used to check the hemisphere letters: 39.9071 is written as
        // N39.907 and -116.3972 as W116.397, each with three decimals.
        here.setLatitude(39.9071);
        here.setLongitude(-116.3972);
        shadowOf(locations).simulateLocation(here);

        // a new process: no device record kept yet (an earlier test's main screen may have made one)
        HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", "");
        // The launch intent names the launcher activity the manifest declares, so the test starts
        // whatever splash screen the app actually has.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The main screen is started with the intent that ProgramStart.nextStarted takes from the
        // splash screen, so it begins as it would after a real splash.
        Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup();
        String info = null;
        // Polls every 50 ms for up to 15 s, idling the paused main looper each round;
        // TextUtils.isEmpty treats both null and the cleared empty value as not yet stored.
        for (long end = System.currentTimeMillis() + 15000; TextUtils.isEmpty(info); Thread.sleep(50)) {
            assertTrue("no device record", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            info = HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info");
        }

        byte[] record = HSBase64.decode(info);
        ByteUtil.scramble(record); // the scrambling undoes itself
        // Header: byte 0 is 1, byte 1 is the character '0', and byte 2 is the current year minus
        // 2000; the text fields begin at byte 8.
        assertEquals(1, record[0]);
        assertEquals('0', record[1]);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, record[2]);
        // The limit -1 keeps trailing empty fields, so the count of 15 holds even when the last
        // fields are blank.
        String[] fields = new String(record, 8, record.length - 8, StandardCharsets.UTF_8).split("@", -1);
        assertEquals(java.util.Arrays.toString(fields), 15, fields.length);
        assertEquals("5", fields[0]);
        // Field 1 is a local timestamp in yyyy-MM-dd HH:mm:ss form; field 2 is not checked.
        assertTrue(fields[1], fields[1].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("N39.907,W116.397", fields[3]);
        assertEquals(Build.VERSION.RELEASE, fields[4]);
    }
}
