/*
 * Reports an integer result code to the page by calling APP_cert.downInstalCertCallBack with it,
 * for example APP_cert.downInstalCertCallBack(0).
 */
package com.beldavia.app.sjkh;

final class CertCallbackRunnable implements Runnable {
    final MainActivity activity;

    private final int code;

    CertCallbackRunnable(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

	@Override
	public final void run() {
		try {
			// The code is inserted as a bare number, so it needs no quoting; any exception from
			// the call is printed rather than thrown.
			this.activity.callJSFunc("APP_cert.downInstalCertCallBack(" + code + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
