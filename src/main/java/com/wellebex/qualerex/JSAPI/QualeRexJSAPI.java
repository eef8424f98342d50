/*
 * Turns JSON arguments into calls on the QualeRexUtils singleton and reports outcomes back as
 * broadcasts. One shared instance uses a static Context that registered must set before
 * initVideoSDK or any broadcast, since init and sendBroadcastAction both use it. initVideoSDK
 * reads string options, hands itself and the view and transport settings to QualeRexUtils,
 * initializes it, then logs in. Exceptions caught there become a broadcast with resultType "0",
 * while callJSFunc sends resultType "1".
 */
package com.wellebex.qualerex.JSAPI;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellebex.qualerex.util.QualeRexUtils;

import org.json.JSONObject;

public class QualeRexJSAPI {

    private static final String TAG = "tag";
    public static QualeRexJSAPI mInstance;
    public static Context context;

    public static QualeRexJSAPI getInstance() {
        // Locks on the TAG string constant so concurrent first calls create only one instance.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new QualeRexJSAPI();
            }
        }
        return mInstance;
    }



    public void registered( Context context){
        // Assigns the static field, so the context is shared by every caller of the class.
        this.context=context;
    }

    public void initVideoSDK(JSONObject args) {
        Log.e("tag","进入接口。。");
        String userName = "";
        String serverIp = "";
        String userPwd = "";
        String authAcnt = "";
        String datEncType = "";
        String videoWinType = "";
        String videoProportionType = "";
        String port="";

        try {
             userName = args.optString("userName");
             serverIp = args.optString("serverIp");
             userPwd = args.optString("userPwd");
             authAcnt = args.optString("authAcnt");
             datEncType = args.optString("datEncType");
             videoWinType = args.optString("videoWinType");
             videoProportionType = args.optString("videoProportionType");
            port = args.optString("port");

            QualeRexUtils.getInstance().setLightJSAPI(this);
            QualeRexUtils.getInstance().setVideoWinType(videoWinType);
            QualeRexUtils.getInstance().setVideoProportionType(videoProportionType);
            // optString yields an empty string for a missing key, so only an explicit "0" selects
            // false, and any other value selects true.
            if (datEncType.equals("0")) {
                QualeRexUtils.getInstance().setHttpType(false);
            } else {
                QualeRexUtils.getInstance().setHttpType(true);
            }

            QualeRexUtils.getInstance().init(context);

            // With serverIp "host" and port "8080" the address becomes "host:8080". An empty port
            // passes serverIp unchanged.
            if(port!=null&&!port.equals("")) {
                QualeRexUtils.getInstance().login(serverIp+":"+port, userName, userPwd, authAcnt);
            }else{
                QualeRexUtils.getInstance().login(serverIp, userName, userPwd, authAcnt);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError(e.getMessage());
        }

    }

    public void logout(JSONObject args) {
        QualeRexUtils.getInstance().logout();
    }

    public void sendError(String msg){
        sendBroadcastAction("",msg,0,"0");
    }

    public void sendBroadcastAction( String errorCode, String msg, int progress, String resultType) {
        Intent intent = new Intent("videoBroadcastReceiver");
        intent.putExtra("resultType", resultType);
        intent.putExtra("code", errorCode);
        intent.putExtra("info", msg);
        // Progress is sent as text, so 0 becomes "0".
        intent.putExtra("status", progress+"");
        context.sendBroadcast(intent);
    }

    public void callJSFunc(String errorCode, String msg, int progress) {
        sendBroadcastAction( errorCode, msg, progress,"1");
    }

}
