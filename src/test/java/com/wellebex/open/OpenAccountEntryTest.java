package com.wellebex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beldavia.app.sjkh.MainActivity;
import com.wellebex.common.manager.HsActivityManager;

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
        Activity entry = Robolectric.buildActivity(PAOpenAccountActivity.class).setup().get();
        entry.findViewById(R.id.open_paqh).performClick();
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuturesOpenAccountActivity.class.getName(), next.getComponent().getClassName());

        Activity futures = Robolectric.buildActivity(FuturesOpenAccountActivity.class, next).setup().get();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.wellebex.winner", open.getStringExtra("packName"));
        assertTrue(futures.isFinishing());
    }
}
