/*
 * Network callback that stores the last connectivity state in mLastNetWorkStat: 0 after a connect
 * and 1 after a disconnect; the string argument is not used.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

class WebGmuActivity$13
    implements NetWorlStateCallBack
{

    final WebGmuActivity this$0;

    @Override
    public void onConnect(String s)
    {
        this$0.mLastNetWorkStat = 0;
    }

    @Override
    public void onDisConnect(String s)
    {
        this$0.mLastNetWorkStat = 1;
    }

    WebGmuActivity$13(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
