/*
 * Stand-in for the user centre's sign-in page 1-50-4 (登录): the user centre (its pages 1-50-x) is not in the code, so
 * this plain page lets the code run. 登录 sends the phone number to the person centre's login address
 * (ServerAddr.loginUrl), which answers that number's client_id; the page keeps it as the runtime value client_id2,
 * signs the user in (HsConfiguration.saveUserTelephone), sends CenterControlUtils.userLoginAction and goes on to the
 * page named in next_activity_id with the intent's extras (next_next_activity_id becoming that page's
 * next_activity_id), then finishes. An empty number is refused.
 */
package com.wellebex.main.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class UserLoginActivity extends AbstractBaseActivity {

    private EditText phoneEdit;

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        phoneEdit = new EditText(context);
        phoneEdit.setHint("请输入11位手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        container.addView(phoneEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button loginButton = new Button(context);
        loginButton.setText("登录");
        loginButton.setOnClickListener(v -> login());
        container.addView(loginButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initContentView() {
    }

    private void login() {
        final String phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastHelper.showPhoneLengthToast();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", phone);
        OkHttpUtils.postRequest(ServerAddr.loginUrl, params, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String clientId = JSON.parseObject(response.body().string()).getString("client_id");
                    runOnUiThread(() -> signedIn(phone, clientId));
                }
                super.onResponse(call, response);
            }
        });
    }

    private void signedIn(String phone, String clientId) {
        HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id2", clientId);
        HsConfiguration.getInstance().saveUserTelephone(phone);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(CenterControlUtils.userLoginAction));
        String next = getIntent().getStringExtra("next_activity_id");
        if (next != null) {
            Intent intent = new Intent().putExtras(getIntent());
            intent.removeExtra("next_activity_id");
            intent.removeExtra("next_next_activity_id");
            if (getIntent().getStringExtra("next_next_activity_id") != null) {
                intent.putExtra("next_activity_id", getIntent().getStringExtra("next_next_activity_id"));
            }
            ForwardUtils.forward(this, next, intent);
        }
        finish();
    }
}
