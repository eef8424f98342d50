/*
 * Robolectric tests of the routes into account opening. The first clicks open_paqh on
 * PAOpenAccountActivity and expects it to finish and start FuturesOpenAccountActivity. Building
 * that screen alone then starts MainActivity with a packName extra and finishes it. The second
 * test connects a TradeLink and, for three app_id values in turn, opens TradeLoginActivity and
 * checks that its visible open_account button starts that brand's screen. Starts are read from the
 * Application's shadow, which records them whichever context made them.
 */
package com.wellebex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beldavia.app.sjkh.MainActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.trade.TradeLink;
import com.wellebex.trade.login.TradeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account-opening entry: the open-account page's button goes to page 2-16 (futures account opening),
 * which hands the user on to the account-opening screens and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OpenAccountEntryTest {

    @Test
    public void openButtonLeadsIntoAccountOpening() {
        // The button starts the page from the tracked current activity; the tracker is process-wide while
        // each test gets a new Application, so it is pointed at this one as the program's start does.
        HsActivityManager.getInstance().register(RuntimeEnvironment.getApplication());
        // setup runs the screen through create, start and resume, so the button's click listener
        // is in place before performClick.
        Activity entry = Robolectric.buildActivity(PAOpenAccountActivity.class).setup().get();
        entry.findViewById(R.id.open_paqh).performClick();
        assertTrue(entry.isFinishing());
        // getNextStartedActivity consumes the recorded start, so the next read sees only the start
        // that follows.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuturesOpenAccountActivity.class.getName(), next.getComponent().getClassName());

        // No click is needed here: the FuturesOpenAccountActivity screen starts MainActivity and
        // finishes during setup itself.
        Activity futures = Robolectric.buildActivity(FuturesOpenAccountActivity.class, next).setup().get();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.wellebex.winner", open.getStringExtra("packName"));
        assertTrue(futures.isFinishing());
    }

    @Test
    public void tradeLoginsOpenAccountLinkOpensEachBrandsScreen() throws Exception {
        // Closed in finally so the link is released even when one brand's assertion fails.
        TradeLink link = TradeLink.connect();
        try {
            // Each pair is an app_id value and the class name of the screen expected for it.
            String[][] brands = {{"tzyjgtjaqh", GTOpenAccountActivity.class.getName()},
                    {"tzyjpaqh", PAOpenAccountActivity.class.getName()}, {"winner", FuturesOpenAccountActivity.class.getName()}};
            for (String[] brand : brands) {
                // Set before each login screen is built, since each round needs the button to
                // follow that round's app_id.
                HsConfiguration.getInstance().getParamConfig().setValue("app_id", brand[0]);
                TradeLoginActivity login = TradeLink.open(TradeLoginActivity.class, new Intent().putExtra("title", "交易登录"));
                View open = login.findViewById(com.wellebex.trade.R.id.open_account);
                assertEquals(View.VISIBLE, open.getVisibility());
                open.performClick();
                // Each round consumes its own start, so a missing start fails that round instead
                // of matching the previous brand's.
                assertEquals(brand[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            link.close();
        }
    }
}
