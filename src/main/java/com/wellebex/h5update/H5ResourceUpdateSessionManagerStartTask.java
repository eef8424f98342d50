/*
 * Background task that creates and starts an update session for a widget unless one was already
 * created for that ID. The thread prepares a Looper first and then runs its loop, so any Handler
 * created during the session's start can use this thread's queue.
 */
package com.wellebex.h5update;

import android.os.Looper;

class H5ResourceUpdateSessionManagerStartTask implements Runnable
{
    final H5ResourceUpdateSessionManager manager;

    final String widgetID;

    H5ResourceUpdateSessionManagerStartTask(H5ResourceUpdateSessionManager h5resourceupdatesessionmanager, String s)
    {
        manager = h5resourceupdatesessionmanager;
        widgetID = s;
    }

    @Override
    public void run()
    {
        if (!H5ResourceUpdateSessionManager.getInstance().isProcessedH5ResourceUpdateWidgetID(widgetID))
        {
            Looper.prepare();
            H5ResourceUpdateSessionManager.getInstance().getNewH5ResourceUpdateSession(widgetID).startH5ResourceUpdateTask();
            // loop blocks until the looper quits, which keeps the thread alive while the session's
            // messages are handled.
            Looper.loop();
        }
    }
}
