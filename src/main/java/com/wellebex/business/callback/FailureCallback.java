/*
 * Base OkHttp callback: a ConnectException failure shows the network-error toast, and a 400
 * response shows the server's "error_info" field as a toast, after which the response is closed.
 */
package com.wellebex.business.callback;

import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class FailureCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        if (e instanceof ConnectException) {
            ToastHelper.showNetworkErrorToast();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() == 400) {// 返回 400 时提示服务端给出的错误信息
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                String toastMessage = jsonObject.optString("error_info");
                Tool.showToast(toastMessage);
            } catch (Exception e) {
            }
        }
        // Closes the response whatever its status; for a 400 the body has already been consumed by
        // string() above.
        response.close();
    }
}
