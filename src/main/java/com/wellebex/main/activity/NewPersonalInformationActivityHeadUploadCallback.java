/*
 * Callback for the head image upload. A transport failure or a non-2xx answer dismisses
 * progressDialog4. A 2xx answer starts a second request built from a client_id map and an
 * access-token map. That request's result goes to HeadImageQueryCallback. The parent
 * FailureCallback is called in both onFailure and onResponse.
 */
package com.wellebex.main.activity;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Upload callback. On success it chains a second request that queries the new head image URL.
 */
class NewPersonalInformationActivityHeadUploadCallback
        extends FailureCallback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityHeadUploadCallback(NewPersonalInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // The upload has ended, so the progress dialog is closed before the toast.
        this.activity.progressDialog4.dismiss();
        Tool.showToast("网络异常,请检查网络!");
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (response.isSuccessful()) {
            // The initial capacity of 5 only sizes the map, which holds the single client_id
            // entry.
            ClientIdParamMap params = new ClientIdParamMap(this, 5);
            AccessTokenParamMap tokenParams = new AccessTokenParamMap(this);
            // progressDialog4 is not dismissed on this success path; it stays open while the
            // follow-up request runs.
            OkHttpUtils.requestWithHeaders(ServerAddr.getBaseUrl, params, tokenParams, new HeadImageQueryCallback(this));
        } else {
            // A non-2xx upload ends the flow here and starts no follow-up query.
            this.activity.progressDialog4.dismiss();
        }
        // The parent runs after the branch, for success and failure alike.
        super.onResponse(call, response);
        // Closing the upload response does not affect the chained query, which runs on its own
        // call.
        response.close();
    }
}
