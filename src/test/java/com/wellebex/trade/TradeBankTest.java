/*
 * Robolectric tests, with the main looper paused, of the bank-transfer screens and the
 * option-exercise screen against the trade server that TradeLink connects to. Each test logs in
 * first and then drives a screen by typing into its views and clicking. It reads the outcome
 * either from the FutureTradeDialog singleton or from the latest toast, and checks it against the
 * server's own answers fetched through RequestAPI. The dialog singleton outlives a single test, so
 * it is dismissed before every submit and again in tearDown.
 */
package com.wellebex.trade;

import static com.wellebex.trade.TradeLink.waitFor;
import static com.wellebex.trade.TradeLink.reply;
import static com.wellebex.trade.TradeLink.loginSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.bank.BankHisFlowActivity;
import com.wellebex.trade.bank.FuturesBankActivity;
import com.wellebex.trade.option.activity.OptionExerciseActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.servers.TradeServer;

/**
 * Bank transfers (FuturesBankActivity, BankHisFlowActivity) and option exercise (OptionExerciseActivity)
 * after a login against stubs.servers.TradeServer on 127.0.0.1 (site_cm).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeBankTest {

    /**
     * A new connection for every test, opened in setUp and closed in tearDown.
     */
    private TradeLink link;

    @Before
    public void setUp() throws Exception {
        link = TradeLink.connect();
    }

    @After
    public void tearDown() {
        // Dismissing before closing the link keeps a dialog left open by this test from being read
        // as the answer in the next one.
        FutureTradeDialog.getInstance().dismissDialog();
        link.close();
    }

    /**
     * Every screen here gets the same title extra, and the pager extra picks the tab; the bank
     * screen is opened with a null pager.
     */
    private static <T extends Activity> T open(Class<T> screen, String pager) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "交易");
        intent.putExtra("pager", pager);
        return TradeLink.open(screen, intent);
    }

    /** The available funds the server reports (1508, read as the fund views read it). */
    private static double enableBalance() throws InterruptedException {
        // Reads the balance straight from the server's fund reply rather than from a screen,
        // taking only row 0, so it can be compared before and after a transfer.
        TradeQuery fund = new TradeQuery(reply(RequestAPI::queryFund).getRawData());
        fund.setRowIndex(0);
        return Double.parseDouble(fund.getString("enable_balance"));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Submits a form and waits for the dialog the screen answers with; returns its text. */
    private static String submit(View button) throws InterruptedException {
        // Dismissing first means the isShowing check below can only be satisfied by a dialog
        // raised by this click.
        FutureTradeDialog.getInstance().dismissDialog();
        button.performClick();
        waitFor(() -> FutureTradeDialog.getInstance().isShowing());
        // When the wait ends without a dialog, the returned text names the latest toast, so the
        // caller's assertEquals shows what the screen did instead.
        return FutureTradeDialog.getInstance().isShowing() ? FutureTradeDialog.getInstance().getMessage()
                : "no dialog; toast " + ShadowToast.getTextOfLatestToast();
    }

    /** Submits a form the server refuses: the screen shows the server's message (HsHandler.dispatchResult). */
    private static void refused(View button, String message) throws InterruptedException {
        // The check is repeated after the wait so that the test still fails, with both texts, if
        // the wait ends without the toast.
        button.performClick();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static View page(FuturesBankActivity bank, int index) throws Exception {
        // The page views sit in a private field, so renaming it in FuturesBankActivity makes this
        // throw NoSuchFieldException; the pager is moved to the tab first so the returned form is
        // the one on screen.
        Field pages = FuturesBankActivity.class.getDeclaredField("pageViews");
        pages.setAccessible(true);
        ((ViewPager) bank.findViewById(R.id.future_bank_viewpager)).setCurrentItem(index);
        return ((List<View>) pages.get(bank)).get(index);
    }

    /**
     * Fills one tab's three fields and returns its confirm button without clicking it, so the
     * caller decides whether to expect a dialog or a refusal.
     */
    private static View transfer(FuturesBankActivity bank, int index, String amount, String fundPassword,
                                 String bankPassword) throws Exception {
        View form = page(bank, index);
        type(form, R.id.transfer_amount, amount);
        type(form, R.id.fund_password, fundPassword);
        type(form, R.id.bank_password, bankPassword);
        return form.findViewById(R.id.confirm);
    }

    @Test
    public void transfersChangeTheFundsAndTheBankBalanceAndShowInTheHistory() throws Exception {
        // The starting balance is read after the login because the fund query needs the session.
        loginSession("10000001", "111111");
        double before = enableBalance();
        FuturesBankActivity bank = open(FuturesBankActivity.class, null);
        // The bank name being filled in shows the screen has loaded the account's bank data before
        // any form is used.
        waitFor(() -> ((TextView) bank.findViewById(R.id.bank_type)).getText().length() > 0);
        assertEquals("工商银行", ((TextView) bank.findViewById(R.id.bank_type)).getText().toString());

        assertEquals("转账委托成功，请查询流水！", submit(transfer(bank, 0, "1000", "111111", "123456")));
        // Tab 0 moves money into the funds and tab 1 moves it out: 1000 in and then 300 out leaves
        // before + 700. The 1e-6 delta absorbs double rounding.
        assertEquals(before + 1000, enableBalance(), 1e-6);
        assertEquals("转账委托成功，请查询流水！", submit(transfer(bank, 1, "300", "111111", "123456")));
        assertEquals(before + 700, enableBalance(), 1e-6);
        // a wrong password: the server's message; nothing moves
        refused(transfer(bank, 0, "50", "111111", "000000"), "银行密码错误");
        // A wrong bank password on tab 0 and a wrong fund password on tab 1 are both refused, so
        // the balance stays at before + 700.
        refused(transfer(bank, 1, "50", "999999", "123456"), "资金密码错误");
        assertEquals(before + 700, enableBalance(), 1e-6);

        // the balance tab asks the bank (200000.00 less 1000 in, plus 300 out)
        View balance = page(bank, 2);
        type(balance, R.id.fund_password, "111111");
        type(balance, R.id.bank_password, "123456");
        assertEquals("银行余额为：199300.00", submit(balance.findViewById(R.id.confirm)));

        // the history screen, opened by the screen's 查单 button, lists the two transfers made
        bank.onHeaderClick("head_text");
        // Robolectric does not launch the started activity, so its intent is captured here and the
        // history screen is built from it by hand.
        Intent next = shadowOf(bank).getNextStartedActivity();
        assertEquals(BankHisFlowActivity.class.getName(), next.getComponent().getClassName());
        BankHisFlowActivity history = Robolectric.buildActivity(BankHisFlowActivity.class, next).setup().get();
        // The adapter is set only once the history reply has arrived.
        waitFor(() -> history.getListView().getAdapter() != null);
        ListAdapter rows = history.getListView().getAdapter();
        List<String> shown = new ArrayList<>();
        // Each row becomes direction:amount, so the two transfers above read 1:1000.00 for tab 0
        // and 2:300.00 for tab 1, in the order they were made.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            TablePacket row = (TablePacket) rows.getItem(i);
            if (row != null) {
                shown.add(row.getString("transfer_direction") + ":" + row.getString("occur_balance"));
            }
        }
        assertEquals(Arrays.asList("1:1000.00", "2:300.00"), shown);
    }

    @Test
    public void exerciseIsRefusedOverTheHeldLotsAndAcceptedWithinThem() throws Exception {
        // A second account buys 2 lots of the option contract so that the exercise screen has held
        // lots to offer.
        loginSession("10000002", "222222");
        FutsEntrustConfirmPacket buy = new FutsEntrustConfirmPacket();
        buy.setContractCode("m2409-C-3300");
        buy.setEntrustBs("1");
        buy.setFuturesDirection("1");
        buy.setEntrustAmount("2");
        buy.setFutuEntrustPrice("0");
        assertEquals(0, reply(h -> RequestAPI.sendEntrust(buy, h)).getReturnCode());

        OptionExerciseActivity screen = open(OptionExerciseActivity.class, "exercise");
        TextView enable = screen.findViewById(R.id.option_trade_enable_num);
        // The screen shows 2 only after its holdings query has come back.
        waitFor(() -> "2".equals(enable.getText().toString()));
        assertEquals("m2409-C-3300", ((TextView) screen.findViewById(R.id.option_codes)).getText().toString());
        assertEquals("2", enable.getText().toString());

        // Asking for 3 against 2 held is refused on the click itself, since the toast is read with
        // no wait.
        type(screen.getWindow().getDecorView(), R.id.option_exercise_num, "3");
        screen.findViewById(R.id.option_exercise_btn).performClick();
        assertEquals("可行权数量不足", ShadowToast.getTextOfLatestToast());

        type(screen.getWindow().getDecorView(), R.id.option_exercise_num, "2");
        // Exercising exactly the 2 held lots is accepted and answered with a dialog.
        assertEquals("行权成功，行权编号为1", submit(screen.findViewById(R.id.option_exercise_btn)));
        // the holdings asked again: the applied lots are held back
        waitFor(() -> "0".equals(enable.getText().toString()));
        assertEquals("0", enable.getText().toString());
    }
}
