/*
 * Holds the action names and the domain extra key of the per-domain result intents a page
 * receives. The result code itself is carried under the domain as its key.
 */
package com.wellebex.webgmu;

/** 网页页面收到的离线包同步结果（由 OfflineUpadteBroadcastManager 转发） */
class OfflineUpdate {
    static final String DOWNLOAD_FINISH = "com.wellebex.webgmu.OFFLINE_PACK_DOWNLOAD_FINISH";
    static final String DOWNLOAD_FAIL = "com.wellebex.webgmu.OFFLINE_PACK_DOWNLOAD_FAIL";
    /** 同步完成的离线包域名 */
    static final String DOWNLOAD_URL = "download_url";
}
