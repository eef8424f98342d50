/*
 * Bridges calls from a hosted web page to native Android features: video sessions, photo capture,
 * ID and bank card OCR, certificate signing, location, ping, app version and log cleanup. Each
 * public method reads its request JSON, uses ObmActivity.getInstance() as the Android context, and
 * answers through sendSuccessInfoJavascript or sendFailInfoJavascript on the shared static
 * mPluginCallback. Because that callback is replaced by every setPluginCallback call, features
 * that reply later copy it first into idcardCallBack, bankcardCallBack, videoCallBack or
 * pingCallBack. Activities and static utilities then reach the page that asked. Video state
 * (sdkType, videoUserName, videoLogTime) is written by initVideo and read afterwards by
 * logoutVideo and callJSFunc.
 */
package com.wellebex.obmbase.JSAPI;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.qualerex.JSAPI.QualeRexJSAPI;
import com.wellebex.obmanychat.JSAPI.AnyChatJSAPI;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.activity.BankCardActivity;
import com.wellebex.obmbase.activity.BankCardHhActivity;
import com.wellebex.obmbase.activity.IDCardActivity;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.dialog.DialogTools;
import com.wellebex.obmbase.dialog.HhSelectDialog;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.entity.AppVersion;
import com.wellebex.obmbase.util.BaiduDwUtils;
import com.wellebex.obmbase.util.CAUtils;
import com.wellebex.obmbase.util.DateUtil;
import com.wellebex.obmbase.util.GPSUtils;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImgFileUtils;
import com.wellebex.obmbase.util.LogFileUtils;
import com.wellebex.obmbase.util.PingUtils;
import com.wellebex.obmbase.util.SharedPreferencesUtils;
import com.wellebex.obmbase.util.UpdateAppUtil;
import com.wellebex.obmbase.util.Util;
import com.wellebex.obmbase.util.WeChatUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable so that the bridge object can be placed in a Bundle for IDCardActivity and
 * BankCardActivity; every callback field is static, so none of them is part of the serialized
 * state, and any instance reaches the same callbacks.
 */
public class LightJSAPI implements Serializable {
    private final static String TAG = "obmbase LightJSAPI---";
    private static final long serialVersionUID = -20171109123L;
    /**
     * Created lazily by getInstance; it is public and not final, so any caller can also replace
     * it.
     */
    public static LightJSAPI mInstance; //对外唯一实例

    /**
     * Each of these is copied from mPluginCallback when its feature starts, so that a later result
     * still goes to the page that started it.
     */
    public static IPluginCallback idcardCallBack; //身份证Callback
    public static IPluginCallback bankcardCallBack; //银行卡Callback
    public static IPluginCallback videoCallBack; //视频的Callback

    public static IPluginCallback pingCallBack; //ping的Callback

    private static Boolean isExit = false;
    /**
     * Empty means no video SDK chosen yet; "", "0" and "1" select AnyChat and "2" selects
     * QualeRex. It keeps its value from initVideo to logoutVideo and is not reset afterwards.
     */
    private static String sdkType = "";

    /**
     * Shared by all instances and replaced on every setPluginCallback call; most methods answer
     * through whatever value it holds at reply time.
     */
    static IPluginCallback mPluginCallback;

    /**
     * Together with videoLogTime it forms the video log name
     * "android-<userName>-<yyyyMMddHHmmss>.log", built the same way in initVideo and callJSFunc.
     */
    public static String videoUserName = "";
    public static String videoLogTime = "";
    /**
     * Filled by getSysInfo and written to the log by initVideo; it stays empty if getSysInfo has
     * not run.
     */
    public static String sysInfo = "";

