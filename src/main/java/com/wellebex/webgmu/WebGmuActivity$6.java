/*
 * Runnable that acts on a true/false result string. On "true" with a header present, it runs the
 * superclass back navigation; "false" and other values do nothing.
 */
package com.wellebex.webgmu;

class WebGmuActivity$6
    implements Runnable
{

    final String result;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        // result must not be null, because equals is called on it.
        if (result.equals("true"))
        {
            if (this$0.getHeader() != null)
            {
                // runs the superclass back-button handling, bypassing the activity's override
                WebGmuActivity.access$1101(this$0, this$0.getHeader().getBackBtn());
                return;
            }
        } else
        if (result.equals("false"))
        {
            return;
        }
    }

    WebGmuActivity$6(WebGmuActivity webgmuactivity, String s)
    {
        this.this$0 = webgmuactivity;
        result = s;
    }
}
