/*
 * Calls the named JS function with one argument wrapped in single quotes, so ("f","x") runs
 * f('x'). Exceptions from the call are printed, not thrown.
 */
package com.beldavia.app.sjkh;

final class JsCallRunnable implements Runnable {
    final MainActivity activity;
	private final String arg;
	private final String funcName;

	JsCallRunnable(MainActivity activity, String funcName, String arg) {
        this.activity = activity;
		this.funcName = funcName;
		this.arg = arg;
	}

	@Override
	public final void run() {
		try {
			this.activity.callJSFunc(funcName + "('" + arg + "')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
