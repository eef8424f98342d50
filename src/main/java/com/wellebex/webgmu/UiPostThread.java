/*
 * A thread that, when WebImageClickManager.isQR is set, posts the task's runnableUi to the shared
 * handler; otherwise it does nothing.
 */
package com.wellebex.webgmu;

class UiPostThread extends Thread {
    final WebImageClickManager.MyAsyncTask task;

    UiPostThread(WebImageClickManager.MyAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (WebImageClickManager.isQR) {
            WebImageClickManager.handler.post(task.runnableUi);
        }
    }
}
