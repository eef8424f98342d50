/*
 * An OkHttp callback for the assistant lookup. A successful body that parses to a JSON object is
 * handed to AssistantInfoUpdateTask, which is posted to the activity's resultHandler to fill in
 * the account fields and the label. This happens unless isChoose is the string false.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewPersonalInformationActivityAssistantCallback
        implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityAssistantCallback(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Network failures are ignored, and the assistant label stays as it was.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (response.isSuccessful()) {
            String body = response.body().string();
            // Any parse or runtime exception is swallowed silently, so a bad body changes nothing
            // on screen.
            try {
                JSONObject object = JSON.parseObject(body);
                if (object != null) {
                    // Only the exact string false stops the update. A missing isChoose gives null
                    // from getString, so the update still runs.
                    if ("false".equals(object.getString("isChoose"))) {
                        return;
                    }
                    this.activity.resultHandler.post(new AssistantInfoUpdateTask(this, object));
                }
            } catch (Exception e) {
            }
        }
        response.close();
    }
}
