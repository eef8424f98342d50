/*
 * A Runnable that copies user_id and user_name from the assistant response JSON into the
 * activity's accountNo and bindAccountNo, then shows the name in wealthServiceText.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;

class AssistantInfoUpdateTask
        implements Runnable {
    final NewPersonalInformationActivityAssistantCallback callback;
    final JSONObject data;

    AssistantInfoUpdateTask(NewPersonalInformationActivityAssistantCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        this.callback.activity.accountNo = this.data.getString("user_id");
        this.callback.activity.bindAccountNo = this.data.getString("user_name");
        // This step touches a view, so it runs wherever resultHandler delivers the task, not on
        // the OkHttp callback thread.
        this.callback.activity.wealthServiceText.setText(this.callback.activity.bindAccountNo);
    }
}
