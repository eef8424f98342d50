/*
 * Callback for the unbind request. On success it clears account, risk and trade state in runtime
 * config, BindAccountconfig, MyUserInfoYA and trade info config. It then posts a view reset and a
 * success task to the UI thread and queries bound accounts again. On failure it parses the error
 * body with Gson and shows either a failure task or the server's error message.
 */
package com.wellebex.main.activity;

import com.google.gson.Gson;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.main.model.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Unbind callback. On success it clears all account and trade state, then resets the views and
 * shows the risk level and the result.
 */
class NewPersonalInformationActivityUnbindCallback
        implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityUnbindCallback(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure shows the unbind-failure toast.
        Tool.showToast("解绑失败");
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (response.isSuccessful()) {
            // client_id and asset_prop are set to null, while the other keys are set to empty
            // strings.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id", null);
            HsConfiguration.getInstance().getRuntimeConfig().setValue("asset_prop", null);
            HsConfiguration.getInstance().getRuntimeConfig().setValue("prof_flag", "");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("corp_risk_level", "");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("selected_assistant", "");
            // The default account is dropped together with the runtime keys above.
            BindAccountconfig.defaultAccount = null;
            // This clear throws if bindAccountList is still null after NewPersonalInformationActivityBindAccountsCallback found no accounts.
            MyUserInfoYA.bindAccountList.clear();
            // Trade info config is cleared after the account list, so no bound state is left
            // before the UI tasks run.
            HsConfiguration.getInstance().getTradeInfoConfig().clear();
            // Views are touched only on the UI thread. The reset is posted before the risk level
            // is shown, so it runs first.
            this.activity.runOnUiThread(new UnbindViewResetTask(this));
            // Queued after the reset task, so the success display runs after the views are
            // cleared.
            this.activity.runOnUiThread(new UnbindSuccessTask(this));
            // Runs on this callback's thread right after both tasks are queued, without waiting
            // for them to run.
            this.activity.queryBindAccounts();
        } else {
            Gson gson = new Gson();
            // The error body must parse into UserInfoBean.Error; if the body is empty, error may
            // be null and is treated like a missing errorMsg.
            UserInfoBean.Error error = gson.fromJson(response.body().string(), UserInfoBean.Error.class);
            // A null error or a blank errorMsg gets the generic failure task.
            if (error == null || Tool.isTrimEmpty(error.errorMsg)) {
                this.activity.runOnUiThread(new UnbindFailureTask(this));
            } else {
                // When an error message is present, client_id and asset_prop are still cleared.
                HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id", null);
                HsConfiguration.getInstance().getRuntimeConfig().setValue("asset_prop", null);
                // Shown with the server's message. Only these two keys are cleared; the account
                // list and trade info stay as they were.
                Tool.showToast(error.errorMsg);
            }

        }

        // Closed once either branch has finished without throwing.
        response.close();
    }
}
