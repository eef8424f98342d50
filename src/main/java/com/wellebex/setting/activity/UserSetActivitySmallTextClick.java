package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Jumps the text-size seek bar to step 0, the small end.
 */
class UserSetActivitySmallTextClick implements View.OnClickListener {
    final UserSetActivity activity;
    final SeekBar seekBar;

    UserSetActivitySmallTextClick(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar) {
        this.activity = paramUserSetActivity;
        this.seekBar = paramSeekBar;
    }

    @Override
    public void onClick(View paramView) {
        this.seekBar.setProgress(0);
    }
}
