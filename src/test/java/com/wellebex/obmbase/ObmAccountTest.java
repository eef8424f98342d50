/*
 * Runs the account-opening page end to end under Robolectric with the main looper paused. setUp
 * starts a local BackendServer, builds ObmActivity pointed at it and keeps the fragment's WebView.
 * exec hands a call to the page's hsbridge interface, and the native side answers by loading a
 * javascript URL into that WebView, which answer parses for the call id. Scanner, camera, gallery
 * and video screens are built by hand from the intents ObmActivity starts, then fed results. With
 * the looper paused, anything posted to the main thread only runs when idle or waitFor is called,
 * so each step idles before it checks.
 */
package com.wellebex.obmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.model.VIDEO_SIZE_TYPE;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.obmanychat.video.VideoManager;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.activity.BankCardActivity;
import com.wellebex.obmbase.activity.CameraMainActivity;
import com.wellebex.obmbase.activity.IDCardActivity;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.activity.ShowPictureActivity;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.inetrfaces.JavaScriptinterface;
import com.wellebex.obmbase.service.DownLoadService;
import com.wellebex.obmbase.util.LogFileUtils;
import com.wellebex.obmbase.util.SharedPreferencesUtils;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.qualerex.activity.VideoActivity;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.security.auth.x500.X500Principal;

import dalravex.bankcard.EXBankCardInfo;
import dalravex.exocrengine.EXIDCardResult;
import stubs.servers.BackendServer;

