/*
 * Runs a bank-futures transfer screen made of swipeable pages: bank to futures, futures to bank
 * and bank balance, plus two option transfer pages for one broker code. setupPages builds the
 * pages and the tab strip. queryBankAccounts then either reuses the bank list cached on the
 * current session or requests it. Every page view shares networkHandler, which dispatches
 * responses by function id to fill the bank list, report transfer results and resolve bank
 * balances, sometimes through a follow-up transfer-flow query keyed by entrustNo. When a
 * configuration flag is set, focus changes can put a full-screen login popup over the screen for
 * some sessions, and doLogin sends that login to uiHandler.
 */
package com.wellebex.trade.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.bank.view.BankBalanceView;
import com.wellebex.trade.bank.view.OptionTransferView;
import com.wellebex.trade.bank.view.TransferView;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.bank.view.FuturesBankTabView;
import com.lanlalix.info.infomanager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Bank-futures transfer page.
 *
 */
public class FuturesBankActivity extends TradeAbstractActivity
        implements View.OnClickListener {

    /**
     * The three mode strings match page indexes 0 to 2 in setupPages and the mode numbers passed
     * to the two TransferView pages and the BankBalanceView.
     */
    public static final String MODE_BANK_TO_FUTURES = "0";
    public static final String MODE_FUTURES_TO_BANK = "1";
    public static final String MODE_BANK_BALANCE = "2";

    /**
     * Index of the visible page, updated by both swipes and tab clicks; the transfer response
     * (function 1011) reads it to decide which page's inputs to clear.
     */
    int currentPage = 0;
    private FutsLoginPacket loginPacket;
    FuturesBankTabView tabView;
    private ArrayList<View> pageViews;
    private ArrayList<String> tabTitles;
    EditText accountEdit, passwordEdit;
    /**
     * Bank list shared by the first three pages; it is filled either from the session cache or
     * from the bank account response, and is reused without a new request once the session holds
     * it.
     */
    BankBody[] bankBodies;
    TransferView bankToFuturesView;
    TransferView futuresToBankView;
    BankBalanceView bankBalanceView;
    OptionTransferView optionTransferInView, optionTransferOutView;
    /**
     * Serial number taken from a balance response that carried no balance; rows of the
     * transfer-flow response are matched against it.
     */
    String entrustNo;
    /**
     * Login popup; it is created only by initLoginPopup and set to null in onPause.
     */
    PopupWindow popupWindow;
    private Button backButton, accountButton, submitButton;
    private LinearLayout containerLayout;
    ViewPager viewPager;
    /**
     * popupShown marks that the login decision for this screen has been made, either by showing
     * the popup or by building the pages. passwordVerified is set here when the session already
     * matches the effective account. A focus return with popupShown set but passwordVerified clear
     * closes the screen.
     */
    boolean popupShown = false, passwordVerified = false;

    // 供其他类访问的入口
    static Session buildTradeSession(FuturesBankActivity activity, INetworkEvent event) {
        return activity.buildTradeSession(event);
    }

    static void queryBankBalance(FuturesBankActivity activity, String serialNo) {
        activity.queryBankBalance(serialNo);
    }

    @Override
    protected void initViews() {
        // setupPages uses viewPager and tabView, so both lookups must come before it; they depend
        // on the layout inflated in onSetContentView.
        viewPager = (ViewPager) findViewById(R.id.future_bank_viewpager);
        tabView = (FuturesBankTabView) findViewById(R.id.future_bank_tab);
        // The tab tint applies only when app_theme_style is exactly "1"; any other value, or none,
        // keeps the default colors.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            tabView.setThemeColor(ColorUtils.getThemeColor());
        }
        containerLayout = (LinearLayout) findViewById(R.id.ids);
        // Besides building the pages, setupPages starts the bank list query, so loading begins as
        // soon as the views are found.
        setupPages();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup main) {
        View.inflate(context, R.layout.futures_bank_view, getMainLayout());
    }

    /**
     * Serves pageViews directly, using each position's view as its own key object, so
     * isViewFromObject is an identity check and destroyItem removes the same view by position. A
     * list rebuilt in setupPages takes effect because a new adapter is set right after it.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Looks up the bank list for transfer type 1 on the current session. A null result means
     * nothing is cached yet, so a request is sent and the 452 response fills the pages later. An
     * empty array stops the screen with a dialog whose confirm button closes it.
     */
    private void queryBankAccounts() {
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            bankBodies = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                    .getBankBodies(getTransferType());
        }
        if (bankBodies == null) {
            showProgressDialog();
            // getTransferType returns the fixed value 1, so the bank account query with argument 2
            // is the request sent here.
            if (getTransferType() == 1) {
                RequestAPI.queryBankAccount(2, networkHandler);
            } else if (getTransferType() == 2) {
                RequestAPI.queryOptionBankAccount(networkHandler);
            }
        } else {
            if (bankBodies.length == 0) {
                FutureTradeDialog.getInstance().createDialog(this, 18,
                        "您没有银期转账相关银行！请确认");
                FutureTradeDialog.getInstance().getConfirmButton()
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                FutureTradeDialog.getInstance().dismissDialog();
                                // 关闭当前界面
                                FuturesBankActivity.this.finish();
                            }
                        });
                FutureTradeDialog.getInstance().showDialog();
                return;
            }
            // Cached banks go straight into the pages without a network round trip.
            bankToFuturesView.loadBankBodies(bankBodies);
            futuresToBankView.loadBankBodies(bankBodies);
            bankBalanceView.setBankBodies(bankBodies);
        }
    }

    /**
     * Response handler shared by every page view and by this activity; each response is moved onto
     * the UI thread before any view or dialog is touched.
     */
    private HsHandler networkHandler = new HsHandler() {

        @Override
        public void handleResponseMessage(final Message msg) {
            // Within this class the name Runnable resolves to the nested TimerTask subclass below,
            // so this anonymous class extends it. It still fits runOnUiThread because TimerTask
            // implements java.lang.Runnable, and this run replaces the toast body.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Messages that do not carry an INetworkEvent are skipped here and leave the
                    // progress dialog to onHandleComplete.
                    if (msg.obj != null && msg.obj instanceof INetworkEvent) {
                        dismissProgressDialog();
                        INetworkEvent event = (INetworkEvent) msg.obj;
                        String info = "";
                        int errorNo = event.getReturnCode();

                        // Any non-zero return code shows the server's error text and skips the
                        // dispatch by function id.
                        if (errorNo != 0) {
                            info = event.getErrorInfo();
                            showMessage(info);
                        } else {
                            int funcNo = event.getFunctionId();
                            byte[] bytes = event.getRawData();
                            // 银行账户查询
                            if (funcNo == 452) {
                                if (bytes != null) {
                                    FutsBankAccountQuery packet = new FutsBankAccountQuery(
                                            bytes);
                                    int tempRow = packet.getRecordCount();
                                    // A zero row count or a missing dataset shows the no-bank
                                    // message instead and leaves bankBodies as it was.
                                    if (tempRow != 0
                                            && packet.getDatasetObject() != null) {
                                        // reset puts the cursor before the first row, so each
                                        // moveToNext in the loop lands on row tempCount; with
                                        // tempRow 3 the loop reads rows 0, 1 and 2.
                                        packet.reset();
                                        bankBodies = new BankBody[tempRow];
                                        for (int tempCount = 0; tempCount < tempRow; tempCount++) {
                                            packet.moveToNext();
                                            bankBodies[tempCount] = new BankBody();
                                            bankBodies[tempCount].setBankName(packet
                                                    .getBankName());
                                            bankBodies[tempCount].setMoneyType(packet
                                                    .getMoneyType());
                                            bankBodies[tempCount].setBankNo(packet
                                                    .getBankNo());
                                            bankBodies[tempCount]
                                                    .setBankAccount(packet.getBankAccount());

                                            bankBodies[tempCount]
                                                    .setFundAccount(packet.getString("fund_account"));
                                            // 可能需要银行密码
                                            String needPassword = packet
                                                    .getBankPasswordRequire();
                                            // When the password-required field is null or blank,
                                            // the showpassword field is used instead, so either
                                            // column can decide whether a bank password is asked
                                            // for.
                                            if (needPassword == null
                                                    || needPassword.trim()
                                                    .length() <= 0)
                                                needPassword = packet
                                                        .getString("showpassword");
                                            bankBodies[tempCount]
                                                    .setPasswordRequire(needPassword);
                                        }
                                        // The list is cached on the session first and the pages
                                        // are then loaded from the session's type-1 list, so a
                                        // later queryBankAccounts finds it without a new request.
                                        HsConfiguration
                                                .getInstance()
                                                .getTradeInfoConfig()
                                                .getCurrentSession()
                                                .setBankBodies(bankBodies);
                                        bankToFuturesView
                                                .loadBankBodies(HsConfiguration
                                                        .getInstance()
                                                        .getTradeInfoConfig()
                                                        .getCurrentSession()
                                                        .getBankBodies(1));
                                        futuresToBankView
                                                .loadBankBodies(HsConfiguration
                                                        .getInstance()
                                                        .getTradeInfoConfig()
                                                        .getCurrentSession()
                                                        .getBankBodies(1));
                                        bankBalanceView
                                                .setBankBodies(HsConfiguration
                                                        .getInstance()
                                                        .getTradeInfoConfig()
                                                        .getCurrentSession()
                                                        .getBankBodies(1));
                                    } else {
                                        showMessage("您没有银期转账相关银行！请确认");
                                    }
                                }

                                // 银行转入转出
                            } else if (funcNo == 1011) {
                                FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket(
                                        bytes);
                                // Only an error number of "0" counts as success. A success clears
                                // the inputs of the page in currentPage and sets the refresh flag
                                // on the trade info config.
                                if (packet.getErrorNo().equals("0")) {
                                    showMessage("转账委托成功，请查询流水！");
                                    // 清空输入框
                                    if (currentPage == 0)
                                        bankToFuturesView.clearInputs();
                                    else if (currentPage == 1)
                                        futuresToBankView.clearInputs();
                                    else if (currentPage == 2)
                                        bankBalanceView.clearPasswords();
                                    HsConfiguration.getInstance()
                                            .getTradeInfoConfig()
                                            .setRefreshFlag(true);
                                } else {
                                    String erorr = "转账委托失败！\n" + packet.getErrorInfo();
                                    showMessage(erorr);
                                }

                                // 查询银行余额
                            } else if (funcNo == 1013) {
                                // Bank passwords are cleared on every balance response, whatever
                                // its outcome.
                                bankBalanceView.clearPasswords();
                                if (bytes != null) {
                                    FutsAccountBalanceQuery packet = new FutsAccountBalanceQuery(
                                            bytes);
                                    if (packet.getRecordCount() > 0
                                            && packet.getDatasetObject() != null) {
                                        if (packet.getErrorNo().equals("0")) {
                                            packet.reset();
                                            packet.moveToNext();
                                            // 需要根据转账类型来获取余额数据
                                            String balance = "";
                                            // Sessions of trade category "3" read fetch_balance;
                                            // all others read occur_balance.
                                            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                                    .getTradeCategory().equals("3"))
                                                balance = packet
                                                        .getString("fetch_balance");
                                            else
                                                balance = packet
                                                        .getString("occur_balance");
                                            if (balance != null
                                                    && balance.trim().length() > 0)
                                                showBalance(balance);
                                            else {
                                                // An empty balance means the result is not ready
                                                // yet. The returned serial number is kept in
                                                // entrustNo and a transfer-flow query for it
                                                // follows, and its 1012 response shows the balance.
                                                // A blank serial number ends with the failure
                                                // message instead.
                                                entrustNo = packet
                                                        .getSerialNo();
                                                if (entrustNo.trim().length() > 0) {
                                                    queryBankBalance(entrustNo);
                                                } else {
                                                    String erorr = "获取银行余额失败!\n"
                                                            + packet.getErrorInfo();
                                                    showMessage(erorr);
                                                }
                                            }
                                        } else {
                                            String erorr = "获取银行余额失败!\n"
                                                    + packet.getErrorInfo();
                                            showMessage(erorr);
                                        }
                                    } else {
                                        String erorr = "获取银行余额失败!\n"
                                                + packet.getErrorInfo();
                                        showMessage(erorr);
                                    }
                                }

                                // 查询转账流水
                            } else if (funcNo == 1012) {
                                FutsBankFutuTransFlowQuery packet = new FutsBankFutuTransFlowQuery(
                                        bytes);
                                // Scans rows against entrustNo. A matching row with status "2"
                                // shows its occur_balance and moves on to the next row. A matching
                                // row with any other status, or any row that does not match, shows
                                // the entrust-number message and ends the scan. With rows [match
                                // with status 2, other], the balance is shown and then the
                                // message.
                                int tempRow = packet.getRecordCount();
                                if (tempRow > 0 && packet.getDatasetObject() != null) {
                                    packet.reset();
                                    for (int i = 0; i < tempRow; i++) {
                                        packet.moveToNext();
                                        if (packet.getString("entrust_no")
                                                .equals(entrustNo)) {
                                            String status = packet
                                                    .getString("entrust_status");
                                            if ("2".equals(status)) {
                                                String balance = packet
                                                        .getString("occur_balance");
                                                showBalance(balance);
                                                continue;
                                            } else {
                                                showMessage("委托成功, 请到转账流水界面查询, 委托编号:"
                                                        + entrustNo);
                                                break;
                                            }
                                        } else {
                                            showMessage("委托成功, 请到转账流水界面查询, 委托编号:"
                                                    + entrustNo);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            });
        }

        // A second place the progress dialog is dismissed, alongside the one in
        // handleResponseMessage.
        @Override
        public void onHandleComplete() {
            dismissProgressDialog();
        }

    };

    /**
     * The 1012 branch compares rows with the entrustNo field, not with this parameter, so the two
     * must agree for a balance to be found.
     */
    private void queryBankBalance(String entrustNo) {
        RequestAPI
                .queryTransFlow(entrustNo,
                        2, networkHandler);
    }

    final void showBalance(String balance) {
        showMessage("银行余额为：" + balance);
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // Adds a text item with id head_text, which onHeaderClick below routes to the order query
        // screen.
        winnerHeader.addItems(1, new HeaderTypeName[] { new HeaderTypeName("head_text", "查单") });
    }

    @Override
    public void onHeaderClick(String id) {
        // The header item and the account button open the same forward route with the same title;
        // any other header id falls back to the base class.
        if (id.equals("head_text")) {
            Intent intent = new Intent();
            intent.putExtra("title", "查单");
            ForwardUtils.forward(this, "1-21-6-5", intent);
        } else {
            super.onHeaderClick(id);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.account_button) {
            Intent intent = new Intent(this, FuturesBankActivity.class);
            intent.putExtra("title", "查单");
            ForwardUtils.forward(this, "1-21-6-5", intent);
        }
    }

    @Override
    protected void onPause() {
        // Dismissing the popup on pause leaves popupShown set. When focus returns on the
        // special-transfer path without verification, handleWindowFocus then closes the screen
        // instead of showing the popup again.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        popupWindow = null;
        super.onPause();
    }

    /**
     * Every message uses the shared FutureTradeDialog instance with type 8, unlike the type 18
     * dialog used for the empty bank list.
     */
    public void showMessage(final String info) {
        FutureTradeDialog.getInstance().createDialog(FuturesBankActivity.this, 8,
                info);
        FutureTradeDialog.getInstance().showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later steps read the current session without null checks, so the screen is closed when
        // no session exists.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The login popup flow runs only when is_special_bank_transfer is true; otherwise the
        // pages built in initViews stay as they are.
        if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_special_bank_transfer"))
            handleWindowFocus(hasFocus);
    }

    private void handleWindowFocus(boolean hasFocus) {
        Session session = HsConfiguration.getInstance()
                .getTradeInfoConfig().getCurrentSession();
        // Only sessions of trade category "3" can see the login popup; other sessions just build
        // the pages once.
        if (null != session && session.getTradeCategory().equals("3")) {
            // Regaining focus after the popup was shown, while the login is still unverified,
            // closes the screen.
            if (popupShown && hasFocus && !passwordVerified)
                finish();
            // If the effective session already holds the current session's account under
            // account_content, the pages are rebuilt and both flags are set, so no popup appears.
            Session effectiveSession = session.getEffectiveSession();
            if (effectiveSession != null) {
                String _effectiveAccount = (String) effectiveSession.getSessionMap()
                        .get("account_content");
                String _effectivePassword = (String) effectiveSession.getSessionMap().get(
                        "password");
                if (!popupShown && session.getAccount().equals(_effectiveAccount)) {
                    setupPages();
                    popupShown = true;
                    passwordVerified = true;
                }
            }
            // The popup is created, shown over containerLayout and wired only while popupShown is
            // clear. initLoginPopup binds backButton and submitButton through bindPopupViews, so
            // it must run before the listeners below are set.
            if (!popupShown) {
                initLoginPopup();
                // 显示弹出窗体
                popupWindow.showAtLocation(containerLayout, Gravity.TOP,
                        0, 0);
                popupShown = true;

                // 取消按钮
                backButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        finish();
                    }
                });

                // 提交按钮
                submitButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Submit clears passwordVerified before validating, so the screen counts
                        // as unverified until something sets the flag again; blank fields only
                        // show a toast.
                        popupShown = true;
                        passwordVerified = false;
                        String account = accountEdit.getEditableText()
                                .toString();
                        String password = passwordEdit.getEditableText()
                                .toString();

                        if (Tool.isBlank(account)) {
                            TradeTools.showToast("资金账号不能为空");
                        } else if (Tool.isBlank(password)) {
                            TradeTools.showToast("交易密码不能为空");
                        } else {
                            doLogin(account, password);
                        }
                    }
                });
            }
        } else {// 不是期货用户,直接展开以后逻辑
            if (!popupShown) {
                setupPages();
                popupShown = true;
            }
        }
        if (!popupShown) {
            setupPages();
            popupShown = true;
        }
    }

    protected void initLoginPopup() {
        // The layout is inflated without a parent, so its root layout parameters are not applied;
        // the popup supplies the full-screen size instead.
        View InflatView = LayoutInflater.from(this).inflate(
                R.layout.reserve_monney_popwindow, null);
        bindPopupViews(InflatView);

        // The last argument makes the popup focusable, which takes window focus from the activity
        // and drives the onWindowFocusChanged checks above.
        popupWindow = new PopupWindow(InflatView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);

        // The listener returns false in both branches, so it never consumes a touch.
        InflatView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    return false;
                }
                return false;
            }
        });
    }

    private void bindPopupViews(View popView) {
        backButton = (Button) popView.findViewById(R.id.reture);
        submitButton = (Button) popView.findViewById(R.id.submits);
        accountEdit = (EditText) popView.findViewById(R.id.edittext_name);
        passwordEdit = (EditText) popView.findViewById(R.id.edittext_password);
    }

    /**
     * Keeps currentPage in step with swipes and forwards scroll offsets so the tab strip follows
     * the pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabView.onPageScrolled(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Rebuilds the whole screen each time: a new title list, new page views that share
     * networkHandler, a fresh adapter, then a bank list query. It runs from initViews and again
     * from handleWindowFocus, and the new TransferView and BankBalanceView objects replace the
     * ones the response handler writes to.
     */
    final void setupPages() {
        pageViews = new ArrayList<View>();
        tabTitles = new ArrayList<String>();
        tabTitles.add("银行转期货");
        tabTitles.add("期货转银行");
        tabTitles.add("银行查余额");
        // For this broker code, two extra titles and two OptionTransferView pages are added;
        // titles and pages must stay in the same order so that tab i shows page i.
        if ("yaqhhq".equals(Tool.getBrokerCode())) {
            tabTitles.add("期货转期权");
            tabTitles.add("期货转银行");
        }
        tabView.setTitles(tabTitles);
        // Tab 0 is selected to match the pager's initial page.
        tabView.buildTabs(0);
        tabView.setBackgroundColor(getResources().getColor(
                R.color.color_f6f6f8));
        bankToFuturesView = new TransferView(this, 0,
                networkHandler);
        futuresToBankView = new TransferView(this, 1,
                networkHandler);
        bankBalanceView = new BankBalanceView(this, 2,
                networkHandler);
        pageViews.add(bankToFuturesView);
        pageViews.add(futuresToBankView);
        pageViews.add(bankBalanceView);
        if ("yaqhhq".equals(Tool.getBrokerCode())) {
            optionTransferInView = new OptionTransferView(this,
                    1);
            optionTransferOutView = new OptionTransferView(this,
                    2);
            pageViews.add(optionTransferInView);
            pageViews.add(optionTransferOutView);
        }

        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setOnPageChangeListener(pageChangeListener);
        tabView.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {

            @Override
            public void onTitleClick(int index) {
                viewPager.setCurrentItem(index);
                currentPage = index;
                // The option pages sit at indexes 3 and 4 in pageViews.
                if (index == 3 && optionTransferInView != null)
                    optionTransferInView.queryBalance();
                if (index == 4 && optionTransferOutView != null)
                    optionTransferOutView.queryBalance();
            }
        });
        // Must come after the pages exist, because a cached bank list is loaded into them at once.
        queryBankAccounts();
    }

    /**
     * Builds the login packet from the typed account and password, adds the trade server and
     * subsystem number of the server entry stored under a fixed key, and sends it to uiHandler, so
     * the response goes there rather than to networkHandler.
     */
    final void doLogin(String account, String password) {
        String tradeServer = HsConfiguration.getInstance().getParamConfig()
                .getConfig("trade_servers_list");
        Map<String, String> tradeServers = new HashMap<String, String>();
        Map<String, String> subsystemNos = new HashMap<String, String>();

        // Each comma-separated entry of trade_servers_list needs at least four colon-separated
        // fields: field 3 is the key, field 2 the server and field 0 the subsystem number. For
        // example, "a:b:c:d" maps key d to server c and subsystem a.
        String[] serverNames = tradeServer.split(",");

        for (int i = 0; i < serverNames.length; i++) {

            String[] serverName = serverNames[i].split(":");
            if (serverName[1] != null) {
                tradeServers.put(serverName[3], serverName[2]);
                subsystemNos.put(serverName[3], serverName[0]);

            }
        }

        // Input content "1" matches the input_content that buildTradeSession stores in the session
        // it builds from the login response.
        loginPacket = new FutsLoginPacket();
        loginPacket.setInputContent("1");

        loginPacket.setAccountContent(account);
        loginPacket.setPassword(password);
        loginPacket.setOpStation(HsConfiguration
                .getInstance().getRuntimeConfig().getOpStation());
        // 根据服务器 赋值 交易 服务器名 和 子系统号
        loginPacket.setString("trade_server",
                Tool.toTradeServer(tradeServers
                        .get("金仕达")));
        loginPacket.setString("subsystem_no",
                subsystemNos.get("金仕达"));
        // The raw server value for the fixed key is kept so it can be matched against the
        // penetration config entries below.
        String hsTradeInfo = tradeServers.get("金仕达");
        // 穿透
        String exceptionRegulation = HsConfiguration.getInstance().getParamConfig()
                .getConfig("penetrating_regulation_message");
        // Each penetrating_regulation_message entry has the form server:app_id:auth_code. An entry
        // whose first field equals that server value adds the app id, the auth code and the result
        // of infomanager.buildEncryptedReport; a later matching entry overwrites an earlier one.
        if (!Tool.isEmpty(exceptionRegulation)) {
            serverNames = exceptionRegulation.split(",");
            for (int i = 0; i < serverNames.length; i++) {
                String[] serverName = serverNames[i].split(":");
                if (serverName[0].equals(hsTradeInfo)) {
                    loginPacket.setString("app_id", serverName[1]);
                    loginPacket.setString("auth_code", serverName[2]);
                    loginPacket.setString("app_sys_info",
                            infomanager.buildEncryptedReport(HsConfiguration
                                    .getInstance().getContext()));
                }
            }
        }
        RequestAPI.sendRequest(loginPacket, uiHandler);
    }

    private Handler uiHandler = new FuturesBankActivityPasswordCheckHandler(this);

    /**
     * Turns a login response into a Session only for function ids 200 and 28017, and returns null
     * for any other id. A blank fund_account also gives null, after a toast of the error text.
     */
    private Session buildTradeSession(INetworkEvent event) {
        Session tradeSession;
        if (event.getFunctionId() == 200
                || event.getFunctionId() == 28017) {
            TablePacket packet = new TablePacket(event.getRawData());
            String fundAccount = packet.getString("fund_account");
            if (fundAccount == null || fundAccount.trim().length() <= 0) {
                TradeTools.showToast(packet.getErrorInfo());
                Log.i("返回值", "getTradeSession: " + packet.getErrorInfo());
                return null;
            }
            Map<String, String> session = new HashMap<String, String>();
            session.put("fund_account", fundAccount);
            // The branch number goes into both branch_no and op_branch_no, and only when it is not
            // blank.
            String branchNo = packet.getString("branch_no");

            if (branchNo != null && branchNo.trim().length() > 0) {
                session.put("branch_no", branchNo);
                session.put("op_branch_no", branchNo);
            }
            session.put("client_id", packet.getString("client_id"));
            session.put("init_date", packet.getString("init_date"));
            session.put("client_name", packet.getString("client_name"));
            session.put("client_rights", packet.getString("client_rights"));
            session.put("input_content", "1");
            session.put("content_type", "0");
            // Account and password are read from the popup fields, so this needs initLoginPopup to
            // have bound them first.
            session.put("account_content", accountEdit.getText().toString());
            session.put("password", passwordEdit.getText().toString());

            // The session gets fixed trade_server and subsystem_no values, independent of the ones
            // doLogin read from trade_servers_list.
            session.put("trade_server", "trade_futures_default");
            session.put("subsystem_no", "111");

            // 穿透数据
            session.put("SessionNo", packet.getString("SessionNo"));
            session.put("UserCode", packet.getString("UserCode"));
            session.put("UserParam1", packet.getString("UserParam1"));
            session.put("UserParam2", packet.getString("UserParam2"));
            session.put("UserParam3", packet.getString("UserParam3"));
            tradeSession = new Session();
            tradeSession.setSessionMap(session);
            // The trade type comes from copy() on the first configured trade type, so the
            // configured list must hold at least one entry.
            TradeType type = ((TradeType) HsConfiguration.getInstance()
                    .getTradeInfoConfig().getTradeTypes().get(0))
                    .copy();
            String assetType = packet.getString("asset_type");

            tradeSession.setTradeType(type);
            tradeSession.setAccountType("1");
            tradeSession.setAccountTypeName("资金账号");
            tradeSession.setLoginTime(getCurrentTime());
            tradeSession.setLoginFlag("1");
            tradeSession.setValidFlag("1");
        } else {
            tradeSession = null;
        }
        return tradeSession;
    }

    public String getCurrentTime() {
        // The pattern gives 18 characters: an 8-digit date, a space, HH:mm:ss and a trailing
        // space; this is the stored login time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss ");
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * Always returns 1; this value picks the cached bank list and the account query sent in
     * queryBankAccounts.
     */
    private int getTransferType() {
        int transfer_type = 0x01;

        return transfer_type;
    }

    // 登录失败提示任务
    class Runnable extends TimerTask {

        @Override
        public void run() {
            TradeTools.showToast("登录失败，请重新登录");
            uiHandler.post(new FuturesBankActivityNoOpTask(this));
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "银期转帐";
    }

}
