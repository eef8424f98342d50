/*
 * Listener for a file download, told the total length at the start, the bytes received so far, and
 * finally the finished file.
 */
package com.wellebex.gmubase.network;

import java.io.File;

/** 文件下载的进度与结果 */
public interface RequestFileListener {
    /** 开始下载，totalsize 为文件总长度（未知时为 -1） */
    void onStart(long totalsize);

    void onProgress(long totalsize, long currentsize);

    /** 下载结束；file 为 null 表示失败 */
    void onResult(File file, int totalSize, int offset);
}
