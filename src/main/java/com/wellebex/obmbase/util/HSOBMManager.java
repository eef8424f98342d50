/*
 * Static entry point that starts a hybrid framework, prepares local files and launches ObmActivity
 * with a web URL. Each init variant stores its context, activity and URLs in static fields, starts
 * the framework, and then runs one of four Runnables on a new thread with its own Looper. Each
 * Runnable copies assets and writes a config flag, and three of them then call an openOBM overload
 * with the stored fields. The openOBM overloads build an Intent carrying a "webUrl" extra, and
 * some also carry "server_url"; the PermissionsActivity overloads launch only when
 * checkPermissions passes. Login, logout and business events go to a single registered listener,
 * and sendEvent forwards named events to the light web view.
 */
package com.wellebex.obmbase.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.activity.PermissionsActivity;
import com.wellebex.obmbase.dialog.DialogTools;
import com.wellebex.obmbase.inetrfaces.ObmEventListener;

import org.json.JSONObject;

/**
 * obm桥接管理器
 */
public class HSOBMManager {


    /**
     * obm传入的base url
     */
    public static String webUrl = "";

    /**
     * 包名
     */
    private static String packageName = "";

    /**
     * obm传进来的用户参数
     */
    private static JSONObject obmUser = new JSONObject();

    private static final String GMU_WEBVIEW_FRAGMENT = "gmu://lightwebview";

    /**
     * 注册obm事件的监听
     */
    private static ObmEventListener obmEventListener;


    public static String APP_KEY_HH = "";

    /**
     * Set only by the PermissionsActivity init variants and read later on the worker thread by
     * runnableNoServer and runnableWithServer, so init must run before those Runnables use it.
     */
    public static PermissionsActivity mActivity;

    public static Context mContext;

    private static final String TAG = "tag:HSOBMManager";

    /**
     * Written by init before the worker thread starts, so each Runnable sees the values of the
     * latest init call.
     */
    public static String mUrl = "";
    public static String mServerUrl = "";

    /**
     * Created by the PermissionsActivity init variants before framework start, so runnableNoServer
     * and runnableWithServer can dismiss it just before launching the page.
     */
    public static ProgressDialog m_pDialog;

    public static Context getContext() {
        return mContext;
    }
    public static void setPackageName(String packageName) {
        HSOBMManager.packageName = packageName;
    }
    public static String getPackageName() {
        return packageName;
    }

    /**
     * A null userJson leaves the previously stored user unchanged. The call then resolves to the
     * PermissionsActivity overload, which checks permissions before launching.
     */
    public static void openOBM(PermissionsActivity activity, String url,JSONObject userJson) {
        Log.d("TAG", "openOBM-1");
        if (url == null) {
            Log.d(TAG, "参数URL有误");
            return;
        }
        if(userJson != null){
            setObmUser(userJson);
        }
        openOBM(activity,url);
    }

    /**
     * Resolves to the Context overload below, so no permission check is made on this path.
     */
    public static void openOBM(Context context, String url,JSONObject userJson) {
        Log.d("TAG", "openOBM-noPermissions-withuser");
        if (url == null) {
            Log.d(TAG, "参数URL有误");
            return;
        }
        if(userJson != null){
            setObmUser(userJson);
        }
        openOBM(context,url);
    }

    public static void openOBM(PermissionsActivity activity, String url) {
        Log.d("TAG", "openOBM-2");
        if (url == null) {
            Log.d(TAG, "参数URL有误");
            return;
        }
        try {
            // The URL is stored on the activity before the permission check, so it is recorded
            // even when permissions are missing and nothing is launched.
            activity.LIGHT_WEBVIEW_URL = url;
            if (checkPermissions(activity)) {
                // webUrl changes only when the launch goes ahead, unlike the Activity and Context
                // overloads, which always overwrite it.
                webUrl = url;
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", url);
                Intent i = new Intent(activity, ObmActivity.class);
                i.putExtras(bundle);
                activity.startActivity(i);
            } else {
                Log.d(TAG, "缺少权限设置");
            }
        } catch (Exception e) {
        }
    }

