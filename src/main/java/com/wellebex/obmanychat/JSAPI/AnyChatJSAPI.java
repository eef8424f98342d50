/*
 * Keeps one shared instance and static fields that hold the current video session settings, and
 * reports video results and errors to the app as broadcasts with action "videoBroadcastReceiver".
 * registered must run first, because twoWayVideo and every broadcast read the static context it
 * sets. initVideoSDK stores the request fields, hands this instance to VideoManager and then
 * connects. Error broadcasts use resultType "0" and result broadcasts use "1".
 */
package com.wellebex.obmanychat.JSAPI;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.obmanychat.utils.LogFileUtils;
import com.wellebex.obmanychat.video.VideoManager;

import org.json.JSONObject;

public class AnyChatJSAPI {
    public static AnyChatJSAPI mInstance;
    public static Context context;
    public static String sdkType = "";
    public static String appId = "";
    public static String videoUserName = "";
    public static String videoLogTime = "";
    public static String netWordSpeedStatus = "";
    public static String speedResultStr = "";
    private static final String TAG = "obmanychat AnyChatJSAPI---";

    public static AnyChatJSAPI getInstance() {
        // The lock is on the TAG string constant, and the null check runs inside it, so two
        // threads cannot both create an instance.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new AnyChatJSAPI();
            }
        }
        return mInstance;
    }

    public void registered(Context lcontext) {
        context = lcontext;
    }

    public void initVideoSDK(JSONObject params) {
        Log.e("tag", "进入接口。。" + params.toString());
        try {
            // optString returns an empty string for a missing key, so absent parameters leave
            // these fields empty rather than null.
            sdkType = params.optString("type");
            appId = params.optString("appId");
            videoUserName = params.optString("userName");
            videoLogTime = params.optString("videoLogTime");
            netWordSpeedStatus = params.optString("network_speed");
            LogFileUtils.d("tag", "【initVideoSDK】进入接口：" + params.toString());
            VideoManager videoManager = VideoManager.getInstence();
            // This instance is handed over before connect runs, so VideoManager already holds it
            // during the connection.
            videoManager.setAnyChatJSAPI(this);
            videoManager.connect(params);

        } catch (Exception e) {
            e.printStackTrace();
            // The failure is sent through sendError as a broadcast, so the context from registered
            // must already be set.
            sendError(e.getMessage());
        }
    }

    public void setOperatorConfig(JSONObject params) {
        LogFileUtils.d("tag", "【setOperatorConfig】设置审核人员信息：" + params.toString());
        VideoManager.getInstence().setOperatorConfig(params);
    }

    public void logout(JSONObject params) {
        LogFileUtils.d("tag", "【logout】进入视频断开接口：" + params.toString());
    }

    public void twoWayVideo() {
        try {
            JSONObject jo = new JSONObject();
            GmuManager.getInstance().openGmu(context, "gmu://twovideo", jo, null);
        } catch (Exception e) {
            e.printStackTrace();
            sendError(e.getMessage());
        }
    }


    public void sendError(String errorMsg) {
        // Error broadcasts carry an empty code, status 0 and resultType "0".
        sendBroadcastAction("", errorMsg, 0, "0");
    }


    public void sendBroadcastAction(String code, String info, int status, String resultType) {
        Intent intent = new Intent("videoBroadcastReceiver");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("resultType", resultType);
        intent.putExtra("code", code);
        intent.putExtra("info", info);
        // The status is sent as text, so a status of 2 becomes "2".
        intent.putExtra("status", "" + status);
        context.sendBroadcast(intent);
    }

    /**
     * 视频执行结果
     */
    public void callJSFunc(String code, String info) {
        // The status is read from VideoManager at call time, and resultType "1" marks this as a
        // video result.
        sendBroadcastAction(code, info, VideoManager.getInstence().status, "1");
    }

}
