/*
 * Handles the reply to a token request made for a future warning window. On success it stores the
 * raw body on the window, reads data.accessToken and then runs the pending action chosen by the
 * request type: 1 saves, or updates when the window is in edit mode; 2 deletes the window's
 * warning bean; any other value queries warnings by code. The callback reads the stock, name and
 * push fields straight from the shared window, so they must be set before the token request is
 * sent.
 */
package com.wellebex.quote.dialog;

import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FutureWarningWindowTokenCallback implements Callback {
    final FutureWarningWindow window;
    /**
     * Picks the action run once the token arrives, for example 2 leads to deleteWarning and 0 or 3
     * to queryWarningsByCode.
     */
    final int requestType;

    FutureWarningWindowTokenCallback(FutureWarningWindow window, int i) {
        this.window = window;
        this.requestType = i;
    }

    /**
     * A network failure or timeout drops the pending action and tells the user.
     */
    public void onFailure(Call call, IOException e) {
        Tool.showToast("网络异常,请检查网络!");
    }

    public void onResponse(Call call, Response response) throws IOException {
        // Non-success responses are ignored.
        if (response.isSuccessful()) {
            // The body can be read only once, so it is kept on the window, replacing any earlier
            // reply.
            this.window.warningStatus = response.body().string();
            try {
                if (this.window.warningStatus != null) {
                    // A reply without a "data" object or "accessToken" string throws JSONException
                    // and ends up in the retry branch below.
                    JSONObject data = new JSONObject(this.window.warningStatus).getJSONObject("data");
                    this.window.accessToken = data.getString("accessToken");
                    if (this.requestType == 1) {
                        // An editMode of 1 changes the existing warning; any other value creates a
                        // new one.
                        if (this.window.editMode == 1) {
                            this.window.updateWarning(this.window.displayName, this.window.stockCode, this.window.pushRegId, this.window.stockTypeName, this.window.accessToken);
                        } else {
                            this.window.saveWarning(this.window.displayName, this.window.stockCode, this.window.pushRegId, this.window.stockTypeName, this.window.accessToken);
                        }
                    } else if (this.requestType == 2) {
                        this.window.deleteWarning(this.window.warningBean);
                    } else {
                        this.window.queryWarningsByCode(this.window.displayName, this.window.stockCode, this.window.pushRegId, this.window.stockTypeName, this.window.accessToken);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Retries with the same request type, at most three times in this window (as the
                // alert list's token request does).
                if (this.window.tokenRetries < 3) {
                    this.window.tokenRetries++;
                    this.window.queryWarnings(this.requestType);
                }
            }
        }
    }
}
