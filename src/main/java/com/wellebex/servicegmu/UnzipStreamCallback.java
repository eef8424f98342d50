/*
 * onDownloaded starts a new thread for each download. That thread runs an UnzipRunnable on the
 * file and then unpacked, so unpacked runs only if unzipping returns without throwing, and it runs
 * on that background thread.
 */
package com.wellebex.servicegmu;

/** 离线资源包下载完成后，在后台线程里把它解压到资源目录，解压完再运行 unpacked */
class UnzipStreamCallback {
    final OfflineUpdateManager manager;

    UnzipStreamCallback(OfflineUpdateManager manager) {
        this.manager = manager;
    }

    void onDownloaded(String filePath, final Runnable unpacked) {
        final UnzipRunnable unzip = new UnzipRunnable(this, filePath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                unzip.run();
                unpacked.run();
            }
        }).start();
    }
}
