package com.wellebex.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.common.utils.ForwardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
