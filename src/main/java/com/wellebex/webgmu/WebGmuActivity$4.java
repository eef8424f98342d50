/*
 * Runnable that shows the captured subtitle as the header's second title when it runs.
 */
package com.wellebex.webgmu;

class WebGmuActivity$4
    implements Runnable
{

    final String subtitle;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        this$0.getHeader().setSecondTitle(subtitle);
    }

    WebGmuActivity$4(WebGmuActivity webgmuactivity, String s)
    {
        this.this$0 = webgmuactivity;
        subtitle = s;
    }
}
