package com.wellebex.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ForwardUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A web page opened through its page-config id (1-90 → HtmlActivity) with key_url: the title bar shows the
 * page's name from the config, the page is loaded in the WebView, links on it are followed or held back,
 * and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HtmlActivityTest {

    @Test
    public void pageIdOpensTheWebPageWithTitleBarAndBack() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        intent.putExtra("key_url", "http://127.0.0.1/help/page.html");
        ForwardUtils.forward(from, "1-90", intent);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), started.getComponent().getClassName());

        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WinnerHeaderView header = html.findViewById(R.id.winner_title_header);
        assertEquals("网页", header.getTitleView().getText().toString());

        WebView web = html.findViewById(R.id.help_contents);
        assertEquals("http://127.0.0.1/help/page.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse("a web link is followed in the page",
                client.shouldOverrideUrlLoading(web, "http://127.0.0.1/help/next.html"));
        assertTrue("other schemes are held back", client.shouldOverrideUrlLoading(web, "weixin://dl/chat"));

        header.getItem("head_btn_back").performClick();
        assertTrue(html.isFinishing());
    }

    /** The page the screen opened gets the fund password from the account bridge; a page a link led to on another host gets none. */
    @Test
    public void fundPasswordReachesOnlyThePageOnTheOpenedHost() throws Exception {
        ParamConfig config = HsConfiguration.getInstance().getParamConfig();
        config.setValue("aes_cbc_key", "0123456789abcdef");
        config.setValue("aes_cbc_iv", "fedcba9876543210");
        Session session = new Session();
        session.setUserInfo(Map.of("fund_account", "10000001", "password", "111111"));
        HsConfiguration.getInstance().getTradeInfoConfig().addSession(session, true);
        try {
            // the page the 1-90 page id opens, as ForwardUtils starts it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class);
            intent.putExtra("key_url", "http://127.0.0.1/help/page.html");
            intent.putExtra("activity_id", "1-90");
            HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
            WebView web = html.findViewById(R.id.help_contents);
            Object bridge = shadowOf(web).getJavascriptInterface("WinnerJavascriptBridge");
            Method password = bridge.getClass().getMethod("getFundPassword");
            password.setAccessible(true);
            assertFalse(((String) password.invoke(bridge)).isEmpty());

            shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page.html", null);
            assertEquals("", password.invoke(bridge));
        } finally {
            HsConfiguration.getInstance().getTradeInfoConfig().removeCurrentSession();
            config.setValue("aes_cbc_key", "");
            config.setValue("aes_cbc_iv", "");
        }
    }

    /** A photo taken for the page's file input is handed to the page only once the camera has written it. */
    @Test
    public void takenPhotoReachesThePageOnceWritten() throws Exception {
        // the media scanner the system asks when a camera intent carries a file address
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        HtmlActivity html = uploadPageWithACamera();
        WebView web = html.findViewById(R.id.help_contents);

        long[] sizeWhenHanded = {-1};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> sizeWhenHanded[0] = new File(uris[0].getPath()).length(), null);
        Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
        File photo = html.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, null);

        for (int i = 0; i < 6; i++) {  // the camera writes the photo a little later
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < 100 && sizeWhenHanded[0] < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, sizeWhenHanded[0]);
    }

    /** A camera that answers with an intent carrying no address hands the page the photo it took. */
    @Test
    public void takenPhotoReachesThePageWhenTheCameraAnswersWithAnEmptyIntent() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        HtmlActivity html = uploadPageWithACamera();
        WebView web = html.findViewById(R.id.help_contents);

        Uri[][] handed = {null};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, null);
        Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
        File photo = html.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 100 && handed[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(photo.getPath(), handed[0][0].getPath());
    }

    /** The help page with a file input (1-90), on a phone with a camera app. */
    private static HtmlActivity uploadPageWithACamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        intent.putExtra("key_url", "http://127.0.0.1/help/upload.html");
        ForwardUtils.forward(from, "1-90", intent);
        return Robolectric.buildActivity(HtmlActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Answers the system's scan of a file address with a media address, as the media provider does. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable("out", Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
