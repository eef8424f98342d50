/*
 * Handles the answer to a bound-account query. On a 2xx response the body is parsed as a JSON
 * array, and its size decides both the activity's bindFlag and which code goes to resultHandler.
 * On any other response the body is read as a JSON object, and its error_info is shown as a toast.
 * bindFlag is always written before the message is sent.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback that reports whether the user has any bound accounts and signals the result to the
 * activity's resultHandler.
 */
class NewPersonalInformationActivityBindCheckCallback
        implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityBindCheckCallback(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure only writes a debug line and sends no message, so the bind label
        // stays as it was.
        HsLog.debug("shi----");
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (response.isSuccessful()) {
            try {
                // A null or empty array both count as no bound account. A body that fails to parse
                // is only logged, so no message is sent.
                JSONArray array = JSONArray.parseArray(response.body().string());
                if ((array != null) && (array.size() > 0)) {
                    // A non-empty array takes this branch whatever its length, so one account or
                    // five both give bindFlag false and code 1111.
                    this.activity.bindFlag = false;
                    this.activity.resultHandler.sendEmptyMessage(1111);
                } else {
                    // A null or empty array gives bindFlag true and code 2222.
                    this.activity.bindFlag = true;
                    this.activity.resultHandler.sendEmptyMessage(2222);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On a non-2xx response the body is expected to be a JSON object with error_info; a
            // body that fails to parse is only logged.
            try {
                Tool.showToast(JSONObject.parseObject(response.body().string()).getString("error_info"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both branches catch their own exceptions, so the response is closed on every path that
        // reaches here.
        response.close();
    }
}
