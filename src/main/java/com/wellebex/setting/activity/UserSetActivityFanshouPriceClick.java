package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the "1-80-6" page with price drawing turned off.
 */
class UserSetActivityFanshouPriceClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    UserSetActivityFanshouPriceClick(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference paramPreference) {
        Intent localIntent = new Intent();
        // The flag is put in the intent the target page receives through the forward call.
        localIntent.putExtra("isdrawprice", false);
        ForwardUtils.forward(this.activity, "1-80-6", localIntent);
        return true;
    }
}
