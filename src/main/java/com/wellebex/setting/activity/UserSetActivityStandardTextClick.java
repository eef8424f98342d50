/*
 * Text-size button that moves the seek bar to its middle step; when the value changes, setProgress
 * notifies any registered OnSeekBarChangeListener.
 */
package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Jumps the text-size seek bar to step 5, the middle step.
 */
class UserSetActivityStandardTextClick implements View.OnClickListener {
    final UserSetActivity activity;
    final SeekBar seekBar;

    UserSetActivityStandardTextClick(UserSetActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        this.seekBar.setProgress(5);
    }
}
