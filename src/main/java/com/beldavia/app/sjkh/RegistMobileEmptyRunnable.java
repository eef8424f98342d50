/*
 * Reports that no registered number exists: code '-1', an empty number, and the channel escaped
 * the same way as in the success callback.
 */
package com.beldavia.app.sjkh;

final class RegistMobileEmptyRunnable implements Runnable {
	final ClickEventListener owner;
	
	RegistMobileEmptyRunnable(ClickEventListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		this.owner.activity.callJSFunc("getRegistMobileNoCallback('-1','','" + jsString(MainActivity.channel) + "')");
	}

	private static String jsString(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
