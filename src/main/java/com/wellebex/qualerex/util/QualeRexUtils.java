/*
 * Wraps the video SDK for the app through one shared instance and mostly static state. init sets
 * up the SDK once and registers mMgrCallback. login starts an asynchronous login whose result
 * arrives in that callback, which then fetches meetings, sets up the call queue and log reporting,
 * and reports to JavaScript through callJSFunc. A successful queue assignment sets
 * mAcceptAssignUser and mAssignUserInfo, which createMeetingSuccess reads to place a call.
 * Incoming or accepted calls open VideoActivity using the static context, so init must run before
 * any login or call.
 */
package com.wellebex.qualerex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qualerex.cloudroomvideosdk.CRMgrCallback;
import com.qualerex.cloudroomvideosdk.CRQueueCallback;
import com.qualerex.cloudroomvideosdk.QualerexQueue;
import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.QualerexVideoMgr;
import com.qualerex.cloudroomvideosdk.QualerexVideoSDK;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.LoginDat;
import com.qualerex.cloudroomvideosdk.model.MeetInfo;
import com.qualerex.cloudroomvideosdk.model.QueueStatus;
import com.qualerex.cloudroomvideosdk.model.SdkInitDat;
import com.qualerex.cloudroomvideosdk.model.UserInfo;
import com.wellebex.qualerex.JSAPI.QualeRexJSAPI;
import com.wellebex.qualerex.R;
import com.wellebex.qualerex.activity.VideoActivity;
import com.wellebex.qualerex.common.VideoSDKHelper;
import com.wellebex.qualerex.tools.CRLog;

import java.util.LinkedList;

public class QualeRexUtils {
    /**
     * Activities added by onActivityCreate and removed by onActivityDestroy; terminalApp finishes
     * whatever is still listed.
     */
    private LinkedList<Activity> mActivitys = new LinkedList<Activity>();
    private Toast mToast = null;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that first calls
     * getInstance, and that thread must have one.
     */
    private Handler mMainHandler = new Handler();
    private final static String TAG = "tag";
    /**
     * Read only inside initQualerexVideoSDK, so setHttpType must be called before the first
     * successful init to have any effect.
     */
    private static boolean isHttps = false;
    /**
     * A true argument makes the SDK init use datEncType "1", false uses "0".
     */
    public static void setHttpType(boolean isHttp)
    {
        isHttps = isHttp;
    }


    /**
     * Static although set through an instance method; until setLightJSAPI is called, callJSFunc
     * drops every message.
     */
    private static QualeRexJSAPI qualeRexJSAPI;
    /**
     * Overwritten by every init call, even once the SDK is already initialized; enterVideo starts
     * VideoActivity from whatever value was stored last.
     */
    public static Context context = null;
    /**
     * Once true, later init calls skip SDK setup and only store the context and register the
     * manager callback again.
     */
    private static boolean isInit = false;
    private static QualeRexUtils mInstance = null;
    public void setLightJSAPI(QualeRexJSAPI lightJSAPI)
    {
        this.qualeRexJSAPI = lightJSAPI;
    }

    public static QualeRexUtils getInstance()
    {
        // Locks on the TAG string constant so concurrent first calls create only one instance.
        synchronized (TAG)
        {
            if (mInstance == null)
            {
                mInstance = new QualeRexUtils();
            }
        }
        return mInstance;
    }



    public void init(Context context)
    {
        Log.d(TAG, "【init】:开始初始化");

        this.context = context;
        // A null context leaves isInit false, so a later call with a real context still
        // initializes the SDK.
        if (!isInit && this.context != null) {
            isInit = true;
            VideoSDKHelper.getInstance().setContext(this.context.getApplicationContext());
            initQualerexVideoSDK(this.context);

        }
        // Runs on every call, even when setup was skipped, which re-registers the callback after
        // logout or enterVideo removed it.
        QualerexVideoMgr.getInstance().registerCallback(mMgrCallback);
        Log.d(TAG, "【init】:初始化完成");
    }