/**
 * The account opening as hosted pages run it in ObmActivity: the page calls obmbase.* through the "hsbridge"
 * object (LightJSAPI) and gets its answers back with LightJSBridge.callbackFromNative.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@LooperMode(LooperMode.Mode.PAUSED)
public class ObmAccountTest {
    /**
     * Per-test state: server and base are the back end and its address, obm and page the activity
     * and its WebView, and firstPage the URL loaded before resume.
     */
    private BackendServer server;
    private String base;
    private ObmActivity obm;
    private WebView page;
    private String firstPage;

    @Before
    public void setUp() throws Exception {
        // appContext is a static field, so the reset happens in every setUp before ObmActivity is
        // built.
        Field logContext = LogFileUtils.class.getDeclaredField("appContext"); // the log folder is this test's app's
        logContext.setAccessible(true);
        logContext.set(null, null);
        server = new BackendServer();
        // start(0) returns the port the back end listens on, and base becomes the origin for every
        // URL the test compares.
        base = "http://127.0.0.1:" + server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        HybridCore.initHybridFramework(app);
        // The installed package is the newest one the back end knows (latestVersionCode), so the upgrade check
        // the page runs on opening offers nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 58000;
        // The permissions are granted up front so the scanner, camera and video screens started
        // later already hold them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // webUrl is the page ObmActivity opens, and server_url is the back-end origin it is given.
        Intent start = new Intent(app, ObmActivity.class).putExtra("webUrl", base + "/indexnew?registerWay=5")
                .putExtra("server_url", base);
        ActivityController<ObmActivity> controller = Robolectric.buildActivity(ObmActivity.class, start);
        // Only create and start run before firstPage is read, so it records the URL loaded while
        // the activity was being created.
        obm = controller.create().start().get();
        page = LightSdkWebViewFragment.getInstance().getWebView();
        firstPage = shadowOf(page).getLastLoadedUrl();
        controller.postCreate(null).resume().visible();
        // Idling lets the work posted by resume and visible run, including the page's upgrade
        // check.
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void idCardAndBankCardAreReadIntoThePage() throws Exception {
        // The first page is exactly the webUrl extra.
        assertEquals(base + "/indexnew?registerWay=5", firstPage);
        exec("obmbase.getIDCard", "id1", "{\"type\":\"0\"}");
        // The scanner is built from the intent ObmActivity started, so it gets the same extras the
        // page's call produced.
        IDCardActivity scan = Robolectric.buildActivity(IDCardActivity.class, shadowOf(obm).getNextStartedActivity()).setup().get();
        EXIDCardResult front = new EXIDCardResult();
        front.d = 1;
        front.f = "张三";
        front.e = "110101199001011234";
        front.n = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        front.faceImage = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // A successful scan produces the answer for id1, which carries type 0 and the card number
        // set on the result.
        scan.onRecSuccess(1, front);
        JSONObject answer = answer("id1");
        assertEquals(0, answer.getInt("type"));
        assertEquals("110101199001011234", answer.getJSONObject("idCardInfo").getString("cardnum"));
        // After answering the page, the scanner finishes itself.
        assertTrue(scan.isFinishing());

        exec("obmbase.getBankCard", "bank1", "{}");
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class, shadowOf(obm).getNextStartedActivity()).setup().get();
        EXBankCardInfo card = new EXBankCardInfo();
        card.h = "6222020200112233";
        card.g = "工商银行";
        // The bank-card scanner answers bank1 with the number set on the card info.
        bank.onRecSuccess(1, card);
        assertEquals("6222020200112233", answer("bank1").getJSONObject("bankCardInfo").getString("cardNum"));
    }

    @Test
    public void wrongOrUnreadIdCardSideIsRefused() throws Exception {
        // The result is built the same way as the accepted result in the type-0 test, but this
        // call asked for type 1. The scan is refused with a dialog instead of an answer.
        exec("obmbase.getIDCard", "id2", "{\"type\":\"1\"}");
        IDCardActivity scan = Robolectric.buildActivity(IDCardActivity.class, shadowOf(obm).getNextStartedActivity()).setup().get();
        EXIDCardResult front = new EXIDCardResult();
        front.d = 1;
        scan.onRecSuccess(1, front);
        assertEquals("请选择身份证反面图片", dialogMessage());

        exec("obmbase.getIDCard", "id3", "{\"type\":\"0\"}");
        scan = Robolectric.buildActivity(IDCardActivity.class, shadowOf(obm).getNextStartedActivity()).setup().get();
        // A failed recognition with a null result also gives a dialog and no answer.
        scan.onRecFailed(1, null);
        assertEquals("未能识别该身份证信息", dialogMessage());
    }

    @Test
    public void hhPhotoGoesToTheRecognitionEngineAndItsAnswerToThePage() throws Exception {
        SelectDialog.getInstenes().setLightJSAPI(null); // the shared sheet may hold the page of an earlier test
        // With these arguments the call opens a dialog instead of starting a scanner; its camera
        // button leads to CameraMainActivity.
        exec("obmbase.getIDCard", "hh1", "{\"ocrConfig\":\"2\",\"type\":\"0\",\"imageboxType\":\"front\",\"appKey\":\"k1\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hh_carmer).performClick();
        idle();
        CameraMainActivity camera = Robolectric.buildActivity(CameraMainActivity.class, shadowOf(obm).getNextStartedActivity()).setup().get();
        SurfaceView preview = camera.findViewById(R.id.sView);
        // The test calls surfaceCreated itself on every callback registered on the preview's fake
        // holder.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder()); // the preview surface is there: the camera opens
        }
        camera.findViewById(R.id.take).performClick();
        // The answer arrives later than the click, so waitFor polls until the last loaded URL
        // contains the quoted call id.
        waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("\"hh1\""));
        JSONObject answer = answer("hh1"); // the engine's stand-in reads no card from the picture
        assertEquals("-1", answer.getString("result"));
        assertEquals("未能识别该证件信息", answer.getString("msg"));
    }

    @Test
    public void pictureFromTheGalleryGoesToThePage() throws Exception {
        // takePictures first shows a source dialog, and its gallery button starts a pick for a
        // result.
        exec("obmbase.takePictures", "pic1", "{\"imageboxType\":\"bank\",\"picNo\":\"4\",\"buttonType\":0,\"photoType\":1}");
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.btn_Gallery).performClick();
        idle();
        // The intent taken here is the one receiveResult is matched against, so the result goes to
        // the request ObmActivity made.
        Intent pick = shadowOf(obm).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bank.jpg");
        // A real 480 by 300 JPEG is written to the cache so the returned Uri points to a readable
        // image.
        ImageIO.write(new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        shadowOf(obm).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        idle();
        Intent preview = shadowOf(obm).getNextStartedActivityForResult().intent;
        assertEquals(ShowPictureActivity.class.getName(), preview.getComponent().getClassName());
        // Answering the preview screen with result code 1 is what leads to the page's answer for
        // pic1.
        shadowOf(obm).receiveResult(preview, 1, new Intent());
        idle();
        byte[] img = Base64.decode(answer("pic1").getString("result"), Base64.DEFAULT);
        // The answer's result is base64 that decodes to more than 100 bytes, starting with FF D8,
        // the JPEG start-of-image marker.
        assertTrue(img.length > 100 && (img[0] & 0xFF) == 0xFF && (img[1] & 0xFF) == 0xD8);
    }

    @Test
    public void certificateIsRequestedSavedFoundAndSigns() throws Exception {
        exec("obmbase.getCSR", "c1", "{}");
        // The CSR answer comes asynchronously, so the test waits for c1 in the page's last URL.
        waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("\"c1\""));
        // The csr field is base64 without line breaks and holds a PKCS#10 request.
        PKCS10CertificationRequest csr = new PKCS10CertificationRequest(Base64.decode(answer("c1").getString("csr"), Base64.NO_WRAP));
        // certFor issues a certificate for the CSR's public key from a throwaway CA, and it goes
        // back to the page's saveCert as base64.
        String cert = Base64.encodeToString(certFor(csr.getPublicKey()), Base64.NO_WRAP);
        exec("obmbase.saveCert", "c2", new JSONObject().put("cert", cert).put("pwd", "135790").put("sn", "SN9").toString());
        assertEquals("1", answer("c2").getString("status"));
        // Given a list of serials, checkCertStatus answers with the one that is installed: OTHER
        // is passed over and SN9 is returned.
        exec("obmbase.checkCertStatus", "c3", "{\"sn\":[\"OTHER\",\"SN9\"]}");
        assertEquals("SN9", answer("c3").getString("sn"));
        exec("obmbase.sign", "c4", "{\"sn\":\"SN9\",\"content\":[\"风险揭示书\",\"开户协议\"]}");
        // sign returns one signData entry per content item, so two items give a length of two.
        assertEquals(2, answer("c4").getJSONArray("signData").length());

        // Signing with an unknown serial shows a dialog instead of answering, while
        // checkCertStatus for the same serial answers status "0".
        exec("obmbase.sign", "c5", "{\"sn\":\"NONE\",\"content\":[\"x\"]}");
        assertEquals("检测到您还没有安装证书，或证书已遗失，请安装证书", dialogMessage());
        exec("obmbase.checkCertStatus", "c6", "{\"sn\":[\"NONE\"]}");
        assertEquals("0", answer("c6").getString("status"));
    }

    @Test
    public void videoWitnessStartsAndEndsWithTheResult() throws Exception {
        // The socket only listens and never accepts, yet a client's connection to its port can
        // still be set up through the backlog.
        try (ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            exec("obmbase.initVideo", "v1", new JSONObject().put("type", "0").put("serverIp", "127.0.0.1")
                    .put("port", String.valueOf(video.getLocalPort())).put("userName", "u1").put("userPwd", "pw").toString());
            waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("\"v1\""));
            assertEquals("0", answer("v1").getString("code"));
            // This call event, delivered directly to VideoManager, makes the page receive a second
            // answer for v1, with code 1.
            VideoManager.getInstence().OnAnyChatVideoCallEvent(4, 9, 0, 0, 2, "");
            idle();
            JSONObject end = answer("v1");
            assertEquals("1", end.getString("code"));
            assertEquals("见证通过", end.getString("info"));
        }
    }

    @Test
    public void qualerexVideoLogsInToTheVideoServerOrTellsThePageItCannot() throws Exception {
        // closed keeps the port after try-with-resources has closed the socket, so the second
        // initVideo targets a port where nothing listens.
        int closed;
        try (ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            exec("obmbase.initVideo", "q1", qualerex(video.getLocalPort()));
            waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("\"q1\""));
            JSONObject in = answer("q1");
            assertEquals("0", in.getString("code"));
            assertEquals("u1", in.getString("info"));
            closed = video.getLocalPort();
        }
        exec("obmbase.initVideo", "q2", qualerex(closed));
        waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("\"q2\""));
        JSONObject refused = answer("q2");
        assertEquals("-1", refused.getString("code"));
        assertEquals("登录失败", refused.getString("info"));
    }

    @Test
    public void qualerexWitnessOpensTheVideoScreenWithTheAgentAndHangingUpReachesThePage() throws Exception {
        try (ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // enterVideoCall returns only after the video screen has shown its entered-meeting
            // toast.
            VideoActivity screen = enterVideoCall("q3", video).get();
            assertEquals(View.VISIBLE, screen.findViewById(com.wellebex.winner.R.id.content_peer).getVisibility()); // the agent

            // Hanging up answers q3 with code 4, finishes the screen and leaves the meeting with
            // no members.
            hangUp(screen);
            JSONObject end = answer("q3");
            assertEquals("4", end.getString("code"));
            assertTrue(screen.isFinishing());
            assertTrue(QualerexVideoMeeting.getInstance().getAllMembers().isEmpty());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the video's log goes to the page a second later
            String js = shadowOf(page).getLastLoadedUrl();
            assertTrue(js, js.contains("var f=window.uploadLogFile;"));
            // The script holds the log as a JSON string literal between "var p=" and ";try{".
            // Wrapping it in brackets and reading element 0 of the array unescapes it, and the
            // result is then parsed as an object.
            JSONObject log = new JSONObject(new JSONArray("[" + between(js, "var p=", ";try{") + "]").getString(0));
            // The log's file name is stored under videoLogName; the empty default makes the
            // startsWith check fail visibly if it is missing.
            String name = (String) SharedPreferencesUtils.getParam(obm, "videoLogName", "");
            assertTrue(name, name.startsWith("android-u1-"));
            assertEquals(name, log.getString("file_name"));
            // The base field decodes to UTF-8 log text that contains the line written when the log
            // was created.
            assertTrue(new String(Base64.decode(log.getString("base"), Base64.NO_WRAP), StandardCharsets.UTF_8)
                    .contains("【initVideo】创建日志:" + name));
        }
    }

    /** During the call the prompt names the agent and counts the time since entering, each second, until the screen is gone. */
    @Test
    public void qualerexVideoScreenPromptCountsTheCallTimeUntilTheScreenCloses() throws Exception {
        try (ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ActivityController<VideoActivity> call = enterVideoCall("q4", video);
            TextView prompt = call.get().findViewById(com.wellebex.qualerex.R.id.tv_prompt);
            // The prompt is expected to read 00:02 and then 00:03, so the count moves on by one
            // second.
            promptReads(prompt, "正在与jj视频通话，已通话00:02");
            promptReads(prompt, "正在与jj视频通话，已通话00:03");

            hangUp(call.get());
            // After hang-up and destroy, three seconds of looper time pass and no message with
            // what 10000 may remain queued.
            call.destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(call.get().mMainHandler.hasMessages(10000));
        }
    }

    /** A size picked in 设置 and then cancelled (取消, the back key) is not kept: reopened, the dialog shows the meeting's, and 确定 keeps that. */
    @Test
    public void qualerexVideoSettingsCancelledShowAndKeepTheMeetingsSize() throws Exception {
        try (ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            VideoActivity screen = enterVideoCall("q5", video).get();
            screen.findViewById(com.wellebex.qualerex.R.id.btn_setting).performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            Button size = settings.findViewById(com.wellebex.qualerex.R.id.btn_video_resolution);
            // The resolution button starts at the meeting's 640*360.
            assertEquals("640*360", size.getText().toString());
            size.performClick();
            // List items 10 and 11 show 1280*720 and 1920*1080, and item 1 of the rate list shows
            // 4:3, as the assertions below check.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
            assertEquals("1280*720", size.getText().toString());
            settings.findViewById(com.wellebex.qualerex.R.id.cancel).performClick();

            screen.findViewById(com.wellebex.qualerex.R.id.btn_setting).performClick();
            // Reopening reuses the same dialog, since the button found before the cancel now reads
            // the meeting's size again.
            assertEquals("640*360", size.getText().toString());
            size.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
            Button rate = settings.findViewById(com.wellebex.qualerex.R.id.btn_video_whrate);
            rate.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("1920*1080 4:3", size.getText() + " " + rate.getText());
            // The back key discards the changes like cancel does and closes the dialog.
            settings.onBackPressed(); // the back key
            assertFalse(settings.isShowing());

            screen.findViewById(com.wellebex.qualerex.R.id.btn_setting).performClick();
            assertEquals("640*360 16:9", size.getText() + " " + rate.getText());
            settings.findViewById(com.wellebex.qualerex.R.id.btn_ok).performClick();
            // Confirming with OK writes the size shown, 640*360, to the meeting's config as
            // VSIZE_SZ_360.
            assertEquals(VIDEO_SIZE_TYPE.VSIZE_SZ_360, QualerexVideoMeeting.getInstance().getVideoCfg().sizeType);
            hangUp(screen);
        }
    }

    /** The page starts the qualerex witness (id); the video screen it opens has entered the meeting with the agent. */
    private ActivityController<VideoActivity> enterVideoCall(String id, ServerSocket video) throws Exception {
        exec("obmbase.initVideo", id, qualerex(video.getLocalPort()));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        waitFor(() -> shadowOf(obm).peekNextStartedActivity() != null); // queued, given an agent, called into a meeting
        Intent open = shadowOf(obm).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        // setup runs create, start, resume and visible, then the test waits for the toast that
        // shows the enter_success text.
        ActivityController<VideoActivity> call = Robolectric.buildActivity(VideoActivity.class, open).setup();
        String entered = call.get().getString(com.wellebex.qualerex.R.string.enter_success);
        waitFor(() -> entered.equals(ShadowToast.getTextOfLatestToast()));
        return call;
    }

    /** Waits for the prompt to read text: the call time is the wall clock's, the screen renews it each second of its looper. */
    private static void promptReads(TextView prompt, String text) throws InterruptedException {
        // Each round idles one second of looper time and then compares the prompt text. waitFor
        // sleeps 20 ms between rounds and gives up after 15 s of wall time.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text.equals(prompt.getText().toString());
        });
    }

    private static void hangUp(VideoActivity screen) {
        // Hang-up asks for confirmation, and the positive button confirms it.
        screen.findViewById(com.wellebex.winner.R.id.btn_hangup).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The page's initVideo arguments for the qualerex video (type 2) on 127.0.0.1:port. */
    private static String qualerex(int port) throws Exception {
        // userName u1 is what the login answer echoes back as info.
        return new JSONObject().put("type", "2").put("serverIp", "127.0.0.1").put("port", String.valueOf(port))
                .put("userName", "u1").put("userPwd", "pw").put("authAcnt", "a1").put("datEncType", "0").toString();
    }

    @Test
    public void upgradeCheckAsksTheBackEndAndOffersOnlyANewerVersion() throws Exception {
        // On opening: the back end's newest version code equals the installed one.
        waitFor(() -> ShadowLog.getLogsForTag("UpdateAppUtil").stream().anyMatch(l -> l.msg.equals("no newer version: 58000")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionCode to 57922 and checking again makes the back end's
        // version newer, so the offer dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 57922;
        LightSdkWebViewFragment.getInstance().checkAppVersion();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 6.1.6.0", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("消息中心支持置顶"));
        // Accepting the offer starts DownLoadService with the back end's install URL.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(obm).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(base + "/getAppInstall", download.getStringExtra("downloadurl"));
    }

    /**
     * The page's android.reload, which the page calls on the bridge's thread, loads the address it names (none:
     * the account page's first address) on the main thread.
     */
    @Test
    public void pageReloadLoadsOnTheMainThread() throws Exception {
        JavaScriptinterface android = (JavaScriptinterface) shadowOf(page).getJavascriptInterface("android");
        String shown = shadowOf(page).getLastLoadedUrl(), other = base + "/indexnew?registerWay=6";
        // reload is called from a thread other than the main one, as the bridge calls it. Until
        // idle runs the posted load, the last URL is unchanged.
        Thread bridge = new Thread(() -> android.reload(other));
        bridge.start();
        bridge.join();
        assertEquals("loaded off the main thread", shown, shadowOf(page).getLastLoadedUrl());
        idle();
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        // An empty address loads the page's first URL again.
        bridge = new Thread(() -> android.reload(""));
        bridge.start();
        bridge.join();
        idle();
        assertEquals(firstPage, shadowOf(page).getLastLoadedUrl());
    }

    /** A pull on the account page is handed to the page's onPulldownRefresh with the callback that ends it. */
    @Test
    public void pullRefreshIsHandedToThePage() {
        // The fragment itself is registered as the callnativemethod interface.
        LightSdkWebViewFragment fragment = (LightSdkWebViewFragment) shadowOf(page).getJavascriptInterface("callnativemethod");
        // onRefresh loads script that calls handlePulldownRefreshEvent; the test calls that method
        // directly with "true" to play the page's reply.
        fragment.onRefresh();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("handlePulldownRefreshEvent"));
        fragment.handlePulldownRefreshEvent("true");
        idle();
        assertEquals("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };",
                shadowOf(page).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ plumbing

    private void exec(String action, String id, String args) {
        WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(page).getJavascriptInterface("hsbridge");
        assertNotNull(bridge);
        // The current URL is passed as the calling page's URL, then the main looper is idled so
        // the call's posted work runs.
        bridge.exec(shadowOf(page).getLastLoadedUrl(), action, id, args);
        idle();
    }

    /** The data of the page's last answer, which must be for the call id. */
    private JSONObject answer(String id) throws Exception {
        idle();
        String js = shadowOf(page).getLastLoadedUrl();
        // The id is JSON-quoted as the native side writes it. The reply is the text between the
        // prefix and the last ')', and its data member is returned when present, otherwise the
        // whole reply.
        String prefix = "javascript:LightJSBridge.callbackFromNative(" + JSONObject.quote(id) + ",";
        assertTrue(js, js.startsWith(prefix));
        JSONObject reply = new JSONObject(js.substring(prefix.length(), js.lastIndexOf(')')));
        return reply.has("data") ? reply.getJSONObject("data") : reply;
    }

    private static String dialogMessage() {
        // Idling first makes sure a dialog posted to the main thread is the latest one shown; its
        // text is read from android.R.id.message.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static String between(String s, String from, String to) {
        // The result is the text after the first occurrence of from, up to the next occurrence of
        // to.
        int a = s.indexOf(from) + from.length();
        return s.substring(a, s.indexOf(to, a));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 15 seconds of wall time. Each round sleeps 20 ms and then idles the main
        // looper, so callbacks posted from background threads can run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private static byte[] certFor(java.security.PublicKey key) throws Exception {
        // A fresh 2048-bit RSA pair serves as the CA key, and the serial number comes from
        // nanoTime.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair ca = gen.generateKeyPair();
        X509V3CertificateGenerator g = new X509V3CertificateGenerator();
        g.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        g.setIssuerDN(new X500Principal("CN=test CA"));
        g.setSubjectDN(new X500Principal("CN=obm"));
        // The certificate is valid from one minute ago to 86400000 ms, that is 24 hours, from now.
        g.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        g.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        g.setPublicKey(key);
        g.setSignatureAlgorithm("SHA256withRSA");
        return g.generate(ca.getPrivate()).getEncoded();
    }
}
