/*
 * Builds a bank transfer form with bank and currency pickers, bank and fund password fields, and a
 * confirm button that sends a bank request. setBankBodies turns the BankBody array into distinct
 * bank names and, for each bank, its distinct currency codes. The pickers and the confirm handler
 * read those collections, and findBankBody maps the chosen bank and currency back to one BankBody.
 * That body's password type decides which password rows are shown and which must be filled before
 * sending. Until setBankBodies has added a bank, every click is ignored.
 */
package com.wellebex.trade.bank.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankBalanceView extends LinearLayout implements View.OnClickListener {
    /**
     * Accounts that findBankBody searches; setBankBodies replaces this with a copy.
     */
    BankBody[] bankBodies;
    /**
     * Distinct bank names in the order first seen; selectedIndex points into this list.
     */
    ArrayList<String> bankNames;
    /**
     * Maps each bank name to its distinct raw currency codes in the order first seen; display
     * names come from TradeTools.convertCurrencyNames.
     */
    Map<String, ArrayList<String>> moneyTypesByBank;
    /**
     * Index into bankNames; the matching body is looked up by bank name and currency.
     */
    int selectedIndex = 0;
    private HsHandler networkHandler;
    private Button confirmButton;
    private LinearLayout initView;
    private LinearLayout pushDown2Layout;
    private EditText bankPasswordEdit;
    private EditText fundPasswordEdit;
    private LinearLayout bankLayout;
    private LinearLayout fundLayout;
    private LinearLayout line1Layout;
    private TextView directionView;
    /**
     * Set by the constructor before initLayout reads it: 2 hides the fund password row at start,
     * and 1 picks the 转入银行 label over 存管银行.
     */
    private int mode;
    TextView bankTypeView;
    TextView moneyTypeView;

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.bank_to_stock_view, this);
        initView = (LinearLayout) this.findViewById(R.id.push_down1);
        pushDown2Layout = (LinearLayout) this.findViewById(R.id.push_down2);
        confirmButton = (Button) this.findViewById(R.id.confirm);
        bankTypeView = (TextView) this.findViewById(R.id.bank_type);
        moneyTypeView = (TextView) this.findViewById(R.id.money_type);
        bankPasswordEdit = (EditText) this.findViewById(R.id.bank_password);
        fundPasswordEdit = (EditText) this.findViewById(R.id.fund_password);
        bankLayout = (LinearLayout) this.findViewById(R.id.bank_linearlayout);
        fundLayout = (LinearLayout) this.findViewById(R.id.fund_linearlayout);
        directionView = (TextView) this.findViewById(R.id.direction);
        line1Layout = (LinearLayout) this.findViewById(R.id.line1);

        // updateLayoutVisibility can show this row again once a body with password type 1 or 3
        // arrives.
        if (mode == 2) {
            fundLayout.setVisibility(View.GONE);
        }

        line1Layout.setVisibility(View.GONE);
        directionView.setText(mode == 1 ? "转入银行" : "存管银行");
        initView.setOnClickListener(this);
        pushDown2Layout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        bankNames = new ArrayList<String>();
        moneyTypesByBank = new HashMap<String, ArrayList<String>>();
        // Loaded from the current session, but bankNames and moneyTypesByBank stay empty here, so
        // the pickers do nothing until setBankBodies fills them.
        bankBodies = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getBankBodies(1);
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))) {
            this.confirmButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
    }

    public BankBalanceView(Context context, int mode, HsHandler handler) {
        super(context);
        this.mode = mode;
        networkHandler = handler;
        // Runs after mode and handler are stored, because initLayout reads mode.
        initLayout();
    }

    /**
     * Type 2 shows only the bank password row, 1 only the fund password row, and 3 both; any other
     * value leaves both rows as they were.
     */
    private void updateLayoutVisibility(int type) {
        if (type == 2) {
            this.bankLayout.setVisibility(View.VISIBLE);
            this.fundLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            this.bankLayout.setVisibility(View.GONE);
            this.fundLayout.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            this.bankLayout.setVisibility(View.VISIBLE);
            this.fundLayout.setVisibility(View.VISIBLE);
        }

        this.postInvalidate();
    }

    public void clearPasswords() {
        this.bankPasswordEdit.setText("");
        this.fundPasswordEdit.setText("");
    }

    /**
     * The field gets a copy, but the loop reads the array that was passed in. Names and currencies
     * are added to the existing collections, which are never cleared, so entries from earlier
     * calls stay. Example: bodies (B1,"0"), (B2,"1"), (B1,"1") give bankNames [B1, B2], with B1
     * mapped to ["0","1"] and B2 to ["1"].
     */
    public void setBankBodies(BankBody[] bankBodies) {
        this.bankBodies = bankBodies.clone();
        int l = bankBodies.length;
        for (int i = 0; i < l; i++) {
            if (!this.bankNames.contains(bankBodies[i].getBankName())) {
                this.bankNames.add(bankBodies[i].getBankName());
            }
            ArrayList<String> moneyTypeList;
            if (this.moneyTypesByBank.get(bankBodies[i].getBankName()) == null) {
                moneyTypeList = new ArrayList<String>();
                moneyTypeList.add(bankBodies[i].getMoneyType());
            } else {
                moneyTypeList = this.moneyTypesByBank.get(bankBodies[i].getBankName());
                if (!moneyTypeList.contains(bankBodies[i].getMoneyType())) {
                    moneyTypeList.add(bankBodies[i].getMoneyType());
                }
            }
            this.moneyTypesByBank.put(bankBodies[i].getBankName(), moneyTypeList);
        }
        // Shows the first bank and the display form of its first currency; selectedIndex is not
        // reset here.
        if (bankNames.size() > 0) {
            bankTypeView.setText(bankNames.get(0));
            ArrayList<String> counts = moneyTypesByBank.get(bankNames.get(0));
            counts = TradeTools.convertCurrencyNames(counts);
            moneyTypeView.setText(counts.get(0));
        }
        // Takes the password type from element 0 when the array is not empty.
        if (bankBodies.length > 0) {
            updateLayoutVisibility(bankBodies[0].getPasswordType());
        }
    }

    @Override
    public void onClick(View v) {
        if (this.bankNames == null || bankNames.size() == 0 || moneyTypesByBank == null || moneyTypesByBank.size() == 0) {
            return;
        }
        final BottomDialog dialog = new BottomDialog(getContext(), false);
        int id = v.getId();
        if (id == R.id.push_down1) {
            dialog.setItems(bankNames);
            dialog.setCallback(new BottomDialog.Dialogcallback() {

                @Override
                public void onItemSelected(int position) {
                    bankTypeView.setText(bankNames.get(position));
                    ArrayList<String> currencyTypes = moneyTypesByBank.get(bankNames.get(position));
                    currencyTypes = TradeTools.convertCurrencyNames(currencyTypes);
                    moneyTypeView.setText(currencyTypes.get(0));
                    // selectedIndex indexes bankNames; the body is found by bank name and currency.
                    selectedIndex = position;
                    // The password rows follow the body for this bank and its first raw currency;
                    // findBankBody falls back to the bank's first body if none matches.
                    updateLayoutVisibility(findBankBody(bankNames.get(position), moneyTypesByBank.get(bankNames.get(position)).get(0)).getPasswordType());
                }
            });
            dialog.show();
        } else if (id == R.id.push_down2) {
            // Lists display names for the currencies of the bank at selectedIndex; the callback
            // converts the same list again to read the name that was picked.
            dialog.setItems(TradeTools.convertCurrencyNames(moneyTypesByBank.get(bankNames.get(selectedIndex))));
            dialog.setCallback(new BottomDialog.Dialogcallback() {

                @Override
                public void onItemSelected(int position) {
                    moneyTypeView.setText(TradeTools.convertCurrencyNames(moneyTypesByBank.get(bankNames.get(selectedIndex))).get(position));
                }
            });

            dialog.show();
        } else if (id == R.id.confirm) {
            String bankPassword = this.bankPasswordEdit.getText().toString();
            String fundPassword = this.fundPasswordEdit.getText().toString();
            // Only the three display names map to codes "0", "1" and "2"; any other label leaves
            // the code empty, and findBankBody then returns the bank's first body.
            String moneyType = "";
            if (moneyTypesByBank.size() > 0) {
                if ("人民币".equals(moneyTypeView.getText())) {
                    moneyType = "0";
                } else if ("美元".equals(moneyTypeView.getText())) {
                    moneyType = "1";
                } else if ("港币".equals(moneyTypeView.getText())) {
                    moneyType = "2";
                }
            }
            BankBody bankBody = findBankBody(bankNames.get(selectedIndex), moneyType);
            String bankAccount = bankBody.getBankAccount();
            String gxh = bankBody.getGxh();
            String branchNo = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getBranchNo();
            // Type 2 needs the bank password, 1 the fund password, and 3 both, with the fund
            // password checked first; other types are sent without a check.
            int type = bankBody.getPasswordType();
            if (type == 2) {
                if (bankPassword == null || "".equals(bankPassword)) {
                    showMessageDialog("请输入银行密码！");
                    return;
                }
            }
            if (type == 1) {
                if (fundPassword == null || "".equals(fundPassword)) {
                    showMessageDialog("请输入资金密码！");
                    return;
                }
            }
            if (type == 3) {
                if (fundPassword == null || "".equals(fundPassword)) {
                    showMessageDialog("请输入资金密码！");
                    return;
                }
                if (bankPassword == null || "".equals(bankPassword)) {
                    showMessageDialog("请输入银行密码！");
                    return;
                }
            }
            ((AbstractBaseActivity) getContext()).showProgressDialog();
            // Passes the handler given to the constructor, the chosen body's account, bank number
            // and gxh, and the session's branch number.
            RequestAPI.sendBankRequest(bankAccount, bankPassword, fundPassword, moneyType, 2, this.networkHandler, bankBody.getBankNo(), gxh, branchNo);
        }
    }

    /**
     * Returns the first body whose bank name and currency code both match; failing that, the first
     * body with that bank name, or null if the bank is absent. Example: for bodies (A,"1"),
     * (A,"0"), the lookup (A,"0") gives the second body and (A,"") gives the first.
     */
    private BankBody findBankBody(String bankName, String moneyType) {
        BankBody match = null;
        for (BankBody body : bankBodies) {
            if (bankName.equals(body.getBankName())) {
                if (moneyType.equals(body.getMoneyType())) {
                    return body;
                }
                if (match == null) {
                    match = body;
                }
            }
        }
        return match;
    }

    /**
     * Uses the shared FutureTradeDialog instance, so its content is set before each show.
     */
    public void showMessageDialog(String msg) {
        FutureTradeDialog.getInstance().setContent(getContext(), 0, msg);
        FutureTradeDialog.getInstance().show();
    }
}
