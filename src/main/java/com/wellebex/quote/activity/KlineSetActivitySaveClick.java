/*
 * Wires the Save button to KlineSetActivity: one click runs validation and storage, then reports
 * success with a toast and closes the screen.
 */
package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.utils.Tool;

/**
 * Save button: validates the fields of the selected indicator and stores them
 * (KlineSetActivity.validateAndSaveParams). The screen closes only when every value was valid; an
 * invalid value has already shown its dialog.
 */
class KlineSetActivitySaveClick implements View.OnClickListener
{
    KlineSetActivitySaveClick( final KlineSetActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        // On false this handler does nothing further, so the screen stays open with the entered
        // values for the user to correct.
        if ( this.activity.validateAndSaveParams( ) )
        {
            Tool.showToast( "保存成功" );
            this.activity.finish( );
        }
    }

    final KlineSetActivity activity;
}
