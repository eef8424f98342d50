/*
 * Receives the reply to a warning update request, keeps the raw body on the window and posts it to
 * the window's uiHandler so the handler's thread deals with it, not OkHttp's callback thread.
 */
package com.wellebex.quote.dialog;

import android.os.Message;

import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FutureWarningWindowUpdateCallback implements Callback {
    final FutureWarningWindow window;

    FutureWarningWindowUpdateCallback(FutureWarningWindow window) {
        this.window = window;
    }

    public void onFailure(Call call, IOException e) {
        Tool.showToast("网络异常,请检查网络!");
    }

    public void onResponse(Call call, Response response) throws IOException {
        // There is no success check here, so error bodies are forwarded too.
        this.window.updateResultJson = response.body().string();
        Message msg = new Message();
        msg.obj = this.window.updateResultJson;
        msg.what = 2;
        this.window.uiHandler.sendMessage(msg);
    }
}
