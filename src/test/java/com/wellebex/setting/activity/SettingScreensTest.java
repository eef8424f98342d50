package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Settings screens: the trading lock time, the site choice, about and disclaimer, each through the
 * program's own config (res/raw/winner_config.xml and the runtime settings).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingScreensTest {

    @Test
    public void tradingLockTimeIsStoredInSecondsAndShownMarkedWhenReopened() {
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_timeinterval", "900");
        TradingLockActivity lock = Robolectric.buildActivity(TradingLockActivity.class).setup().get();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.image15).getVisibility());
        lock.findViewById(R.id.reading_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        // The lock timer (MyCount) reads the interval in seconds.
        assertEquals(300L, HsConfiguration.getInstance().getRuntimeConfig().getConfigLong("trade_timeinterval"));
        TradingLockActivity again = Robolectric.buildActivity(TradingLockActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.image5).getVisibility());
        assertTrue(again.findViewById(R.id.image15).getVisibility() != View.VISIBLE);
    }

    @Test
    public void choosingASiteMovesItToTheFrontOfTheAddressesTheConnectionUses() {
        HsConfiguration.getInstance().getParamConfig().setValue("site_cm", "127.0.0.1:9101:9101,127.0.0.1:9102:9102");
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", "127.0.0.1:9101:9101,127.0.0.1:9102:9102");
        SiteSelectActivity select = Robolectric.buildActivity(SiteSelectActivity.class).setup().get();
        LinearLayout rows = select.findViewById(R.id.sites_list);
        assertTrue(rows.getChildCount() >= 2);
        View second = rows.findViewWithTag("127.0.0.1:9102:9102");
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) second.findViewById(R.id.site_radiobtn)).isChecked());
        // MacsNetManager.connectMacsNetwork connects to "site_current" at the next start.
        assertEquals("127.0.0.1:9102:9102,127.0.0.1:9101:9101",
                HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void aboutAndDisclaimerShowTheirConfiguredTexts() {
        String disclaimer = HsConfiguration.getInstance().getParamConfig().getConfig("disclaimer");
        assertTrue(disclaimer != null && disclaimer.contains("投资建议"));
        DisclaimerActivity d = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(disclaimer, ((TextView) d.findViewById(R.id.disclaimer_content)).getText().toString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("service@example.com", ((TextView) about.findViewById(R.id.e_mail)).getText().toString());
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.service_number)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.disclaimer_total).getVisibility());
        about.findViewById(R.id.disclaimer_total).performClick();
        assertEquals(DisclaimerActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
