/*
 * Checks rules that screens depend on: rise, fall and flat colours, and how the day or night skin
 * changes them; that the skin and a saved setting are still there after a restart; the content
 * address a shared log entry goes out with; numeric version comparison; and the price change of a
 * stock. A restart is simulated by setting a singleton field to null by reflection, so the next
 * getInstance builds the object again from what was stored. setUp does this for CommonApplication,
 * DBUtils and SkinManager before running init, and tearDown puts the day skin back so that the
 * stored skin does not carry over into later tests.
 */
package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.wellebex.common.R;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.logcat.Logcat;
import com.wellebex.common.logcat.LogcatPopupWindow;
import com.wellebex.common.model.Stock;
import com.wellebex.winner.skin_module.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/** Rules the screens rest on: rise/fall colours and the skin they follow, version order, settings kept over a restart, the address a shared log goes out with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RulesTest {

    /**
     * The order matters: the singletons are dropped before init, so init builds them again for
     * this test's application.
     */
    @Before
    public void setUp() throws Exception {
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        newSkinManager();
        CommonApplication.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The night test stores the night skin, and a SkinManager built later would read it, so
        // the day skin is restored after each test.
        SkinManager.getInstance().changeSkin(SkinManager.SKIN_DAY);
    }

    /** A new process: the skin is read again from what was stored. */
    private static void newSkinManager() throws Exception {
        Field f = SkinManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // The next SkinManager.getInstance builds a new manager, which reads the stored skin
        // again.
        f.set(null, null);
    }

    @Test
    public void riseAndFallColoursGoBySignAndAMissingPriceIsFlat() {
        int rise = ColorUtils.getRiseColor(), fall = ColorUtils.getFallColor(), flat = ColorUtils.getFlatColor();
        // The three colours must all differ, or the sign checks below could pass while telling
        // nothing apart.
        assertTrue(rise != fall && fall != flat && rise != flat);
        assertEquals(rise, ColorUtils.getCompareColor(3651.0, 3650.0));
        assertEquals(fall, ColorUtils.getCompareColor(3649.0, 3650.0));
        assertEquals(flat, ColorUtils.getCompareColor(3650.0, 3650.0));
        // no price yet (0) is not a fall
        assertEquals(flat, ColorUtils.getPriceColor(0, 3650.0));
        assertEquals(rise, ColorUtils.getColor("+1.25"));
        assertEquals(fall, ColorUtils.getColor("-0.50"));
        assertEquals(flat, ColorUtils.getColor("--"));
        // A colour string without an alpha value comes back fully opaque, so #f56c6c gives
        // 0xFFF56C6C.
        assertEquals(0xFFF56C6C, ColorUtils.getColor("#f56c6c"));
    }

    @Test
    public void nightSkinChangesTheColoursAndIsKeptOverARestart() throws Exception {
        int dayRise = ColorUtils.getRiseColor();
        SkinManager.getInstance().changeSkin(SkinManager.SKIN_NIGHT);
        // Switching to night must change the rise colour that ColorUtils returns.
        assertNotEquals(dayRise, ColorUtils.getRiseColor());
        newSkinManager();
        // After a simulated restart, the night skin is still the one in use.
        assertTrue(SkinManager.getInstance().isNight());
        assertTrue(ColorUtils.isDarkTheme());
    }

    /** A setting saved to the program's file (winner.dat) is read again after a restart. */
    @Test
    public void savedSettingIsReadAfterARestart() throws Exception {
        // External storage is marked as mounted before FileUtils is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field instance = FileUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Dropping the FileUtils singleton makes the put below start from a new instance.
        instance.set(null, null);
        FileUtils.getInstance(RuntimeEnvironment.getApplication()).put("last_account", "10001");
        // Without save the value stays in memory only, and the get after the reset below would not
        // find it.
        FileUtils.getInstance(RuntimeEnvironment.getApplication()).save();
        instance.set(null, null); // a new process
        assertEquals("10001", FileUtils.getInstance(RuntimeEnvironment.getApplication()).get("last_account"));
    }

    /** A log entry shared from the log window goes out as a content address of the program's file provider. */
    @Test
    public void aSharedLogGoesOutThroughTheFileProvider() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logcat.log("quote", "timeout");
        LogcatPopupWindow window = LogcatPopupWindow.create(activity);
        try {
            // The window opens collapsed, and a click on its content view expands it into the
            // list, which is laid out after the looper idles.
            window.getContentView().performClick(); // the collapsed button opens the log list
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = window.getContentView().findViewById(R.id.logcat_list);
            // The newest entry is the last row, at count - 1, which should be the one logged
            // above.
            int last = list.getCount() - 1;
            list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
            window.getContentView().findViewById(R.id.logcat_detail_share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            // The share action starts a chooser, which carries the real share intent in
            // EXTRA_INTENT, and that intent holds the stream address.
            Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());
        } finally {
            // Closing the detail view before dismissing leaves the next window collapsed, and
            // clearing the log keeps this entry out of later tests.
            window.getContentView().findViewById(R.id.logcat_detail_close).performClick(); // the next window starts collapsed
            window.dismiss();
            Logcat.INSTANCE.clear();
        }
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // The parts are compared as numbers: 5 < 10 in the third part, though the string "5" sorts
        // after "10".
        assertEquals(-1, Tool.compareVersion("6.1.5.21", "6.1.10"));
        // The second part, 2 > 1, decides the result before the extra parts of the longer version
        // are looked at.
        assertEquals(1, Tool.compareVersion("6.2", "6.1.9.9"));
        // A missing trailing part counts as 0, so these two versions are equal.
        assertEquals(0, Tool.compareVersion("6.1.5", "6.1.5.0"));
        // A null version compares lower than any given version.
        assertEquals(1, Tool.compareVersion("6.1.5.21", null));
    }

    @Test
    public void changeIsThePlainDifferenceFromTheReferencePrice() {
        Stock stock = new Stock();
        stock.setNewPrice(3626.0);
        stock.setPrevSettlementPrice(3612.4);
        // 3626.0 - 3612.4 is not exactly 13.6 in double arithmetic, yet the text must read "13.6".
        assertEquals("13.6", stock.getUpDownNum());
    }
}
