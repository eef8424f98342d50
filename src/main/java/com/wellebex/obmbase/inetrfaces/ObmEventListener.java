/*
 * Base listener whose login, logout and business callbacks do nothing unless a subclass overrides
 * them.
 */
package com.wellebex.obmbase.inetrfaces;

import org.json.JSONObject;

public class ObmEventListener {

	public ObmEventListener() {
		super();
	}

	public void loginListener(JSONObject params) {
	
	}

	public void logoutListener(JSONObject params) {

	}

	public void businessListener(JSONObject params) {

	}
}
