package com.qualerex.cloudroomvideosdk.model;

/**
 * Options for starting the SDK, with defaults. Note that timeOut is in milliseconds (60*1000 =
 * 60000) and that datEncType is a string flag, not a number.
 */
public class SdkInitDat {
    @Deprecated
    public String oemID = "QUALEREX";
    public String sdkDatSavePath = null;
    public boolean showSDKLogConsole = false;      // 默认不打开
    public boolean noCall = false;
    public boolean noQueue = false;
    public boolean noMediaDatToSvr = false;        // 是否不发送媒体数据到服务器
    public int     timeOut = 60*1000;              // 超时时间,默认60秒
    public String datEncType = "1";                //  0 不加密, 1 表示用ssl加密
}
