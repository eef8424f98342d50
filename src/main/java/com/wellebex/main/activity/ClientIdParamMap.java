/*
 * Builds a string HashMap sized with the given capacity and pre-filled with one client_id entry,
 * read from the runtime config under the key client_id2.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class ClientIdParamMap
        extends HashMap<String, String> {
    final NewPersonalInformationActivityHeadUploadCallback callback;

    ClientIdParamMap(NewPersonalInformationActivityHeadUploadCallback callback, int capacity) {
        super(capacity);
        this.callback = callback;
        put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
