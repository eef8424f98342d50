/*
 * Normalizes the text of the activity's maValue2 field after each edit and writes the result back
 * through the shared activity reference. If this watcher is registered on maValue2 itself, each
 * setText below fires afterTextChanged again, so the rules repeat: "007" becomes "07" and then
 * "7". A lone "0" stays, because its length is 1.
 */
package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watches maValue2 with the same rules as the maValue1 watcher: an empty field becomes "0" and a
 * leading zero is dropped.
 */
class KlineSetActivityIndicatorValue2Watcher extends TextViewWatcher
{

    KlineSetActivityIndicatorValue2Watcher( final KlineSetActivity activity, final int i, final int j )
    {
        // i and j pass unchanged to the TextViewWatcher constructor; this class never reads them
        // itself.
        super( i, j );
        this.activity = activity;
    }

    @Override
    public void afterTextChanged( Editable editable )
    {
        // An empty field is refilled with "0" and the cursor is put after that single character.
        if ( editable == null || Tool.isEmpty( editable.toString( ) ) )
        {
            this.activity.maValue2.setText( "0" );
            this.activity.maValue2.setSelection( 1 );
        }
        // Removes one leading zero when more digits follow, e.g. "07" becomes "7" with the cursor
        // at the end.
        if ( editable != null && editable.toString( ).startsWith( "0" ) && editable.toString( ).length( ) > 1 )
        {
            final String substring = editable.toString( ).substring( 1 );
            this.activity.maValue2.setText( substring );
            this.activity.maValue2.setSelection( substring.length( ) );
        }
    }

    /**
     * This empty override replaces the inherited handler, so edits are handled only in
     * afterTextChanged, once the new text is in place.
     */
    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
    }

    final KlineSetActivity activity;

}
