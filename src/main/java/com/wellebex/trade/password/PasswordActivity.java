/*
 * Lets the logged-in user change one of their passwords: onInit reads the current session's trade
 * type into accountType, loadTypeNames builds the selectable password types from trade system
 * configuration, and bindViews wires the type picker and the submit button. Submitting checks the
 * three inputs, maps the shown type label to a request type code, and asks for confirmation in
 * FutureTradeDialog before RequestAPI.modifyPassword sends the request with messageHandler as the
 * reply target. messageHandler parses the reply by account type and function id, may update the
 * session password and the saved login entry, and clears the inputs. finish is overridden so that
 * closing the page can first forward to another screen.
 */
package com.wellebex.trade.password;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionChangeUserPwdPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;

/**
 * 修改用户密码
 */
public class PasswordActivity extends TradeAbstractActivity {

    BottomDialog bottomDialog;
    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText checkPwdEdit;
    TextView pwdTypeView;
    String requestType;
    private Button submitButton;
    String oldPassword;
    String newPassword;
    String checkPassword;

    private View typeRow;

    ArrayList<String> typeNames;
    private ArrayList<String> typeItems;
    CharSequence[] typeOptions = null;
    // 记录当前登陆用户的类型
    int accountType = 1;

    /**
     * Set from the shown type label at submit time and reused in the reply handler's checks and
     * success message.
     */
    CharSequence selectedTypeName = null;

    /**
     * Index into typeNames of the picked type; stays 0 when the user never opens the picker or the
     * type row is hidden, and the reply handler then treats the request as the first listed type.
     */
    public int selectedTypeIndex = 0;

    @Override
    protected void onInit() {
        // Reset before the session check, so a page with no current session falls back to type 1
        // and uses the last branch of loadTypeNames.
        accountType = 1;
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getType();
        }

        // loadTypeNames must run before bindViews, because bindViews returns early when typeNames
        // is empty and otherwise shows its first entry.
        loadTypeNames();
        bindViews();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {

        View.inflate(context, R.layout.trade_password_activity, getMainLayout());

    }

