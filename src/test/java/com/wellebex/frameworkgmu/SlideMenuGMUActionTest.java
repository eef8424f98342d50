/*
 * Checks that the slide menu lists one visible row for each entry of its config. The test first
 * gives HybridCore a new instance built on this test's Application and puts back the instance it
 * found afterwards. The menu is shown with a GmuConfig passed in the bundle, and its rows are
 * looked up by their text.
 */
package com.wellebex.frameworkgmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.winner.ProgramStart;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The slide menu (template "slidemenu") drawn over the current page. */
@RunWith(RobolectricTestRunner.class)
public class SlideMenuGMUActionTest {

    /**
     * The HybridCore instance found before the test, which is put back after it.
     */
    private HybridCore earlier;

    @Before
    public void ownWebContainer() throws Exception {
        earlier = HybridCore.getInstance();
        // Sets the static sInstance to null so that initHybridFramework builds a new instance for
        // this test's Application.
        ProgramStart.setStatic(HybridCore.class, "sInstance", null); // the web container of this test's Application
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
    }

    @After
    public void earlierWebContainer() throws Exception {
        // Puts back the instance found before the test, so later tests keep using it.
        ProgramStart.setStatic(HybridCore.class, "sInstance", earlier); // later tests go on with the one they found
    }

    /** A config with menus shows one row for each. */
    @Test
    public void menusOfTheConfigAreListed() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        // The rows are read from config.menus, and each entry gives a title and an action.
        bundle.putParcelable("bundle_key_gmu_config", new GmuConfig(new JSONObject(
                "{\"config\":{\"menus\":[{\"title\":\"行情\",\"action\":\"gmu://quote\"},{\"title\":\"资讯\",\"action\":\"gmu://info\"}]}}")));
        SlideMenuGMUAction menu = new SlideMenuGMUAction();
        menu.showSlideMenu(page, null, bundle);
        // The menu is laid out only after the main looper idles, so rows are looked up after this.
        shadowOf(Looper.getMainLooper()).idle();
        for (String title : new String[]{"行情", "资讯"}) {
            ArrayList<View> rows = new ArrayList<View>();
            menu.slideMenuLayout.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
            // Each title must appear in exactly one row, and that row must be on screen.
            assertEquals(title, 1, rows.size());
            assertTrue(title, rows.get(0).isShown());
        }
    }
}
