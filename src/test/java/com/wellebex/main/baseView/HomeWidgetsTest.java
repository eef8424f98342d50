package com.wellebex.main.baseView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.activity.HsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import stubs.servers.BackendServer;

/** The home page's widgets (built by HomeConfigView from home_model) show what the HTTP back end serves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeWidgetsTest {

    private BackendServer server;
    private String homeModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        String base = "http://127.0.0.1:" + server.start(0);
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", base + "/operation");
        HsConfiguration.getInstance().getParamConfig().setValue("news_live_url", base + "/news/live");
        // products (14) and the live news (13)
        homeModel = HsConfiguration.getInstance().getParamConfig().getConfig("home_model");
        HsConfiguration.getInstance().getParamConfig().setValue("home_model", "14,13");
    }

    @After
    public void tearDown() {
        HsConfiguration.getInstance().getParamConfig().setValue("home_model", homeModel);
        server.stop();
    }

    @Test
    public void homePageShowsTheServersProductsAndNews() throws Exception {
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        ViewGroup home = (ViewGroup) main.getWindow().getDecorView();
        // the hot products list shows each product's short name
        waitFor(() -> texts(home).contains("稳健一号"), home);
        assertTrue(texts(home).toString(), texts(home).contains("CTA精选"));
        // the live news rows show the newest items' content
        waitFor(() -> texts(home).contains("螺纹钢主力合约早盘震荡走高，现报3655元/吨。"), home);
    }

    private static void waitFor(java.util.function.BooleanSupplier done, View home) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out " + texts(home), done.getAsBoolean());
    }

    private static List<String> texts(View v) {
        if (v.getParent() == null || !(v.getParent() instanceof View)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