    /**
     * The SDK returns an error code that is compared with CRVIDEOSDK_NOERR; the boolean is only
     * logged, and a failure does not reset isInit.
     */
    public static void initQualerexVideoSDK(Context context) {
        Log.d(TAG,"【initQualerexVideoSDK】版本:" + QualerexVideoSDK.getInstance().GetQualerexVideoSDKVer());

        // 初始化sdk设置
        SdkInitDat datObj = new SdkInitDat();
        if (isHttps)
        {
            datObj.datEncType = "1";
        }
        else {

            datObj.datEncType = "0";
        }
        // SDK data goes to a folder under the external storage root.
        datObj.sdkDatSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoCallDemo";       // SDK数据保存路径
        datObj.showSDKLogConsole = true;                                                                              // 屏幕输出SDK(发布应用设为false)

        // 初始化SDK
        boolean result = QualerexVideoSDK.getInstance().init(context, datObj) == CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR;
        Log.i(TAG, "【initQualerexVideoSDK】初始化SDK完成：" + result);
    }

    /**
     *
     * @param server    服务器地址
     * @param nickName  昵称
     * @param authPswd  密码
     * @param authAcnt  用户id
     */
    public static void login(String server, String nickName,String authPswd, String authAcnt)
    {
        // The password is masked in the log; the other three values are logged as given.
        Log.d(TAG, "【login】：" + server + "--" + nickName + "--" + "***" + "--" + authAcnt);
        // Checked in order server, account, password; the first empty one logs the string resource
        // id as a number and returns, so no callback fires and JavaScript is not told.
        if (TextUtils.isEmpty(server))
        {
            Log.d(TAG, "【login】:" + R.string.null_server);
            return;
        }
        else if (TextUtils.isEmpty(authAcnt))
        {
            Log.d(TAG, "【login】:" + R.string.null_account);
            return;
        }
        else if (TextUtils.isEmpty(authPswd))
        {
            Log.d(TAG, "【login】:" + R.string.null_pswd);
            return;
        }

        QualerexVideoSDK.getInstance().setServerAddr(server);
        LoginDat loginDat = new LoginDat();
        loginDat.nickName = nickName;
        // privAcnt receives the nickname as well, not authAcnt.
        loginDat.privAcnt = nickName;
        loginDat.authAcnt = authAcnt;
        loginDat.authPswd = authPswd;
        // Returns at once; the outcome arrives later in mMgrCallback as loginSuccess or loginFail.
        QualerexVideoMgr.getInstance().login(loginDat, "user");
    }

    /**
     * Closes the logged-in user's camera and mic, leaves the queue, then logs out; unregistering
     * the callback means init or initQueue must register it again before the next login result can
     * be handled.
     */
    public static void logout()
    {
        Log.d(TAG, "【logout】退出登录");
        String loginUserID = VideoSDKHelper.getInstance().getLoginUserID();
        QualerexVideoMeeting.getInstance().closeVideo(loginUserID);
        QualerexVideoMeeting.getInstance().closeMic(loginUserID);
        QualerexQueue.getInstance().stopQueuing("");
        QualerexVideoMgr.getInstance().logout();
        QualerexVideoMgr.getInstance().unregisterCallback(mMgrCallback);
    }

    public static void uninit()
    {
        QualerexVideoSDK.getInstance().uninit();
    }


    /**
     * 初始化队列
     */
    public static void initQueue()
    {
        Log.i(TAG, "初始化呼叫队列");
        // Both callbacks are registered before initQueue so its result reaches initQueueDatRslt.
        QualerexQueue.getInstance().registerCallback(mQueueCallback);
        QualerexVideoMgr.getInstance().registerCallback(mMgrCallback);
        QualerexQueue.getInstance().initQueue("");


        //初始化日志上报
        String loginUserID = VideoSDKHelper.getInstance().getLoginUserID();
        // An empty user ID is only logged; log reporting still starts with it.
        if (TextUtils.isEmpty(loginUserID)) {
            Log.d(TAG, "LoginUserID is null");
        }
        QualerexVideoSDK.getInstance().startLogReport(loginUserID, "logserver.qualerex.com:12005");
    }

    /**
     * 进入视频界面
     * @param meetId
     * @param password
     */
    static void enterVideo(int meetId, String password) {
        Log.i(TAG, "进入视频界面");
        //清理监听
        try {
            Log.d(TAG, "【清理进入房间前的视频监听】");
            QualerexVideoMgr.getInstance().unregisterCallback(mMgrCallback);
        } catch (Exception e) {
            Log.d(TAG, "【清理进入房间前的视频监听】失败");
        }
        //进入客户端视频界面
        Intent videoIntent = new Intent(context, VideoActivity.class);
        videoIntent.putExtra("meetID", meetId);
        videoIntent.putExtra("password", password);
        context.startActivity(videoIntent);
    }



