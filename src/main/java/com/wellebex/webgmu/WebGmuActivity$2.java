/*
 * Key listener that sends the Back key release to the header's back-button handler.
 */
package com.wellebex.webgmu;

import android.view.KeyEvent;
import android.view.View;

class WebGmuActivity$2
    implements View.OnKeyListener
{

    final WebGmuActivity this$0;

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. The key is consumed even when
        // there is no header, so Back then does nothing. Other keys and actions return false.
        if (i == 4 && '\001' == keyevent.getAction())
        {
            if (this$0.getHeader() != null)
            {
                this$0.onBackButtonClicked(this$0.getHeader().getBackBtn());
                return true;
            } else
            {
                return true;
            }
        } else
        {
            return false;
        }
    }

    WebGmuActivity$2(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
