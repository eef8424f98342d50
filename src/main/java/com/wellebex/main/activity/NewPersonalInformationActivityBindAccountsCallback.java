/*
 * An OkHttp callback that rebuilds the shared bind-account state from a JSON array response. It
 * first clears the static MyUserInfoYA.bindAccountList and BindAccountconfig.defaultAccount. It
 * then turns each element into a model through the activity's parseBindAccount and picks a default
 * account. Finally it sets the activity's message to 绑定 or 解绑. A non-2xx response shows the
 * error_info field of the body as a toast.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewPersonalInformationActivityBindAccountsCallback
        implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityBindAccountsCallback(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only logged. The static account state and the label are left
        // untouched.
        HsLog.debug("shi----");
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (response.isSuccessful()) {
            try {
                // Both statics are cleared before parsing. If parsing throws, they stay null
                // (defaultAccount may have been set by earlier elements) and no label is set.
                MyUserInfoYA.bindAccountList = null;
                BindAccountconfig.defaultAccount = null;
                JSONArray array = JSONArray.parseArray(response.body().string());
                // A null or empty array leaves both statics null and falls through to the 绑定
                // label.
                if ((array != null) && (array.size() > 0)) {
                    List<BindAccountModel> list = new ArrayList<>();
                    int i = 0;
                    while (i < array.size()) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        BindAccountModel model = this.activity.parseBindAccount(jsonObject);
                        String account = model.getAccount();
                        list.add(model);
                        // A model becomes the default only when its defaultFlag is exactly "1" and
                        // its account is not blank. If several qualify, the last one wins. For
                        // example, flags 1, 0, 1 with accounts filled in select index 2.
                        if (("1".equals(model.getDefaultFlag())) && (!Tool.isTrimEmpty(account)) && (account.trim().length() > 0)) {
                            BindAccountconfig.defaultAccount = model;
                        }
                        i += 1;
                    }
                    // The static list is assigned only after every element has parsed, so a
                    // failure partway through the loop leaves it null rather than half filled.
                    MyUserInfoYA.bindAccountList = list;
                    if ((MyUserInfoYA.bindAccountList == null) || (MyUserInfoYA.bindAccountList.size() == 0)) {
                        this.activity.showMessage("绑定");
                    } else {
                        this.activity.showMessage("解绑");
                    }
                } else {
                    // The label is set directly on the network thread, unlike NewPersonalInformationActivityBindCheckCallback, which
                    // routes it through resultHandler.
                    this.activity.showMessage("绑定");
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            // Error bodies are expected to be JSON objects with error_info; any other body is
            // logged and no toast is shown.
            try {
                Tool.showToast(JSONObject.parseObject(response.body().string()).getString("error_info"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.close();
    }
}
