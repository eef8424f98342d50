/*
 * Soft-keyboard listener that gives focus back to the web view when the keyboard closes; opening
 * events are ignored.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.utils.SoftKeyboardStateWatcher;

class WebGmuActivity$5
    implements SoftKeyboardStateWatcher.SoftKeyboardStateListener
{

    final WebGmuActivity this$0;

    @Override
    public void onSoftKeyboardClosed()
    {
        // Skipped if the web view does not exist yet; focusable-in-touch-mode is set first so
        // requestFocus can take effect in touch mode.
        if (this$0.mWebView != null)
        {
            this$0.mWebView.setFocusableInTouchMode(true);
            this$0.mWebView.requestFocus();
        }
    }

    @Override
    public void onSoftKeyboardOpened(int i)
    {
    }

    WebGmuActivity$5(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
