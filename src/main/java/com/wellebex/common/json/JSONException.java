/*
 * Checked exception for JSON handling that carries only a message.
 */
package com.wellebex.common.json;

public class JSONException extends Exception {
	public JSONException(String s) {
		super(s);
	}
}
