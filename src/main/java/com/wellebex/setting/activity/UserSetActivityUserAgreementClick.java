package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the user agreement: same "1-90" page as the privacy policy, with a different title and
 * url.
 */
class UserSetActivityUserAgreementClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;
    final String url;

    UserSetActivityUserAgreementClick(UserSetActivity paramUserSetActivity, String paramString) {
        this.activity = paramUserSetActivity;
        this.url = paramString;
    }

    @Override
    public boolean onPreferenceClick(Preference paramPreference) {
        Intent localIntent = new Intent();
        localIntent.putExtra("activity_title_key", "用户协议");
        localIntent.putExtra("key_url", this.url);
        ForwardUtils.forward(this.activity, "1-90", localIntent);
        return false;
    }
}
