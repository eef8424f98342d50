/*
 * Main-thread task that turns pull-to-refresh on or off from a string flag.
 */
package com.wellebex.webgmu;

class WebGmuActivity$11
    implements Runnable
{

    final String enable;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        // Only the exact strings "true" and "false" change the switch; null, other casing or any
        // other text leaves it as it is.
        if ("true".equals(enable))
        {
            this$0.setPullRefreshSwitch(true);
            return;
        }
        if ("false".equals(enable))
        {
            this$0.setPullRefreshSwitch(false);
            return;
        } else
        {
            return;
        }
    }

    WebGmuActivity$11(WebGmuActivity webgmuactivity, String s)
    {
        this.this$0 = webgmuactivity;
        enable = s;
    }
}