    /**
     * Although this is an instance method, it writes the static field, so it redirects the replies
     * of every instance.
     */
    public void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * 获取Obm实例
     * 只做单例访问
     *
     * @return LightJSAPI
     */
    public static LightJSAPI getInstance() {
        // Locks on the TAG string constant, so two threads calling at the same time cannot both
        // see null and create two instances.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new LightJSAPI();
            }
        }

        return mInstance;
    }

    /**
     * 注册自定义事件
     *
     * @param context
     */
    public void registeredVideoAction(Context context) {
        // Registers both video plugins, whichever one a later request selects.
        QualeRexJSAPI.getInstance().registered(context); //注册云桌面插件
        AnyChatJSAPI.getInstance().registered(context);//注册AnyChat插件
    }

    /**
     * 回调浏览器消息根据返回不同的状态做处理
     *
     * @param code     结果代码
     * @param dataType 结果信息
     * @param msg      状态
     */
    public void callJSFunc(String code, String dataType, String msg) {
        // Builds {"code": code, "info": dataType, "status": msg}, so the second parameter ends up
        // under "info" and the third under "status". videoCallBack must already be set by
        // initVideo; otherwise the resulting exception is caught and reported through callError
        // with code 20204.
        JSONObject info = new JSONObject();
        try {
            info.put("code", code);
            info.put("info", dataType);
            info.put("status", msg);
            LogFileUtils.d("tag", "【callJSFunc】结果：" + info.toString());
            videoCallBack.sendSuccessInfoJavascript(info);

            //log上传
            if (LightJSAPI.videoUserName != null && LightJSAPI.videoLogTime != null) {
                sendVideoLog(code, "android-" + LightJSAPI.videoUserName + "-" + LightJSAPI.videoLogTime + ".log");
            }

        } catch (Exception e) {
            LogFileUtils.d("tag", "【callJSFunc】结果消息传递出错：" + e.getMessage());
            callError("20204", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Log上传
     *
     * @param code
     */
    public void sendVideoLog(String code, final String filename) {
        //视频结束需要把Log上传
        try {
            LogFileUtils.d("tag", "【sendVideoLog】：" + code);
            // Only result codes "-1", "5" and "4" trigger a log upload; every other code returns
            // without scheduling anything.
            if (code.equals("-1") || code.equals("5") || code.equals("4")) {
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one, which the catch below only logs. The upload runs 1000 ms later, and
                // SendVideoLogTask.run() is invoked directly inside the posted Runnable, so it
                // executes on that same looper thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new SendVideoLogTask(LightJSAPI.this, filename).run();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            LogFileUtils.d("tag", "【sendVideoLog】上传日志出错：" + e.getMessage());
        }
    }

    /**
     * 提示消息,传递错误消息给 浏览器获得不同的状态进而做处理
     *
     * @param Code 代码错误
     * @param Msg  错误信息
     */
    public void callError(String Code, String Msg) {
        try {
            // Any exception, including a null mPluginCallback, is swallowed, so an error report
            // that cannot be delivered is simply lost.
            mPluginCallback.sendFailInfoJavascript(null, Code, Msg);
        } catch (Exception e) {
        }
    }

    /**
     * 写入H5文件
     */
    public void writeLogToOBMSDK(JSONObject jsonLog) {
        try {
            // Only records the page's log entry in the SDK log file through LogFileUtils; nothing
            // is returned to the page.
            LogFileUtils.d("tag", "【writeLogToOBMSDK】H5日志:" + jsonLog.toString());
        } catch (Exception e) {
            LogFileUtils.d("tag", "【writeLogToOBMSDK】H5日志写入出错:" + e.getMessage());
        }
    }

    //****************************************************************视频功能******************************************************************************//

    /**
     * 初始化视频入口
     *
     * @param json
     */
    public void initVideo(JSONObject json) {
        Log.d(TAG, "initVideo---------" + json.toString());
        try {
            /** 初始化视频回调 */
            videoCallBack = mPluginCallback;

            //log上传
            String videoTime = DateUtil.dateFormat(new Date(), "yyyyMMddHHmmss");
            videoUserName = json.optString("userName");
            videoLogTime = videoTime;
            // Adds the timestamp to the request before it goes to the SDK, so the SDK receives the
            // same value that names the log file.
            json.put("videoLogTime", videoLogTime);
            String filename = "android-" + videoUserName + "-" + videoLogTime + ".log";
            Log.d("tag", "log:" + filename);
            // Stores the log name and status "0"; sendObmEvent with eventType "logSuccess" later
            // changes the status to "1".
            SharedPreferencesUtils.setParam(ObmActivity.getInstance(), "videoLogName", filename);
            SharedPreferencesUtils.setParam(ObmActivity.getInstance(), "videoLogStatus", "0");

            LogFileUtils.d("tag", "【initVideo】创建日志:" + filename);
            LogFileUtils.d("tag", "【initVideo】视频入口:" + json.toString());
            LogFileUtils.d("tag", "【initVideo】设备信息:" + sysInfo);

            // optString returns "" for a missing key, so a request without "type" selects AnyChat.
            sdkType = json.optString("type");

            // A type other than "", "0", "1" or "2" starts no SDK and sends no reply to the page.
            if (sdkType.equals("") || sdkType.equals("0") || sdkType.equals("1")) {

                AnyChatJSAPI.getInstance().registered(ObmActivity.getInstance()); //注册AnyChat插件
                AnyChatJSAPI.getInstance().initVideoSDK(json);

            } else if (sdkType.equals("2")) {
                QualeRexJSAPI.getInstance().registered(ObmActivity.getInstance()); //注册云桌面插件
                QualeRexJSAPI.getInstance().initVideoSDK(json);
            }
        } catch (Exception e) {
            LogFileUtils.d("tag", "【initVideo】视频入口出错:" + e.getMessage());
            e.printStackTrace();
            // Initialisation failures reach the page as code 10000.
            callError("10000", e.getMessage());
        }
    }

    /**
     * 视频运营参数设置
     *
     * @param json
     */
    public void setVideoOperator(JSONObject json) {
        try {
            // Overwrites the session's sdkType, which logoutVideo reads later. Only the AnyChat
            // types get operator settings; type "2" is accepted without doing anything.
            sdkType = json.optString("type");
            if (sdkType == null || sdkType.equals("") || sdkType.equals("0") || sdkType.equals("1")) {
                AnyChatJSAPI.getInstance().setOperatorConfig(json);
            }
        } catch (Exception e) {
            LogFileUtils.d("tag", "【setVideoOperator】设置出错:" + e.getMessage());
        }
    }

    /**
     * 视频关闭
     *
     * @param json
     */
    public void logoutVideo(JSONObject json) {
        LogFileUtils.d("tag", "【logoutVideo】退出视频:" + json.toString());
        // Both plugins are registered again before dispatching, so logout can reach either SDK.
        registeredVideoAction(ObmActivity.getInstance());
        try {
            // The type remembered from initVideo or setVideoOperator wins; the logout request's
            // own "type" is read only when nothing was set before.
            if (sdkType.equals("")) {
                sdkType = json.optString("type");
            }

            if (sdkType.equals("") || sdkType.equals("0") || sdkType.equals("1")) {
                AnyChatJSAPI.getInstance().logout(json);

            } else if (sdkType.equals("2")) {
                QualeRexJSAPI.getInstance().logout(json);
            }
        } catch (Exception e) {
            LogFileUtils.d("tag", "【logoutVideo】退出视频出错:" + e.getMessage());
            e.printStackTrace();
            callError("10000", e.getMessage());
        }
    }

    //****************************************************************其他功能******************************************************************************//

    /**
     * 拍照上传文件
     *
     * @param json
     */
    public void takePictures(JSONObject json) {
        Log.d("tag", "takePictures---------:" + json.toString());
        // Key and setter names cross over: the "buttonType" key goes to setButtonType through the
        // variable cameraType, and the "cameraType" key goes to setCameraType through
        // takePhotType.
        String picType = json.optString("imageboxType");
        String picNo = json.optString("picNo");
        int cameraType = json.optInt("buttonType");
        int photoType = json.optInt("photoType");
        int takePhotType = json.optInt("cameraType");
        String photoName = json.optString("photoName");
        Log.d("tag", "cameraType---------" + takePhotType);
        // Empties the image storage directory before the dialog opens, so earlier captures cannot
        // be mixed with this one.
        ImgFileUtils.deleteFile(ImgFileUtils.getStorageDirectory());

        try {

            // The dialog is a shared instance, and every setter below overwrites what a previous
            // request configured. Passing this bridge to it gives the dialog an object to report
            // back through.
            SelectDialog selectDialog = SelectDialog.getInstenes();
            selectDialog.setPicNo(picNo);
            selectDialog.setPicType(picType);
            selectDialog.setButtonType(cameraType);
            selectDialog.setPhotoType(photoType);
            selectDialog.setCameraType(takePhotType);
            selectDialog.setLightJSAPI(this);
            selectDialog.setPhotoName(photoName);
            selectDialog.showDialog(ObmActivity.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are reported through the current mPluginCallback with code 10000.
            mPluginCallback.sendFailInfoJavascript(null, "10000", e.getMessage());
        }
    }

    /**
     * 身份证OCR识别
     *
     * @param json
     */
    public void getIDCard(JSONObject json) {
        Log.d("tag:", "----getIDCard:" + json.toString());

        //记录身份证识别的回调，多个页面同时触发时会相互覆盖
        idcardCallBack = mPluginCallback;

        // ocrConfig "2" selects the HhSelectDialog flow. Any other value, including a missing key,
        // opens IDCardActivity.
        String OCRType = json.optString("ocrConfig");

        try {

            //判断调用哪家OCR
            if (OCRType.equals("2")) {
                // A static key that the whole process shares; it is set before the dialog opens so
                // the later recognition step can read it.
                HSOBMManager.APP_KEY_HH = json.optString("appKey");
                String mType = json.optString("type");
                String picType = json.optString("imageboxType");
                String picNo = json.optString("picNo");
                int cameraType = json.optInt("buttonType");
                int photoType = json.optInt("photoType");
                int takePhotType = json.optInt("cameraType");
                String photoName = json.optString("photoName");
                //清空照片
                ImgFileUtils.deleteFile(ImgFileUtils.HH_DIR_IMG);

                HhSelectDialog selectDialog = HhSelectDialog.getInstenes();
                selectDialog.setOcrConfig(OCRType);
                selectDialog.setIdcardType(mType);
                selectDialog.setPicNo(picNo);
                selectDialog.setPicType(picType);
                selectDialog.setButtonType(cameraType);
                selectDialog.setPhotoType(photoType);
                selectDialog.setCameraType(takePhotType);
                selectDialog.setPhotoName(photoName);
                SelectDialog.getInstenes().setLightJSAPI(this);
                selectDialog.showDialog(ObmActivity.getInstance());
            } else {
                //默认识别方式
                String mType = json.optString("type"); //身份证 正反面
                Intent intent = new Intent(ObmActivity.getInstance(), IDCardActivity.class);
                intent.putExtra("type", mType);
                Bundle bundle = new Bundle();
                // Passed under "jsapi" so the activity gets a bridge object and can send its
                // result through sendIDCard, which reads the static idcardCallBack.
                bundle.putSerializable("jsapi", this);
                intent.putExtras(bundle);
                ObmActivity.getInstance().startActivity(intent);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the page gets no reply on failure.
            e.printStackTrace();
        }
    }

    /**
     * 银行卡OCR识别
     *
     * @param json
     */
    public void getBankCard(JSONObject json) {
        Log.d("tag:", "----getBankCard:" + json.toString());

        //记录银行卡识别的回调，多个页面同时触发时会相互覆盖
        bankcardCallBack = mPluginCallback;

        String OCRType = json.optString("ocrConfig");

        // Same split as getIDCard: "2" stores the key and opens BankCardHhActivity with an empty
        // Bundle, and any other value opens BankCardActivity with this bridge under "jsapi".
        if (OCRType.equals("2")) {
            HSOBMManager.APP_KEY_HH = json.optString("appKey");
            Intent intent = new Intent(ObmActivity.getInstance(), BankCardHhActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            ObmActivity.getInstance().startActivity(intent);
        } else {
            Intent intent = new Intent(ObmActivity.getInstance(), BankCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("jsapi", this);
            intent.putExtras(bundle);
            ObmActivity.getInstance().startActivity(intent);
        }

    }

    //****************************************************************recloud自定义事件******************************************************************************//

    /**
     * 发送身份证识别结果到网厅
     *
     * @param json
     */
    public void sendIDCard(JSONObject json) {
        try {
            Log.d("tag:", "----sendIDCard:" + json.toString());
            // If no ID card request has captured a callback, the result is dropped without an
            // error.
            if (LightJSAPI.idcardCallBack != null) {
                LightJSAPI.idcardCallBack.sendSuccessInfoJavascript(json);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 发送银行卡识别结果到网厅
     *
     * @param json
     */
    public void sendBankCard(JSONObject json) {

        try {
            Log.d("tag:", "----sendBankCard:" + json.toString());
            // A bank card result goes only to the page that last called getBankCard.
            if (LightJSAPI.bankcardCallBack != null) {
                LightJSAPI.bankcardCallBack.sendSuccessInfoJavascript(json);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 发送识别服务的结果到网厅：{"result": result, "msg": msg}，extra 的内容一并带上
     */
    public void sendResult(JSONObject extra, String result, String msg) {
        try {
            // A non-null extra is changed in place. Example: extra null, result "0", msg "ok"
            // sends {"result":"0","msg":"ok"} through sendIDCard, so it goes to the ID card
            // callback.
            JSONObject json = extra != null ? extra : new JSONObject();
            json.put("result", result);
            json.put("msg", msg);
            sendIDCard(json);
        } catch (Exception e) {
        }
    }

    /**
     * 发送合合身份证识别结果到网厅（识别失败时只有 status）
     */
    public void sendIdentityResult(java.util.Map<String, String> map) {
        // Each map entry becomes one string field of the JSON reply, which goes to the ID card
        // callback.
        sendIDCard(new JSONObject(map));
    }

    //这个打通obm跟网厅的文件流并返回
    /**
     * 图片临时存放地址 返回客户信封
     *
     * @param imgSting
     */
    public void sendImgResult(String imgSting) {

        // Returns without replying if no callback is set or the image string is null.
        if (null == mPluginCallback || null == imgSting) {
            //js未进行异步请求，此处可以不调用任何backjs接口
            return;
        }

        try {
            Log.d("tag:", "----sendImgResult");
            JSONObject res = new JSONObject();
            res.put("result", imgSting);
            // The image string is returned under "result".
            mPluginCallback.sendSuccessInfoJavascript(res);
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "20204", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 网速监控开启
     *
     * @param json
     */
    public void showNetworkSpeed(JSONObject json) {
        Log.d("tag:", "【showNetworkSpeed】----请求开启网速监控------------");
        // The request JSON is ignored; speed monitoring is entirely up to the fragment instance.
        LightSdkWebViewFragment.getInstance().getNetWorkSpeedTwo();
    }

    /**
     * 关闭当前窗口
     *
     * @param json
     */
    public void closeApp(JSONObject json) {
        // Finishes the activity that hosts the web view fragment; closeWin below does exactly the
        // same.
        LightSdkWebViewFragment.getInstance().getActivity().finish();
    }

    /**
     * 关闭当前窗口
     *
     * @param json
     */
    public void closeWin(JSONObject json) {
        LightSdkWebViewFragment.getInstance().getActivity().finish();
    }

    /**
     * 获取当前OBM用户信息
     *
     * @param json
     */
    public void getOBMuser(JSONObject json) {
        try {
            Log.d("tag:", "----getOBMuser");
            // Returns whatever user data HSOBMManager currently holds, which sendObmEvent sets on
            // "login" and "logout".
            JSONObject info = HSOBMManager.getObmUser();
            mPluginCallback.sendSuccessInfoJavascript(info);
        } catch (Exception e) {
        }
    }

    /**
     * SDK打通网厅调用相关事件
     *
     * @param json
     */
    public void sendObmEvent(JSONObject json) {

        try {
            Log.d("tag:", "----sendObmEvent:" + json.toString());
            if (json != null) {
                // A missing eventType gives "", which matches no branch but still gets the empty
                // reply below.
                String eType = json.optString("eventType");
                JSONObject res = new JSONObject();

                //登录，注册
                if (eType.equals("login")) {
                    // Login and logout both store the request as the current user before
                    // publishing their event, so getOBMuser reflects the latest of the two.
                    HSOBMManager.setObmUser(json);
                    HSOBMManager.sendLoginEvent(json); //发布登录事件
                } else if (eType.equals("logout")) {
                    HSOBMManager.setObmUser(json);
                    HSOBMManager.sendLogoutEvent(json); //发布退出事件
                } else if (eType.equals("business")) {
                    HSOBMManager.sendBusinessEvent(json); //发布业务办理事件
                } else if (eType.equals("jump")) {
                    String url = json.optString("url");
                    String modeId = json.optString("progress");
                    // Loads the given URL in the shared fragment, passing "progress" as the mode
                    // id.
                    LightSdkWebViewFragment.getInstance().loadUrl(url, modeId);

                } else if (eType.equals("logSuccess")) {
                    // Marks the video log as handled, the counterpart of the "0" written by
                    // initVideo.
                    SharedPreferencesUtils.setParam(ObmActivity.getInstance(), "videoLogStatus", "1");
                }

                // Every handled event, known or not, gets an empty JSON object as its reply.
                mPluginCallback.sendSuccessInfoJavascript(res);
            }
        } catch (Exception e) {
            Log.i("tag:sendObmEvent--", e.getLocalizedMessage());
        }
    }

    /**
     * 获取证书申请文件CSR，并进行区分存放
     *
     * @param json
     */
    public void getCSR(JSONObject json) {
        try {
            Log.i("tag", "getCSR---------------");
            LogFileUtils.writeLog("getCSR---------------");
            // The CSR is produced on a background thread, and the reply is posted to the UI thread
            // with runOnUiThread. mPluginCallback is read only when that Runnable runs, so the
            // reply goes to whichever callback is current at that moment.
            new Thread() {
                public void run() {

                    final String contents = CAUtils.getCSR();
                    if (contents != null) {
                        LogFileUtils.writeLog("CSR数据：" + contents);
                        // Stores the CSR under preference key "csr" before the page receives it.
                        SharedPreferencesUtils.setParam(ObmActivity.getInstance(), "csr", contents);
                        ObmActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject info = new JSONObject();
                                    info.put("csr", contents);
                                    mPluginCallback.sendSuccessInfoJavascript(info);
                                } catch (Exception e) {

                                }
                            }
                        });
                    } else {
                        ObmActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null CSR reaches the page as error 10000.
                                callError("10000", "证书类型赋值出错");
                            }
                        });
                    }
                }
            }.start();
        } catch (Exception e) {
            Log.i("tag:getCSR--Exception：", e.getLocalizedMessage());
            LogFileUtils.writeLog("getCSR---Exception:" + e.getLocalizedMessage());
        }
    }

    /**
     * 传数据返回签名结果
     *
     * @param json
     */
    public void sign(JSONObject json) {
        Log.i("tag:", "--- 数据加密 --- 开始：" + json.toString());
        LogFileUtils.writeLog("--- 数据加密 --- 开始：" + json.toString());
        try {
            ObmActivity context = ObmActivity.getInstance();
            String sn = json.optString("sn");
            // "content" must be a JSON array; if it is missing, getJSONArray throws, and the catch
            // below only logs, so the page gets no reply.
            JSONArray signinfo = json.getJSONArray("content");
            JSONObject info = new JSONObject();
            JSONArray signArray = new JSONArray();
            // When no certificate with this serial number is installed, a dialog is shown to the
            // user and the page receives no reply.
            if (CAUtils.isHaveCert(context, sn)) {
                Log.i("tag:", "--- 数据加密 --- 个数：" + signinfo.length());
                LogFileUtils.writeLog("--- 数据加密 --- 个数：" + signinfo.length());
                for (int i = 0; i < signinfo.length(); i++) {
                    String msg = "";
                    if (signinfo.get(i) != null) {
                        // Each element is signed as its toString form, so numbers and nested
                        // objects are signed as their text.
                        msg = signinfo.get(i).toString();
                    }
                    Log.i("tag:--- 数据加密 --- " + i + "原文：", msg);
                    // Signs the message as UTF-8 with the certificate identified by sn.
                    String cipher = CAUtils.sign(context, msg, sn, "UTF-8");
                    CAUtils.checkSign(context, msg, cipher, sn);
                    // Signatures keep the input order, e.g. content ["a","b"] gives signData
                    // [sig(a), sig(b)].
                    signArray.put(cipher);
                }
                Log.i("tag:", "--- 数据加密 --- 完成");
                LogFileUtils.writeLog("--- 数据加密 --- 完成");

                info.put("signData", signArray);
                info.put("sn", sn);
                mPluginCallback.sendSuccessInfoJavascript(info);
            } else {
                String err = "检测到您还没有安装证书，或证书已遗失，请安装证书";
                DialogTools.start(context, err);
            }
        } catch (Exception e) {
            Log.i("tag:sign--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- 数据加密 --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 保存证书到手机
     *
     * @param json
     */
    public void saveCert(JSONObject json) {
        try {
            String cert = json.optString("cert");
            String pwd = json.optString("pwd");
            String sn = json.optString("sn");
            JSONObject info = new JSONObject();
            // The reply has "status" "1" when CAUtils.saveCert returns true and "0" otherwise.
            if (CAUtils.saveCert(ObmActivity.getInstance(), cert, pwd, sn)) {
                info.put("status", "1");
            } else {
                info.put("status", "0");
            }
            mPluginCallback.sendSuccessInfoJavascript(info);
        } catch (Exception e) {
            Log.i("tag:saveCert--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- saveCert --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 检查是否安装证书
     *
     * @param json
     */
    public void checkCertStatus(JSONObject json) {

        try {
            JSONObject info = new JSONObject();
            // "sn" must be an array of serial numbers to look up.
            JSONArray signinfo = json.getJSONArray("sn");

            int icount = 0;
            //循环传入过来的证书SN,返回找到的SN标识
            for (int i = 0; i < signinfo.length(); i++) {
                String msg = "";
                msg = signinfo.get(i).toString();
                if (CAUtils.isHaveCert(ObmActivity.getInstance(), msg)) {
                    icount++;
                    // Each match overwrites "sn", so the reply names the last installed serial
                    // number found. Example: ["A","B","C"] with A and C installed gives sn "C" and
                    // status "1".
                    info.put("sn", msg);
                }
            }

            if (icount > 0) {
                info.put("status", "1");
            } else {
                //0 未安装证书
                info.put("status", "0");
                // With no match the reply still carries "sn", as an empty string.
                info.put("sn", "");
            }
            mPluginCallback.sendSuccessInfoJavascript(info);
        } catch (Exception e) {
            Log.i("tag:checkCertStatus--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- checkCertStatus --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取百度定位
     *
     * @param json
     */
    public void getBDLocation(JSONObject json) {
        // Only starts location through BaiduDwUtils; this method sends no reply itself.
        BaiduDwUtils.start(ObmActivity.getInstance().getApplicationContext());
    }

    /**
     * 获取百度距离和时间
     *
     * @param json
     */
    public void getBDDistance(JSONObject json) {
        Log.d("tag", json.toString());
        try {
            String type = json.optString("type");
            JSONArray positions = json.getJSONArray("positions");
            // An empty "positions" array sends no reply at all.
            if (positions != null && positions.length() > 0) {
                // Type "1" computes through GPSUtils, and types "2" and "3" both go to
                // BaiduDwUtils with the type passed on.
                if (type.equals("1")) {
                    GPSUtils.compute(ObmActivity.getInstance().getApplicationContext(), positions);
                } else if (type.equals("2")) {
                    BaiduDwUtils.getDistance(ObmActivity.getInstance().getApplicationContext(), positions, type);
                } else if (type.equals("3")) {
                    BaiduDwUtils.getDistance(ObmActivity.getInstance().getApplicationContext(), positions, type);
                } else {
                    //返回错误
                    JSONObject info = new JSONObject();
                    // Any other type marks every position with drivingDistance -1 and replies at
                    // once; each element must be a JSON object or getJSONObject throws and nothing
                    // is sent.
                    for (int i = 0; i < positions.length(); i++) {
                        JSONObject position = positions.getJSONObject(i);
                        position.put("drivingDistance", -1);
                    }
                    info.put("distances", positions);
                    sendBDDistance(info);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Static so that location utilities can reply without an instance; it uses the current
     * mPluginCallback.
     */
    public static void sendBDDistance(JSONObject info) {
        mPluginCallback.sendSuccessInfoJavascript(info);
    }

    /**
     * 发送百度定位参数
     *
     * @param json
     */
    public void sendBDLocation(JSONObject json) {

        try {
            Log.d("tag:", "----sendBDLocation:" + json.toString());
            mPluginCallback.sendSuccessInfoJavascript(json);
        } catch (Exception e) {
        }
    }

    /**
     * 打开微信小程序
     *
     * @param json
     */
    public void openWechatMiniProgram(JSONObject json) {

        try {
            Log.d("tag:", "【openWechatMiniProgram】被调用:" + json.toString());
            String appId = json.optString("appId");
            String mmId = json.optString("wechatMmId");
            String path = json.optString("path");
            Log.d("tag:", "【openWechatMiniProgram】path：" + path);
            //注册微信应用
            WeChatUtils.registerApp(ObmActivity.getInstance(), appId);
            boolean flag = WeChatUtils.openWechatMM(ObmActivity.getInstance(), appId, mmId, path);
            JSONObject info = new JSONObject();
            // The reply "code" is "0" when WeChatUtils.openWechatMM returns true and "-1"
            // otherwise.
            if (flag) {
                info.put("code", "0");
            } else {
                info.put("code", "-1");
            }

            Log.d("tag", "result:" + info.toString());
            mPluginCallback.sendSuccessInfoJavascript(info);

        } catch (Exception e) {
        }

    }

    /**
     * 在浏览器中打开链接
     *
     * @param json
     */
    public void openInBrowser(JSONObject json) {
        try {

            //构建响应
            JSONObject info = new JSONObject();
            String url = json.optString("url");
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can handle the URI, startActivity throws and the empty success reply below
            // is never sent.
            ObmActivity.getInstance().startActivity(intent);

            mPluginCallback.sendSuccessInfoJavascript(info);
        } catch (Exception e) {
            Log.i("tag:openInBrowser--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- openInBrowser --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取系统相关参数
     *
     * @param json
     */
    public void getSysInfo(JSONObject json) {

        try {
            JSONObject sysInfo = Util.getSysInfo(ObmActivity.getInstance());
            // Caches the text form so that initVideo can write the device information to the video
            // log.
            LightJSAPI.sysInfo = sysInfo.toString();
            mPluginCallback.sendSuccessInfoJavascript(sysInfo);
        } catch (Exception e) {
            Log.i("tag:getSysInfo--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- getSysInfo --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 检查OBM版本
     *
     * @param json
     */
    public void getAppVersion(JSONObject json) {

        try {
            PackageManager manager = ObmActivity.getInstance().getPackageManager();
            // Reads versionName of the running package; a lookup failure is only printed and no
            // reply is sent.
            PackageInfo info = manager.getPackageInfo(ObmActivity.getInstance().getPackageName(), 0);
            String version = info.versionName;
            Log.d("tag", "当前OBM版本：" + version);

            JSONObject json2 = new JSONObject();
            json2.put("AppVersion", version);
            mPluginCallback.sendSuccessInfoJavascript(json2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查OBM版本
     *
     * @param json
     */
    public void checkVersion(JSONObject json) {

        try {
            if (json != null) {
                // Every field is read with optString, so missing keys become "". Deciding whether
                // to update is left to UpdateAppUtil.
                AppVersion appVersion = new AppVersion();
                appVersion.versionCode = json.optString("versionCode");
                appVersion.versionName = json.optString("versionName");
                appVersion.downLoadUrl = json.optString("downLoadUrl");
                appVersion.description = json.optString("description");
                UpdateAppUtil.init(ObmActivity.getInstance(), appVersion);
            }
        } catch (Exception e) {
            Log.i("tag:checkVersion--", e.getLocalizedMessage());
            LogFileUtils.writeLog("--- checkVersion --- Exception--" + e.getLocalizedMessage());
        }
    }

    /**
     * 清空图片记录
     *
     * @param json
     */
    public void cleanImage(JSONObject json) {
        //清空图片
        ImgFileUtils.deleteFile(ImgFileUtils.getStorageDirectory());
    }

    /**
     * 清空日志记录
     *
     * @param json
     */
    public void cleanLog(JSONObject json) {

        //指定文件清除操作
        if (json != null) {
            String fName = json.optString("name");
            // Deletes only when the name resolves inside the log directory. A missing "name" gives
            // "", which resolves to the log directory itself, and that is accepted.
            if (fName != null && isInsideLogDirectory(fName))
                LogFileUtils.deleteFile(LogFileUtils.getStorageDirectory(fName));
        }
    }

    /**
     * Canonicalizes both paths, resolving ".." and symbolic links, and accepts the base itself or
     * a path under base plus a separator. The separator stops a sibling like "logs2" from matching
     * "logs", and "../x" resolves outside and returns false. An IOException also gives false.
     */
    private static boolean isInsideLogDirectory(String fName) {
        try {
            File base = new File(String.valueOf(LogFileUtils.getStorageDirectory(""))).getCanonicalFile();
            File target = new File(String.valueOf(LogFileUtils.getStorageDirectory(fName))).getCanonicalFile();
            return target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    //****************************************************************日志控制******************************************************************************//

    /**
     * 测试使用日志
     *
     * @param data
     */
    public void log(String data) {
        // Writes only to Logcat; nothing goes to the log file or the page.
        Log.d("tag:", "_log----:" + data);
    }

    //****************************************************************网络ping 信息******************************************************************************//
    /**
     * 获取网络延迟
     *
     * @param json
     */
    public void getNetworkDelayTime(JSONObject json) {
        try {
            Log.d("tag", "数据源：" + json.toString());
            // Captured before pinging; PingUtils reports later through callPingBack, which uses
            // this field.
            pingCallBack = mPluginCallback;
            if (json != null)
                PingUtils.ping(json);
        } catch (Exception e) {
        }
    }

    /**
     * 回调
     *
     * @param info
     */
    public static void callPingBack(JSONObject info) {
        Log.d("tag", "【callPingBack】" + info.toString());
        // Requires getNetworkDelayTime to have run first so that pingCallBack is set; the method
        // is static so PingUtils can call it without an instance.
        pingCallBack.sendSuccessInfoJavascript(info);
    }

}
