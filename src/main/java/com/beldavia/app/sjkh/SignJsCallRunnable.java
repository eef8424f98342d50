/*
 * Calls a named JS function with three arguments and logs the call text first:
 * register_randon_number inserted unquoted as a raw expression, an empty string, and signStr in
 * single quotes.
 */
package com.beldavia.app.sjkh;

import com.beldavia.app.sjkh.common.AppLog;

final class SignJsCallRunnable implements Runnable {
    final MainActivity activity;

	private final String args;
	private final String extra;
	private final String funcName;

	SignJsCallRunnable(MainActivity activity, String funcName, String register_randon_number, String signStr) {
        this.activity = activity;
		this.funcName = funcName;
		this.args = register_randon_number;
		this.extra = signStr;
	}

	@Override
	public final void run() {
		try {
			AppLog.log("MainActivity 生成签名 JS 方法：" + funcName + "(" + args + ",'','" + extra + "')");
			// For example, funcName "f", args "42" and extra "ab" produce f(42,'','ab').
			this.activity.callJSFunc(funcName + "(" + args + ",'','" + extra + "')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
