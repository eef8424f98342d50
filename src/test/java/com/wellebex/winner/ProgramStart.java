/*
 * Follows the app's start with a paused main looper: the manifest's launch intent builds the
 * splash, nextStarted waits until the splash starts its next screen, and that intent builds the
 * main activity, whose bottom tabs are then clicked by tag. Posted work runs only when a test
 * idles the looper, so every click or setup is followed by an idle before its asserts. The first
 * test clears GmuManager's static mInit and the GMU folder so the splash repeats its first-start
 * setup; the second test resets neither. screenshot draws each screen at a fixed 1080x1920 into
 * target/screens.
 */
package com.wellebex.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.FragmentActivity;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.webgmu.WebGMUFragment;
import com.wellebex.winner.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The program's start under Robolectric: the manifest's launcher activity, through the Application, into the
 * main screen; a screenshot of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 screen, the size of the screenshots
public class ProgramStart {

    @Test
    public void launcherLeadsIntoTheMainScreen() throws Exception {
        // Robolectric creates the Application named in the manifest, so this confirms the app's
        // own startup code ran before any activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WinnerApplication);
        // The launcher activity is taken from the manifest's MAIN/LAUNCHER entry, so the test
        // follows whatever activity the manifest names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // a first start in this process: the web container not set up, no GMU files
        setStatic(GmuManager.class, "mInit", false);
        // The folder sits under the files dir of HybridCore's context when one exists, otherwise
        // under the Application's, and it is the same folder the later asserts look in.
        File gmu = new File(HybridCore.getInstance() == null ? RuntimeEnvironment.getApplication().getFilesDir()
                : HybridCore.getInstance().getContext().getFilesDir(), "gmu");
        // With the folder gone, main.gmu and web.gmu can only exist afterwards if the splash
        // copied them during this run.
        Tool.deleteDir(gmu);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        screenshot(splash, "1-splash");
        // Building HsMainActivity from this very intent hands it whatever extras the splash put
        // in.
        Intent next = nextStarted(splash);
        assertEquals(HsMainActivity.class.getName(), next.getComponent().getClassName());
        // the splash set up the web container: the GMU files copied from the assets
        assertTrue(new File(gmu, "main.gmu").exists());
        assertTrue(new File(gmu, "web.gmu").exists());
        Activity main = Robolectric.buildActivity(HsMainActivity.class, next).setup().get();
        // In paused mode, the work that create and resume post waits in the queue until this idle
        // runs it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screenshot(main, "2-main");

        // The default tab (首页) is in the container; another bottom tab puts its page there instead.
        assertEquals("1-4", UiManager.getInstance().getCurrentView().getPageId());
        ViewGroup container = main.findViewById(com.wellebex.main.R.id.main_up_layout);
        // Keeping the first child lets the test show that the container's view really changed, not
        // only UiManager's page id.
        View home = container.getChildAt(0);
        // Each bottom tab carries its page id as its tag, and performClick calls its listener
        // directly, without touch dispatch.
        main.findViewById(com.wellebex.main.R.id.main_down_layout).findViewWithTag("1-21-31").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1-21-31", UiManager.getInstance().getCurrentView().getPageId());
        assertNotSame(home, container.getChildAt(0));
        screenshot(main, "3-quote-tab");
    }

    /** The 资讯 tab (1-18) shows the news page whose address the settings give. */
    @Test
    public void newsTabShowsTheNewsPageOfTheSettings() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // SplashActivity is named directly here, and the GMU state is left as it is, so the splash
        // must still start its next screen within nextStarted's wait.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Activity main = Robolectric.buildActivity(HsMainActivity.class, nextStarted(splash)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(com.wellebex.main.R.id.main_down_layout).findViewWithTag("1-18").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1-18", UiManager.getInstance().getCurrentView().getPageId());
        // The cast fails with ClassCastException if the page in the container is not a
        // WebGMUFragment.
        WebGMUFragment page = (WebGMUFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(com.wellebex.main.R.id.container);
        assertTrue(page.getWebView().isShown());
        String shown = page.parseUrlfromGmu(); // the page its GMU config starts at, which the web view loads
        String news = HsConfiguration.getInstance().getParamConfig().getConfig("composite_information_url");
        // The address itself is the failure message, so a failing run shows which address the
        // settings gave.
        assertTrue(news, news.startsWith("http://127.0.0.1:"));
        assertTrue(shown, shown.startsWith(news + "?prod="));
        screenshot(main, "4-news-tab");
    }

    /** The screen the splash opens once the web container has been set up (off the main thread). */
    public static Intent nextStarted(Activity splash) throws Exception {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            // with the clock, so that a frame the splash's window waits for runs and lifts its traversal barrier
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    /**
     * Only a field declared by the given class itself is found (getDeclaredField does not search
     * superclasses), and the null target only works for a static field. setAccessible also opens
     * private fields.
     */
    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The decor view is measured and laid out at exactly 1080x1920 whatever the window's own size,
     * matching the qualifiers on the class. A file of the same name is overwritten.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // below throws instead.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
