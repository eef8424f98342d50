/*
 * Drives the K-line period screen through the same forward path the app uses: open() has
 * ForwardUtils start the page from a bare host activity, then builds the screen from the intent
 * Robolectric captured. The single test checks title, back item and status bar under the day skin,
 * then switches to night and opens a fresh screen. The skin is held by the SkinManager singleton
 * for the whole process, so the @After method sets it back to day for later tests. With the looper
 * paused, time only moves when the test idles it.
 */
package com.wellebex.business.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.activity.KlineDateSetActivity;
import com.wellebex.winner.skin_module.SkinManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * A screen built on AbstractBaseActivity (the K-line period settings, page 1-20-6, as the quote screens forward
 * to it): its title bar carries the page's configured title and a back item that closes it, and the status bar
 * text follows the skin the user picked (dark on the day skin, light on the night skin).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AbstractBaseActivityTest {

    /**
     * Runs after every test, even a failing one, because the chosen skin outlives the test
     * instance.
     */
    @After
    public void dayAgain() {
        SkinManager.getInstance().changeSkin(SkinManager.SKIN_DAY);
    }

    @Test
    public void screenOpensWithItsTitleBackAndSkin() {
        // Set explicitly, since an earlier test in the same process may have left another skin.
        SkinManager.getInstance().changeSkin(SkinManager.SKIN_DAY);
        Activity day = open();
        WinnerHeaderView header = day.findViewById(R.id.winner_title_header);
        assertEquals("K线周期设置", header.getTitleView().getText().toString());
        assertTrue(lightStatusBar(day));
        // isFinishing() turns true once finish() has been called, so the click alone is enough and
        // no lifecycle step has to be driven.
        header.findViewWithTag("head_btn_back").performClick();
        assertTrue(day.isFinishing());

        SkinManager.getInstance().changeSkin(SkinManager.SKIN_NIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // ForwardUtils drops a repeat within 1 s
        // A new screen is opened under the night skin, and its decor flags must lack the
        // light-status-bar bit.
        assertTrue(!lightStatusBar(open()));
    }

    /**
     * The host only records the started intent instead of launching it; that intent then builds
     * and fully sets up the target screen. If ForwardUtils starts nothing, for example a repeat
     * inside its one-second window, the captured intent is null.
     */
    private static Activity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardUtils.forward(host, "1-20-6");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(KlineDateSetActivity.class, intent).setup().get();
    }

    /**
     * Tests only this one bit; other system UI flags on the decor view are ignored.
     */
    private static boolean lightStatusBar(Activity screen) {
        return (screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