    /**
     * 加载修改密码的类型
     */
    private void loadTypeNames() {
        typeNames = new ArrayList<String>();
        // Each enabled config key adds one fixed label; the order of the checks sets the order in
        // the picker and which label becomes index 0.
        if (accountType == 3) {
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-1")) {
                typeNames.add("交易密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-2")) {
                typeNames.add("资金密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-3")) {
                typeNames.add("通讯密码");
            }

        } else if (accountType == 4) {
            // For type 4 the labels are the configured item captions, not fixed strings, so at
            // submit a caption maps to "3" or "2" only if it equals one of those fixed labels; any
            // other caption is sent as "1".
            for (TradeSysConfig.TradeSysConfigItem tradeSysConfigItem : HsConfiguration.getInstance().getTradeSysConfig().getItems("option", "1-21-2", null)) {
                typeNames.add(tradeSysConfigItem.getCaption());
            }
        } else {
            // Types other than 3 and 4 use a different set of config keys but the same three
            // labels.
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-2")) {
                typeNames.add("交易密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-12")) {
                typeNames.add("资金密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-16")) {
                typeNames.add("通讯密码");
            }

        }

    }

    /**
     * 绑定页面控件
     */
    private void bindViews() {

        oldPwdEdit = (EditText) findViewById(R.id.oldpwd);
        newPwdEdit = (EditText) findViewById(R.id.newpwd);
        checkPwdEdit = (EditText) findViewById(R.id.checkpwd);
        typeRow = findViewById(R.id.tr_pwd_type);
        pwdTypeView = (TextView) findViewById(R.id.pwdTypeSpinner);
        // With no types enabled the method returns before the picker and the submit button get
        // their listeners, so the page cannot send a request.
        if (null == typeNames || typeNames.size() == 0) {
            return;
        }

        if (typeNames.size() > 0) {
            pwdTypeView.setText(typeNames.get(0));
        }
        // 指定了密码类型时隐藏类型选择
        if (!TextUtils.isEmpty(getIntent().getStringExtra("show_types"))) {
            // A caller can pass show_types to fix the type: its text replaces the label and
            // decides the request type at submit, while selectedTypeIndex stays 0.
            pwdTypeView.setText(getIntent().getStringExtra("show_types"));
            typeRow.setVisibility(View.GONE);
        }

        pwdTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A new dialog is built on each tap, so the list always shows the current
                // typeNames.
                bottomDialog = new BottomDialog(PasswordActivity.this, false);
                if (arg0.getId() == R.id.pwdTypeSpinner) {
                    bottomDialog.setItems(typeNames);
                    BottomDialog.Dialogcallback dialogcallback = new BottomDialog.Dialogcallback() {
                        @Override
                        public void onItemSelected(int which) {
                            // Changing type clears all three inputs so a password typed for one
                            // type is not sent under another. selectedTypeIndex follows the
                            // chosen item.
                            selectedTypeIndex = which;
                            pwdTypeView.setText(typeNames.get(which));
                            oldPwdEdit.setText("");
                            newPwdEdit.setText("");
                            checkPwdEdit.setText("");
                        }
                    };
                    bottomDialog.setCallback(dialogcallback);
                    bottomDialog.show();
                }
            }
        });

        submitButton = (Button) findViewById(R.id.submit_ok_button);
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            submitButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 得到新旧密码
                oldPassword = oldPwdEdit.getText().toString();
                newPassword = newPwdEdit.getText().toString();
                checkPassword = checkPwdEdit.getText().toString();

                // 验证新旧密码
                if (TextUtils.isEmpty(oldPassword)) {
                    TradeTools.showToast("请输入旧密码!");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    TradeTools.showToast("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(checkPassword)) {
                    TradeTools.showToast("请输入确认密码!");
                    return;
                }
                // A mismatch clears all three fields, including the old password, so the user
                // enters everything again.
                if (!newPassword.equals(checkPassword)) {
                    TradeTools.showToast("密码输入不一致,请重试!");
                    oldPwdEdit.setText("");
                    newPwdEdit.setText("");
                    checkPwdEdit.setText("");
                    return;
                }
                if (newPassword.equals(oldPassword)) {
                    TradeTools.showToast("新旧密码不能相同,请重试!");
                    oldPwdEdit.setText("");
                    newPwdEdit.setText("");
                    checkPwdEdit.setText("");
                    return;
                }

                // The request type comes from the visible label: 通讯密码 gives "3", 交易密码 gives "2",
                // and any other label, such as 资金密码 or an unmatched option caption, gives "1".
                String pwdType = pwdTypeView.getText().toString();
                requestType = null;
                if ("通讯密码".equals(pwdType)) {
                    requestType = "3";
                } else if ("交易密码".equals(pwdType)) {
                    requestType = "2";
                } else {
                    requestType = "1";
                }
                selectedTypeName = pwdType;
                // The progress dialog opens before confirmation and is closed either by cancel or
                // when an INetworkEvent reply reaches messageHandler.
                showProgressDialog();

                // 改密码确认框
                FutureTradeDialog.getInstance().init(PasswordActivity.this, 18, "确认修改密码?");
                // FutureTradeDialog is reached through getInstance, so its buttons are given new
                // listeners after each init for this confirmation.
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Sends the values captured when submit was pressed; edits made while the
                        // dialog is open are not sent unless submit is pressed again.
                        RequestAPI.modifyPassword(checkPassword, oldPassword, newPassword, accountType, requestType, messageHandler);
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Cancel closes both dialogs and clears the inputs, so the next attempt
                        // starts empty.
                        FutureTradeDialog.getInstance().dismiss();
                        dismissProgressDialog();
                        newPwdEdit.setText("");
                        oldPwdEdit.setText("");
                        checkPwdEdit.setText("");
                    }
                });
                FutureTradeDialog.getInstance().show();

            }

        });

    }

    /**
     * 选择密码类型
     *
     * @param index
     * @param view
     * @param itemId
     */
    public void onPasswordTypeSelected(int index, View view, int itemId) {
        if (itemId == R.id.push_down1) {
            selectedTypeIndex = index;
            pwdTypeView.setText(typeItems.get(index));
        }
    }

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // The work is posted to the UI thread because it touches views, toasts and dialogs.
            runOnUiThread(new Runnable() {
                public void run() {
                    // A message whose obj is not an INetworkEvent is ignored and leaves the
                    // progress dialog open.
                    if (msg.obj != null && msg.obj instanceof INetworkEvent) {
                        dismissProgressDialog();
                        INetworkEvent networkEvent = (INetworkEvent) msg.obj;
                        // A return code of 0 only means the request came back; the packet's own
                        // error number decides whether the change succeeded.
                        if (networkEvent.getReturnCode() == 0) {
                            int function = networkEvent.getFunctionId();
                            byte[] messageBody = networkEvent.getRawData();
                            // Only account type 2 with function 28018 and account type 4 with
                            // function 201 are parsed; any other successful reply just closes the
                            // progress dialog.
                            if (accountType == 2 && function == 28018 && messageBody != null) {
                                FutsModifyClientPasswdPacket fpacket = new FutsModifyClientPasswdPacket(messageBody);
                                if (fpacket.getDataset() != null) {
                                    if (!"0".equals(fpacket.getErrorNo())) {
                                        HsToast.makeText(PasswordActivity.this, fpacket.getErrorInfo(), Toast.LENGTH_LONG).show();
                                    } else {
                                        // The session password changes only when the first type is
                                        // selected and its label is 交易密码; newPwdEdit is read here,
                                        // so it must not be cleared before this point.
                                        if (selectedTypeIndex == 0 && "交易密码".equals(selectedTypeName)) {
                                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(newPwdEdit.getText().toString());

                                        }
                                        TradeTools.showToast(selectedTypeName + "修改成功");
                                        // A changed trade password keeps the page open and updates
                                        // the saved login entry; any other type closes the page
                                        // through finish, which may forward elsewhere.
                                        if (selectedTypeIndex == 0 && "交易密码".equals(selectedTypeName)) {
                                            oldPwdEdit.setText("");
                                            newPwdEdit.setText("");
                                            checkPwdEdit.setText("");
                                            onTradePasswordChanged();
                                        } else {
                                            oldPwdEdit.setText("");
                                            newPwdEdit.setText("");
                                            checkPwdEdit.setText("");
                                            finish();
                                        }
                                    }

                                }
                            } else if (accountType == 4 && function == 201 && messageBody != null) {
                                OptionChangeUserPwdPacket opacket = new OptionChangeUserPwdPacket(messageBody);
                                if (opacket.getDataset() != null) {
                                    // The option packet reports its error through getErrorNo78,
                                    // where "0" means success.
                                    if (!"0".equals(opacket.getErrorNo78())) {
                                        HsToast.makeText(PasswordActivity.this, opacket.getErrorInfo(), Toast.LENGTH_LONG).show();
                                    } else {
                                        // Only the index is checked here, so whichever caption is
                                        // listed first updates the session password.
                                        if (selectedTypeIndex == 0) {
                                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(newPwdEdit.getText().toString());

                                        }
                                        String resultMsg = selectedTypeName + "修改成功";
                                        // The result is shown in FutureTradeDialog with mode 0
                                        // instead of a toast, and the page stays open.
                                        FutureTradeDialog.getInstance().init(PasswordActivity.this, 0, resultMsg);
                                        FutureTradeDialog.getInstance().show();

                                        oldPwdEdit.setText("");
                                        newPwdEdit.setText("");
                                        checkPwdEdit.setText("");
                                        // Runs after every successful type 4 change, whatever type
                                        // was selected.
                                        onTradePasswordChanged();
                                    }

                                }
                            }
                        } else {

                            // 出错时清空输入内容
                            oldPwdEdit.setText("");
                            newPwdEdit.setText("");
                            checkPwdEdit.setText("");
                            // On a non-zero return code the inputs are cleared first and the
                            // event's error text is shown.
                            HsToast.makeText(PasswordActivity.this, networkEvent.getErrorInfo(), Toast.LENGTH_LONG).show();

                        }
                    }
                }
            });
        }
    };

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(com.wellebex.trade.R.string.menu_mima);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 交易密码修改成功后留在本页；登录时保存过密码的账号，把保存的密码换成会话里的新密码
     */
    private void onTradePasswordChanged() {
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        // With no current session nothing is stored.
        if (session == null) {
            return;
        }
        DBUtils db = DBUtils.getInstance(getApplicationContext());
        // The saved entry is keyed by trade server followed by fund account, and it is only
        // overwritten when a non-empty value already exists, so accounts that never saved a
        // password are not given one.
        String key = session.getTradeServer() + session.getFundAccount();
        String saved = db.query(key);
        if (saved != null && saved.length() > 0) {
            // The value written is the session password, so it must already be updated before this
            // call, as the reply handler does for the first type.
            db.update(key, session.getPassword(), "");
        }
    }

    private void exitAndForward() {

        // Runs only while holdLoaded is set; clearing the flag after resetting the trade info
        // makes the forward happen once, passing on the stock and origin id extras when present.
        if (TradeRunTimeValue.holdLoaded) {
            HsConfiguration.getInstance().getTradeInfoConfig().reset();
            TradeRunTimeValue.holdLoaded = false;
            Stock stock = (Stock) getIntent().getSerializableExtra("stock_key");
            String fromId = getIntent().getStringExtra("from_activity_id");
            Intent intent = new Intent();
            if (null != stock) {
                intent.putExtra("stock_key", stock);
            }
            if (!Tool.isEmpty(fromId)) {
                intent.putExtra("from_activity_id", fromId);
            }
            ForwardUtils.forward(PasswordActivity.this, "1-21-1", intent);
        }
    }

    @Override
    public void finish() {

        // exitAndForward runs before super.finish, so every way of closing the page, including the
        // success path in the reply handler, can forward first.
        exitAndForward();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
