/*
 * Drives the sjkh account-opening activity under Robolectric with a paused main looper, against a
 * local HTTP server that each test starts on a fixed port and stops afterwards. Each test begins
 * from setUp's fresh server and activity, then calls the activity's jtoJHandle methods the way its
 * page would. Results are read back from what the activity loads into its web view (javascript:
 * callbacks), from toasts, from the intents it starts and from the server's own listing. The call,
 * choose, takeWithCamera and pickFromGallery helpers script the page, dialog and camera or gallery
 * steps. Uploads finish off the main thread, so waitFor polls while draining the looper.
 */
package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldavia.app.sjkh.handle.IOpenAccountResponseHandler;
import com.beldavia.app.sjkh.handle.ResetHandler;
import com.beldavia.app.sjkh.util.EncryptedSharedPreferences;
import com.beldavia.app.sjkh.ui.VideoActivity;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.open.FuturesOpenAccountActivity;
import com.wellebex.open.OpenAccountplication;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.x509.X509V3CertificateGenerator;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.security.auth.x500.X500Principal;

import stubs.servers.BackendServer;

/**
 * The account-opening flow of the sjkh screen against the back end stand-in (crh_server_domain/port = 127.0.0.1:8080):
 * the page, the ID card sides and bank card taken or picked and uploaded, the video witness, the certificate steps.
 * The page's calls come in through the "jtoJHandle" object the activity hands to its web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@LooperMode(LooperMode.Mode.PAUSED)
public class OpenAccountTest {
    /**
     * Base of every page URL the flow is expected to load; get also queries the server through it
     * directly.
     */
    private static final String SERVER = "http://127.0.0.1:8080";
    /**
     * The same value is handed to takePictures in choose and sent with every direct query by get.
     */
    private static final String COOKIE = "CRHSESSION=test42";

    /**
     * Both fields are rebuilt by setUp for every test; the certificate restart test replaces
     * activity mid-test.
     */
    private BackendServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Binding is retried every 200 ms until a 20 s deadline, so at most about 100 attempts are
        // made before setUp gives up.
        long end = System.currentTimeMillis() + 20000;
        while (true) { // the port is fixed by res/values/account_strings.xml; wait if another run holds it
            try {
                server.start(8080);
                break;
            } catch (BindException e) {
                // Past the deadline the last BindException escapes and fails setUp.
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // The camera path writes its picture under external storage, which needs a mounted state
        // here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it read in a static cache; each test has its own storage folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so reflection is needed; clearing it stops roots from
        // an earlier test's folders being reused.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granted up front so the picture and video flows do not stop at a permission prompt; the
        // prompt test denies two of them again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // the extras of the program's open-account entry (com.wellebex.open.FuturesOpenAccountActivity)
        Intent start = new Intent(app, MainActivity.class).putExtra("brokerId", "B01").putExtra("checkBrokerIdFlag", "false")
                .putExtra("packName", "com.wellebex.winner").putExtra("channel", "c9").putExtra("mobileNo", "13800000000");
        // setup() runs the activity through create, start and resume; idle() then runs what those
        // steps posted, since the looper is paused.
        activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Frees the fixed port for the next test's setUp.
        server.stop();
    }

    @Test
    public void opensTheAccountPageOfTheServer() throws Exception {
        // The query carries the launch extras: brokerId B01, mobileNo as mobile, channel c9 and
        // checkBrokerIdFlag false.
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals(SERVER + "/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20180801&brokerId=B01&mobile=13800000000&channel=c9", url);
        // Fetching the same URL confirms the server actually serves the registration page for it.
        String page = get(url);
        assertTrue(page, page.contains("手机开户") && page.contains("registerWay=5"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homePagesOpenAccountAndTheSchemeLinkOpenThePageWithBrokerAndMobile() {
        Application app = RuntimeEnvironment.getApplication();
        // Both initialisations run before the forward so the open-account entry and its page
        // config can be resolved.
        CommonApplication.init(app);
        OpenAccountplication.initPageConfig(app);
        // the logged-in user's phone number, as the login keeps it
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_telephone", "13900000001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // forward only records the started intent on the home activity's shadow; the entry
        // activity is then built from it by hand.
        ForwardUtils.forward(home, "2-16"); // 开户 (desktop_function)
        Intent entry = shadowOf(home).getNextStartedActivity();
        FuturesOpenAccountActivity open = Robolectric.buildActivity(FuturesOpenAccountActivity.class, entry).setup().get();
        // The test sets neither broker id nor channel, so 0001 and official come from the entry
        // itself; the mobile is the stored user_telephone.
        assertEquals(SERVER + "/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20180801&brokerId=0001&mobile=13900000001&channel=official",
                pageOf(shadowOf(open).getNextStartedActivity()));

        // The scheme link supplies mobileNo and channel in its query string; the scheme screen
        // finishes once it has forwarded them.
        Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse("crhsjkh://open?callAppScheme=otherapp&mobileNo=13900000000&channel=wx"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, call).setup().get();
        assertTrue(scheme.isFinishing());
        assertEquals(SERVER + "/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20180801&brokerId=0001&mobile=13900000000&channel=wx",
                pageOf(shadowOf(scheme).getNextStartedActivity()));
    }

    /** The page the account-opening screen started by next loads; the screen must stay open. */
    private static String pageOf(Intent next) {
        // The next screen must be the web flow activity, built here from exactly the intent that
        // was started.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity flow = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(flow.isFinishing());
        return shadowOf(flow.webView).getLastLoadedUrl();
    }

    @Test
    public void withoutBrokerTheScreenCloses() {
        // An intent without the broker extras makes the screen finish during setup.
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(other.isFinishing());
    }

    @Test
    public void idCardSidesAndBankCardAreTakenOrPickedAndUploaded() throws Exception {
        // picTypes 0, 1 and 4 come back in the upload callback as front, back and bank
        // respectively.
        takeWithCamera("0");
        assertCallback("upCb(\"0\",\"front\"");
        // A real JPEG in the cache folder, handed over as a file URI as a gallery might.
        File picked = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.jpg"));
        pickFromGallery("1", Uri.fromFile(picked));
        assertCallback("upCb(\"0\",\"back\"");
        takeWithCamera("4");
        assertCallback("upCb(\"0\",\"bank\"");

        // The server's listing confirms all three pictures arrived, each typed as JPEG.
        String list = get(SERVER + "/upload/list");
        assertTrue(list, list.contains("\"picType\":\"front\"") && list.contains("\"picType\":\"back\"")
                && list.contains("\"picType\":\"bank\"") && list.contains("\"type\":\"image/jpeg\""));
    }

    @Test
    public void pickedPictureThatCannotBeReadOrIsNoJpgIsRefused() throws Exception {
        takeWithCamera("0");
        assertCallback("upCb(\"0\",\"front\"");
        // A content URI that no provider can resolve must end in the not-found toast.
        pickFromGallery("1", Uri.parse("content://com.example.gallery/images/77"));
        assertEquals("未找到所选图片，请重新选择", ShadowToast.getTextOfLatestToast());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // Real PNG bytes, so the refusal rests on the content and not only the name.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        pickFromGallery("1", Uri.fromFile(png));
        assertEquals("仅支持jpg格式的图片上传和识别，请重新选择", ShadowToast.getTextOfLatestToast());
        // Gives any upload that slipped through time to reach the server before the listing is
        // checked for a back side.
        Thread.sleep(300);
        idle();
        assertFalse(get(SERVER + "/upload/list").contains("\"picType\":\"back\""));
    }

    @Test
    public void failedUploadIsReportedToThePage() throws Exception {
        // With the server down the upload fails, and the page gets status -1 with the network
        // message.
        server.stop();
        takeWithCamera("0");
        assertCallback("upCb(\"-1\",\"front\",\"图片上传失败，请检查网络后重试\");");
    }

    @Test
    public void sentFormIsHandedToTheCallerAndTheFlowCompletes() {
        // A copy of the launch intent plus the handler, so this second screen sees the same broker
        // extras.
        Intent start = new Intent(activity.getIntent()).putExtra("openAccountResponseHandler", new Outcome());
        MainActivity flow = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // A non-zero status with empty fields goes to faultHandler with an empty map, printed as
        // {}.
        flow.jtoJHandle.syncOpenInfo("1", "", "", "", "", "", "");
        assertEquals("fault {}", Outcome.last);
        flow.jtoJHandle.syncOpenInfo("0", "110101199001011234", "张三", "13800000000", "6222020200112233", "app", "20261213");
        // Status 0 goes to resultHandler with the form fields as map entries.
        assertTrue(Outcome.last, Outcome.last.startsWith("result ") && Outcome.last.contains("idNo=110101199001011234")
                && Outcome.last.contains("bankAccount=6222020200112233"));
        // complete() finishes the screen with result code 1111.
        flow.jtoJHandle.complete();
        assertTrue(flow.isFinishing());
        assertEquals(1111, shadowOf(flow).getResultCode());
    }

    /** What the calling app hands in to learn the outcome. */
    static class Outcome implements IOpenAccountResponseHandler {
        /**
         * Static, so the assertions see the value whichever Outcome instance the activity ends up
         * calling; the last call wins.
         */
        static String last;

        @Override
        public void resultHandler(Activity activity, HashMap<String, String> info) {
            // TreeMap sorts the keys, so the printed map has a fixed order.
            last = "result " + new java.util.TreeMap<>(info);
        }

        @Override
        public void faultHandler(Activity activity, HashMap<String, String> info) {
            last = "fault " + info;
        }
    }

    @Test
    public void videoWitnessStartsAndEndsWithItsOutcomeHandedToThePage() throws Exception {
        // A listening loopback socket on a free port, passed as videoPort so the video screen has
        // something to connect to; try-with-resources closes it.
        try (ServerSocket videoServer = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            // Type 3 is the video witness request; the next started-for-result intent must open
            // VideoActivity.
            activity.jtoJHandle.wvHasClickEnvent("{\"type\":\"3\",\"userId\":\"7\",\"empNo\":\"9\",\"videoServer\":\"127.0.0.1\","
                    + "\"videoPort\":\"" + videoServer.getLocalPort() + "\",\"roomId\":\"5\",\"pwd\":\"pw\"}");
            Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
            // Waits for the waiting status; then empNo 9 entering the room switches it to the
            // witnessing status.
            waitFor(() -> "等待见证人员接入...".equals(state(video)));
            video.OnAnyChatUserAtRoomMessage(9, true);
            assertEquals("视频见证中", state(video));
            // A text message from user 9 to user 7 ends the session and finishes the video screen.
            video.OnAnyChatTextMessage(9, 7, false, "verified");
            assertTrue(video.isEnded() && video.isFinishing());
            // The video screen's result is fed back to the flow, which passes the message text to
            // the page's videoCallBack.
            shadowOf(activity).receiveResult(next, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
            idle();
            assertTrue(lastJs(), lastJs().startsWith("javascript:videoCallBack('") && lastJs().contains("verified"));
        }
    }

    @Test
    public void videoAsksForStorageAndCameraOneByOneAndStartsOnceTheyAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Both are denied, so the video request must first ask for them.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.jtoJHandle.wvHasClickEnvent("{\"type\":\"3\",\"userId\":\"7\",\"empNo\":\"9\",\"videoServer\":\"127.0.0.1\","
                + "\"videoPort\":\"8906\",\"roomId\":\"5\",\"pwd\":\"pw\"}");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request lists storage first, then camera.
        assertEquals(java.util.Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                java.util.Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Both results are 0 (PERMISSION_GRANTED), after which the video screen is started.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pageThatFailsToLoadGivesWayToTheShippedPage() throws Exception {
        // Simulates the first page failing to connect.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "net::ERR_CONNECTION_REFUSED", SERVER);
        idle();
        // The fallback is the page shipped in the app's assets, which the next lines read to check
        // it offers reset.reset().
        assertEquals("file:///android_asset/index.html", lastJs());
        try (InputStream page = activity.getAssets().open("index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("页面加载失败") && html.contains("reset.reset()"));
        }
    }

    /** 重新加载 (reset.reset()) starts the flow anew: the history is cleared once the start page has loaded, as
     *  WebView.clearHistory keeps the page that is current when it is called. */
    @Test
    public void resetClearsTheHistoryOnceTheStartPageHasLoaded() {
        ShadowWebView web = shadowOf(activity.webView);
        String home = web.getLastLoadedUrl();
        // Two history entries, so the web view could go back before the reset.
        web.pushEntryToHistory(home);
        web.pushEntryToHistory(SERVER + "/step2");
        web.performSuccessfulPageLoadClientCallbacks();
        ((ResetHandler) web.getJavascriptInterface("reset")).reset();
        // Calling reset alone must not clear yet, since the flow page is still current.
        assertFalse("history cleared while the flow page was still the current one", web.wasClearHistoryCalled());
        idle(); // the start page has loaded
        assertTrue(web.wasClearHistoryCalled());
        assertEquals(home, web.getLastLoadedUrl());
        // After the clear there is nothing left to go back to.
        assertFalse(activity.webView.canGoBack());
    }

    @Test
    public void videoWithoutPasswordIsRefused() {
        // An empty pwd gives the toast, yet the video screen is still started and shows the
        // address error.
        activity.jtoJHandle.wvHasClickEnvent("{\"type\":\"3\",\"userId\":\"7\",\"empNo\":\"9\",\"videoServer\":\"127.0.0.1\","
                + "\"videoPort\":\"8906\",\"roomId\":\"5\",\"pwd\":\"\"}");
        assertEquals("服务器错误，密码为空，请联系开户公司，谢谢。", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        assertEquals("视频服务器地址有误，请联系开户公司", state(video));
    }

    @Test
    public void certificateIsRequestedSavedCheckedAndSigns() throws Exception {
        // Type 6 with a password yields a base64 certificate request in cb6; between cuts it out
        // of the callback.
        call("{\"type\":\"6\",\"pass\":\"135790\",\"callback\":\"cb6\"}");
        String csr = between(lastJs(), "cb6('", "')");
        // issue plays the certificate authority and returns a DER certificate for the request's
        // key.
        byte[] cert = issue(csr);

        // Type 7 installs that certificate under sn SN01; callback 0 means accepted.
        call("{\"type\":\"7\",\"sn\":\"SN01\",\"cert\":\"" + Base64.encodeToString(cert, Base64.NO_WRAP) + "\"}");
        assertEquals("javascript:APP_cert.downInstalCertCallBack(0)", lastJs());
        // Type 9 checks the certificate for SN01 is present.
        call("{\"type\":\"9\",\"sn\":\"SN01\",\"callback\":\"cb9\"}");
        assertEquals("javascript:cb9('0')", lastJs());

        // Type 8 signs the text; the base64 signature is the third callback argument.
        call("{\"type\":\"8\",\"sn\":\"SN01\",\"text\":\"开户协议\",\"callback\":\"cb8\"}");
        String sig = between(lastJs(), "cb8(0,'','", "')");
        // The signature must verify with the issued certificate's key as SHA256withRSA over the
        // text's UTF-8 bytes.
        X509Certificate x509 = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(cert));
        Signature verify = Signature.getInstance("SHA256withRSA");
        verify.initVerify(x509.getPublicKey());
        verify.update("开户协议".getBytes(StandardCharsets.UTF_8));
        assertTrue(verify.verify(Base64.decode(sig, Base64.NO_WRAP)));
    }

    @Test
    public void afterARestartTheCertificateSignsOnlyOnceItsPasswordIsGivenAgain() throws Exception {
        call("{\"type\":\"6\",\"pass\":\"135790\",\"callback\":\"cb6\"}");
        byte[] cert = issue(between(lastJs(), "cb6('", "')"));
        call("{\"type\":\"7\",\"sn\":\"SN03\",\"cert\":\"" + Base64.encodeToString(cert, Base64.NO_WRAP) + "\"}");
        // the account-opening screen opened anew: its page has not given the password yet
        activity = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup().get();
        idle();
        call("{\"type\":\"8\",\"sn\":\"SN03\",\"text\":\"开户协议\",\"callback\":\"cb8\"}");
        // Without the password signing is refused with -2 and -102; after type 6 with the same
        // password it signs again.
        assertEquals("javascript:cb8(-2,'','-102')", lastJs());
        call("{\"type\":\"6\",\"pass\":\"135790\",\"callback\":\"cb6\"}");
        call("{\"type\":\"8\",\"sn\":\"SN03\",\"text\":\"开户协议\",\"callback\":\"cb8\"}");
        assertTrue(lastJs(), lastJs().startsWith("javascript:cb8(0,'','"));
    }

    @Test
    public void certificateStepsRefuseWhatIsMissing() throws Exception {
        // An empty password gives -1 and no request.
        call("{\"type\":\"6\",\"pass\":\"\",\"callback\":\"cb6\"}");
        assertEquals("javascript:cb6('-1')", lastJs());
        // An unknown sn gives -3 and -101 when signing, and -1 when checked.
        call("{\"type\":\"8\",\"sn\":\"NOSUCH\",\"text\":\"x\",\"callback\":\"cb8\"}");
        assertEquals("javascript:cb8(-3,'','-101')", lastJs());
        call("{\"type\":\"9\",\"sn\":\"NOSUCH\",\"callback\":\"cb9\"}");
        assertEquals("javascript:cb9('-1')", lastJs());

        call("{\"type\":\"6\",\"pass\":\"135790\",\"callback\":\"cb6\"}");
        // A certificate for an unrelated fresh key does not match the stored key pair and is
        // refused with -1.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        byte[] foreign = certFor(gen.generateKeyPair().getPublic());
        call("{\"type\":\"7\",\"sn\":\"SN02\",\"cert\":\"" + Base64.encodeToString(foreign, Base64.NO_WRAP) + "\"}");
        assertEquals("javascript:APP_cert.downInstalCertCallBack(-1)", lastJs());
    }

    /** The encrypted store has no key of its own: built without one it refuses, rather than keep nothing. */
    @Test
    public void encryptedPreferencesWithoutAKeyAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new EncryptedSharedPreferences(activity, "", "sjkh_prefs"));
    }

    // ------------------------------------------------------------------ the page, the camera and the gallery

    private void call(String json) {
        // Idling runs the callbacks the call posted, so lastJs sees them.
        activity.jtoJHandle.wvHasClickEnvent(json);
        idle();
    }

    /**
     * Callbacks reach the page as javascript: URLs loaded into the web view, so the last loaded
     * URL is the latest callback.
     */
    private String lastJs() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /** The page asks for a picture, the user chooses "拍照" and the camera app writes the file it was given. */
    private void takeWithCamera(String picType) throws Exception {
        // Item 0 of the dialog is the camera, item 1 the gallery.
        choose(picType, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The picture is written where the activity expects it, e.g. picType 0 gives
        // temp_image/temp0.jpg.
        jpeg(new File(Environment.getExternalStorageDirectory(), "temp_image/temp" + picType + ".jpg"));
        // A camera given EXTRA_OUTPUT returns no data, hence the empty result intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private void pickFromGallery(String picType, Uri picked) {
        choose(picType, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picked URI travels as the result's data.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    private void choose(String picType, int item) {
        // upCb is the callback name the page passes, so results arrive as javascript:upCb(...).
        activity.jtoJHandle.takePictures("upCb", picType, COOKIE);
        idle();
        // Only the latest shown dialog is checked, which must be the picture chooser.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("请选择照片", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(item);
        idle();
    }

    private void assertCallback(String start) throws Exception {
        // The upload runs off the main thread, so the callback is polled for rather than expected
        // at once.
        waitFor(() -> lastJs() != null && lastJs().startsWith("javascript:" + start));
    }

    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        // A varying pixel pattern, e.g. x=1, y=2 gives 5; the mask keeps values within 24-bit RGB.
        for (int y = 0; y < 400; y++) for (int x = 0; x < 640; x++) img.setRGB(x, y, (x * 3 + y) & 0xFFFFFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            ImageIO.write(img, "jpg", out);
        }
        return file;
    }

    private static String state(VideoActivity video) {
        ViewGroup content = video.findViewById(android.R.id.content);
        // The status text is the first child of the first view in the screen's content.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    // ------------------------------------------------------------------ plumbing

    private static void idle() {
        // With a paused looper nothing posted to the main thread runs until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 15 s, draining the main looper each time so posted work can
        // finish.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", COOKIE);
        // Under 400 the body is read normally, otherwise from the error stream, so error pages are
        // still returned.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    private static String between(String s, String from, String to) {
        assertNotNull(s);
        int a = s.indexOf(from);
        assertTrue(s, a >= 0);
        // The end marker is searched after the start marker; if it is missing, b is -1 and
        // substring throws.
        int b = s.indexOf(to, a + from.length());
        return s.substring(a + from.length(), b);
    }

    /** The certificate authority's part: a certificate for the key of the request. */
    private static byte[] issue(String csr) throws Exception {
        // The request is base64 without line breaks; its own signature must verify before a
        // certificate is made.
        PKCS10CertificationRequest req = new PKCS10CertificationRequest(Base64.decode(csr, Base64.NO_WRAP));
        assertTrue(req.verify());
        return certFor(req.getPublicKey());
    }

    private static byte[] certFor(java.security.PublicKey key) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        // A new CA key on each call, so no two issued certificates share an issuer key.
        KeyPair ca = gen.generateKeyPair();
        X509V3CertificateGenerator g = new X509V3CertificateGenerator();
        // nanoTime gives each certificate a different serial.
        g.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        g.setIssuerDN(new X500Principal("CN=test CA"));
        g.setSubjectDN(new X500Principal("CN=obm"));
        // Valid from one minute ago to 86400000 ms, one day, ahead, so clock skew in the test does
        // not reject it.
        g.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        g.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        g.setPublicKey(key);
        g.setSignatureAlgorithm("SHA256withRSA");
        return g.generate(ca.getPrivate()).getEncoded();
    }
}
