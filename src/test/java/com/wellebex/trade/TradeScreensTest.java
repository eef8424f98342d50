/*
 * Tests the trade screens and their server round trips with Robolectric's main looper paused, so
 * queued work and timers advance only when a test idles the looper or waits. Before each test a
 * fresh TradeLink is connected, and it is closed after each test. A test logs in with
 * loginSession, opens a screen through open, then drives its views by id. It checks the shared
 * FutureTradeDialog, the latest toast, the current session, or replies that reply fetches for
 * RequestAPI packets sent straight to the server.
 */
package com.wellebex.trade;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.loginPacket;
import static com.wellebex.trade.TradeLink.loginSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.business.utils.MyCount;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.trade.bank.FuturesBankActivity;
import com.wellebex.trade.lock.LockActivity;
import com.wellebex.trade.password.PasswordActivity;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.query.FutureTradeQuery;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.winner.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.servers.QuoteData;
import stubs.servers.TradeServer;

/**
 * Trade screens after a login against stubs.servers.TradeServer on 127.0.0.1 (site_cm): the bank transfer
 * form, the password change, the lock screen and the withdrawal of an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeScreensTest {

    /**
     * Connection made anew in setUp for every test; anOrderIsWithdrawnOnceOnly reads its server
     * field to reach the quote data.
     */
    private TradeLink link;

    @Before
    public void setUp() throws Exception {
        link = TradeLink.connect();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test too, so one test's connection does not outlive it.
        link.close();
    }

    /**
     * Builds an intent for the application context, carrying the title extra every screen here
     * gets, and returns the activity TradeLink.open gives back as the requested type.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "交易");
        return TradeLink.open(screen, intent);
    }

    /**
     * The view under id must be an EditText: another view type throws ClassCastException, and a
     * missing one a NullPointerException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void bankTransferRefusesAnEmptyAmount() throws Exception {
        loginSession("10000001", "111111");
        FuturesBankActivity bank = open(FuturesBankActivity.class);
        // the bank list comes from the server (452) before the form takes a click
        waitFor(() -> !FutureTradeDialog.getInstance().isShowing()
                && ((android.widget.TextView) bank.findViewById(R.id.bank_type)).getText().length() > 0);
        // The amount field was never typed into, so the confirm click meets an empty amount.
        bank.findViewById(R.id.confirm).performClick();
        assertTrue(FutureTradeDialog.getInstance().isShowing());
        assertEquals("请输入转账金额！", FutureTradeDialog.getInstance().getMessage());
    }

    @Test
    public void passwordChangeReachesTheServer() throws Exception {
        loginSession("10000001", "111111");
        PasswordActivity screen = open(PasswordActivity.class);
        type(screen, R.id.oldpwd, "111111");
        type(screen, R.id.newpwd, "654321");
        type(screen, R.id.checkpwd, "654321");
        screen.findViewById(R.id.submit_ok_button).performClick();
        // After submit, the test presses the shared dialog's confirm button; only then does it
        // wait for the toast.
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> "交易密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
        // The locally held session password is updated as well as the server's.
        assertEquals("654321", HsConfiguration.getInstance().getSessionManager().getCurrentSession().getPassword());
        // Logging in afresh with the new password gives return code 0, showing the server stored
        // it.
        assertEquals(0, reply(h -> RequestAPI.sendRequest(loginPacket("10000001", "654321"), h)).getReturnCode());
    }

    @Test
    public void aFundPasswordChangeKeepsTheLoginPassword() throws Exception {
        loginSession("10000001", "111111");
        PasswordActivity screen = open(PasswordActivity.class);
        // the password kind, picked from the screen's list
        screen.findViewById(R.id.pwdTypeSpinner).performClick();
        android.widget.ListView kinds = (android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.bottom_list);
        // Stays -1 if no entry reads 资金密码; the loop does not break, so the last match wins.
        int fund = -1;
        for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
            if ("资金密码".equals(String.valueOf(kinds.getAdapter().getItem(i)))) {
                fund = i;
            }
        }
        kinds.performItemClick(kinds.getAdapter().getView(fund, null, kinds), fund, fund);
        type(screen, R.id.oldpwd, "111111");
        type(screen, R.id.newpwd, "135790");
        type(screen, R.id.checkpwd, "135790");
        screen.findViewById(R.id.submit_ok_button).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        waitFor(() -> "资金密码修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("资金密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old login password still logs in, so the fund password change left it alone.
        assertEquals(0, reply(h -> RequestAPI.sendRequest(loginPacket("10000001", "111111"), h)).getReturnCode());
    }

    @Test
    public void lockScreenRefusesAWrongPassword() throws Exception {
        loginSession("10000001", "111111");
        LockActivity lock = open(LockActivity.class);
        type(lock, R.id.pwdEt, "000000");
        lock.findViewById(R.id.unlock_btn).performClick();
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong password empties the field, and the screen stays open.
        assertEquals("", ((EditText) lock.findViewById(R.id.pwdEt)).getText().toString());
        assertTrue(!lock.isFinishing());
    }

    @Test
    public void theFundQueryRefreshesFromItsHeader() throws Exception {
        loginSession("10000001", "111111");
        // a position, so that the screen's position details (1539) have a row
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        // Price "0" with one lot, giving the account a position for the query screen to list.
        order.setFutuEntrustPrice("0");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
        // reached from the trading page, which has loaded the positions
        open(com.wellebex.trade.gtja.GTFutureTradeActivity.class);
        com.wellebex.common.model.Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        // Waits until the session holds a position query under the position key plus its suffix,
        // which the trading page fills.
        waitFor(() -> session.getPositionQuery(session.getPositionKey() + session.getKeySuffix()) != null);
        FutureTradeQuery screen = open(FutureTradeQuery.class);
        // Clears earlier toasts so an older "刷新成功" cannot satisfy the wait below.
        ShadowToast.reset();
        // The refresh button is found by its tag on the window's decor view rather than by id.
        screen.getWindow().getDecorView().findViewWithTag("head_btn_refresh").performClick();
        waitFor(() -> "刷新成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // the position details (1539) the screen reckons today's open lots from: the one lot bought
        Field counts = FutureTradeQuery.class.getDeclaredField("countMap");
        counts.setAccessible(true);
        assertEquals(1, ((java.util.Map<?, ?>) counts.get(screen)).size());
    }

    /** The lock screen the idle timer forwards to from the main screen once trade_timeinterval has passed. */
    private static Intent lockAfterTheSetTime(Activity main) {
        // Sixty-one seconds is one past the 60 set in trade_timeinterval, so the timer has surely
        // fired.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // getNextStartedActivity pops the next started intent, so each call sees a new start only.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("locked", next);
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theLockCoversTheMainScreenAfterTheSetTimeAndAnUnlockResumesTheSession() throws Exception {
        loginSession("10000001", "111111");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("trade_timeinterval", "60");
        // Reset here and again at the end, so its state from another test does not shift this
        // test's timing.
        MyCount.getInstance().reset();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is found from the package's launch intent and built by class name;
        // ProgramStart.nextStarted then hands its next intent to the main screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ActivityController<HsMainActivity> main = Robolectric.buildActivity(HsMainActivity.class,
                ProgramStart.nextStarted(splash)).setup();
        Intent locked = lockAfterTheSetTime(main.get());

        // The main screen is paused before the lock is set up, in the order a real lock would
        // cover it.
        main.pause();
        ActivityController<LockActivity> lock = Robolectric.buildActivity(LockActivity.class, locked).setup();
        type(lock.get(), R.id.pwdEt, "111111");
        lock.get().findViewById(R.id.unlock_btn).performClick();
        // The correct password finishes the lock screen, after which the main screen resumes with
        // the login kept.
        assertTrue(lock.get().isFinishing());
        lock.pause();
        main.resume();
        assertTrue(HsConfiguration.getInstance().getTradeInfoConfig().isLogin());
        // the timer runs again: the lock comes back after the set time (ForwardUtils lets the same page
        // open again only a second later)
        Thread.sleep(1000);
        lockAfterTheSetTime(main.get());
        MyCount.getInstance().reset();
    }

    /** The rows of a query list (TradeAbstractListActivity's adapter) show a buy in one colour and a sell in the other. */
    @Test
    public void queryListRowsTakeTheColourOfTheirSide() throws Exception {
        loginSession("10000002", "222222");
        // Places one order with entrust_bs "1" and one with "2", so the list holds both sides.
        for (String bs : new String[] {"1", "2"}) {
            FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
            order.setContractCode("rb2405");
            order.setEntrustBs(bs);
            order.setFuturesDirection("1");
            order.setEntrustAmount("1");
            order.setFutuEntrustPrice("0");
            assertEquals(0, reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
        }
        TradeQuery orders = new TradeQuery(reply(RequestAPI::queryEntrust).getRawData());
        DataSetTableAdapter<SixInfoViewBsName> rows = new DataSetTableAdapter<>(RuntimeEnvironment.getApplication(), SixInfoViewBsName.class);
        rows.setPacket(orders);
        // Both orders come back as two records.
        assertEquals(2, orders.getRecordCount());
        android.view.View row = null;
        for (int i = 0; i < 2; i++) {
            // one view for both rows, as the list recycles it
            row = rows.getView(i, row, null);
            // Moves the query to row i so the expected colour is chosen from that row's own
            // entrust_bs.
            orders.setRowIndex(i);
            int color = "1".equals(orders.getString("entrust_bs")) ? -583913 : -14700251;
            assertEquals(color, ((android.widget.TextView) row.findViewById(R.id.tv0)).getCurrentTextColor());
        }
    }

    @Test
    public void anOrderIsWithdrawnOnceOnly() throws Exception {
        loginSession("10000002", "222222");
        // quotes is private on TradeServer, so reflection reads the stub's quote data to get
        // rb2405's lower limit.
        Field quotes = TradeServer.class.getDeclaredField("quotes");
        quotes.setAccessible(true);
        // a buy at the lower limit stays open
        double lower = QuoteData.snapshot(((QuoteData) quotes.get(link.server)).get("rb2405")).lower;
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        order.setFutuEntrustPrice(String.valueOf(lower));
        INetworkEvent placed = reply(h -> RequestAPI.sendEntrust(order, h));
        assertEquals(0, placed.getReturnCode());
        // The order number comes from the entrust reply and is the only field the cancel packet
        // carries.
        String entrustNo = new FutsEntrustConfirmPacket(placed.getRawData()).getString("entrust_no");

        // the packet WithDrawAdapter sends on the withdraw confirm
        FutsEntrustCancelPacket cancel = new FutsEntrustCancelPacket();
        cancel.setEntrustNo(entrustNo);
        INetworkEvent withdrawn = reply(h -> RequestAPI.sendRequest(cancel, h));
        assertEquals(0, withdrawn.getReturnCode());
        // The cancel reply echoes the same order number.
        assertEquals(entrustNo, new FutsEntrustCancelPacket(withdrawn.getRawData()).getEntrustNo());
        TradeQuery orders = new TradeQuery(reply(RequestAPI::queryEntrust).getRawData());
        orders.setRowIndex(0);
        // Row 0 is read as the withdrawn order, and its status is expected to be "6".
        assertEquals("6", orders.getString("entrust_status"));
        // Sending the same cancel packet again is refused, and the server's error text is
        // asserted.
        assertEquals("该委托已成交或已撤销，不能撤单", reply(h -> RequestAPI.sendRequest(cancel, h)).getErrorInfo());
    }
}
