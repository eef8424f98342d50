/*
 * Rebuilds the shared WebImageClickManager adapter's menu entries when isQR is set, then notifies
 * the adapter so the list redraws. When isQR is false, it only re-notifies the existing items.
 */
package com.wellebex.webgmu;

class AdapterRefreshRunnable implements Runnable {
    final WebImageClickManager.MyAsyncTask task;

    AdapterRefreshRunnable(WebImageClickManager.MyAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (WebImageClickManager.isQR) {
            WebImageClickManager.adapter.clear();
            // flag adds a leading share entry; without it, only the save and QR-scan entries are
            // listed.
            if (WebImageClickManager.flag) {
                WebImageClickManager.adapter.add("分享");
                WebImageClickManager.adapter.add("保存到相册");
                WebImageClickManager.adapter.add("识别图中二维码");
            } else {
                WebImageClickManager.adapter.add("保存到相册");
                WebImageClickManager.adapter.add("识别图中二维码");
            }
        }

        WebImageClickManager.adapter.notifyDataSetChanged();
    }
}
