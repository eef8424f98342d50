package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Jumps the text-size seek bar to step 5, the middle step.
 */
class UserSetActivityStandardTextClick implements View.OnClickListener {
    final UserSetActivity activity;
    final SeekBar seekBar;

    UserSetActivityStandardTextClick(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar) {
        this.activity = paramUserSetActivity;
        this.seekBar = paramSeekBar;
    }

    @Override
    public void onClick(View paramView) {
        this.seekBar.setProgress(5);
    }
}
