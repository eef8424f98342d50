/*
 * Robolectric tests that start a local stub HTTP back end for each test, point the program's
 * configured server addresses at it, then drive the message centre, message content, feedback,
 * personal-information and sign-in screens. Each test checks both what the screen shows and, by
 * querying the stub over HTTP, what the server stored. setUp must run first, because it fills the
 * HsConfiguration singleton and the static ServerAddr fields that the screens read. The main
 * looper is paused, so work the screens post runs only when a test idles it. waitFor lets real
 * time pass for the network round trip and runs the posted work, up to a limit.
 */
package com.wellebex.main.control.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.main.R;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.activity.NewPersonalInformationActivity;
import com.wellebex.main.feed.FeedbackActivity;
import com.wellebex.trade.TradeOrdersTest;
import com.wellebex.winner.Finger;
import com.wellebex.winner.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.servers.BackendServer;

/**
 * The message centre's overview and the feedback screen against the HTTP back end
 * (stubs.servers.BackendServer on 127.0.0.1; the program's addresses pointed at it through its config).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessageCenterAndFeedbackTest {

    /**
     * A fresh stub back end for each test, started in setUp and stopped in tearDown, so data a
     * test stores does not carry into the next one.
     */
    private BackendServer server;
    /**
     * The scheme, host and port that server.start(0) returned; get() and the avatar check prefix
     * their paths with it.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        base = "http://127.0.0.1:" + server.start(0);
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", base + "/operation");
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", base + "/personcenter");
        // Makes user 10001 the signed-in client, which is why the server queries in these tests
        // all use client_id=10001.
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("client_id2", "10001");
        // ServerAddr reads these settings once, when its class is loaded (a program start); this test
        // process may have loaded it already, so its derived addresses are taken again from the config.
        ServerAddr.operationManagerAddr = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr");
        ServerAddr.personCenterServerAddr = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr");
        // The derived URLs are built from personCenterServerAddr, so they must come after it has
        // been reassigned on the line above.
        ServerAddr.saveOpinionUrl = ServerAddr.personCenterServerAddr + "/client/opinion/save";
        ServerAddr.getBaseUrl = ServerAddr.personCenterServerAddr + "/client/base/get";
        ServerAddr.setBaseUrl = ServerAddr.personCenterServerAddr + "/client/base/set";
        ServerAddr.setHeadImgUrl = ServerAddr.personCenterServerAddr + "/client/headimg/set";
        ServerAddr.loginUrl = ServerAddr.personCenterServerAddr + "/client/login";
    }

    @After
    public void tearDown() {
        // Stopping here frees the port even when a test fails.
        server.stop();
    }

    /** A price-alert push opened while a screen is open: the push broadcast reaches the receiver, which reopens that screen with the alert. */
    @Test
    public void anOpenedPriceAlertPushReopensTheOpenScreenWithTheAlert() throws Exception {
        ProgramStart.setStatic(HsActivityManager.class, "instance", null); // a new process: no screens of earlier tests
        MessageCenterViewActivity open = Robolectric.buildActivity(MessageCenterViewActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // Drops activities started during setup, so the next started activity read below can only
        // be one the broadcast caused.
        shadowOf(app).clearNextStartedActivities();
        // as the push service broadcasts a notification the user tapped
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.ALERT", "rb2405 最新价 3655 满足预警条件");
        app.sendBroadcast(push);
        // The receiver's work runs only when the paused main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent reopened = shadowOf(app).getNextStartedActivity();
        // The reopened screen is of the same class as the one already open.
        assertEquals(open.getClass().getName(), reopened.getComponent().getClassName());
        assertEquals("rb2405 最新价 3655 满足预警条件", reopened.getStringExtra("warning_content"));
    }

    @Test
    public void messageCentreListsTheServersMessageTypesWithTheirLatestTitles() throws Exception {
        MessageCenterViewActivity activity = Robolectric.buildActivity(MessageCenterViewActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.message_type_list);
        // The adapter is set or filled only after the server replies, so an empty or missing
        // adapter means the reply has not been handled yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Without a measure and layout pass the ListView creates no child rows, so texts() would
        // find nothing and getChildAt(0) would be null. 1080 by 1920 pixels is the configured 360
        // by 640 dp at xxhdpi's factor of 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = texts(list);
        // Three types in backend-data.json; the user 10001 sees the public and own messages.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts.toString(), texts.contains("系统消息"));
        assertTrue(texts.toString(), texts.contains("节假日交易安排"));
        assertTrue(texts.toString(), texts.contains("交易提醒"));
        assertTrue(texts.toString(), texts.contains("保证金提醒"));
        // Each type's icon is downloaded from the server's img_url into its row.
        android.widget.ImageView icon = list.getChildAt(0).findViewById(R.id.img);
        // Waits until the bitmap is 120 pixels wide, so a drawable of another size shown before
        // the download does not pass.
        waitFor(() -> icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap() != null
                && ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 120);
    }

    /** A type's message list (2-22-2): the server's reply reaches the list the adapter reads only on the main thread. */
    @Test
    public void aTypesMessagesReachTheListOnTheMainThread() throws Exception {
        Intent intent = new Intent().putExtra("center_type_key", "1").putExtra("title", "系统消息");
        ResearchReportActivity activity = Robolectric.buildActivity(ResearchReportActivity.class, intent).setup().get();
        // Runs onResume, whose reload sends the query to the server.
        idle(); // onResume's reload sends the query
        // Sleeps in 50 ms steps, up to 100 of them (5 s), while nothing is queued on the main
        // looper, that is, until the reply has posted work there.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // the reply waits for the main thread; till then the list view and its adapter count the same rows
        assertEquals(activity.listView.getCount(), activity.adapter.getCount());
        // Running the queued work updates the adapter and the list view together.
        idle();
        assertTrue(activity.adapter.getCount() > 0);
        assertEquals(activity.adapter.getCount(), activity.listView.getCount());
    }

    @Test
    public void aMessageLinkingRichTextShowsTheServersContent() throws Exception {
        android.content.Intent intent = new android.content.Intent()
                .putExtra("msg_id", "9").putExtra("title", "开户指南").putExtra("link", "richtext://1");
        MessageCenterContentTextViewActivity activity =
                Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowWebView web = shadowOf(activity.webView);
        // The rich-text link is fetched from the server, so the page is loaded only after the
        // reply.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>准备身份证和银行卡，按页面提示完成开户。</p>", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aMessageWithAnEmptyLinkShowsItsDigest() throws Exception {
        // as the message list (ResearchReportActivity) passes a message the server sent with link ""
        android.content.Intent intent = new android.content.Intent().putExtra("msg_id", "3").putExtra("title", "保证金提醒")
                .putExtra("link", "").putExtra("digest", "<p>请及时追加保证金。</p>");
        MessageCenterContentTextViewActivity activity =
                Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowWebView web = shadowOf(activity.webView);
        // Asserted right after setup with no waiting: with an empty link the digest is shown
        // without a server round trip.
        assertEquals("<p>请及时追加保证金。</p>", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndOtherwiseReachesTheServer() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.feedback_edit);
        View commit = activity.findViewById(R.id.commit_btn);

        commit.performClick();
        idle();
        // An empty field shows the prompt in a dialog and sends nothing, so the server's opinion
        // count stays "0".
        assertTrue(texts(dialogView()).contains("请输入反馈信息！"));
        assertEquals("0", opinionCount());

        edit.setText("行情刷新太慢");
        commit.performClick();
        // The success dialog appears only after the server has answered the request.
        waitFor(() -> texts(dialogView()).contains("发送成功，谢谢您的反馈！"));
        String stored = get("/personcenter/client/opinion/query?client_id=10001");
        assertTrue(stored, stored.contains("行情刷新太慢"));
    }

    /** Signed out, a finger on 我的's 意见反馈 opens the user login; a number and 登录 sign in as its user, then 意见反馈 opens. */
    @Test
    public void signedOutTheMyPagesFeedbackRowSignsInFirstThenOpensFeedback() throws Exception {
        // Clearing client_id2 signs the user out, so the feedback row has to go through login.
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("client_id2", null);
        HsConfiguration.getInstance().setForwardMsg(null); // forwards to the same page within 1 s are dropped
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        try {
            // The view tagged "2-30-1" in the bottom bar opens the 我的 page.
            Finger.tap(main.findViewById(R.id.main_down_layout).findViewWithTag("2-30-1"));
            idle();
            ((ScrollView) main.findViewById(R.id.myinfo_scollview)).fullScroll(View.FOCUS_DOWN);
            idle();
            Finger.tap(main.findViewById(R.id.my_feedback));
            idle();
            // The login screen's class is taken from the started intent rather than named here,
            // and that intent is passed on when the screen is built.
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            ((EditText) TradeOrdersTest.find(login.getWindow().getDecorView(), EditText.class)).setText("13800000001");
            Finger.tap(TradeOrdersTest.find(login.getWindow().getDecorView(), Button.class));
            // The login screen finishes only once the sign-in has been answered.
            waitFor(login::isFinishing);
            // The stub back end maps this phone number to user 10001.
            assertEquals("10001", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
            assertEquals(FeedbackActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Clears the signed-in user even when an assertion fails. setUp restores client_id2
            // for the next test.
            HsConfiguration.getInstance().getRuntimeConfig().clearUserInfo();
        }
    }

    /** 500 characters, the most the screen takes: 提交 stays on screen and a finger's tap sends them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so the field wraps its lines
    public void feedbackOfFiveHundredCharactersIsSentByAFingersTapOnSubmit() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // "行情刷新太慢，" has 7 characters, so 72 repeats give 504, cut to exactly 500.
        String text = "行情刷新太慢，".repeat(72).substring(0, 500);
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText(text);
        // Moving the clock 100 ms lets a frame run, laying out the wrapped text and the button
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the screen out
        Finger.tap(activity.findViewById(R.id.commit_btn));
        waitFor(() -> texts(dialogView()).contains("发送成功，谢谢您的反馈！"));
        // The whole 500-character text, not a shortened one, must be stored under user 10001.
        assertTrue(get("/personcenter/client/opinion/query?client_id=10001").contains(text));
    }

    @Test
    public void personalInformationIsShownFromTheServerAndANicknameEditedThere() throws Exception {
        NewPersonalInformationActivity activity = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup().get();
        TextView nick = activity.findViewById(R.id.username);
        // The nickname comes from the server's reply, so it is waited for. The other fields are
        // filled by the same reply.
        waitFor(() -> "期货老张".equals(nick.getText().toString()));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.userxm)).getText().toString());
        assertEquals("110101198506120016", ((TextView) activity.findViewById(R.id.usercrdent)).getText().toString());

        // More than 10 characters is refused on the device, the server keeps the old one; 10 are saved.
        editNickname(activity, "一二三四五六七八九十一");
        assertEquals("用户昵称不能超过10位！", ShadowToast.getTextOfLatestToast());
        // The refused edit must not have changed the server's copy.
        assertTrue(get("/personcenter/client/base/get?client_id=10001").contains("期货老张"));

        // Exactly ten characters, the most allowed.
        editNickname(activity, "一二三四五六七八九十");
        waitFor(() -> "一二三四五六七八九十".equals(nick.getText().toString()));
        assertTrue(get("/personcenter/client/base/get?client_id=10001").contains("\"nick_name\":\"一二三四五六七八九十\""));
    }

    @Test
    public void genderBirthdayAndAddressAreShownAndAnEditedAddressAndIdNumberAreKept() throws Exception {
        NewPersonalInformationActivity activity = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup().get();
        TextView address = activity.findViewById(R.id.userin);
        TextView birthday = activity.findViewById(R.id.userbrith);
        waitFor(() -> "北京市东城区示例路1号".equals(address.getText().toString()));
        assertEquals("男", ((TextView) activity.findViewById(R.id.userxb)).getText().toString());
        assertEquals("19850612", birthday.getText().toString());
        // Every field's label is on screen, searched across the whole window.
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("昵称", "姓名", "性别", "生日", "身份证", "地址")));

        edit(activity, R.id.userinlayout, "北京市西城区示例路9号");
        // The address is saved by a server request, so the stored value is polled for.
        waitFor(() -> get("/personcenter/client/base/get?client_id=10001").contains("\"address\":\"北京市西城区示例路9号\""));
        // a 15-digit number: the birthday is the yymmdd after the six-digit area code
        edit(activity, R.id.usercrdentlayout, "110101850612001");
        waitFor(() -> "850612".equals(birthday.getText().toString()));
        assertTrue(get("/personcenter/client/base/get?client_id=10001").contains("\"id_no\":\"110101850612001\""));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatarKeptOnTheServer() throws Exception {
        NewPersonalInformationActivity activity = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup().get();
        waitFor(() -> "期货老张".equals(((TextView) activity.findViewById(R.id.username)).getText().toString()));
        // Granted before the click, so choosing a photo goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.userimglayout).performClick();
        idle();
        // The dialog opened by the avatar row offers text_photo, which starts the picker for a
        // result.
        dialogView().findViewById(R.id.text_photo).performClick();
        idle();
        // The picker's intent is kept so the result can be delivered against it.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.File png = new java.io.File(activity.getCacheDir(), "red.png");
        // A 640 by 400 all-red PNG in the cache directory stands for the picture the user picked.
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(640, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = red.getGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 640, 400);
        javax.imageio.ImageIO.write(red, "png", png);
        // the upload's loading dialog spins endlessly: frames only when the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Delivers the file's Uri as the picker's result, which starts the upload.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));

        android.widget.ImageView avatar = activity.findViewById(R.id.userimg);
        // the clock moves while waiting, so the frames that release the queue run
        for (int i = 0; i < 100 && !(avatar.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(String.valueOf(avatar.getDrawable()), avatar.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable);
        android.graphics.Bitmap shown = ((android.support.v4.graphics.drawable.RoundedBitmapDrawable) avatar.getDrawable()).getBitmap();
        assertTrue(shown.getWidth() > 0);
        // what the screen loaded is the picture the server now keeps for this user
        assertTrue(HsConfiguration.getInstance().getRuntimeConfig().getValue("user_head_image").endsWith("/client/headimg/10001?v=1"));
        // The server keeps the uploaded picture for this user and serves it back.
        try (InputStream in = new URL(base + "/personcenter/client/headimg/10001").openStream()) {
            java.awt.image.BufferedImage kept = javax.imageio.ImageIO.read(in);
            // The centre pixel is read after the server's round trip. Red above 200 and green
            // below 60 allow for colour change from re-encoding or scaling while still telling red
            // from other colours.
            java.awt.Color k = new java.awt.Color(kept.getRGB(kept.getWidth() / 2, kept.getHeight() / 2));
            assertTrue(k.toString(), k.getRed() > 200 && k.getGreen() < 60);
        }
    }

    private static void editNickname(Activity activity, String text) {
        edit(activity, R.id.usernamelayout, text);
    }

    /**
     * Taps a row to open its edit dialog, types into it and confirms. This relies on the latest
     * dialog being the one the row just opened.
     */
    private static void edit(Activity activity, int row, String text) {
        activity.findViewById(row).performClick();
        idle();
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.center_dialog_edit)).setText(text);
        dialog.findViewById(R.id.center_dialog_ok).performClick();
        idle();
    }

    /**
     * Returns the server's total_count field as a string, so tests compare against "0" rather than
     * a number.
     */
    private String opinionCount() throws Exception {
        String s = get("/personcenter/client/opinion/query?client_id=10001");
        return com.alibaba.fastjson.JSON.parseObject(s).getString("total_count");
    }

    /**
     * Decodes the body as UTF-8 so the Chinese texts compare correctly.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns null when no dialog has been shown or it has no window. texts(null) then gives an
     * empty list, so a contains check fails instead of throwing.
     */
    private static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.getWindow() == null ? null : d.getWindow().getDecorView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times, 50 ms of real time apart (about 5 s), idling the main looper after
     * each sleep. It then checks once more and fails with "timed out".
     */
    private static void waitFor(Check done) throws Exception {
        for (int i = 0; i < 100 && !done.ok(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.ok());
    }

    /**
     * The check may throw, so a condition can call get() and its IOException ends the test.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Depth-first: a view's own text comes before its children's. Button and EditText count too,
     * since they are TextViews.
     */
    static List<String> texts(View v) {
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