    //---------------- Activity -------------------
    public void onActivityCreate(Activity activity) {
        // LinkedList allows duplicates, and remove deletes only the first match, so an activity
        // added twice stays listed once after one destroy.
        mActivitys.add(activity);
    }

    public void onActivityDestroy(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * Uninitializes the SDK before finishing activities; each finish is wrapped so one failure
     * does not stop the rest, then the list is emptied.
     */
    public void terminalApp() {
        QualerexVideoSDK.getInstance().uninit();

        for (Activity activity : mActivitys) {
            try {
                activity.finish();
            } catch (Exception e) {

            }
        }
        mActivitys.clear();
    }







    public Context getContext() {
        return context;
    }



    //--------------------JS Api----------------------
    public static void callJSFunc(final String code, final String message, int type)
    {
        if(null != qualeRexJSAPI)
        {
            qualeRexJSAPI.callJSFunc(code, message,type);
        }
    }


    private static CRMgrCallback mMgrCallback = new CRMgrCallback() {

        @Override
        public void loginFail(CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【loginFail】登录失败:" + errCode + "--" + extra);
            VideoSDKHelper.getInstance().showToast(R.string.login_fail, errCode);
            // Only a login-state error also logs out the manager; other errors just toast and
            // notify JavaScript.
            if ( errCode == CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_LOGINSTATE_ERROR)
            {
                QualerexVideoMgr.getInstance().logout();
            }
            QualeRexUtils.callJSFunc("-1","登录失败",0);

        }

        @Override
        public void loginSuccess(String usrID, String extra) {
            Log.d(TAG, "【loginSuccess】登录成功:" + usrID);
            CRLog.debug(TAG, "onLoginSuccess");
            QualerexVideoMgr.getInstance().getMeetings();

            // Runs on every successful login and registers the queue and manager callbacks again.
            QualeRexUtils.initQueue();
            QualeRexUtils.callJSFunc("0",""+usrID,1);
        }

        @Override
        public void lineOff(CRVIDEOSDK_ERR_DEF errCode) {
            Log.d(TAG, "【lineOff】掉线:" + errCode);
            VideoSDKHelper.getInstance().showToast("掉线", errCode);
            callJSFunc("3","掉线了，请重新连接",5);


        }


        @Override
        public void createMeetingFail(CRVIDEOSDK_ERR_DEF errCode,
                                      String meetCode) {
            Log.d(TAG, "【createMeetingFail】:" + errCode);
            // Clearing both fields stops a later createMeetingSuccess from calling the assigned
            // user.
            mAcceptAssignUser = false;
            mAssignUserInfo = null;
        }

        @Override
        public void createMeetingSuccess(MeetInfo meetInfo, String extra) {
            Log.d(TAG, "【createMeetingSuccess】:" + meetInfo.toString());
            // A meeting created without a pending assignment places no call; otherwise the
            // assigned user is called and recorded as the peer.
            if (mAcceptAssignUser && mAssignUserInfo != null) {
                //发起呼叫
                QualerexVideoMgr.getInstance().call(mAssignUserInfo.usrID, meetInfo, "", "tag");

                VideoSDKHelper.getInstance().setPeerUserId(mAssignUserInfo.usrID);
            }
        }

        @Override
        public void notifyCallIn(String callID, MeetInfo meetInfo, String callerID, String param) {
            Log.d(TAG, "notifyCallIn"
                    + " callID:" + callID
                    + " callerID:" + callerID
                    + " param:" + param);
            VideoSDKHelper.getInstance().showToast(R.string.call_in);
            // Incoming calls are accepted without asking; the call ID and caller are stored in the
            // helper before the video screen opens.
            QualerexVideoMgr.getInstance().acceptCall(callID, meetInfo, "");
            VideoSDKHelper.getInstance().setCallId(callID);
            VideoSDKHelper.getInstance().setPeerUserId(callerID);
            enterVideo(meetInfo.ID, meetInfo.pswd);
        }

        @Override
        public void notifyCallAccepted(String callID, MeetInfo meetInfo, String param) {
            // Caller side: the peer was already recorded in createMeetingSuccess, so only the call
            // ID is stored here.
            VideoSDKHelper.getInstance().showToast(R.string.call_accept);
            VideoSDKHelper.getInstance().setCallId(callID);
            enterVideo(meetInfo.ID, meetInfo.pswd);

        }

        @Override
        public void hangupCallFail(String callID, CRVIDEOSDK_ERR_DEF errCode, String extra) {
            super.hangupCallFail(callID, errCode, extra);
            Log.d(TAG, "【QualeRexUtils hangupCallFail】挂断失败：" + errCode);
        }

        @Override
        public void hangupCallSuccess(String callID, String param) {
            Log.d(TAG, "【QualeRexUtils hangupCallSuccess】挂断成功：" + callID);
        }
        @Override
        public void notifyCmdData(String meetID, String cmdData) {
            super.notifyCmdData(meetID, cmdData);
            Log.d(TAG, "【CloudRoomUtils-notifyCmdData】############结果消息##############" + meetID + "--" + cmdData);

            if (cmdData != null)
            {
                // Command data containing "error_no:-1||" is treated as a rejection by the other
                // side.
                if (cmdData.indexOf("error_no:-1||") != -1)
                {
                    Log.d(TAG, "############拒接##############" + cmdData);
                    // Drops the first 13 characters, the marker's length; for "error_no:-1||busy"
                    // the message sent is "busy".
                    String re = cmdData.substring(13,cmdData.length());
                    getInstance().callJSFunc("2",re,6);
                    // Logging out also unregisters mMgrCallback, so this instance stops receiving
                    // manager events.
                    logout();
                }
            }

        }

    };

    /**
     * Shared between the queue and manager callbacks: set together in reqAssignUserRslt and
     * cleared together in createMeetingFail.
     */
    static boolean mAcceptAssignUser = false;
    static UserInfo mAssignUserInfo = null;
    private static AlertDialog mAssignDailog = null;
    private static CRQueueCallback mQueueCallback = new CRQueueCallback() {

        @Override
        public void initQueueDatRslt(CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【initQueueDatRslt】初始化队列结果:" + errCode);
        }

        @Override
        public void queueStatusChanged(QueueStatus queueStatus) {
            Log.d(TAG, "【queueStatusChanged】队列状态变化:" + queueStatus);
        }

        @Override
        public void startQueuingRslt(CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【startQueuingRslt】排队成功:" + errCode);
        }

        @Override
        public void cancelAssignUser(int notifyReason, String extra) {
            Log.d(TAG, "【cancelAssignUser】queID:" + notifyReason);
        }

        @Override
        public void autoAssignUser(UserInfo userInfo) {
            Log.d(TAG, "【autoAssignUser】");
        }

        @Override
        public void reqAssignUserRslt(CRVIDEOSDK_ERR_DEF errCode,
                                      UserInfo userInfo, String notifyReason) {
            Log.d(TAG, "【reqAssignUserRslt】");
            // On success with a user, the flag and user are stored before createMeeting, so
            // createMeetingSuccess can call that user; any other result only shows a toast.
            if (errCode == CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR && userInfo != null) {
                mAcceptAssignUser = true;
                mAssignUserInfo = userInfo;
                QualerexVideoMgr.getInstance().createMeeting(userInfo.usrID, false);
            } else {
                VideoSDKHelper.getInstance().showToast("分配客户失败", errCode);
            }
        }

        @Override
        public void startServiceRslt(int notifyReason, CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【startServiceRslt】");
        }

        @Override
        public void stopServiceRslt(int notifyReason, CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【stopServiceRslt】");
        }

        @Override
        public void responseAssignUserRslt(CRVIDEOSDK_ERR_DEF errCode, String extra) {
            Log.d(TAG, "【responseAssignUserRslt】");
            // The flag is set only together with a non-null user, so the stored user ID can be
            // read here; without the flag the stale user is cleared.
            if (mAcceptAssignUser) {
                QualerexVideoMgr.getInstance().createMeeting(mAssignUserInfo.usrID, false);
            } else {
                mAssignUserInfo = null;
            }
        }
    };
    //---------------------- 视频窗口类型 ---------------------------------

    private String videoWinType = "0"; //视频窗口类型
    /**
     * Both window settings default to "0" and are stored per instance without validation.
     */
    private String videoProportionType = "0"; // 视频模式
    public String getVideoWinType()
    {
        return videoWinType;
    }
    public void setVideoWinType(String winType)
    {
        videoWinType = winType;
    }
    public String getVideoProportionType()
    {
        return  videoProportionType;
    }
    public void setVideoProportionType(String proportionType)
    {
        videoProportionType = proportionType;
    }
}
