/*
 * Holds the action string and the result codes, 1 and -1, for the offline pack update broadcast.
 */
package com.wellebex.servicegmu;

/**
 * 离线包下载结果的广播：action 为 ACTION_OFFLINE_PACK_UPDATE，附加数据以离线包域名为键、结果为值。
 */
public class OfflinePackConstants {
    public static final String ACTION_OFFLINE_PACK_UPDATE = "OFFLINE_PACK_UPDATE";
    /** 离线包已下载（或已处理完毕） */
    public static final int PACK_DOWNLOAD_FINISH = 1;
    /** 全量离线包下载失败（与 DomainDownloadCallback 一样为 -1，等待同步的页面据此结束等待） */
    public static final int STREAM_DOWWNLOAD_FAILED = -1;
}
