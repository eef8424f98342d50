/*
 * Preference click handler holding the url given at construction. On click it packs a title and
 * that url into a new Intent under activity_title_key and key_url and forwards through
 * ForwardUtils; the false result leaves the click unconsumed.
 */
package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the privacy policy: the web page is reached through "1-90", with the title and url passed
 * as intent extras.
 */
class UserSetActivityPrivacyPolicyClick implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;
    final String url;

    UserSetActivityPrivacyPolicyClick(UserSetActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent();
        intent.putExtra("activity_title_key", "隐私政策");
        intent.putExtra("key_url", this.url);
        ForwardUtils.forward(this.activity, "1-90", intent);
        return false;
    }
}
