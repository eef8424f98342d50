/*
 * Drives the settings screens under Robolectric with a paused main looper, so work posted to the
 * main thread runs only when a test idles the looper. Tests write shipped values into the
 * HsConfiguration param config and user values into its runtime config, then check what the
 * screens show, store or start next. Several tests rebuild a user's path from a cold start
 * (splash, main screen, then a page id or the my page's system settings) through private helpers
 * that first clear connection state. Two tests run local stub servers and stop them in finally
 * blocks.
 */
package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.baseView.HomeWidgetsTest;
import com.wellebex.quote.activity.KlineSetActivity;
import com.wellebex.setting.R;
import com.wellebex.trade.TradeLink;
import com.wellebex.winner.Finger;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

import stubs.servers.BackendServer;
import stubs.servers.TradeServer;

/**
 * Settings screens: the trading lock time, the site choice, about and disclaimer, each through the
 * program's own config (res/raw/winner_config.xml and the runtime settings).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingScreensTest {

    /**
     * Runs after every test, because the site test writes a choice that would otherwise make later
     * site lists start from it instead of the shipped site.
     */
    @After
    public void noSiteChosen() {
        SiteSelectActivity.siteChanged = false;
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", null);
    }

    @Test
    public void settingsListFlipsTheTradeConfirmationThatTradeScreensReadAndOpensAbout() {
        // Stored as "true" first so the inverted box has a known start: stored true shows
        // unchecked.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        CheckBoxPreference confirm = (CheckBoxPreference) settings.findPreference("trade_confirm");
        // The box is shown inverted against the stored value (see UserSetActivity.onCreate).
        assertFalse(confirm.isChecked());
        // Going through the activity's own click handler flips the stored value from true to
        // false.
        settings.onPreferenceClick(confirm);
        // The trade screens (FutureTradeMiddleView, WithDrawAdapter) read the flag from the runtime settings.
        assertFalse(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm"));
        settings.onPreferenceClick(settings.findPreference("about"));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tradingLockTimeIsStoredInSecondsAndShownMarkedWhenReopened() {
        // 900 seconds is fifteen minutes, so opening the screen marks the 15 row (image15).
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_timeinterval", "900");
        TradingLockActivity lock = Robolectric.buildActivity(TradingLockActivity.class).setup().get();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.image15).getVisibility());
        // The 5 row stores 5 × 60 = 300 seconds; its handling is posted, so the looper is idled
        // before the screen is checked for finishing.
        lock.findViewById(R.id.reading_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        // The lock timer (MyCount) reads the interval in seconds.
        assertEquals(300L, HsConfiguration.getInstance().getRuntimeConfig().getConfigLong("trade_timeinterval"));
        // A second screen reads the stored 300 back, so the mark moves to image5 and leaves
        // image15.
        TradingLockActivity again = Robolectric.buildActivity(TradingLockActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.image5).getVisibility());
        assertTrue(again.findViewById(R.id.image15).getVisibility() != View.VISIBLE);
    }

    @Test
    public void onAFreshInstallTheShippedSiteIsCheckedAndATappedOneIsCheckedAfterANewStart() throws Exception {
        // the shipped site and a second one
        String shipped = HsConfiguration.getInstance().getParamConfig().getConfig("site_cm");
        // Colon-separated fields with the site's display name last, which the row shows as its
        // name.
        String other = "127.0.0.1:9102:9102:9102:9102:移动备站";
        // site_cm holds comma-separated entries; each row is tagged with its whole entry string,
        // which findViewWithTag matches.
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", shipped + "," + other);
        SiteSelectActivity select = siteSelectionOfANewStart();
        LinearLayout rows = select.findViewById(R.id.sites_list);
        assertEquals("移动主站", ((TextView) rows.findViewWithTag(shipped).findViewById(R.id.site_name)).getText().toString());
        assertTrue(((RadioButton) rows.findViewWithTag(shipped).findViewById(R.id.site_radiobtn)).isChecked());
        View second = rows.findViewWithTag(other);
        assertEquals("移动备站", ((TextView) second.findViewById(R.id.site_name)).getText().toString());
        // The tap's work is posted, hence the idle before reading the radio button and the stored
        // choice.
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) second.findViewById(R.id.site_radiobtn)).isChecked());
        // MacsNetManager.connectMacsNetwork connects to "site_current" at the next start.
        assertEquals(other + "," + shipped, HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current"));
        assertTrue(select.isFinishing());
        // A further cold start reads that list back, so the tapped site is checked and the shipped
        // one is not.
        rows = siteSelectionOfANewStart().findViewById(R.id.sites_list);
        assertTrue(((RadioButton) rows.findViewWithTag(other).findViewById(R.id.site_radiobtn)).isChecked());
        assertFalse(((RadioButton) rows.findViewWithTag(shipped).findViewById(R.id.site_radiobtn)).isChecked());
    }

    @Test
    public void afterResettingTheAppDataTheSettingsOpenWithTradeConfirmationAtItsDefaultAndKeepAChange() throws Exception {
        // Changes the trade confirmation first so the reset has a non-default value to undo;
        // UserSetTradeActivity is passed where a UserSetActivity is taken, so it is a subclass of
        // it.
        tapTradeConfirmation(settingsOfANewStart(UserSetTradeActivity.class, "2-23-2"));
        UserSetOtherActivity system = systemSettingsOfANewStart();
        android.preference.Preference reset = system.findPreference("pref_reset_data_key");
        // The reset preference's listener shows the FutureTradeDialog singleton; pressing its
        // confirm button and idling leaves the success message checked below.
        reset.getOnPreferenceClickListener().onPreferenceClick(reset);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // its 确定 ends the process (BaseModuleTools.exitApp); the next start follows
        assertEquals("重置成功，需要重启系统！", FutureTradeDialog.getInstance().getContentView().getText().toString());
        // After the reset, a new start shows the shipped true as an unticked box.
        UserSetTradeActivity trade = settingsOfANewStart(UserSetTradeActivity.class, "2-23-2");
        // the box shows the setting turned over: the shipped true shows unticked
        assertFalse(((CheckBoxPreference) trade.findPreference("trade_confirm")).isChecked());
        // One tap stores the flipped value, and a further new start shows it ticked, so the change
        // outlasts a start.
        tapTradeConfirmation(trade);
        assertTrue(((CheckBoxPreference) settingsOfANewStart(UserSetTradeActivity.class, "2-23-2").findPreference("trade_confirm")).isChecked());
    }

    /** 均线设置 of 行情设置: a finger taps VR, sees its one parameter with its label, and 保存 keeps a new value. */
    @Test
    public void maSettingsShowVrsOneParameterWithItsLabelAndSaveItByFinger() throws Exception {
        // Kept to compare with the field's first value and written back at the end.
        int vr = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_vr1");
        UserSetQuoteActivity system = settingsOfANewStart(UserSetQuoteActivity.class, "2-23-1");
        android.preference.Preference entry = system.findPreference("ma_set");
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        // The settings listener only starts an intent, so the next screen is built from that
        // intent.
        KlineSetActivity ma = Robolectric.buildActivity(KlineSetActivity.class, shadowOf(system).getNextStartedActivity()).setup().get();
        tap(shown(ma, "VR"));
        assertTrue(shown(ma, "参数N").isShown());
        TextView field = ma.findViewById(com.wellebex.quote.R.id.ma_value1);
        assertEquals(String.valueOf(vr), field.getText().toString());
        // VR has one parameter, so the second value field stays hidden.
        assertFalse(ma.findViewById(com.wellebex.quote.R.id.ma_value2).isShown());
        field.setText("30");
        tap(shown(ma, "保存"));
        assertTrue(ma.isFinishing());
        assertEquals(30, HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_vr1"));
        // Puts back the value read at the start so other tests see the shipped period.
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_index_vr1", String.valueOf(vr));
    }

    /** The view of the screen showing this word. */
    private static View shown(Activity screen, String word) {
        // findViewsWithText also matches parts of a text and ignores case, so the loop keeps only
        // a shown view whose whole text equals word; each match is cast to TextView.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && word.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        // Fails the test with the word named when no shown view carries exactly that text.
        throw new AssertionError("no " + word + " shown");
    }

    /** A finger's tap (down, up) at the middle of the view, given to its window. */
    private static void tap(View view) {
        // Idling before the touch runs pending posted work; idling after it runs what the touch
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the 交易确认 row, which both the box and the screen's listener take. */
    private static void tapTradeConfirmation(UserSetActivity system) {
        // Rows are found in the screen's root adapter by identity (==) with the preference object,
        // then clicked through the list view at that position.
        android.widget.ListAdapter rows = system.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == system.findPreference("trade_confirm")) {
                system.getListView().performItemClick(null, i, 0);
            }
        }
    }

    /** A start from the launcher (no trade link nor addresses of an earlier one), then 站点选择 of the my page's 系统设置. */
    private static SiteSelectActivity siteSelectionOfANewStart() throws Exception {
        // Opens the site screen from the intent the site preference's listener started, so any
        // extras it carries reach the screen.
        UserSetOtherActivity system = systemSettingsOfANewStart();
        android.preference.Preference entry = system.findPreference("pref_site_select");
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        return Robolectric.buildActivity(SiteSelectActivity.class, shadowOf(system).getNextStartedActivity()).setup().get();
    }

    /** A start from the launcher, then the settings page of that id (行情设置 2-23-1, 交易设置 2-23-2), as the detail and trade menus open it. */
    private static <T extends Activity> T settingsOfANewStart(Class<T> screen, String page) throws Exception {
        HsMainActivity main = mainOfANewStart();
        // ForwardUtils.forward starts the screen for the page id from the main screen, and that
        // started intent builds the returned screen.
        ForwardUtils.forward(main, page);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A start from the launcher (no trade link nor addresses of an earlier one), then the my page's 系统设置. */
    private static UserSetOtherActivity systemSettingsOfANewStart() throws Exception {
        HsMainActivity main = mainOfANewStart();
        // The bottom bar item tagged 2-30-1 opens the my page; idling lets the switch run before
        // system_set_up is looked up and clicked.
        main.findViewById(com.wellebex.main.R.id.main_down_layout).findViewWithTag("2-30-1").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(com.wellebex.main.R.id.system_set_up).performClick();
        return Robolectric.buildActivity(UserSetOtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A start from the launcher (no trade link nor addresses of an earlier one) into the main screen. */
    private static HsMainActivity mainOfANewStart() throws Exception {
        // Clears the site flag, closes any trade connection and empties the network address list,
        // so the start inherits nothing from an earlier one.
        SiteSelectActivity.siteChanged = false;
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
        HomeWidgetsTest.pageListOfAStart();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // ProgramStart.nextStarted takes the intent the splash screen started, and the main screen
        // is built from it.
        return Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup().get();
    }

    @Test
    public void aboutAndDisclaimerShowTheirConfiguredTexts() {
        String disclaimer = HsConfiguration.getInstance().getParamConfig().getConfig("disclaimer");
        // Guards against an empty or missing configured disclaimer before it is compared with the
        // screen's text.
        assertTrue(disclaimer != null && disclaimer.contains("投资建议"));
        DisclaimerActivity d = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(disclaimer, ((TextView) d.findViewById(R.id.disclaimer_content)).getText().toString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("service@example.com", ((TextView) about.findViewById(R.id.e_mail)).getText().toString());
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.service_number)).getText().toString());
        // The disclaimer row is visible, and clicking it starts DisclaimerActivity.
        assertEquals(View.VISIBLE, about.findViewById(R.id.disclaimer_total).getVisibility());
        about.findViewById(R.id.disclaimer_total).performClick();
        assertEquals(DisclaimerActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutsQrCodeEnlargesItsEmailRowWritesToTheConfiguredAddressAndCopyrightIsShown() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The QR tap opens a dialog once the looper idles; its enlarged image must be wider than
        // 200 pixels.
        about.findViewById(R.id.wechat_figure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ImageView code = (android.widget.ImageView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.about_code);
        assertTrue(((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 200);

        about.findViewById(R.id.e_mail_total).performClick();
        // The email row starts an ACTION_SENDTO intent with a mailto: URI built from the
        // configured address.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@example.com", mail.getDataString());

        // 版权 opens page 1-91, which shows the configured company
        HsConfiguration.getInstance().setForwardMsg(null);
        about.findViewById(R.id.copyright).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        About version = Robolectric.buildActivity(About.class, next).setup().get();
        assertEquals("版权所有: Winner", ((TextView) version.findViewById(R.id.help_all_rights_reserved_tx)).getText().toString());
    }

    /** 版本信息 (1-91, 关于's 版权) asks the connected site for its names: the main site's is the trade site, the backup's the quote site. */
    @Test
    public void aboutShowsTheTradeAndQuoteSiteNamesOfTheConnectedSite() throws Exception {
        TradeServer server = new TradeServer();
        // NetworkAddr reads ports as short: a free port below 32768
        int port = 0;
        // Up to 50 tries at a random port from 20000 to 31999 (20000 + nextInt(12000)), all under
        // 32768; a port already in use throws IOException and the loop tries again.
        for (int i = 0; port == 0 && i < 50; i++) {
            try {
                port = server.start(20000 + new java.util.Random().nextInt(12000));
            } catch (java.io.IOException busy) {
                port = 0;
            }
        }
        // Both shipped values are saved so the finally block can restore them.
        String sites = HsConfiguration.getInstance().getParamConfig().getConfig("site_cm");
        String shipped = HsConfiguration.getInstance().getParamConfig().getConfig("site_current");
        // Both the site list and the current site point at the local server, with its port as both
        // of the two port fields.
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", "127.0.0.1:" + port + ":" + port);
        HsConfiguration.getInstance().getParamConfig().setValue("site_current", "127.0.0.1:" + port + ":" + port);
        try {
            mainOfANewStart();
            // A new start connects in the background; waitFor polls until the Macs connection is
            // up.
            TradeLink.waitFor(MacsNetManager::isMacsConnected);
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            HsConfiguration.getInstance().setForwardMsg(null);
            about.findViewById(R.id.copyright).performClick();
            About version = Robolectric.buildActivity(About.class, shadowOf(about).getNextStartedActivity()).setup().get();
            TextView trade = version.findViewById(R.id.help_server_app_version_tx);
            TextView quote = version.findViewById(R.id.help_server_version_tx);
            // The names arrive from the server later, so the test waits until both lines end with
            // 站, the last character of each name.
            TradeLink.waitFor(() -> trade.getText().toString().endsWith("站") && quote.getText().toString().endsWith("站"));
            assertEquals("当前交易站点信息：本机主站", trade.getText().toString());
            assertEquals("当前行情站点信息：本机备站", quote.getText().toString());
        } finally {
            // Closing the connection and clearing addresses keeps later cold starts from reusing
            // this local site.
            MacsNetManager.closeTradeConnection();
            DtkConfig.getInstance().getNetworkAddrs().clear();
            HsConfiguration.getInstance().getParamConfig().setValue("site_cm", sites);
            HsConfiguration.getInstance().getParamConfig().setValue("site_current", shipped);
            server.stop();
        }
    }

    @Test
    public void softwareUpgradeOffersOnlyANewerSuggestedVersionAndDownloadsItFromTheBackEnd() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the stub server pick a free port, which start returns for the base URL.
        String base = "http://127.0.0.1:" + server.start(0);
        try {
            // winner_config suggests the installed 6.1.5.21: nothing to offer.
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.software_upgrade).performClick();
            // With the suggested version equal to the installed one, the click only shows a toast.
            assertEquals("已是最新版本.", ShadowToast.getTextOfLatestToast());

            // A newer suggested version (as the parameter update sets it): the dialog, then the download.
            String suggested = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_sug_ver");
            String url = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
            HsConfiguration.getInstance().getParamConfig().setValue("c_update_sug_ver", "6.1.6.0");
            HsConfiguration.getInstance().getParamConfig().setValue("c_update_url", base + "/update");
            about.findViewById(R.id.software_upgrade).performClick();
            FutureTradeDialog offer = FutureTradeDialog.getInstance();
            assertTrue(offer.isShowing());
            assertEquals("有版本更新", offer.getContentView().getText().toString());
            offer.getConfirmButton().performClick();
            // Confirming starts AppUpgradeService with the download URL in the extra mDownloadUrl.
            Intent start = shadowOf(about).getNextStartedService();
            assertEquals(AppUpgradeService.class.getName(), start.getComponent().getClassName());
            assertEquals(base + "/update", start.getStringExtra("mDownloadUrl"));

            AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, start).create().get();
            NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Starting the command posts one progress notification before the download runs.
            service.onStartCommand(start, 0, 1);
            assertEquals(1, shadowOf(notifications).size());
            // The download runs off the main thread; the test polls every 20 ms until the
            // notification is gone, failing after 15000 ms (15 seconds).
            long end = System.currentTimeMillis() + 15000;
            while (shadowOf(notifications).size() > 0) {
                assertTrue("download timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            // Exactly one file lands in the service's APK directory under external files.
            File[] apks = new File(service.getExternalFilesDir(null), AppUpgradeService.APK_DIR_NAME).listFiles();
            assertEquals(1, apks.length);
            try (ZipInputStream apk = new ZipInputStream(new FileInputStream(apks[0]))) {
                apk.getNextEntry();
                assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("versionName=6.1.6.0"));
            }
            HsConfiguration.getInstance().getParamConfig().setValue("c_update_sug_ver", suggested);
            HsConfiguration.getInstance().getParamConfig().setValue("c_update_url", url);
        } finally {
            server.stop();
        }
    }
}
