/*
 * Builds the bank-futures transfer form: mode 0 sends direction code 1, and any other mode sends
 * code 2. The owner supplies banks through loadBankBodies, which selects the first one. Selecting
 * a bank fills the bank and currency labels and shows only the password rows its password type
 * calls for. On confirm, submit checks the amount and the required passwords against that same
 * type, then sends the packet to the handler given in the constructor. That handler owns the
 * reply, and clearInputs exists for its owner to call after success.
 */
package com.wellebex.trade.bank.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

import java.util.ArrayList;

/**
 * 银期转账表单：mode 0 为银行转期货，1 为期货转银行。选择银行和币种，填写转账金额和该银行密码类型
 * 要求的密码后发出转账请求（功能号 1011），应答由页面的 handler 处理.
 */
public class TransferView extends LinearLayout implements View.OnClickListener {
    /** 银期转账功能号 */
    public static final int FUNCTION_TRANSFER = 1011;

    private final int mode;
    /**
     * This handler only receives the transfer reply; the view passes it to RequestAPI and reads no
     * replies itself.
     */
    private final HsHandler networkHandler;
    BankBody[] bankBodies;
    /**
     * This is an index into bankBodies for the bank that submit uses. It is reset to 0 on each
     * load and set by the picker, so it is meaningful only while bankBodies is non-empty.
     */
    int selectedIndex = 0;
    private TextView bankTypeView;
    private TextView moneyTypeView;
    private EditText amountEdit;
    private EditText bankPasswordEdit;
    private EditText fundPasswordEdit;
    private LinearLayout bankLayout;
    private LinearLayout fundLayout;
    private Button confirmButton;

    public TransferView(Context context, int mode, HsHandler handler) {
        super(context);
        this.mode = mode;
        this.networkHandler = handler;
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.trade_transfer_view, this);
        ((TextView) findViewById(R.id.transfer_direction)).setText(mode == 0 ? "银行转期货" : "期货转银行");
        bankTypeView = (TextView) findViewById(R.id.bank_type);
        moneyTypeView = (TextView) findViewById(R.id.money_type);
        amountEdit = (EditText) findViewById(R.id.transfer_amount);
        bankPasswordEdit = (EditText) findViewById(R.id.bank_password);
        fundPasswordEdit = (EditText) findViewById(R.id.fund_password);
        bankLayout = (LinearLayout) findViewById(R.id.bank_linearlayout);
        fundLayout = (LinearLayout) findViewById(R.id.fund_linearlayout);
        confirmButton = (Button) findViewById(R.id.confirm);
        findViewById(R.id.push_down1).setOnClickListener(this);
        findViewById(R.id.push_down2).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A theme style of "1" swaps in a blue button background; any other value keeps the
        // layout's default.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))) {
            confirmButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
    }

    /**
     * 可转账的银行；默认选中第一家.
     */
    public void loadBankBodies(BankBody[] bodies) {
        // A null list becomes an empty array, so the length check in onClick still works. A
        // non-null array is cloned, so replacing or reordering entries in the caller's array does
        // not affect this view.
        this.bankBodies = bodies == null ? new BankBody[0] : bodies.clone();
        selectedIndex = 0;
        // With no banks, the labels and password rows keep their earlier state, and onClick
        // ignores every button.
        if (bankBodies.length > 0) {
            selectBank(0);
        }
    }

    private void selectBank(int index) {
        selectedIndex = index;
        BankBody body = bankBodies[index];
        bankTypeView.setText(body.getBankName());
        ArrayList<String> moneyTypes = new ArrayList<String>();
        moneyTypes.add(body.getMoneyType());
        // The converter takes a list, so the single currency is wrapped in one and the first
        // converted name is taken back.
        moneyTypeView.setText(TradeTools.convertCurrencyNames(moneyTypes).get(0));
        updatePasswordRows(passwordType(body));
    }

    /** 1 只要资金密码，2 只要银行密码，3 两个都要，其他两个都不要 */
    private int passwordType(BankBody body) {
        try {
            // String.valueOf accepts whatever getPasswordType returns. For example " 3 " is
            // trimmed and parses to 3, while unparsable text falls to 0 and hides both rows.
            return Integer.parseInt(String.valueOf(body.getPasswordType()).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void updatePasswordRows(int type) {
        bankLayout.setVisibility(type == 2 || type == 3 ? View.VISIBLE : View.GONE);
        fundLayout.setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
    }

    /** 转账委托成功后清空输入 */
    public void clearInputs() {
        amountEdit.setText("");
        bankPasswordEdit.setText("");
        fundPasswordEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        // Without banks, both the picker and confirm do nothing, so submit never indexes an empty
        // array.
        if (bankBodies == null || bankBodies.length == 0) {
            return;
        }
        int id = v.getId();
        if (id == R.id.push_down1) {
            final ArrayList<String> names = new ArrayList<String>();
            for (BankBody body : bankBodies) {
                names.add(body.getBankName());
            }
            BottomDialog dialog = new BottomDialog(getContext(), false);
            dialog.setItems(names);
            dialog.setCallback(new BottomDialog.Dialogcallback() {
                @Override
                public void onItemSelected(int position) {
                    // The position indexes bankBodies directly, which matches the order in which
                    // the names list was built.
                    selectBank(position);
                }
            });
            dialog.show();
        } else if (id == R.id.confirm) {
            submit();
        }
    }

    private void submit() {
        String amount = amountEdit.getText().toString().trim();
        String bankPassword = bankPasswordEdit.getText().toString();
        String fundPassword = fundPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showMessageDialog("请输入转账金额！");
            return;
        }
        double value;
        try {
            // Unparsable text is treated as 0, so it fails the same check as a non-positive
            // amount. For example, both "abc" and "-5" get the greater-than-zero message.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showMessageDialog("转账金额必须大于0！");
            return;
        }
        // The password type is read again from the selected bank, so validation matches the rows
        // that selectBank showed.
        BankBody body = bankBodies[selectedIndex];
        int type = passwordType(body);
        if ((type == 1 || type == 3) && TextUtils.isEmpty(fundPassword)) {
            showMessageDialog("请输入资金密码！");
            return;
        }
        if ((type == 2 || type == 3) && TextUtils.isEmpty(bankPassword)) {
            showMessageDialog("请输入银行密码！");
            return;
        }
        TablePacket packet = new TablePacket(111, FUNCTION_TRANSFER);
        packet.setString("bank_no", body.getBankNo());
        packet.setString("bank_account", body.getBankAccount());
        packet.setString("money_type", body.getMoneyType());
        // 1 银行转期货，2 期货转银行
        packet.setString("transfer_direction", mode == 0 ? "1" : "2");
        // The trimmed text is sent rather than the parsed number, so "100.50" goes out unchanged.
        packet.setString("occur_balance", amount);
        packet.setString("bank_password", bankPassword);
        packet.setString("fund_password", fundPassword);
        if (getContext() instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) getContext()).showProgressDialog();
        }
        RequestAPI.sendRequest(packet, networkHandler);
    }

    private void showMessageDialog(String msg) {
        FutureTradeDialog.getInstance().init(getContext(), 8, msg);
        FutureTradeDialog.getInstance().show();
    }
}
