/*
 * Builds a string HashMap that already holds one entry: access_token, whose value is read at
 * construction from the runtime config under the key access_tokrn.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class AccessTokenParamMap
        extends HashMap<String, String> {
    final NewPersonalInformationActivityHeadUploadCallback callback;

    AccessTokenParamMap(NewPersonalInformationActivityHeadUploadCallback callback) {
        super();
        this.callback = callback;
        put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
    }
}
