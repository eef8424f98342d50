package com.wellebex.business.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.business.R;
import com.wellebex.business.webview.NoCacheHtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.baseView.HomeWidgetsTest;
import com.wellebex.trade.login.TradeLoginActivity;
import com.wellebex.winner.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Operation-centre entries (icons, banners, marquee) open the page their address names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CenterControlUtilsTest {

    /** An entry whose address asks for no cache (no_cache=1) opens the no-cache web page, without that parameter. */
    @Test
    public void aNoCacheEntryOpensTheNoCachePage() {
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
        HomeWidgetsTest.pageListOfAStart();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CenterControlData entry = new CenterControlData();
        entry.setEvt("http://127.0.0.1:8080/desktop/index.html?no_cache=1");
        entry.setText("活动");
        CenterControlUtils.forward(entry, home); // as the tapped entry does
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoCacheHtmlActivity.class.getName(), started.getComponent().getClassName());

        NoCacheHtmlActivity page = Robolectric.buildActivity(NoCacheHtmlActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.help_contents);
        assertEquals("http://127.0.0.1:8080/desktop/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
    }

    /** With more parameters after a leading no_cache=1, the page keeps its query: only that parameter goes. */
    @Test
    public void aNoCacheEntryKeepsTheParametersAfterIt() {
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CenterControlData entry = new CenterControlData();
        entry.setEvt("http://127.0.0.1:8080/desktop/index.html?no_cache=1&tab=2");
        entry.setText("活动");
        CenterControlUtils.forward(entry, home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoCacheHtmlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/desktop/index.html?tab=2", started.getStringExtra("key_url"));
    }

    /**
     * An entry that needs both logins (login_flag=2) opens the trade login; a user login there instead of the trade
     * login brings the login prompt, its choices each with its word, and 交易登录 opens the trade login again.
     */
    @Test
    public void aUserLoginWithoutATradeLoginOffersTheTradeLogin() {
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CenterControlData entry = new CenterControlData();
        entry.setEvt("http://127.0.0.1:8080/desktop/index.html?login_flag=2");
        CenterControlUtils.forward(entry, home);
        assertEquals(TradeLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // what the user login page sends once the user is signed in
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(CenterControlUtils.userLoginAction));
        shadowOf(Looper.getMainLooper()).idle();
        View tradeLogin = ShadowDialog.getLatestDialog().findViewById(R.id.shipanone_image_id);
        View userLogin = ShadowDialog.getLatestDialog().findViewById(R.id.shipantwo_image_id);
        assertTrue(tradeLogin.isShown() && tradeLogin.getHeight() > 0 && userLogin.getHeight() > 0);
        assertEquals("交易登录", ((android.widget.TextView) ((android.view.ViewGroup) tradeLogin.getParent()).getChildAt(1)).getText());
        HsConfiguration.getInstance().setForwardMsg(null); // the user reads the prompt longer than a second
        Finger.tap(tradeLogin);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TradeLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
