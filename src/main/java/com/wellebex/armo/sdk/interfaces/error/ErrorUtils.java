/*
 * Turns a communication error number into the user-facing message that NetChannel and other
 * callers pass to onError.
 */
package com.wellebex.armo.sdk.interfaces.error;

/**
 * 通讯错误码对应的提示文字。
 */
public final class ErrorUtils
{
    private ErrorUtils()
    {
    }

    public static String getErrorMessage(int errorNo)
    {
        // Named ErrorConstant cases come first, then literal network codes. Any other number is
        // wrapped, so for example -99 gives "网络错误(-99)".
        switch (errorNo)
        {
        case ErrorConstant.NO_ERROR:
            return "";
        case ErrorConstant.ERROR_INVALID_PARAM:
            return "参数错误";
        case ErrorConstant.ERROR_PROTOCOL:
            return "数据内容非T2业务报文";
        case -10200:
            return "请求超时，服务器无响应";
        case -10300:
            return "连接服务器超时";
        case -10400:
            return "网络不可用，请检查网络设置";
        case -10500:
            return "网络通讯异常";
        default:
            return "网络错误(" + errorNo + ")";
        }
    }
}
