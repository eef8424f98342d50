/*
 * Header map that holds one access_token entry, read from the runtime configuration once, when the
 * map is constructed.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class NewPersonalInformationActivityAccessTokenHeaders extends HashMap<String, String>
{
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityAccessTokenHeaders(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
    put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
  }
}
