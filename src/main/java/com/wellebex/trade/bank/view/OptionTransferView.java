/*
 * Builds a form that moves funds between the futures and options accounts; the direction is fixed
 * by the mode given at construction. queryBalance sends the fund query, and onClick validates the
 * inputs and sends a transfer packet under TransferView's function number. Both replies go to the
 * one shared handler, which tells them apart by function id. After a successful transfer the
 * handler clears the inputs and queries the balance again.
 */
package com.wellebex.trade.bank.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * 期货与期权账户间的资金划转：mode 1 为期货转期权，2 为期权转期货。queryBalance 查询资金并显示
 * 可取资金，确认后按划转方向发出转账请求（功能号 1011）.
 */
public class OptionTransferView extends LinearLayout implements View.OnClickListener {
    /**
     * Mode 1 gives the futures-to-options header and direction code 3. Every other value gives the
     * reverse header and code 4.
     */
    private final int mode;
    private TextView balanceView;
    private EditText amountEdit;
    private EditText fundPasswordEdit;

    /**
     * One handler serves both the balance query and the transfer request. Every reply first
     * dismisses the progress dialog, even a reply that is then ignored.
     */
    private final HsHandler handler = new HsHandler() {
        @Override
        public void handleResponseMessage(Message msg) {
            dismissProgress();
            if (!(msg.obj instanceof INetworkEvent)) {
                return;
            }
            INetworkEvent event = (INetworkEvent) msg.obj;
            if (event.getReturnCode() != 0) {
                showMessageDialog(event.getErrorInfo());
                return;
            }
            // With a zero return code but no body, nothing is shown and the form keeps its inputs.
            byte[] body = event.getRawData();
            if (body == null) {
                return;
            }
            if (event.getFunctionId() == TransferView.FUNCTION_TRANSFER) {
                TablePacket packet = new TablePacket(body);
                String error = packet.getErrorInfo();
                if (TextUtils.isEmpty(error)) {
                    amountEdit.setText("");
                    fundPasswordEdit.setText("");
                    showMessageDialog("划转委托成功，请查询流水！");
                    queryBalance();
                } else {
                    // A non-empty error text inside the packet means failure even though the
                    // return code was zero. The inputs are kept so the user can try again.
                    showMessageDialog("划转委托失败！\n" + error);
                }
            } else {
                // Any function id other than the transfer one is read as the fund query. Only the
                // first row is used, and with no rows the balance text is left as it was.
                TradeQuery query = new TradeQuery(body);
                if (query.getRecordCount() > 0) {
                    query.setRowIndex(0);
                    String balance = query.getString("fetch_balance");
                    if (TextUtils.isEmpty(balance)) {
                        balance = query.getString("enable_balance");
                    }
                    // For example, an empty fetch_balance with an enable_balance of 500 shows 500,
                    // and when both are empty the dash placeholder is shown.
                    balanceView.setText(TextUtils.isEmpty(balance) ? "--" : balance);
                }
            }
        }

        @Override
        public void onHandleComplete() {
            dismissProgress();
        }
    };

    public OptionTransferView(Context context, int mode) {
        super(context);
        this.mode = mode;
        LayoutInflater.from(context).inflate(R.layout.trade_option_transfer_view, this);
        ((TextView) findViewById(R.id.transfer_direction)).setText(mode == 1 ? "期货转期权" : "期权转期货");
        balanceView = (TextView) findViewById(R.id.transfer_balance);
        amountEdit = (EditText) findViewById(R.id.transfer_amount);
        fundPasswordEdit = (EditText) findViewById(R.id.fund_password);
        ((Button) findViewById(R.id.confirm)).setOnClickListener(this);
    }

    /** 查询可划转资金 */
    public void queryBalance() {
        RequestAPI.queryFund((Handler) handler);
    }

    @Override
    public void onClick(View v) {
        // The amount is only trimmed and checked for emptiness; it is sent as typed, with no
        // numeric check.
        String amount = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showMessageDialog("请输入划转金额！");
            return;
        }
        if (TextUtils.isEmpty(fundPasswordEdit.getText().toString())) {
            showMessageDialog("请输入资金密码！");
            return;
        }
        TablePacket packet = new TablePacket(111, TransferView.FUNCTION_TRANSFER);
        // 3 期货转期权，4 期权转期货
        packet.setString("transfer_direction", mode == 1 ? "3" : "4");
        packet.setString("occur_balance", amount);
        packet.setString("fund_password", fundPasswordEdit.getText().toString());
        // The progress dialog appears only when the view sits in an AbstractBaseActivity, and
        // dismissProgress applies the same check.
        if (getContext() instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) getContext()).showProgressDialog();
        }
        RequestAPI.sendRequest(packet, handler);
    }

    private void dismissProgress() {
        if (getContext() instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) getContext()).dismissProgressDialog();
        }
    }

    private void showMessageDialog(String msg) {
        FutureTradeDialog.getInstance().init(getContext(), 8, msg);
        FutureTradeDialog.getInstance().show();
    }
}
