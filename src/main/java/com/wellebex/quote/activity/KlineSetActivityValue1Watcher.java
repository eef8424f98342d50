/*
 * Normalizes maValue1 after each edit, writing changes through the activity's field instead of the
 * Editable it receives; apart from the activity reference it holds no state.
 */
package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watches the first parameter field, maValue1, and keeps its text a plain number: never empty and
 * without a leading zero.
 */
class KlineSetActivityValue1Watcher extends TextViewWatcher
{

    KlineSetActivityValue1Watcher( KlineSetActivity activity, final int i, final int j )
    {
        super( i, j );
        this.activity = activity;
    }

    @Override
    public void afterTextChanged( Editable editable )
    {
        // An emptied field is refilled with "0" and the cursor is put after it, so the field
        // always holds a parseable value.
        if ( editable == null || Tool.isEmpty( editable.toString( ) ) )
        {
            // A null Editable also takes this path; the second test below then skips it, since
            // that test requires a non-null value.
            this.activity.maValue1.setText( "0" );
            this.activity.maValue1.setSelection( 1 );
        }
        // Drops one leading zero once more digits follow, so typing after the refilled "0" gives
        // "5" rather than "05"; each setText re-enters this watcher until no leading zero remains.
        if ( editable != null && editable.toString( ).startsWith( "0" ) && editable.toString( ).length( ) > 1 )
        {
            // Only one character is removed per pass, so any text starting with "0" loses it, e.g.
            // "0.5" becomes ".5".
            final String substring = editable.toString( ).substring( 1 );
            this.activity.maValue1.setText( substring );
            this.activity.maValue1.setSelection( substring.length( ) );
        }
    }

    /**
     * Empty override, so the superclass's onTextChanged does not run for this watcher.
     */
    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
    }

    final KlineSetActivity activity;

}
