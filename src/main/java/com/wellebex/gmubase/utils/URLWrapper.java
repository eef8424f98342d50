/*
 * Holds a parsed URL and builds configured HttpURLConnection objects from it. The first
 * openConnection opens a connection, sets the method, then applies each option that is not null
 * and leaves defaults for the rest. It returns null if opening or setting the method throws. The
 * second overload calls the first with input enabled. When a callback is given, it posts a storage
 * permission check to the main thread and passes the result to that callback, running the success
 * case on a new thread.
 */
package com.wellebex.gmubase.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 对 URL 的包装：按给出的参数打开并设置好一个 HttpURLConnection。参数为 null 的项保持系统默认。
 */
public class URLWrapper {
    private final URL mUrl;

    /** 地址不合法时抛出 IllegalArgumentException */
    public URLWrapper(String url) {
        try {
            mUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    public URL getURL() {
        return mUrl;
    }

    /**
     * @param method          请求方法，如 "GET"、"POST"
     * @param connectTimeout  连接超时（毫秒）
     * @param readTimeout     读超时（毫秒）
     * @param properties      请求头
     * @param useCaches       是否使用缓存
     * @param followRedirects 是否跟随重定向
     * @param userInteraction 是否允许用户交互（如认证对话）
     * @param doInput         是否读应答
     * @param doOutput        是否写请求体
     */
    public HttpURLConnection openConnection(String method, Integer connectTimeout, Integer readTimeout,
                                            Map<String, String> properties, Boolean useCaches, Boolean followRedirects,
                                            Boolean userInteraction, Boolean doInput, Boolean doOutput) {
        HttpURLConnection connection;
        try {
            // This does not connect yet. The settings below depend on that, since options such as
            // setDoOutput can no longer be changed once connected.
            connection = (HttpURLConnection) mUrl.openConnection();
            if (method != null) {
                connection.setRequestMethod(method);
            }
        } catch (IOException e) {
            // 打不开时返回 null，由调用者按失败处理
            e.printStackTrace();
            return null;
        }
        if (connectTimeout != null) {
            connection.setConnectTimeout(connectTimeout);
        }
        if (readTimeout != null) {
            connection.setReadTimeout(readTimeout);
        }
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                // Headers with a null key or a null value are skipped instead of being passed on.
                if (entry.getKey() != null && entry.getValue() != null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        if (followRedirects != null) {
            connection.setInstanceFollowRedirects(followRedirects);
        }
        if (useCaches != null) {
            connection.setUseCaches(useCaches);
        }
        if (userInteraction != null) {
            connection.setAllowUserInteraction(userInteraction);
        }
        if (doInput != null) {
            connection.setDoInput(doInput);
        }
        if (doOutput != null) {
            connection.setDoOutput(doOutput);
        }
        return connection;
    }

    @Override
    public String toString() {
        return mUrl.toString();
    }

    /**
     * 打开连接后申请存储权限：权限通过时在后台线程里调用 callback.onSucessed（由它读取连接、写文件），
     * 拒绝时调用 onFailed。权限申请在主线程上、本方法返回之后进行，调用者可先把返回的连接交给 callback。
     * activity 为 Activity，callback 为 PermissionCallBack；参数写作 Object，使传 null 的普通调用仍选中上面的方法。
     */
    public HttpURLConnection openConnection(String method, Integer connectTimeout, Integer readTimeout,
                                            Map<String, String> properties, Boolean useCaches, Boolean followRedirects,
                                            Object activityArg, Object callbackArg, Boolean doOutput) {
        final Activity activity = (Activity) activityArg;
        final PermissionCallBack callback = (PermissionCallBack) callbackArg;
        // userInteraction is left at its default here and doInput is forced to true. The
        // connection can be null, and the callback is still scheduled.
        HttpURLConnection connection = openConnection(method, connectTimeout, readTimeout, properties, useCaches,
                followRedirects, null, true, doOutput);
        if (callback != null) {
            // A new main-looper Handler is made for each call, so the check runs on the main
            // thread even when this method was called from a background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PermissionsHelper.checkPermission(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallBack() {
                        @Override
                        public void onSucessed(final Bundle permissions) {
                            // Success runs on a new thread named "URLWrapperDownload", so the
                            // callback can do blocking network and file work off the main thread.
                            // Failure is passed on directly, on whatever thread PermissionsHelper
                            // reports it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSucessed(permissions);
                                }
                            }, "URLWrapperDownload").start();
                        }

                        @Override
                        public void onFailed(Bundle permissions) {
                            callback.onFailed(permissions);
                        }
                    });
                }
            });
        }
        return connection;
    }
}
