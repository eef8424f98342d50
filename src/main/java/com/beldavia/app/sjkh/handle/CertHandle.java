/*
 * Keeps the certificate password given by the page and uses it for the later certificate calls.
 * The order is setPassword, then saveCert with the certificate issued for the request, then sign.
 * A new CertHandle starts with no password, so sign returns BAD_PASSWORD until setPassword has
 * run.
 */
package com.beldavia.app.sjkh.handle;

import android.content.Context;

import com.beldavia.app.sjkh.common.AppLog;
import com.wellebex.obmbase.util.CAUtils;

/**
 * Certificate steps asked by the account-opening page (MainActivity, types 6 to 9): the password
 * is set and a certificate request made, the certificate given back is saved under its SN, then
 * texts are signed with it.
 */
public class CertHandle {
	/** No certificate for the SN. */
	public static final String NO_CERT = "-101";
	/** Password not set or not the one of the certificate. */
	public static final String BAD_PASSWORD = "-102";
	/** Signing failed. */
	public static final String SIGN_FAILED = "-103";

	private final Context context;
	/**
	 * Held in memory only; it is set by setPassword and never cleared.
	 */
	private String password;

	public CertHandle(Context context) {
		this.context = context;
	}

	/** @return the certificate request (base64) made for this password, "-1" when it can't be made */
	public String setPassword(String pass) {
		if (pass == null || pass.length() == 0) {
			AppLog.log("CertHandle 证书密码为空");
			return "-1";
		}
		this.password = pass;
		String csr = CAUtils.getCSR();
		return csr == null ? "-1" : csr;
	}

	/** Saves the certificate given for the last request; @return whether it was saved */
	public boolean saveCert(String sn, String cert) {
		// Uses the password from the last setPassword, which is still null if none was set.
		boolean ok = CAUtils.saveCert(context, cert, password, sn);
		AppLog.log("CertHandle 保存证书 " + sn + "：" + (ok ? "成功" : "失败"));
		return ok;
	}

	/** @return "0" when a certificate for sn is installed, "-1" otherwise */
	public String checkSn(String sn) {
		return CAUtils.isHaveCert(context, sn) ? "0" : "-1";
	}

	/** @return the signature of text (base64), or NO_CERT, BAD_PASSWORD, SIGN_FAILED */
	public String sign(String sn, String text) {
		if (!CAUtils.isHaveCert(context, sn)) {
			return NO_CERT;
		}
		// The password is checked against the stored certificate before each signature, so a wrong
		// password gives BAD_PASSWORD rather than SIGN_FAILED.
		if (password == null || !CAUtils.checkPassword(context, sn, password)) {
			return BAD_PASSWORD;
		}
		String result = CAUtils.sign(context, text, sn, "UTF-8");
		return result == null ? SIGN_FAILED : result;
	}
}
