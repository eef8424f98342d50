/*
 * Holds one process-wide record of the video witness session and shows toasts for it. setContext
 * must run first: it stores the context that every string lookup and toast needs, and it registers
 * mgrCallback, through which a successful login writes loginUserID. enterMeeting stamps enterTime
 * and passes the meeting id and password to the SDK as JSON. Toasts are posted to the main looper,
 * so SDK callbacks on other threads can call them.
 */
package com.wellebex.qualerex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qualerex.cloudroomvideosdk.CRMgrCallback;
import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.QualerexVideoMgr;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

import org.json.JSONObject;

/**
 * State of the video witness shared by its screens: the logged-in user, the agent (peer), the
 * call, when the meeting was entered; and toasts with the SDK's error texts (R.string named as
 * the CRVIDEOSDK_ERR_DEF constant).
 */
public class VideoSDKHelper {
    /**
     * The synchronized getInstance creates it lazily, so concurrent first calls still share one
     * object.
     */
    private static VideoSDKHelper instance;

    /**
     * Null until setContext runs. While it is null, every showToast returns without a toast and
     * errorText falls back to the enum name.
     */
    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String loginUserID = "";
    private String peerUserId = "";
    private String callId = "";
    /**
     * Epoch milliseconds of the last enterMeeting call, and 0 before any call. It marks the
     * request, not the SDK's reply.
     */
    private long enterTime;
    /** Whether this side is the agent's (server) side; the customer app is not. */
    private boolean server;

    private final CRMgrCallback mgrCallback = new CRMgrCallback() {
        @Override
        public void loginSuccess(String usrID, String extra) {
            // A later login success overwrites any value given to setLoginUserID.
            loginUserID = usrID;
        }
    };

    public static synchronized VideoSDKHelper getInstance() {
        if (instance == null) {
            instance = new VideoSDKHelper();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
        QualerexVideoMgr.getInstance().registerCallback(mgrCallback);
    }

    public Context getContext() {
        return context;
    }

    public String getLoginUserID() {
        return loginUserID;
    }

    public void setLoginUserID(String loginUserID) {
        this.loginUserID = loginUserID;
    }

    public String getPeerUserId() {
        return peerUserId;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean bServer() {
        return server;
    }

    public void setServer(boolean server) {
        this.server = server;
    }

    /** Enters meeting meetID with its password; the result comes to enterMeetingRslt. */
    public void enterMeeting(int meetID, String password) {
        enterTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // JSONObject.put throws only for a null name or a non-finite number, and these fixed keys
        // and values are neither, so the empty catch is not reached.
        try {
            params.put("meetID", meetID);
            params.put("pswd", password == null ? "" : password);
        } catch (Exception ignored) {
        }
        // The meeting id goes to the SDK twice: inside the JSON and as text in the last argument.
        QualerexVideoMeeting.getInstance().enterMeeting(0, "", params.toString(), String.valueOf(meetID));
    }

    public void showToast(int resId) {
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    public void showToast(int resId, CRVIDEOSDK_ERR_DEF err) {
        if (context != null) {
            showToast(context.getString(resId), err);
        }
    }

    public void showToast(String text, CRVIDEOSDK_ERR_DEF err) {
        // With err given, the text and the error text are joined by a full-width colon. For
        // example, "Enter failed" and an error text "Timeout" give "Enter failed：Timeout".
        showToast(err == null ? text : text + "：" + errorText(err));
    }

    public String errorText(CRVIDEOSDK_ERR_DEF err) {
        if (context == null) {
            return err.name();
        }
        // getIdentifier returns 0 when no string resource has the constant's name, and the
        // constant's name is then shown instead.
        int id = context.getResources().getIdentifier(err.name(), "string", context.getPackageName());
        return id == 0 ? err.name() : context.getString(id);
    }

    public void showToast(final String text) {
        if (context == null || text == null) {
            return;
        }
        // Posting to the main looper lets callers on any thread show a toast. A null text is
        // dropped before this point.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
