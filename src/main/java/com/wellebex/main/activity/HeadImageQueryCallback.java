/*
 * An OkHttp callback for a head-image request. When a successful response carries a non-blank
 * head_img_url, it stores that URL in the runtime config under user_head_image and sends message
 * 333 to the activity's uploadHandler. Most outcomes dismiss the activity's progressDialog4. A
 * network failure or a non-2xx status also shows a toast.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

class HeadImageQueryCallback
        extends FailureCallback {
    final NewPersonalInformationActivityHeadUploadCallback callback;

    HeadImageQueryCallback(NewPersonalInformationActivityHeadUploadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The superclass handles the failure first. Only then is the dialog dismissed and the
        // network-error toast shown.
        super.onFailure(call, e);
        this.callback.activity.progressDialog4.dismiss();
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        HsLog.debug("time上传成功：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        // isSuccessful is true only for HTTP status codes 200 to 299. Any other code dismisses the
        // dialog and shows a query-failed toast.
        if (response.isSuccessful()) {
            // body().string() reads the whole body into memory, and it can be read only once per
            // response.
            String body = response.body().string();
            if ((body != null) && (!"".equals(body))) {
                try {
                    JSONObject object = JSONObject.parseObject(body);
                    // The URL must be non-null and non-blank after trimming. A blank value only
                    // closes the dialog and leaves the previously stored user_head_image
                    // unchanged.
                    if ((object.getString("head_img_url") != null) && (!"".equals(object.getString("head_img_url").toString().trim()))) {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", object.getString("head_img_url"));
                        // The config value is written before message 333 is sent, so the new URL
                        // is already stored when the handler runs.
                        this.callback.activity.uploadHandler.sendEmptyMessage(333);
                        this.callback.activity.progressDialog4.dismiss();
                    } else {
                        this.callback.activity.progressDialog4.dismiss();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is printed, and the dialog is closed with no
                    // toast.
                    e.printStackTrace();
                    this.callback.activity.progressDialog4.dismiss();
                }
            }
        } else {
            this.callback.activity.progressDialog4.dismiss();
            Tool.showToast("头像查询失败！");
        }
        // FailureCallback's own response handling runs after this class's dialog and toast
        // handling. The response is closed after that.
        super.onResponse(call, response);
        response.close();
    }
}
