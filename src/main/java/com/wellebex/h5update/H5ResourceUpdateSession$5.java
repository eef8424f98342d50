/*
 * Request callback that turns a successful JSON reply into a handler message whose what code is
 * the session's fileDownloadFinished value; a null or failed reply sends nothing.
 */
package com.wellebex.h5update;

import android.os.Handler;
import android.os.Message;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

class H5ResourceUpdateSession$5 implements LightRequestCallback
{
    final H5ResourceUpdateSession session;

    private final Handler handler;

    H5ResourceUpdateSession$5(H5ResourceUpdateSession h5resourceupdatesession, Handler handler1)
    {
        session = h5resourceupdatesession;
        handler = handler1;
    }

    @Override
    public void onResult(JSONObject jsonobject)
    {
        int i;
        if (jsonobject != null)
        {
            // optInt returns 0 when err_no is missing or cannot be read as a number, so a reply
            // without err_no also counts as success.
            i = jsonobject.optInt("err_no");
            if (i == 0)
            {
                if (handler != null)
                {
                    Message message = handler.obtainMessage();
                    message.what = session.fileDownloadFinished;
                    handler.sendMessage(message);
                }
            }
        }
    }
}
