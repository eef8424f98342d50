package com.wellebex.business.hswidget.softkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.model.Stock;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.quote.QuoteLink;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.winner.ProgramStart;
import com.wellebex.winner.WinnerApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import stubs.servers.QuoteData;

/**
 * The app's own soft keyboards typing into the fields of the screens that use them: the trade keyboard (price
 * field "num", amount field "pire", as the futures order view binds them), the price-setting keyboard (type 1,
 * as the price-warning screen binds it) and the letter page of a code field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MySoftKeyBoardTest {

    private Activity activity;
    private LinearLayout layout;
    /** The quote server of the tests that start the program. */
    private QuoteLink link;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(layout);
    }

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    private EditText field(String tag) {
        EditText edit = new EditText(activity);
        edit.setTag(tag);
        layout.addView(edit);
        return edit;
    }

    /** A finger tap on a field, which is what opens the keyboard for it. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Presses the visible key with this label. */
    private static void press(MySoftKeyBoard board, String... labels) {
        for (String label : labels) {
            Button key = find(board.rootView, label);
            assertNotNull("no visible key " + label, key);
            key.performClick();
        }
    }

    private static Button find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void tradeKeyboardTypesPriceAndAmountAndConfirms() {
        EditText amount = field("pire");
        EditText price = field("num");
        MySoftKeyBoard board = new MySoftKeyBoard(activity, 3);
        final int[] confirmed = {0};
        board.setTradeKeyBoardListener(new TradeKeyBoardListener() {
            public void onConfirm() { confirmed[0]++; }
            public void onCancel() { }
            public void onClear() { }
            public EditText getInputField() { return null; }
            public String[] getOptions() { return null; }
            public boolean isValid() { return true; }
            public String getInputText() { return null; }
            public void setEditable(boolean editable) { }
        });
        board.registerEditText(amount);
        board.registerEditText(price);
        board.setKeyBoardType(3);
        // bid 3500.0 / ask 3500.2, price step 0.2
        board.setPriceData(null, new String[]{"3500.0", "3500.2"}, 0.2, 0, 0, 0);

        tap(price);
        assertTrue(board.isShowing());
        press(board, "对手价");
        assertEquals("对手价", price.getText().toString());
        assertEquals(1, board.getPriceStrategy());
        press(board, "+");                       // the strategy label gives way to the ask price
        assertEquals("3500.2", price.getText().toString());
        press(board, "+");
        assertEquals("3500.4", price.getText().toString());
        press(board, "-", "-");
        assertEquals("3500.0", price.getText().toString());
        press(board, "删除", "5");
        assertEquals("3500.5", price.getText().toString());
        press(board, ".");                       // a second point is refused
        assertEquals("3500.5", price.getText().toString());

        amount.setText("7");
        tap(amount);                             // the amount field is emptied when touched
        assertEquals("", amount.getText().toString());
        press(board, "1", "2", ".");             // whole lots only
        assertEquals("12", amount.getText().toString());
        press(board, "+");
        assertEquals("13", amount.getText().toString());
        press(board, "-", "-", "删除");
        assertEquals("1", amount.getText().toString());
        assertEquals("3500.5", price.getText().toString());

        press(board, "确定");
        assertEquals(1, confirmed[0]);
        assertFalse(board.isShowing());
    }

    @Test
    public void priceSettingKeyboardStepsByTheGivenPriceStep() {
        EditText upper = field(null);
        MySoftKeyBoard board = new MySoftKeyBoard(activity, 4);
        board.setKeyboardType(1);
        board.bindEditText(upper);
        board.setTitle("设置价格上限(最小变动价为0.5)", 0.5);
        board.setDecimalDigits(1);
        board.show();
        assertTrue(board.isShowing());
        assertEquals("设置价格上限(最小变动价为0.5)", board.titleView.getText().toString());
        assertNull("no price strategies on the setting keyboard", find(board.rootView, "对手价"));

        press(board, "+");                       // nothing to step yet
        assertEquals("", upper.getText().toString());
        press(board, "1", "0", "+");
        assertEquals("10.5", upper.getText().toString());
        press(board, "-", "-");
        assertEquals("9.5", upper.getText().toString());
        press(board, "删除", "删除", "0");
        assertEquals("90", upper.getText().toString());
        press(board, "确定");
        assertFalse(board.isShowing());
    }

    /** The price keyboard (as the price-warning window makes it) switched to the my-stock page shows that page. */
    @Test
    public void priceKeyboardSwitchedToMyStocksShowsTheirPage() {
        MyStockSoftkeyboard board = new MyStockSoftkeyboard(activity, MyStockSoftkeyboard.NUM_PRICE_MODE);
        board.setKeyboardType(MyStockSoftkeyboard.STOCK_MODE);
        board.show();
        assertEquals(View.VISIBLE, board.getContentView().findViewById(com.wellebex.business.R.id.no_stock_layout).getVisibility());
    }

    /**
     * From the launcher into the main screen: the home page's search bar opens the search keyboard, which
     * asks the quote session (stubs.servers.QuoteServer) for the typed code or name; the contract found
     * is listed and a tap opens its detail screen; the search opened again, and after the next start, lists
     * it from its history (there without the hint); with a stored contract gone from the server the hint shows
     * in place of the rows, also after a search and its row opened, and after 清除搜索记录 the hint reads its first text again.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void homeSearchFindsAContractByCodeAndByNameAndOpensIt() throws Exception {
        link = QuoteLink.connect();
        HsMainActivity main = mainScreen();
        MySoftKeyBoard board = openSearch(main);

        assertEquals("IF2406,沪深300股指2406", search(board, "if24"));
        ListView results = board.resultListView;
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MyStockDetail53Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("IF2406", ((Stock) detail.getSerializableExtra("stock_key")).getCode());
        assertEquals("rb2405,螺纹钢2405", search(board, "螺纹"));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);

        // closed and opened again, the search lists the contracts from its history, the last one first
        board.rootView.findViewWithTag("back").performClick();
        assertFalse(board.isShowing());
        Object before = results.getAdapter();
        openSearch(main);
        await(board, null);
        assertNotSame(before, results.getAdapter());
        assertEquals(3, results.getAdapter().getCount()); // the contracts and the clear-history footer
        assertTrue(results.getAdapter().getItem(0).toString(), results.getAdapter().getItem(0).toString()
                .contains("rb2405,螺纹钢2405"));
        assertTrue(results.getAdapter().getItem(1).toString().contains("IF2406,沪深300股指2406"));

        // the first search after the next start lists the history without the hint over its first row
        MySoftKeyBoard next = openSearch(mainScreen());
        await(next, null);
        assertEquals(3, next.resultListView.getAdapter().getCount());
        assertEquals(View.GONE, next.hintLayout.getVisibility());

        // with rb2405 gone from the quote server, the board after the next start keeps the hint (no rows)
        Field contracts = QuoteData.class.getDeclaredField("contracts");
        contracts.setAccessible(true);
        Map<String, Object> onServer = (Map<String, Object>) contracts.get(QuoteLink.dataOf(link.server));
        Object rb = onServer.remove("rb2405");
        HsMainActivity again = mainScreen();
        MySoftKeyBoard gone = openSearch(again);
        awaitHistory(gone);
        assertEquals(View.VISIBLE, gone.hintLayout.getVisibility());
        assertNull(gone.resultListView.getAdapter());

        // a search there, its row opened and the board opened again: the hint alone, not over the search's row
        assertEquals("y2409,豆油2409", search(gone, "y2409"));
        gone.resultListView.performItemClick(gone.resultListView.getAdapter().getView(0, null, gone.resultListView), 0, 0);
        gone.rootView.findViewWithTag("back").performClick();
        openSearch(again);
        awaitHistory(gone);
        assertEquals(View.VISIBLE, gone.hintLayout.getVisibility());
        assertNull(gone.resultListView.getAdapter());

        // back on the server: a search cleared with × brings the rows back; 清除搜索记录 shows the hint's first text
        onServer.put("rb2405", rb);
        await(gone, "if24");
        gone.clearButton.performClick();
        await(gone, null);
        assertEquals(4, gone.resultListView.getAdapter().getCount()); // y2409 too
        gone.clearHistoryFooter.performClick();
        assertEquals(View.VISIBLE, gone.hintLayout.getVisibility());
        assertEquals("输入股票代码/名称/首字母", gone.hintTextView.getText().toString());
    }

    /**
     * A code typed in another case (RB2405) lists its contract once; a main-contract code (IF888) lists the
     * contract it stands for under that code. The board opened again lists both from its history, and the
     * detail opened from the IF888 row follows the market.
     */
    @Test
    @Config(application = WinnerApplication.class)
    public void homeSearchInAnotherCaseListsOnceAndItsDetailFollowsTheMarket() throws Exception {
        link = QuoteLink.connect();
        HsMainActivity main = mainScreen();
        MySoftKeyBoard board = openSearch(main);
        ListView results = board.resultListView;
        assertEquals("IF888,沪深300股指2406", search(board, "IF888"));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("rb2405,螺纹钢2405", search(board, "RB2405"));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        board.rootView.findViewWithTag("back").performClick();
        openSearch(main);
        await(board, null);
        assertNotNull(results.getAdapter());
        assertEquals(3, results.getAdapter().getCount()); // the contracts and the clear-history footer
        assertTrue(results.getAdapter().getItem(1).toString().contains("IF888,沪深300股指2406"));

        MyStockDetail53Activity screen = Robolectric.buildActivity(MyStockDetail53Activity.class, detail).setup().get();
        screen.findViewById(com.wellebex.quote.R.id.bottom_pankou).performClick();
        double last = QuoteData.snapshot(QuoteLink.dataOf(link.server).get("IF2406")).last;
        String opened = String.format(Locale.ROOT, "%.2f", last), moved = String.format(Locale.ROOT, "%.2f", last + 10);
        assertEquals(opened, awaitPrice(screen.getWindow().getDecorView(), opened));
        link.trade("IF2406", last + 10);
        assertEquals(moved, awaitPrice(screen.getWindow().getDecorView(), moved));
    }

    /** Waits (the pushes come every 3 s) until the shown 最新 field of the order book reads price; what it reads. */
    private static String awaitPrice(View screen, String price) throws InterruptedException {
        for (int i = 0; i < 200 && !price.equals(shownPrice(screen)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shownPrice(screen);
    }

    private static String shownPrice(View view) {
        if (view.getId() == com.wellebex.quote.R.id.new_price && view.isShown()) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String price = shownPrice(((ViewGroup) view).getChildAt(i));
            if (price != null) {
                return price;
            }
        }
        return null;
    }

    /** A search with no match takes the rows of the one before off the list and says 未找到相关合约. */
    @Test
    @Config(application = WinnerApplication.class)
    public void searchWithNoMatchShowsNotFound() throws Exception {
        link = QuoteLink.connect();
        MySoftKeyBoard board = openSearch(mainScreen());
        await(board, "m24");
        assertEquals(9, board.resultListView.getAdapter().getCount()); // m2409 and its eight options
        await(board, "zz9");
        assertNull(board.resultListView.getAdapter());
        assertTrue(board.emptyView.isShown());
        assertEquals("未找到相关合约", ((android.widget.TextView) board.emptyView).getText().toString());
    }

    private static HsMainActivity mainScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        return Robolectric.buildActivity(HsMainActivity.class, ProgramStart.nextStarted(splash)).setup().get();
    }

    /** The home page's search bar, which opens the search keyboard. */
    private static MySoftKeyBoard openSearch(HsMainActivity main) throws Exception {
        main.findViewById(com.wellebex.main.R.id.title_search_layout).performClick();
        Field field = AbstractBaseActivity.class.getDeclaredField("softKeyBoard");
        field.setAccessible(true);
        MySoftKeyBoard board = (MySoftKeyBoard) field.get(main);
        assertTrue(board.isShowing());
        return board;
    }

    /** Types keyword (none: only waits) and waits until the list changes its adapter. */
    private static void await(MySoftKeyBoard board, String keyword) throws InterruptedException {
        Object before = board.resultListView.getAdapter();
        if (keyword != null) {
            board.searchEditText.setText(keyword);
        }
        for (int i = 0; i < 200 && board.resultListView.getAdapter() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the quotes of the board's history have answered (those still on the server). */
    private static void awaitHistory(MySoftKeyBoard board) throws InterruptedException {
        for (int i = 0; i < 200 && board.historyInfos.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types keyword into the search field; the code and name of the only contract found. */
    private static String search(MySoftKeyBoard board, String keyword) throws InterruptedException {
        await(board, keyword);
        assertNotNull("nothing found for " + keyword, board.resultListView.getAdapter());
        assertEquals(keyword, 1, board.searchResults.length);
        String[] label = board.searchResults[0].label.split(",");
        return label[0] + "," + label[1];
    }

    @Test
    public void codeFieldGetsTheLetterPageWithShift() {
        EditText code = field("code");
        MySoftKeyBoard board = new MySoftKeyBoard(activity, 3);
        board.registerEditText(code);
        tap(code);
        assertTrue(board.isShowing());
        assertNull("letters, not digits", find(board.rootView, "+"));

        press(board, "c", "u", "⇧", "A", "U");
        assertEquals("cuAU", code.getText().toString());
        press(board, "⇧", "m", "⌫");
        assertEquals("cuAU", code.getText().toString());
        press(board, "确定");
        assertFalse(board.isShowing());
    }
}
