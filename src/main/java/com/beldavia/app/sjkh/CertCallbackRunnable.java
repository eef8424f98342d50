package com.beldavia.app.sjkh;

final class CertCallbackRunnable implements Runnable {
    final MainActivity activity;

    CertCallbackRunnable(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		try {
			this.activity.callJSFunc("APP_cert.downInstalCertCallBack(0)");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