    public static void openOBM(PermissionsActivity activity, String url,String server_url) {
        Log.d("TAG", "openOBM-2");
        if (url == null) {
            Log.d(TAG, "参数URL有误");
            return;
        }
        try {
            activity.LIGHT_WEBVIEW_URL = url;
            if (checkPermissions(activity)) {
                webUrl = url;
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", url);
                // server_url is put into the bundle as given, including null; the receiving
                // activity reads it under this key.
                bundle.putString("server_url", server_url);
                Intent i = new Intent(activity, ObmActivity.class);
                i.putExtras(bundle);
                activity.startActivity(i);
            } else {
                Log.d(TAG, "缺少权限设置");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Has no null-URL guard and no permission check; runnableNoPermissions launches through this
     * overload.
     */
    public static void openOBM(Activity activity, String url) {
        Log.d("TAG", "openOBM-noPermissions");
        webUrl = url;
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        Intent i = new Intent(activity, ObmActivity.class);
        i.putExtras(bundle);
        activity.startActivity(i);
        Log.d("TAG", "openOBM - 开始启动");
    }

    /**
     * When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the intent, so
     * that flag is added in that case.
     */
    public static void openOBM(Context context, String url) {
        Log.d("TAG", "openOBM-context");
        webUrl = url;
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        Intent i = new Intent(context, ObmActivity.class);
        i.putExtras(bundle);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
        Log.d("TAG", "openOBM - 开始启动");
    }

    /**
     * 设置obm事件监听
     *
     * @param obmEventListener
     */
    public static void setEventListener(ObmEventListener obmEventListener) {
        // A null argument is ignored, so this method can replace the listener but never clear it.
        if (obmEventListener != null) {
            HSOBMManager.obmEventListener = obmEventListener;
        }
    }

    /**
     * app调用这个方法传送登录事件
     * 成功登陆后的用户信息
     */
    public static void sendLoginEvent(JSONObject params) {
        // With no listener registered the event is dropped; the logout and business senders below
        // behave the same way.
        if (obmEventListener != null) {
            obmEventListener.loginListener(params);
        }
    }

    /**
     * app调用这个方法传 登出事件
     */
    public static void sendLogoutEvent(JSONObject params) {
        if (obmEventListener != null) {
            obmEventListener.logoutListener(params);
        }
    }

    /**
     * app调用这个方法传 业务通知事件
     * @param params
     */
    public static void sendBusinessEvent(JSONObject params) {
        if (obmEventListener != null) {
            obmEventListener.businessListener(params);
        }
    }

    public static JSONObject getObmUser() {
        return obmUser;
    }

    /**
     * The openOBM overloads call this only with a non-null object, so the initial empty JSONObject
     * stays until a user is supplied.
     */
    public static void setObmUser(JSONObject obmUser) {
        HSOBMManager.obmUser = obmUser;
    }


    //初始化的方法
    public static void init(Context context) {
        try {
            // mContext is assigned before framework start, so it stays set even when
            // initHybridFramework fails and the method returns early.
            mContext = context;
            HybridCore.initHybridFramework(context);
        } catch (HybridCore.InstantiationException e1) {
            Log.d(TAG, "初始化失败");
            return;
        }
        try {
            Thread th = new Thread() {
                @Override
                public void run() {
                    Log.d("tag", "--obm 初始化开始--");
                    // Looper.prepare must come before the no-argument Handler, which binds to the
                    // current thread's Looper; Looper.loop then runs the posted Runnable on this
                    // background thread instead of the caller's.
                    Looper.prepare();
                    Handler handler = new Handler();
                    handler.post(runnable);
                    Looper.loop();
                }
            };
            th.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化的方法
    public static void init(final Context context, final Activity activity, String url) {
        try {
            mContext = context;
            // sActivity is typed as Activity, so runnableNoPermissions resolves to the Activity
            // overload of openOBM and skips the permission check.
            sActivity = activity;
            mUrl = url;
            HybridCore.initHybridFramework(context);
        } catch (HybridCore.InstantiationException e1) {
            Log.d(TAG, "初始化失败");
            return;
        }

        try {
            Thread th = new Thread() {
                @Override
                public void run() {
                    Log.d("tag", "--obm 初始化开始--");
                    Looper.prepare();
                    Handler handler = new Handler();
                    handler.post(runnableNoPermissions);
                    Looper.loop();
                }
            };
            th.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //初始化的方法
    public static void init(final Context context, final PermissionsActivity activity, String url) {
        try {
            // The dialog is created before framework start, so it already exists if the worker
            // Runnable reaches its dismiss step.
            m_pDialog = DialogTools.progressDialog(activity, "正在加载 请稍后...");
            mContext = context;
            mActivity = activity;
            mUrl = url;
            HybridCore.initHybridFramework(context);
        } catch (HybridCore.InstantiationException e1) {
            Log.d(TAG, "初始化失败");
            return;
        }

        try {
            Thread th = new Thread() {
                @Override
                public void run() {
                    Log.d("tag", "--obm 初始化开始--");
                    Looper.prepare();
                    Handler handler = new Handler();
                    handler.post(runnableNoServer);
                    Looper.loop();
                }
            };
            th.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化的方法
    public static void init(final Context context, final PermissionsActivity activity, String url,String server_url) {
        try {
            m_pDialog = DialogTools.progressDialog(activity, "正在加载 请稍后...");
            mContext = context;
            mActivity = activity;
            mUrl = url;
            // Passed later as the "server_url" extra by runnableWithServer.
            mServerUrl = server_url;
            HybridCore.initHybridFramework(context);
        } catch (HybridCore.InstantiationException e1) {
            Log.d(TAG, "初始化失败");
            return;
        }

        try {
            Thread th = new Thread() {
                @Override
                public void run() {
                    Log.d("tag", "--obm 初始化开始--");
                    Looper.prepare();
                    Handler handler = new Handler();
                    handler.post(runnableWithServer);
                    Looper.loop();
                }
            };
            th.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Activity sActivity;

    /**
     * 检测权限
     * @param activity
     * @return  权限是否齐全
     */
    public static boolean checkPermissions(Activity activity) {
        // The permission list comes from PermissionsHelper. Runtime checks apply only from API 23
        // (M); on older versions res stays true, so the launch always proceeds there.
        String[] PERMISSIONS = PermissionsHelper.getPermisson(activity);
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(activity);
        boolean res = true;
        //6.0权限检测
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionsChecker.checkPermissions(PERMISSIONS);
            // 缺少权限时返回false
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                res = false;
            }
        }
        return res;
    }


    /**
     * Used by init(Context); it prepares files and writes the firstInstall flag but opens no page.
     */
    static final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            ObmGmuManger.copyFilesFromAssets();
            AppConfig.setConfig("firstInstall", "thisisnotfirstinstall");
            Log.d("tag", "--obm 初始化完成 runnable--");
        }

    };
    /**
     * Dismisses the progress dialog, then opens via the PermissionsActivity overload. For example,
     * after init(ctx, act, "u"), ObmActivity starts with extra webUrl "u" only if
     * checkPermissions(act) returns true.
     */
    static final Runnable runnableNoServer = new Runnable() {

        @Override
        public void run() {
            try {
                ObmGmuManger.copyFilesFromAssets();
                AppConfig.setConfig("firstInstall", "thisisnotfirstinstall");
                Log.d("tag", "--obm 初始化完成  runnableNoServer--");
                if(m_pDialog != null){
                    m_pDialog.dismiss();
                }
                openOBM(mActivity,mUrl);
            }catch (Exception e){

            }
        }

    };
    /**
     * Same order as runnableNoServer, but uses the three-string overload, so both "webUrl" and
     * "server_url" extras are set from mUrl and mServerUrl.
     */
    static final Runnable runnableWithServer = new Runnable() {

        @Override
        public void run() {
            try {
                ObmGmuManger.copyFilesFromAssets();
                AppConfig.setConfig("firstInstall", "thisisnotfirstinstall");
                Log.d("tag", "--obm 初始化完成 runnableWithServer--");
                if(m_pDialog != null){
                    m_pDialog.dismiss();
                }
                openOBM(mActivity,mUrl,mServerUrl);
            }catch (Exception e){

            }
        }

    };
    static final Runnable runnableNoPermissions = new Runnable() {

        @Override
        public void run() {
            try{
                ObmGmuManger.copyFilesFromAssets();
                AppConfig.setConfig("firstInstall", "thisisnotfirstinstall");
                Log.d("tag", "--obm 初始化完成 runnableNoPermissions--");
                // Assets are copied and the config flag is written before the page opens, so the
                // launched page runs only after that preparation.
                openOBM(sActivity,mUrl);
            }catch (Exception e){

            }
        }

    };

    /**
     * 调用公共事件
     * @param methodName 方法名
     * @param params 字符串格式的json数据 eg：{"stockCode":"600570","markets":"SZ"}
     */
    public static void sendEvent(final String methodName, final String params) {
        try {
            // Posting to the web view moves the JavaScript call onto the thread that the view
            // posts to. The fragment instance is looked up again when the task runs. If
            // getInstance or getWebView yields null, the NullPointerException is caught and
            // written to the log file.
            LightSdkWebViewFragment.getInstance().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    WebViewUtils.sendEvent(LightSdkWebViewFragment.getInstance().getWebView(), methodName, params);
                }
            });
        }catch (Exception e){
            LogFileUtils.writeLog("HSOBMManager-sendEvent-Exception:" + e.getLocalizedMessage());
        }
    }

    public static void checkVideoLogStatus(Context context){
        try {
            // Both values default to "" when absent. Only a stored status of exactly "0" triggers
            // the upload of the stored log name, and any other value, including the empty default,
            // does nothing.
            String logName =  (String) SharedPreferencesUtils.getParam(context,"videoLogName","");
            String logStatus =  (String) SharedPreferencesUtils.getParam(context,"videoLogStatus","");
            Log.d("tag", "checkVideoLogStatus:"+logStatus);
            if(logStatus.equals("0")){
                LightJSAPI.getInstance().sendVideoLog("4",logName);
            }
        }catch (Exception e){
            Log.d("tag", "错误日志上传异常:"+e.getLocalizedMessage());
        }
    }
}
