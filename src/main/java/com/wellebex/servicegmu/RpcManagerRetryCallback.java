/*
 * okhttp callback that sits between the network and a framework Callback, re-sending timed-out
 * requests before it reports. onFailure either re-enqueues a clone of requestCall's Call, passing
 * itself again so tryCount and startRetry carry over, or reports an error through
 * rpcManager.sendFailResultCallback. onResponse checks the response with
 * finalCallback.validateReponse, then reports success through sendSuccessResultCallback or an
 * error through sendFailResultCallback. Errors the code builds itself are JSON text placed after
 * an "err_json:" prefix in an IOException message. The counters go back to zero whenever a request
 * finishes.
 */
package com.wellebex.servicegmu;

import android.util.Log;

import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * okhttp 支持重复调用的 callback
 * 超时后最多重新请求4次
 */
class RpcManagerRetryCallback implements Callback {
    /**
     * Receives the final success or error; every path through onFailure and onResponse reports to
     * it.
     */
    final com.wellebex.servicegmu.rpc.callback.Callback finalCallback;
    /**
     * Request id passed unchanged to every finalCallback and rpcManager call.
     */
    final int id;
    /**
     * Source of the Call that is cloned for each re-send; the Call okhttp hands to onFailure is
     * never re-sent.
     */
    final RequestCall requestCall;
    final RpcManager rpcManager;
    /**
     * Count of re-sends for this request; reset to 0 when it ends in success or failure.
     */
    int tryCount;
    //是否开启计数
    boolean startRetry;

    RpcManagerRetryCallback(RpcManager rpcInstance, RequestCall reCall, com.wellebex.servicegmu.rpc.callback.Callback callback, int id2) {
        rpcManager = rpcInstance;
        requestCall = reCall;
        finalCallback = callback;
        id = id2;
        //重试计数
        tryCount = 0;
        //是否开启计数
        startRetry = false;
    }

    /**
     * 失败回调
     * 1.属于SocketTimeoutException 需要求重新请求
     * 2.最多重新请求4次
     * 3.重新请求时调用自身
     */
    public void onFailure(Call call, IOException e) {
        // If building the error JSON throws, the catch prints it, the finally cancels the call,
        // and the generic report at the end still sends the original exception.
        try {
            if (e instanceof SocketTimeoutException) {
                Log.i("RpcSDK", "requestCall SocketTimeout, url:" + call.request().url().toString());
                startRetry = true;
            }
            // Once a timeout has set startRetry, any later failure type is also retried until 4
            // re-sends are used up, so at most 5 attempts run in total.
            if (startRetry && tryCount < 4) {
                tryCount++;
                Log.i("RpcSDK", "requestCall start reCall , times:" + tryCount + " , url:" + call.request().url().toString());
                // A finished okhttp Call can't be enqueued again, so a clone is sent with this
                // same object as callback, which keeps tryCount and startRetry.
                requestCall.getCall().clone().enqueue(this);
                return;
            }
            // Reset before reporting so the state doesn't carry into a later use of this callback.
            startRetry = false;
            tryCount = 0;
            // A request that timed out on all 5 attempts ends here: tryCount reaches 4, the retry
            // test fails, and this timeout JSON is reported. If the last retry failed with
            // ConnectException instead, the next branch reports that one.
            if (e instanceof SocketTimeoutException) {
                JSONObject err_json = new JSONObject();
                err_json.put("error_code", "10004");
                err_json.put("error_no", "10004");
                err_json.put("error_info", "API内部处理失败");
                err_json.put("error_extinfo", "API内部错误:[网络连接超时]");
                // The error JSON is put in the exception message after an "err_json:" prefix;
                // LightJSAPI and its callbacks strip that prefix and parse the rest.
                rpcManager.sendFailResultCallback(call, new IOException("err_json:" + err_json.toString()), finalCallback, id);
                if (call != null) {
                    call.cancel();
                }
                return;
            } else if (e instanceof ConnectException) {
                JSONObject err_json2 = new JSONObject();
                err_json2.put("error_code", "10004");
                err_json2.put("error_no", "10004");
                err_json2.put("error_info", "API内部处理失败");
                err_json2.put("error_extinfo", "API内部错误:[当前无可用网络连接]");
                rpcManager.sendFailResultCallback(call, new IOException("err_json:" + err_json2.toString()), finalCallback, id);
                if (call != null) {
                    call.cancel();
                    return;
                }
                return;
            }
        } catch (Exception e2) {
            // Only printed here; control then goes past the finally to the generic report, so
            // finalCallback still gets an error.
            e2.printStackTrace();
        } finally {
            // The finally block also runs on the retry return, so the call that just failed is
            // cancelled, not the clone.
            if (call != null) {
                call.cancel();
            }
        }
        // 其他异常或处理出错时，原样回调失败
        rpcManager.sendFailResultCallback(call, e, finalCallback, id);
    }

    public void onResponse(Call call, Response response) {
        // Cleared first, so a success after some retries also leaves the counters at zero.
        startRetry = false;
        tryCount = 0;
        try {
            // A failed validation is reported as an error whose code is the HTTP status, not
            // 10004.
            if (!finalCallback.validateReponse(response, id)) {
                if (response.body() != null) {
                    JSONObject err_json = new JSONObject();
                    // error_code holds the numeric HTTP status, for example 500, while error_no
                    // keeps the fixed string.
                    err_json.put("error_code", response.code());
                    err_json.put("error_no", "10004");
                    err_json.put("error_info", "API内部处理失败");
                    // string() reads the whole body, so the body can't be read again after this.
                    err_json.put("error_extinfo", "API内部错误:[" + response.body().string() + "]");
                    rpcManager.sendFailResultCallback(call, new IOException("err_json:" + err_json.toString()), finalCallback, id);
                } else {
                    JSONObject err_json2 = new JSONObject();
                    err_json2.put("error_code", response.code());
                    err_json2.put("error_no", "10004");
                    err_json2.put("error_info", "API内部处理失败");
                    // With no body, error_extinfo gets whatever reason phrase the server sent with
                    // the status line.
                    err_json2.put("error_extinfo", "API内部错误:[" + response.message() + "]");
                    rpcManager.sendFailResultCallback(call, new IOException("err_json:" + err_json2.toString()), finalCallback, id);
                }
            } else {
                // Runs on the okhttp callback thread; an exception from parsing is caught below
                // and reported as an error instead of a success.
                Object o = finalCallback.parseNetworkResponse(response, id);
                rpcManager.sendSuccessResultCallback(o, finalCallback, id);
            }
        } catch (Exception e) {
            // Also catches an IOException from reading the body and a JSONException from building
            // the error JSON, so a failure in either branch still reaches finalCallback as an
            // error.
            rpcManager.sendFailResultCallback(call, e, finalCallback, id);
        } finally {
            // Runs on every path, including a parse failure, so the body is always closed.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }
}
