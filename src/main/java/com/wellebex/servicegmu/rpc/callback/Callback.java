/*
 * Base that RpcManagerRetryCallback drives. validateReponse decides whether a response counts as
 * success; then either parseNetworkResponse's value goes to onResponse or the error goes to
 * onError, each followed by onAfter through RpcManagerResultPost or RpcManagerErrorPost.
 */
package com.wellebex.servicegmu.rpc.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 梁接口请求的回调：parseNetworkResponse 在网络线程里把应答转成 T，onResponse/onError/onAfter 在平台线程上调用。
 */
public abstract class Callback<T> {

    /** 请求发出前，在主线程调用 */
    public void onBefore(Request request, int id) {
    }

    /** 请求结束后（成功或失败），在主线程调用 */
    public void onAfter(int id) {
    }

    /** 上传/下载进度，0..1 */
    public void inProgress(float progress, long total, int id) {
    }

    /** 应答码为 2xx 时才算成功 */
    public boolean validateReponse(Response response, int id) {
        // isSuccessful is true only for codes 200 through 299, so a 304 or 404 fails here and is
        // reported as an error carrying that status.
        return response.isSuccessful();
    }

    /** 在网络线程里解析应答 */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * No-op instance whose parse returns null, so onResponse, if reached, would receive null.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
