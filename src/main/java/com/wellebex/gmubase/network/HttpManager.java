/*
 * Sends JSON bodies by HTTP POST, fetches JSON by GET and downloads bitmaps, all over connections
 * opened through URLWrapper. syncPost is the central call: it fills in serial_number and src,
 * picks the URL from addUrl or the configured web root, and returns the parsed JSONObject or null.
 * asyncPost runs syncPost on an HttpAsyncTask, which reports to a Handler with what 1024 or 1025.
 * sendPost instead runs its own thread and marks failures with retcode 10000 in the posted object.
 * syncPost, syncGet, sendJsonRequestToService and downloadBitmap do network I/O inline, so they
 * belong on a worker thread.
 */
package com.wellebex.gmubase.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    private static final String LOG_TAG = "QIIHttpManager";

    /**
     * Key that sendPost and notifyPostError set to RET_ERROR on the object they post to the
     * handler when a request fails.
     */
    public static final String KEY_RETCODE = "retcode";
    public static final String RET_ERROR = "10000";
    public static final String RET_SUCCESS = "20000";
    /**
     * 匹配URL正则表达式
     */
    private static final String HTTP_HTTPS_REGEX = "(http|https)://.*?(?=(&nbsp;|\\s|　|<br />|$|[<>]))";


    /**
     * 验证字符串是否为url
     *
     * @param url
     * @return
     */
    public static boolean isUrl(String url) {
        // A null input is rejected here because calling matches on it would throw.
        if (url == null) {
            return false;
        } else {
            return url.matches(HTTP_HTTPS_REGEX);
        }
    }

    /**
     * Builds an 11-character string, one character per offset t from 1 to 11 added to the current
     * millisecond clock. The value mod 3 picks the branch, and mod 26 picks an uppercase or
     * lowercase letter.
     */
    static String getBoundry() {
        StringBuffer _sb = new StringBuffer();
        for (int t = 1; t < 12; t++) {
            long time = System.currentTimeMillis() + t;
            if (time % 3 == 0) {
                _sb.append((char) time % 9);
            } else if (time % 3 == 1) {
                _sb.append((char) (65 + time % 26));
            } else {
                _sb.append((char) (97 + time % 26));
            }
        }
        return _sb.toString();
    }

    /**
     * 数据接口的同步请求
     *
     * @param reqServer,数据请求的网址
     * @param reqCode       数据请求的功能号
     * @param reqParm       封装好的数据请求模块
     * @param respHandler,其他线程处理响应用的Handler
     * @return
     */
    public static String sendJsonRequestToService(String reqServer,
                                                  String reqCode, String userInfo, JSONObject reqParm,
                                                  Handler respHandler) {

        // Stays empty unless a 200 response is read, so callers get "" both for a non-200 status
        // and for any exception.
        String result = "";

        try {
            URLWrapper urlWrapper = new URLWrapper(reqServer);
            HttpURLConnection httpConnection = urlWrapper.openConnection("POST", null,
                    null, null, null, true, null,
                    true, true);
            //设置传入参数格式
            httpConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The connection is opened before reqcode and userinfo are added, so a connect failure
            // goes straight to the catch without touching reqParm.
            httpConnection.connect();

            // reqcode and userinfo are URL-encoded and then put inside the JSON body, not into the
            // URL. This changes the caller's reqParm object.
            if (!TextUtils.isEmpty(reqCode)) {
                reqParm.put("reqcode", java.net.URLEncoder.encode(reqCode, "UTF-8"));
            }
            if (!TextUtils.isEmpty(userInfo)) {
                reqParm.put("userinfo", java.net.URLEncoder.encode(userInfo, "UTF-8"));
            }

            PrintWriter outputStream = new PrintWriter(httpConnection.getOutputStream());

            outputStream.write(new String(reqParm.toString().getBytes(), "UTF-8"));
            outputStream.flush();
            outputStream.close();

            //返回的response状态为200，则返回内容
            if (httpConnection.getResponseCode() == 200) {
                InputStream inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inStream, "UTF-8"));

                StringBuffer strBuffer = new StringBuffer();
                String line = null;

                // readLine drops line breaks, so a multi-line body comes back joined into one
                // line.
                while ((line = reader.readLine()) != null) {
                    strBuffer.append(line);
                }
                result = strBuffer.toString();
                if (respHandler != null) {
                    Message msg = new Message();
                    // The 1024 message carries only a fixed success text. The response body itself
                    // reaches the caller through the return value.
                    msg.what = 1024;
                    msg.obj = "HttpPost Sucess!";
                    respHandler.sendMessage(msg);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (respHandler != null) {
                Message msg = new Message();
                // Any exception, including a null reqParm, is reported as what 2308 with the
                // exception message.
                msg.what = 2308;
                msg.obj = e.getMessage();
                respHandler.sendMessage(msg);
            }

        }
        return result;
    }

    /**
     * 发送接口请求(使用 AsyncTask 的异步请求)
     * 传递当前Activity
     *
     * @param act
     * @param functionId
     * @param reqParm
     * @param respHandler
     * @param addUrl
     */
    public static void asyncPost(Activity act, String userInfo, String functionId,
                                 JSONObject reqParm, Handler respHandler, String addUrl) {
        // The task is built without a Handler. doInBackground takes the handler from the params
        // array instead.
        HttpAsyncTask task = new HttpAsyncTask(act, RequestType.Common);
        // The order must match the indexes read in doInBackground: userInfo, functionId, reqParm,
        // handler, addUrl. There is no sixth element, so no token is sent.
        Object[] objects = {userInfo, functionId, reqParm, respHandler, addUrl};
        task.execute(objects);
    }

    public enum RequestType {
        Common,
        Trade,
        FundFlow,
    }


    /**
     * 消息体定义，可填充请求类型，功能号等
     */
    public static class MessageObj {

        /**
         * Holds the response object that HttpAsyncTask.onPostExecute wraps, which is a JSONObject
         * in that path.
         */
        private Object mData;
        private String mFuncID;
        private String mUserInfo;

        public String getmFuncID() {
            return mFuncID;
        }


        public void setmFuncID(String mFuncID) {
            this.mFuncID = mFuncID;
        }

        public void setUserInfo(String userInfo) {
            mUserInfo = userInfo;
        }

        public String getUserInfo() {
            return mUserInfo;
        }


        /**
         * The argument only fixes the type T, and its value is never returned. A null mData gives
         * null, and a wrong T fails with ClassCastException at the caller's assignment.
         */
        public <T> T getMessageData(T defResult) {
            return (T) mData;
        }

        public void setMessageData(Object data) {
            mData = data;
        }

    }


    /**
     * 异步请求
     */
    public static class HttpAsyncTask extends AsyncTask<Object, Object, Object> {
        private Activity mAct;
        private RequestType mRequestType = RequestType.Common;
        private String mUserInfo;
        private String mFuncId;
        private String mAddUrl = null;
        private JSONObject mReqParam;
        private Handler mHandler;
        private String mToken;

        public HttpAsyncTask(Activity act) {
            this.mAct = act;
        }

        /**
         * 可定义请求类型
         *
         * @param act
         * @param type
         */
        public HttpAsyncTask(Activity act, RequestType type) {
            this.mAct = act;
            this.mRequestType = type;
        }

        /**
         * 无Activity
         *
         * @param respHandler
         * @param userInfo
         * @param addUrl
         */
        public HttpAsyncTask(Handler respHandler, String userInfo, String addUrl) {
            // These values are replaced in doInBackground, which reassigns every field from the
            // params array.
            this.mUserInfo = userInfo;
            this.mHandler = respHandler;
            this.mAddUrl = addUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params must hold at least five elements in this fixed order, or the array access
            // throws. A sixth element, when present, is the bearer token.
            mUserInfo = (String) params[0];
            mFuncId = (String) params[1];
            mReqParam = (JSONObject) params[2];
            mHandler = (Handler) params[3];
            mAddUrl = (String) params[4];
            if (params.length > 5) {
                mToken = (String) params[5];
            }
            // Runs on the background thread. syncPost returns a JSONObject, or null when there is
            // no network, the status is not 200/201, or any exception occurs.
            return syncPost(mToken, mUserInfo, mFuncId, mReqParam, mAddUrl);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread after doInBackground. Without a handler the result is simply
            // dropped.
            if (mHandler != null) {
                android.os.Message msg = mHandler.obtainMessage();
                JSONObject retObj = null;
                // A JSONObject result becomes what 1024 with a MessageObj carrying userInfo,
                // funcId and the response. A null result becomes what 1025 with a JSONObject
                // holding the RequestNetworkException key.
                if (o != null && ((o instanceof JSONObject))) {
                    MessageObj msgObj = new MessageObj();
                    msgObj.setUserInfo(mUserInfo);
                    msgObj.setmFuncID(mFuncId);
                    msgObj.setMessageData(o);
                    msg.what = 1024;
                    msg.obj = msgObj;
                } else {
                    retObj = new JSONObject();
                    try {
                        retObj.put("RequestNetworkException", "请检查,网络异常!");
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    msg.what = 1025;
                    msg.obj = retObj;
                }
                mHandler.sendMessage(msg);
            }
        }

    }


    /**
     * QII快速接口请求 (客户端主动获取数据,有回调)
     *
     * @param functionId
     * @param reqParm
     * @param respHandler
     */
    public static void sendPost(final String functionId, final JSONObject reqParm,
                                final Handler respHandler) {
        // Each call starts a new thread. The handler therefore receives exactly one message per
        // call, either from a success or from one of the failure paths.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // functionId is appended to the query string as given, with no URL encoding.
                    URLWrapper urlWrapper = new URLWrapper(AppConfig.getWebServerRoot() + "service?reqcode=" + functionId);
                    HttpURLConnection connection = urlWrapper.openConnection("POST", 30000, 30000,
                            null, null, true, null, true,
                            true);
                    connection.connect();
                    PrintWriter outputStream = new PrintWriter(
                            connection.getOutputStream());

                    outputStream
                            .write(new String(reqParm.toString().getBytes(), "UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    if (connection.getResponseCode() == 200) {
                        InputStream inStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(inStream, "UTF-8"));

                        StringBuffer strBuffer = new StringBuffer();
                        String line = null;

                        while ((line = reader.readLine()) != null) {
                            strBuffer.append(line);
                        }
                        String result = strBuffer.toString();
                        // A body that is not JSON throws here. The catch below then reports it to
                        // the handler as a failure, with retcode set to RET_ERROR.
                        JSONObject resObj = new JSONObject(result);
                        // The success message leaves what at its default. Handlers tell failure
                        // apart by retcode being RET_ERROR in the posted object.
                        if (respHandler != null) {
                            Message msg = respHandler.obtainMessage();
                            msg.obj = resObj;
                            respHandler.sendMessage(msg);
                        }
                    } else {
                        if (respHandler != null) {
                            // The retcode is written into the caller's own reqParm when it is not
                            // null, so that object is changed and then posted back.
                            JSONObject obj = null != reqParm ? reqParm : new JSONObject();
                            obj.put(KEY_RETCODE, RET_ERROR);
                            Message msg = respHandler.obtainMessage();
                            msg.obj = obj;
                            respHandler.sendMessage(msg);
                        }
                        // This line logs the failure even when no handler was given.
                        Log.i("HttpPost", "HttpPost方式请求失败");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    notifyPostError(reqParm, respHandler);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    notifyPostError(reqParm, respHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyPostError(reqParm, respHandler);
                } catch (Exception e) {
                    // Any other failure, such as a null reqParm or a JSONException, is reported
                    // the same way.
                    notifyPostError(reqParm, respHandler);
                }
            }
        });
        thread.start();
    }

    /**
     * Mirrors the non-200 branch of sendPost. It marks the request object, or a fresh one, with
     * retcode RET_ERROR and posts it. It does nothing without a handler.
     */
    private static void notifyPostError(JSONObject reqParm, Handler respHandler) {
        if (respHandler == null) {
            return;
        }
        JSONObject obj = null != reqParm ? reqParm : new JSONObject();
        try {
            // If put fails, the object is still posted, just without the retcode.
            obj.put(KEY_RETCODE, RET_ERROR);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = respHandler.obtainMessage();
        msg.obj = obj;
        respHandler.sendMessage(msg);
    }


    /**
     * QII快速接口请求 (同步)
     *
     * @param reqParm
     * @param userInfo
     */
    public static Object syncPost(String token, String userInfo, String functionId, JSONObject reqParm,
                                  String addUrl) {
        // The check comes first, so when NetworkManager reports no connection nothing is changed
        // and null is returned at once.
        boolean bNet = NetworkManager.getInstance().isNetworkConnected();
        if (!bNet) {
            return null;
        }

        Object obj = null;
        if (reqParm == null) {
            reqParm = new JSONObject();
        }
        try {
            // The caller's reqParm is changed in place. With org.json, putting a null userInfo
            // removes any serial_number already present.
            reqParm.put("serial_number", userInfo);
            // An src value the caller supplied is kept. Only a missing one is filled with the app
            // id.
            if (!reqParm.has("src")) {
                reqParm.put("src", AppConfig.getAppId());
            }
        } catch (JSONException e1) {

            e1.printStackTrace();
        }

        URLWrapper httpSender = null;
        // A non-empty addUrl overrides everything. Otherwise the web root plus "service" is used,
        // with "?reqcode=<functionId>" added when functionId is non-empty.
        if (TextUtils.isEmpty(addUrl)) {
            if (functionId != null && !TextUtils.isEmpty(functionId)) {
                httpSender = new URLWrapper(AppConfig.getWebServerRoot() + "service?reqcode=" + functionId);
            } else {
                httpSender = new URLWrapper(AppConfig.getWebServerRoot() + "service");
            }

        } else {
            httpSender = new URLWrapper(addUrl);
        }

        try {
            Map<String, String> requestProperty = null;
            // A non-empty token adds a bearer header. For example, token "abc" gives
            // "Authorization: Bearer abc".
            if (token != null && !TextUtils.isEmpty(token)) {
                requestProperty = new HashMap<String, String>();
                requestProperty.put("Authorization", String.format("Bearer %s", token));
            }
            HttpURLConnection connection = httpSender.openConnection("POST", 30000, 30000, requestProperty, null,
                    true, null, true,
                    true);
            connection.connect();

            if (reqParm != null) {
                PrintWriter outputStream = new PrintWriter(
                        connection.getOutputStream());

                outputStream
                        .write(new String(reqParm.toString().getBytes(), "UTF-8"));
                outputStream.flush();
                outputStream.close();
            }
            // Both 200 and 201 count as success. Any other status leaves obj null.
            if (connection.getResponseCode() == 200 || connection.getResponseCode() == 201) {
                InputStream inStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inStream, "UTF-8"));

                StringBuffer strBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    strBuffer.append(line);
                }
                String result = strBuffer.toString();

                JSONObject resObj = new JSONObject(result);
                // The request's serial number is echoed back into the response only when the
                // server omitted it and userInfo is non-empty.
                if (!resObj.has("serial_number") && !TextUtils.isEmpty(userInfo)) {
                    resObj.put("serial_number", userInfo);
                }


                obj = resObj;

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return obj;
    }

    /**
     * GET请求 (同步)，返回解析后的JSON对象
     *
     * @param url
     */
    public static Object syncGet(String url) {
        JSONObject obj = null;
        HttpURLConnection connection = null;
        try {
            URLWrapper urlWrapper = new URLWrapper(url);
            // The Charset value is sent as a request header. The body is still decoded as UTF-8
            // below, whatever the server says.
            Map<String, String> requestProperty = new HashMap<String, String>();
            requestProperty.put("Charset", "UTF-8");
            connection = urlWrapper.openConnection("GET", 5000, null, requestProperty, null,
                    true, null, null, null);
            // Any status other than 200 leaves obj null.
            if (connection.getResponseCode() == 200) {
                BufferedInputStream inStream = new BufferedInputStream(connection.getInputStream());
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // All bytes are collected before decoding, so a multi-byte UTF-8 character split
                // across two 1024-byte reads is still decoded correctly.
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                    outStream.flush();
                }
                outStream.close();
                String result = outStream.toString("utf-8");
                obj = new JSONObject(result);
            }
        } catch (JSONException e) {
            // 响应不是合法JSON时直接返回null
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block releases the connection on every path, including the null returns.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    /**
     * Downloads one image over HTTP and decodes it with BitmapFactory. It returns null on a
     * non-200 status, an empty body or any error.
     */
    public static class ImageGetFromHttp {
        public static Bitmap downloadBitmap(String url) {
            URLWrapper urlWrapper = new URLWrapper(url);
            HttpURLConnection connection = urlWrapper.openConnection(null, null,
                    null, null, null, true,
                    null, null, null);

            try {
                int statusCode = connection.getResponseCode();
                // A non-200 status is logged with the code and URL, and no body is read.
                if (statusCode != 200) {
                    Log.w(LOG_TAG, "Error " + statusCode + " while retrieving bitmap from " + url);
                    return null;
                }

                // Buffering is needed for the mark/reset peek below, since the raw connection
                // stream may not support mark.
                final InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                if (inputStream != null) {  //判断流是否存在再下载
                    // The one-byte read waits for data, so only a truly empty stream returns null
                    // here.
                    inputStream.mark(1);
                    boolean hasData = inputStream.read() != -1;
                    inputStream.reset();
                    if (hasData) {
                        try {
                            // The wrapper makes skip requests from the decoder skip fully instead
                            // of stopping short. The finally block closes the stream whether or
                            // not decoding succeeds.
                            return BitmapFactory.decodeStream(new FlushedInputStream(inputStream));
                        } finally {
                            if (inputStream != null) {

                                inputStream.close();
                            }

                        }
                    } else {
                        return null;
                    }

                }
            } catch (IOException e) {
                Log.w(LOG_TAG, "I/O error while retrieving bitmap from " + url, e);
            } catch (IllegalStateException e) {
                Log.w(LOG_TAG, "Incorrect URL: " + url);
            } catch (Exception e) {
                Log.w(LOG_TAG, "Error while retrieving bitmap from " + url, e);
            }
            return null;
        }

        /*
         * An InputStream that skips the exact number of bytes provided, unless it reaches EOF.
         */
        static class FlushedInputStream extends FilterInputStream {
            public FlushedInputStream(InputStream inputStream) {
                super(inputStream);
            }

            @Override
            public long skip(long n) throws IOException {
                long totalBytesSkipped = 0L;
                // Keeps skipping until n bytes are consumed. When the wrapped skip makes no
                // progress, one byte is read to tell a stall from EOF. For example, with n=10,
                // skip returns 4 and then 0, and read gets a byte, so the total is 5 and the loop
                // asks to skip 5 more.
                while (totalBytesSkipped < n) {
                    long bytesSkipped = in.skip(n - totalBytesSkipped);
                    if (bytesSkipped == 0L) {
                        int by = read();
                        if (by < 0) {
                            break;  // we reached EOF
                        } else {
                            bytesSkipped = 1; // we read one byte
                        }
                    }
                    totalBytesSkipped += bytesSkipped;
                }
                return totalBytesSkipped;
            }
        }
    }
}
