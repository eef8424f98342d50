/*
 * Binds a focus-change listener to one KlineSetActivity instance, which the constructor stores
 * once in a final field.
 */
package com.wellebex.quote.activity;

import android.view.View;

/**
 * Focus listener whose handler does nothing when focus changes.
 */
class KlineSetActivityFocusListener implements android.view.View.OnFocusChangeListener
{

    KlineSetActivityFocusListener( final KlineSetActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange( View v, boolean hasFocus )
    {
    }

    final KlineSetActivity activity;

}
