package com.wellebex.armo.sdk.interfaces.error;

/**
 * 错误码接口规范
 */
public interface ErrorConstant {
    /** 返回码描述:没有错误 */
    public static final int NO_ERROR = 0;
    /** 返回码描述:成功 */
    public static final int SUCCESS = 0;
    /** 返回码描述:失败 */
    public static final int FAILURE = -1;
    /** 返回码描述:请求参数错误 */
    public static final int ERROR_INVALID_PARAM = -101;

    /** 返回码描述:网络连接错误 */
    public static final int ERROR_CONNECT = -10200;
    /** 返回码描述:超时错误 */
    public static final int ERROR_TIMEOUT = -10300;
    /** 返回码描述:发送错误 */
    public static final int ERROR_SEND = -10400;
    /** 返回码描述:接收错误 */
    public static final int ERROR_RECV = -10500;

    /** 返回码描述:协议错误 */
    public static final int ERROR_PROTOCOL = -106;

}
