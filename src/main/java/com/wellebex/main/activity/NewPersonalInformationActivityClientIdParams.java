/*
 * HashMap of request parameters that starts with a single client_id entry. It is built with a
 * chosen initial capacity and keeps a reference to the activity.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * Request parameter map seeded with the client id; the int sets the map's initial capacity.
 */
class NewPersonalInformationActivityClientIdParams extends HashMap<String, String>
{
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityClientIdParams(NewPersonalInformationActivity activity, int capacity)
  {
    // Capacity only sizes the table. The map starts with one entry however large it is.
    super(capacity);
    this.activity = activity;
    // Value is read under the runtime key "client_id2" but sent as "client_id".
    put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
  }
}
