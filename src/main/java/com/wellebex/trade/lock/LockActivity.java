/*
 * Shows a lock screen for the current trade session that the user can leave only by retyping the
 * session password or by logging out. The session is read from the shared trade configuration at
 * construction and again in initContent, which binds one click listener to both buttons. A correct
 * password clears the session's locked flag, sends a request, forwards to the page named by the
 * launching intent's "id" extra if it has one, and finishes. Logout clears the session, history
 * and trade data and forwards to a fixed page. The back key and the header back button are both
 * disabled.
 */
package com.wellebex.trade.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.utils.MyCount;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.utils.TradeTools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockActivity extends TradeAbstractActivity {

    EditText passwordInput;

    Session session;

    TextView clientIdView;

    TextView usernameView;

    Button unlockButton;
    Button logoutButton;

    public LockActivity() {
        // Read here so the field is set before initContent runs, and initContent reads it again.
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    /**
     * Shared by the unlock and logout buttons, and dispatches on the clicked view's ID.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.unlock_btn) {
                // 点击解锁
                String password;
                String passwordInputStr = "";
                if (session != null) {
                    password = session.getPassword();
                } else {
                    // With no session the stored password falls back to an empty string, so the
                    // equals call below never dereferences null.
                    password = "";
                }
                passwordInputStr = passwordInput.getText().toString();
                if (password.equals(passwordInputStr)) {
                    String time = "";
                    // The current time, formatted to the second, is appended to the success toast.
                    // Any formatting exception leaves it empty.
                    try {
                        Date curDate = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        time = formatter.format(curDate);
                    } catch (Exception e) {
                        // ignore;
                    }
                    TradeTools.showToast("解锁成功" + time);
                    // Created inside onClick, which runs on the UI thread, so this Handler is
                    // bound to the main looper.
                    Handler mHandle = new Handler();
                    TablePacket packet = new TablePacket(104, 233);
                    RequestAPI.sendRequest(packet, mHandle);
                    if (session != null) {
                        session.setLocked(false);
                    }

                    // The launching intent is passed on whole, so its other extras reach the next
                    // page along with the "id" target.
                    Intent intent = LockActivity.this.getIntent();
                    if (intent != null) {
                        String nextForwardId = intent
                                .getStringExtra("id");
                        if (nextForwardId != null) {
                            ForwardUtils.redirect(
                                    LockActivity.this,
                                    nextForwardId, intent);
                        }
                    }

                    LockActivity.this.finish();

                } else {
                    TradeTools.showToast("密码错误，请重新输入");
                    // Wrong input empties the field so the user retypes from scratch, and the
                    // session stays locked.
                    passwordInput.setText("");
                }
            } else if (id == R.id.logout_btn) {
                // The dialog is a shared singleton. setOnClickListener replaces the confirm
                // listener on every logout click, so only the latest one fires.
                FutureTradeDialog.getInstance().init(LockActivity.this, 18, "确认是否注销");
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                        logout();
                    }
                });
                FutureTradeDialog.getInstance().show();
            }
        }
    };

    /**
     * Order: drop the current session, clear trade history and cached trade data, reset the
     * MyCount singleton, forward to a fixed page, then finish. It is also reached from onResume
     * when no session exists.
     */
    final void logout() {
        HsConfiguration.getInstance().getTradeInfoConfig().removeCurrentSession();
        UiManager.getInstance().getTradeHistory().clear();
        HsConfiguration.getInstance().getTradeInfoConfig().clearTradeData();
        MyCount.getInstance().reset();

        ForwardUtils.forward(this, "1-21-1");
        finish();
    }

    @Override
    protected void initContent() {
        passwordInput = (EditText) findViewById(R.id.pwdEt);
        // Re-read in case the session changed after construction. A null session leaves the labels
        // unset, and onResume then logs out.
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        clientIdView = (TextView) findViewById(R.id.client_id);
        usernameView = (TextView) findViewById(R.id.username);
        if (session != null) {
            clientIdView.setText(session.getClientId());
            usernameView.setText(session.getUserName() + ":");
        }
        unlockButton = (Button) findViewById(R.id.unlock_btn);
        logoutButton = (Button) findViewById(R.id.logout_btn);
        unlockButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Hides the header back button to match the blocked back key.
        winnerHeader.setItemVisibility("head_btn_back", View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no current session there is nothing to unlock, so the screen logs out at once.
        if (session == null) {
            logout();
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(context, R.layout.lock_activity, getMainLayout());
    }

    @Override
    public void onBackPressed() {
        // 屏蔽掉返回键
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause. The flag lives on the same MyCount singleton that logout resets.
        MyCount.getInstance().redirectPending = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key before the default handling. Together with the empty
        // onBackPressed, this keeps the lock screen in front.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
