/*
 * Drives the trade login and trade requests end to end on Robolectric with a paused main looper,
 * over a trade link that each test opens afresh in setUp and closes in tearDown. Some tests call
 * RequestAPI directly and read the reply of each request through reply and rows. Others build
 * TradeLoginActivity through loginScreen, type into it through login, and then poll with waitFor
 * on a toast, the current session, a dialog or the screen finishing, because the paused looper
 * runs posted work only when idled. The results checked live in singletons (HsConfiguration's
 * session manager and saved sessions, FutureTradeDialog, the toast and dialog shadows), so each
 * assertion reads what the step just before it left there.
 */
package com.wellebex.trade;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.rows;
import static com.wellebex.trade.TradeLink.loginPacket;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.baseView.productwidget.AdvertiseHelperCopy;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.splash.SplashActivity;
import com.wellebex.trade.login.TradeLoginActivity;
import com.wellebex.trade.view.FutureTradeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.servers.TradeServer;

/**
 * The trade jobs against stubs.servers.TradeServer on 127.0.0.1, reached through the program's own
 * site setting (site_cm): login, orders and the order/position/fund queries read as the screens read them
 * (TradeQuery), and the login screen's refusal of empty fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeFlowTest {

    /**
     * The connection for the running test only: replaced in each setUp and closed in each
     * tearDown, so no test reuses another's link.
     */
    private TradeLink link;

    @Before
    public void setUp() throws Exception {
        // Connected before any request or screen, since both the direct RequestAPI calls and the
        // login screen's taps go out over this link.
        link = TradeLink.connect();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failed test as well, so the link is closed either way.
        link.close();
    }

    /**
     * Builds the login screen through create, start and resume, then idles the paused main looper
     * for 50 ms so work posted during setup runs before the caller looks at the screen; the
     * location tests read the prompt this leaves as the latest dialog.
     */
    private static TradeLoginActivity loginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeLoginActivity.class);
        intent.putExtra("title", "交易登录");
        // started from the trading screen: a finished login closes the screen instead of opening the home
        // page's trade view, which needs the home activity
        intent.putExtra("from_activity_id", "1-21-31");
        TradeLoginActivity activity = Robolectric.buildActivity(TradeLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /**
     * Types both fields and taps login without waiting, so callers follow it with waitFor on the
     * outcome, or check at once a refusal the tap shows synchronously, as the empty-field test
     * does.
     */
    private static void login(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.account_edit)).setText(account);
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        screen.findViewById(R.id.trade_login).performClick();
    }

    /**
     * A buy-open order of the given amount at price "0". The other trade test uses the same fields
     * with price "0" for a market buy that fills. The amount stays a string, so "0" reaches the
     * server and is refused there.
     */
    private static FutsEntrustConfirmPacket order(String code, String amount) {
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.setContractCode(code);
        packet.setEntrustBs("1");
        packet.setFuturesDirection("1");
        packet.setEntrustAmount(amount);
        packet.setFutuEntrustPrice("0");
        return packet;
    }

    @Test
    public void loginThenOrdersShowInTheOrderAndPositionQueries() throws Exception {
        // The wrong password is tried first. The orders and queries further down therefore run
        // under the accepted login that follows, not the refused one.
        INetworkEvent refused = reply(h -> RequestAPI.sendRequest(loginPacket("10000002", "999999"), h));
        assertEquals(-51, refused.getErrorNo());
        assertEquals("密码错误", refused.getErrorInfo());
        INetworkEvent loggedIn = reply(h -> RequestAPI.sendRequest(loginPacket("10000002", "222222"), h));
        assertEquals(0, loggedIn.getReturnCode());
        // The raw reply of the accepted login, parsed as a login packet, carries the client name.
        assertEquals("李四", new FutsLoginPacket(loggedIn.getRawData()).getClientName());

        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("rb2405", "2"), h)).getReturnCode());
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order("m2409", "1"), h)).getReturnCode());
        // The zero-lot order is refused with the server's message, and it is not stored: the order
        // and position queries below list only the two accepted contracts.
        assertEquals("委托数量必须大于0", reply(h -> RequestAPI.sendEntrust(order("rb2405", "0"), h)).getErrorInfo());

        // rows gives a column's values in row order. Orders and positions both come back in the
        // order placed, and the held amounts 2 and 1 match the two order amounts.
        assertEquals(Arrays.asList("rb2405", "m2409"), rows(reply(RequestAPI::queryEntrust), "contract_code"));
        INetworkEvent holds = reply(RequestAPI::queryHold);
        assertEquals(Arrays.asList("rb2405", "m2409"), rows(holds, "contract_code"));
        assertEquals(Arrays.asList("2", "1"), rows(holds, "real_amount"));
        INetworkEvent fund = reply(RequestAPI::queryFund);
        assertEquals(1508, fund.getFunctionId());
        // The fund reply holds one row for the account.
        assertEquals(1, rows(fund, "enable_balance").size());
    }

    @Test
    public void screenLoginSetsTheSessionAndAWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        TradeLoginActivity screen = loginScreen();
        login(screen, "10000001", "999999");
        // The login reply arrives asynchronously, so the test polls until a toast appears before
        // reading its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the session manager still holds no session.
        assertNull(HsConfiguration.getInstance().getSessionManager().getCurrentSession());

        login(screen, "10000001", "111111");
        // The same screen is reused for the correct password; the test polls until the session
        // manager has a session.
        waitFor(() -> HsConfiguration.getInstance().getSessionManager().getCurrentSession() != null);
        Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        assertNotNull("logged in", session);
        assertEquals("10000001", session.getFundAccount());
    }

    @Test
    public void theLoginScreenKeepsTheDeviceRecordAndListsEachAccountOnce() throws Exception {
        // The stored device record is emptied first, so the wait below can pass only on a record
        // collected after this screen started.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", "");
        TradeLoginActivity screen = loginScreen();
        // the device record, collected in the background for a CTP counter's login (app_sys_info)
        waitFor(() -> !HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info").isEmpty());
        assertTrue("device record", !HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info").isEmpty());

        login(screen, "10000001", "111111");
        // The screen finishes rather than opening the home trade view because loginScreen passes
        // from_activity_id.
        waitFor(screen::isFinishing);
        assertEquals(1, HsConfiguration.getInstance().getTradeInfoConfig().getSessions().size());
        // the same account added again on the same counter is refused
        TradeLoginActivity again = loginScreen();
        login(again, "10000001", "111111");
        // No wait is needed here: the duplicate-account refusal is already showing right after the
        // tap.
        assertTrue(FutureTradeDialog.getInstance().isShowing());
        assertEquals("当前账号已登录", FutureTradeDialog.getInstance().getMessage());
        // The refused second login leaves the saved sessions at one.
        assertEquals(1, HsConfiguration.getInstance().getTradeInfoConfig().getSessions().size());
    }

    @Test
    public void withOneSavedAccountTheCounterPickedIsTheOneShown() throws Exception {
        TradeLoginActivity screen = loginScreen();
        login(screen, "10000001", "111111");
        waitFor(screen::isFinishing);
        TradeLoginActivity again = loginScreen();
        // With one account saved, the tap on the counter row opens the counter chooser as the
        // latest dialog.
        again.findViewById(R.id.counter_type_layout).performClick(); // one counter configured, one account saved
        ListView counters = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_list);
        // Picks row 0 through a freshly built row view, with position 0 and id 0.
        counters.performItemClick(counters.getAdapter().getView(0, null, counters), 0, 0);
        // The label shows the same item the chooser listed at row 0.
        assertEquals(counters.getAdapter().getItem(0), ((TextView) again.findViewById(R.id.counter_type_text)).getText().toString());
    }

    @Test
    public void aLoginWithAnUnconfirmedBillGoesOnOnceTheBillIsConfirmed() throws Exception {
        TradeLoginActivity screen = loginScreen();
        login(screen, "10000003", "333333");
        // Account 10000003's login stops at a bill that must be confirmed, which is shown as an
        // AlertDialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog bill = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the bill shown", bill);
        // While the bill is pending the login has not finished, so the screen stays open.
        assertTrue(!screen.isFinishing());
        bill.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 确认账单
        waitFor(screen::isFinishing);
        assertTrue("login done", screen.isFinishing());
        // Only after the confirmation does the session take this account.
        assertEquals("10000003", HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFundAccount());
        // confirmed: the next login asks no more
        assertEquals("0", new FutsLoginPacket(reply(h -> RequestAPI.sendRequest(loginPacket("10000003", "333333"), h))
                .getRawData()).getString("tabconfirm_flag"));
    }

    /**
     * From the launcher, before any login: the main screen's requests on the trading link (its product
     * pictures, 303, and its layers, 654) are answered, so no relogin prompt opens the trade login; a trade
     * request is still refused.
     */
    @Test
    public void theLaunchGetsTheTradeLinksFilesWithoutAReloginPrompt() throws Exception {
        // Nulling the helper's static instance makes it be built again on its next use.
        ProgramStart.setStatic(AdvertiseHelperCopy.class, "instance", null); // the pictures asked for afresh
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is taken from the package manager, as the launcher would start the
        // program.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The main screen is built from the intent the splash screen started.
        Activity main = Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup().get();
        File picture = new File(app.getFilesDir(), "macs_fp_financial_product1.png");
        // The saved picture appearing in the files directory shows that the main screen's request
        // on the trading link was answered.
        waitFor(picture::exists);
        // settle lets any replies still pending run before the test checks that nothing started.
        TradeLink.settle();
        // A null next-started activity means no screen, such as the trade login, was opened from
        // the main screen.
        assertNull("no relogin prompt", shadowOf(main).getNextStartedActivity());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/servers/files/fp/financial_product1.png")),
                Files.readAllBytes(picture.toPath()));
        // With no login yet, the hold query is still refused, with this error number.
        assertEquals(-20121012, reply(RequestAPI::queryHold).getErrorNo());
    }

    @Test
    public void allowingTheLocationAtLoginAsksAndroidForThePermission() throws Exception {
        TradeLoginActivity screen = loginScreen();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ArrayList<View> allow = new ArrayList<>();
        // Finds the prompt's views whose text contains 允许 and taps the first; get(0) throws if the
        // prompt has no such button.
        prompt.getWindow().getDecorView().findViewsWithText(allow, "允许", View.FIND_VIEWS_WITH_TEXT);
        allow.get(0).performClick();
        TradeLink.settle();
        assertTrue(!prompt.isShowing());
        assertNotNull("asked", shadowOf(screen).getLastRequestedPermission());
        // The last permission request made from the screen includes fine location.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void decliningTheLocationAtLoginClosesThePromptAndTheLoginGoesOn() throws Exception {
        // no answer to the prompt kept from an earlier test (the web container's preferences outlive it)
        com.wellebex.gmubase.utils.SharedPreferencesManager.removeKey("login_location_is_requested");
        TradeLoginActivity screen = loginScreen();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ArrayList<View> cancel = new ArrayList<>();
        prompt.getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        // The cancel tap closes the prompt at once, and the login below goes on as usual.
        assertTrue("prompt closed", !prompt.isShowing());
        login(screen, "10000001", "111111");
        waitFor(screen::isFinishing);
        assertTrue("login done", screen.isFinishing());
    }

    @Test
    public void screenRefusesAnEmptyAccountOrPasswordWithTheCodesMessage() {
        TradeLoginActivity screen = loginScreen();
        // An empty password is enough for the refusal, which shows in FutureTradeDialog right
        // after the tap with no request sent.
        login(screen, "10000001", "");
        assertTrue(FutureTradeDialog.getInstance().isShowing());
        assertEquals("账号，密码不能为空！", FutureTradeDialog.getInstance().getMessage());
    }
}
