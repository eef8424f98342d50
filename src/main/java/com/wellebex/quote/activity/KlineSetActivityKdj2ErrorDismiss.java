/*
 * Connects one dialog button to the KlineSetActivity whose shared hasError flag it resets when
 * pressed.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler: closes the dialog and clears hasError so that the error state ends with
 * it.
 */
class KlineSetActivityKdj2ErrorDismiss implements android.content.DialogInterface.OnClickListener
{

    KlineSetActivityKdj2ErrorDismiss( final KlineSetActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        // The which argument is ignored, so every button given this listener does the same two
        // steps.
        dialog.dismiss( );
        this.activity.hasError = false;
    }

    final KlineSetActivity activity;

}
