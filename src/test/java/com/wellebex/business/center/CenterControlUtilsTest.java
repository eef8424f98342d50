/*
 * Checks how CenterControlUtils.forward handles an entry address that carries no_cache=1: it must
 * start NoCacheHtmlActivity and hand on the address without that parameter, removing nothing else.
 * Each test first clears the stored forward message and prepares the page list through
 * HomeWidgetsTest. It then uses a bare activity as the launching screen and reads the intent
 * Robolectric captured instead of starting it. The first test goes on to build the web page and
 * checks the URL its WebView loaded and its cache mode.
 */
package com.wellebex.business.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.business.R;
import com.wellebex.business.webview.NoCacheHtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.baseView.HomeWidgetsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Operation-centre entries (icons, banners, marquee) open the page their address names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CenterControlUtilsTest {

    /** An entry whose address asks for no cache (no_cache=1) opens the no-cache web page, without that parameter. */
    @Test
    public void aNoCacheEntryOpensTheNoCachePage() {
        HsConfiguration.getInstance().setForwardMsg(null); // a new process: no forward within the last second
        // Reuses the start-state setup from HomeWidgetsTest, so the forward runs against the page
        // list of a started program.
        HomeWidgetsTest.pageListOfAStart();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CenterControlData entry = new CenterControlData();
        entry.setEvt("http://127.0.0.1:8080/desktop/index.html?no_cache=1");
        entry.setText("活动");
        CenterControlUtils.forward(entry, home); // as the tapped entry does
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoCacheHtmlActivity.class.getName(), started.getComponent().getClassName());

        NoCacheHtmlActivity page = Robolectric.buildActivity(NoCacheHtmlActivity.class, started).setup().get();
        // Runs what the page posted during setup, so the load has happened before the last URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.help_contents);
        // Worked case: ?no_cache=1 is the whole query, so removing it also drops the '?'.
        assertEquals("http://127.0.0.1:8080/desktop/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
    }

    /** With more parameters after a leading no_cache=1, the page keeps its query: only that parameter goes. */
    @Test
    public void aNoCacheEntryKeepsTheParametersAfterIt() {
        // Cleared again because the forward message is held by a singleton and survives from one
        // test to the next in the same process.
        HsConfiguration.getInstance().setForwardMsg(null);
        HomeWidgetsTest.pageListOfAStart();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CenterControlData entry = new CenterControlData();
        entry.setEvt("http://127.0.0.1:8080/desktop/index.html?no_cache=1&tab=2");
        entry.setText("活动");
        CenterControlUtils.forward(entry, home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoCacheHtmlActivity.class.getName(), started.getComponent().getClassName());
        // Worked case: '?no_cache=1&tab=2' becomes '?tab=2', so the '&' after the removed
        // parameter goes with it; key_url carries the address the page will load.
        assertEquals("http://127.0.0.1:8080/desktop/index.html?tab=2", started.getStringExtra("key_url"));
    }
}
