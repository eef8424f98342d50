package com.wellebex.servicegmu;

/** 离线资源包下载完成后，在后台线程里把它解压到资源目录 */
class UnzipStreamCallback {
    final OfflineUpdateManager manager;

    UnzipStreamCallback(OfflineUpdateManager manager) {
        this.manager = manager;
    }

    void onDownloaded(String filePath) {
        new Thread(new UnzipRunnable(this, filePath)).start();
    }
}
