/*
 * Looks up a customer by fund account through a configured HTTP address and hands the reply to the
 * caller's OkHttp callback. It also keeps a static fund account string shared by all callers,
 * which the query method neither reads nor writes.
 */
package com.wellebex.trade.login;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.util.HashMap;

import okhttp3.Callback;

public class YAInstitutionsOrPersonal {
    /**
     * Empty until setCachedFundacco is called.
     */
    private static String CachedFundacco = "";

    public static String getCachedFundacco() {
        return CachedFundacco;
    }

    public static void setCachedFundacco(String CachedFundacco) {
        YAInstitutionsOrPersonal.CachedFundacco = CachedFundacco;
    }

    public static void queryCustomerByFundacco(String fundacco, Callback callback) {
        HashMap<String,String> cookiesHeader=new HashMap<>();
        HashMap<String,String> params=new HashMap<>();
        String http_url=HsConfiguration.getInstance().getParamConfig().getString("yalc_crm_http_address");
        // The logged-in user's mobile number is sent encoded with Tool.encodeMobile.
        params.put("mobile_tel",Tool.encodeMobile(HsConfiguration.getInstance().getUserInfo().getMobile()));
        params.put("special_type","type1");
        JSONObject bodydata=new JSONObject();
        try {
            // If put throws, the stack trace is printed and the request is still sent, with a body
            // lacking c_fundacco.
            bodydata.put("c_fundacco",(Object) fundacco);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method returns nothing and sends an empty cookie map, so the outcome reaches the
        // caller only through callback.
        OkHttpUtils.post(
                http_url+"/CustomerInfoController/selectCustomerByFundacco",
                cookiesHeader,
                params,
                bodydata,
                callback
        );
    }
}
