package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络请求结果回调
 */
public interface NetworkResponse {
    /**
     * 常规请求的返回
     * 
     * @param seq 流水
     * @param resultCode 错误代码，非0为错
     * @param msg 错误信息
     **/
    void onResponse(int seq, int resultCode, String msg);

    /**
     * 登入的返回
     * 
     * @param status 登入结果
     **/
    void onLoginResult(boolean status);

    /**
     * 推送数据返回
     * 
     * @param data 推送的数据
     * @param id 标识Id
     **/
    void onPush(byte[] data, int id);

    /**
     * 客户端连接上服务器时回调
     */
    void onConnected();

    /**
     * 客户端连接断开时回调
     */
    void onDisconnected();
}
