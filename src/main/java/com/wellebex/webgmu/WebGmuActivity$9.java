/*
 * Runnable that applies the captured color string as the pull-to-refresh background through
 * setPullBackgroundColor.
 */
package com.wellebex.webgmu;

class WebGmuActivity$9
    implements Runnable
{

    final String color;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        this$0.setPullBackgroundColor(color);
    }

    WebGmuActivity$9(WebGmuActivity webgmuactivity, String s)
    {
        this.this$0 = webgmuactivity;
        color = s;
    }
}
