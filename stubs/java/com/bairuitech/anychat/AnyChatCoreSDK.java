// Stand-in for the AnyChat video SDK (native layer and server not available here): lets the code run.
package com.bairuitech.anychat;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the AnyChat SDK (its native audio/video layer is not available here). It keeps the
// calls' state and answers through the event interfaces on the main thread: Connect reports
// whether the server address can be reached, Login and EnterRoom succeed once connected; no media flows.
public class AnyChatCoreSDK {
    public static AnyChatCameraHelper mCameraHelper = new AnyChatCameraHelper();
    public AnyChatSensorHelper mSensorHelper = new AnyChatSensorHelper();
    public AnyChatVideoHelper mVideoHelper = new AnyChatVideoHelper();

    private static AnyChatCoreSDK instance;
    private static final Map<Integer, Integer> intOptions = new HashMap<Integer, Integer>();
    private static final Map<Integer, String> stringOptions = new HashMap<Integer, String>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent baseEvent;
    private AnyChatStateChgEvent stateChgEvent;
    private AnyChatTextMsgEvent textMsgEvent;
    private AnyChatTransDataEvent transDataEvent;
    private AnyChatVideoCallEvent videoCallEvent;
    private boolean connected;
    private int selfUserId = -1;
    private int roomId = -1;
    private String curVideoCapture = "Front Camera";
    private final Map<Integer, Integer> cameraState = new HashMap<Integer, Integer>();

    public static synchronized AnyChatCoreSDK getInstance(Object context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public void SetBaseEvent(AnyChatBaseEvent e) { baseEvent = e; }
    public void SetStateChgEvent(AnyChatStateChgEvent e) { stateChgEvent = e; }
    public void SetTextMessageEvent(AnyChatTextMsgEvent e) { textMsgEvent = e; }
    public void SetTransDataEvent(AnyChatTransDataEvent e) { transDataEvent = e; }
    public void SetVideoCallEvent(AnyChatVideoCallEvent e) { videoCallEvent = e; }

    /**
     * This returns 0 without loading any native layer.
     */
    public int InitSDK(int osVersion, int flags) { return 0; }

    public static int SetSDKOptionInt(int option, int value) { intOptions.put(option, value); return 0; }
    public static int GetSDKOptionInt(int option) { Integer v = intOptions.get(option); return v == null ? 0 : v; }
    public static int SetSDKOptionString(int option, String value) { stringOptions.put(option, value); return 0; }
    public static String GetSDKOptionString(int option) { return stringOptions.get(option); }

    /**
     * This only checks whether a TCP socket to host and port opens within 3000 ms, then closes it,
     * whereas AnyChat keeps a session open with its server; connected is set on the background
     * thread before the event is posted.
     */
    public int Connect(final String host, final int port) {
        new Thread("anychat-connect") {
            @Override
            public void run() {
                boolean ok = false;
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(host, port), 3000);
                    ok = true;
                } catch (Exception ignored) {
                } finally {
                    try { s.close(); } catch (Exception ignored) { }
                }
                final boolean success = ok;
                connected = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (baseEvent != null) baseEvent.OnAnyChatConnectMessage(success);
                    }
                });
            }
        }.start();
        return 0;
    }

    public int Login(String userName, String password) {
        // The user id comes from the name's hash, from 1 to 100000, and not from a server; when
        // not connected, the user id is -1 and error 100 is reported.
        final int userId = connected ? (Math.abs(String.valueOf(userName).hashCode()) % 100000) + 1 : -1;
        selfUserId = userId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatLoginMessage(userId, connected ? 0 : 100);
            }
        });
        return 0;
    }

    public int EnterRoom(final int room, String password) {
        roomId = connected ? room : -1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatEnterRoomMessage(room, connected ? 0 : 100);
            }
        });
        return 0;
    }

    public int LeaveRoom(int room) { roomId = -1; return 0; }
    public int Logout() { selfUserId = -1; connected = false; return 0; }
    public int Release() { cameraState.clear(); return 0; }

    /**
     * This only records the request, so GetCameraState reports 1 after any call; no video is
     * captured or sent, unlike AnyChat.
     */
    public int UserCameraControl(int userId, int open) { cameraState.put(userId, open == 1 ? 1 : 0); return 0; }
    public int UserSpeakControl(int userId, int open) { return 0; }
    /** 0 no camera, 1 closed, 2 open and sending (never, without the native layer) */
    public int GetCameraState(int userId) { return cameraState.containsKey(userId) ? 1 : 0; }
    public int GetUserVideoWidth(int userId) { return 0; }
    public int GetUserVideoHeight(int userId) { return 0; }
    public int SetVideoPos(int userId, Surface surface, int left, int top, int right, int bottom) { return 0; }

    public String[] EnumVideoCapture() { return new String[]{"Front Camera", "Back Camera"}; }
    public String GetCurVideoCapture() { return curVideoCapture; }
    public int SelectVideoCapture(String name) { curVideoCapture = name; return 0; }

    public int SendTextMessage(int toUserId, int secret, String message) { return connected ? 0 : -1; }

    public int VideoCallControl(int eventType, int userId, int errorCode, int flags, int param, String userStr) {
        return connected ? 0 : -1;
    }
}
