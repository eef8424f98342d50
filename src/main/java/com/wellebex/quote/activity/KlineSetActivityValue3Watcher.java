/*
 * Normalizes maValue3 after each edit, writing changes through the activity's field instead of the
 * Editable it receives; apart from the activity reference it holds no state.
 */
package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watches maValue3 with the same rules as the other field watchers: an empty field becomes "0" and
 * a leading zero is dropped.
 */
class KlineSetActivityValue3Watcher extends TextViewWatcher
{

    KlineSetActivityValue3Watcher( final KlineSetActivity activity, final int i, final int j )
    {
        super( i, j );
        this.activity = activity;
    }

    @Override
    public void afterTextChanged( Editable editable )
    {
        // An empty field is refilled with "0" and the cursor is put after it.
        if ( editable == null || Tool.isEmpty( editable.toString( ) ) )
        {
            // A null Editable also takes this path; the check below then skips it, because it
            // requires a non-null value.
            this.activity.maValue3.setText( "0" );
            this.activity.maValue3.setSelection( 1 );
        }
        // Removes one leading zero when more digits follow; setText re-enters this watcher, which
        // repeats until no leading zero remains.
        if ( editable != null && editable.toString( ).startsWith( "0" ) && editable.toString( ).length( ) > 1 )
        {
            // Traced from "007": this pass writes "07", and the re-entered pass writes "7"; the
            // cursor ends at the end of the text each time.
            final String substring = editable.toString( ).substring( 1 );
            this.activity.maValue3.setText( substring );
            this.activity.maValue3.setSelection( substring.length( ) );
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
