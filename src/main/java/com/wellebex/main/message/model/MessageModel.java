/*
 * Fetches the latest message of each type from the operation-manager service and reduces the reply
 * to one unread total. The endpoint depends on a parameter flag, and the request identifies the
 * user by the runtime client id and the app channel. The listener is called once per request, from
 * OkHttp's callback thread, on failure as well as on success.
 */
package com.wellebex.main.message.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Message-centre queries used outside the message centre.
 */
public class MessageModel {

    /**
     * Asks the message service for the latest message of each type (same request as the message
     * centre list) and reports the sum of their unread_num values. A failed or unreadable reply
     * reports 0.
     */
    public static void queryUnreadCount(final MessageModelInterface callback) {
        String url = ServerAddr.operationManagerAddr + "/msg/last/query";
        // When this flag is true the alternative path replaces the default one; both take the same
        // form parameters.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            url = ServerAddr.operationManagerAddr + "/msg/v/queryUserLastMsg";
        }
        // 5 is only the initial capacity; two entries are added.
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());
        OkHttpUtils.postForm(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onUnreadCount(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int count = 0;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONArray array = JSONArray.parseArray(response.body().string());
                        // A body that parses to null counts as no messages.
                        for (int i = 0; array != null && i < array.size(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            String unread = item == null ? null : item.getString("unread_num");
                            // A blank or missing unread_num adds nothing, e.g.
                            // [{"unread_num":"2"},{"unread_num":" 3 "},{}] sums to 5. A
                            // non-numeric value throws, and the catch then lets the sum gathered
                            // so far be reported.
                            if (unread != null && unread.trim().length() > 0) {
                                count += Integer.parseInt(unread.trim());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the response on every path, including after an exception.
                    response.close();
                }
                // Reached both after success and after a caught error.
                callback.onUnreadCount(count);
            }
        });
    }
}
