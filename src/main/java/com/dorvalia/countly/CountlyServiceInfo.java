package com.dorvalia.countly;

/**
 * 统计服务地址：日志上传地址、网页统计脚本地址、远程映射配置地址。
 * init(...) 传入的地址覆盖这里的缺省值。
 */
public class CountlyServiceInfo {
    /** 日志上传地址（POST appKey/platform/secretCode/event） */
    public static String LOG_URL = "http://127.0.0.1:8080/countly/i";
    /** 网页端统计脚本地址，attachWebView 时注入 */
    public static String JS_URL = "http://127.0.0.1:8080/countly/countly.min.js";
    /** JS_URL 后面追加的查询参数，其后还会拼接 &consumerId=..&userId=.. */
    public static String QUERY_PARAMS = "?v=" + "2.1.0";
    /** 事件映射配置地址（reportMappedEvent 使用），为空时不做映射 */
    public static String EXTRA_URL = "";
}
