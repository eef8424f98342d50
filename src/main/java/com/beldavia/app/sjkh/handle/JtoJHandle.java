/*
 * Receives the page's calls through the annotated methods, logs each one through ready, and
 * forwards it unchanged to the single listener set with setWvClientClickListener. Calls made
 * before a listener is set, or after it is set to null, are logged and then dropped. The one call
 * with a JSON argument, wvHasClickEnvent, is first turned into a string map by toMap, and the
 * listener decides what its type field means.
 */
package com.beldavia.app.sjkh.handle;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.beldavia.app.sjkh.common.AppLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JavaScript object "jtoJHandle" of the account-opening page: each call of the page is handed to
 * the native listener (the activity's ClickEventListener).
 */
public class JtoJHandle {

	/** What the page can ask of the native side. */
	public interface wvClientClickListener {
		void getRegistMobileNo();

		void clearCookie();

		void saveUser(String username, String password);

		void getUser(String funcName);

		void getMacAddress();

		void checkAppVersion(String funcName);

		void closeSJKH();

		void complete();

		void getNetInfo(String funcName);

		/** type 3 video witness, 6 certificate password, 7 save certificate, 8 sign, 9 check SN */
		void wvHasClickEnvent(Map map);

		void getSysInfo();

		void wvHasClickEnvent(int id);

		void QRCodeScanner();

		void syncOpenInfo(String checkState, String idNo, String clientName, String mobiletelephone,
						  String bankAccount, String source, String timestamp);

		void witeMobile(String mobileNo);

		void uploadLog();

		void closeBg();

		void takePictures(String picType, String _123mobi);

		void takePictures(String callback, String picType, String _123mobi);
	}

	private final Context context;
	/**
	 * Bridge methods are called on the view's background thread, not the UI thread, so listener
	 * methods that touch views have to post to the UI thread themselves.
	 */
	private wvClientClickListener listener;

	public JtoJHandle(Context context) {
		this.context = context;
	}

	public void setWvClientClickListener(wvClientClickListener listener) {
		this.listener = listener;
	}

	public wvClientClickListener getWvClientClickListener() {
		return listener;
	}

	/**
	 * Logs the call name first, so dropped calls still show in the log, and then reports whether a
	 * listener is set.
	 */
	private boolean ready(String what) {
		AppLog.log("JS调用：" + what);
		return listener != null;
	}

	@JavascriptInterface
	public void getRegistMobileNo() {
		if (ready("getRegistMobileNo")) listener.getRegistMobileNo();
	}

	@JavascriptInterface
	public void clearCookie() {
		if (ready("clearCookie")) listener.clearCookie();
	}

	@JavascriptInterface
	public void saveUser(String username, String password) {
		if (ready("saveUser")) listener.saveUser(username, password);
	}

	@JavascriptInterface
	public void getUser(String funcName) {
		if (ready("getUser")) listener.getUser(funcName);
	}

	@JavascriptInterface
	public void getMacAddress() {
		if (ready("getMacAddress")) listener.getMacAddress();
	}

	@JavascriptInterface
	public void checkAppVersion(String funcName) {
		if (ready("checkAppVersion")) listener.checkAppVersion(funcName);
	}

	@JavascriptInterface
	public void closeSJKH() {
		if (ready("closeSJKH")) listener.closeSJKH();
	}

	@JavascriptInterface
	public void complete() {
		if (ready("complete")) listener.complete();
	}

	@JavascriptInterface
	public void getNetInfo(String funcName) {
		if (ready("getNetInfo")) listener.getNetInfo(funcName);
	}

	/** @param json an object of strings, e.g. {"type":"3","userId":"1",...} */
	@JavascriptInterface
	public void wvHasClickEnvent(String json) {
		if (!ready("wvHasClickEnvent")) return;
		listener.wvHasClickEnvent(toMap(json));
	}

	/** Not exposed to the page: the bridge can't tell it from wvHasClickEnvent(String). */
	public void wvHasClickEnvent(int id) {
		if (ready("wvHasClickEnvent " + id)) listener.wvHasClickEnvent(id);
	}

	@JavascriptInterface
	public void getSysInfo() {
		if (ready("getSysInfo")) listener.getSysInfo();
	}

	@JavascriptInterface
	public void QRCodeScanner() {
		if (ready("QRCodeScanner")) listener.QRCodeScanner();
	}

	@JavascriptInterface
	public void syncOpenInfo(String checkState, String idNo, String clientName, String mobiletelephone,
							 String bankAccount, String source, String timestamp) {
		// checkState goes into the log line, so the reported outcome is recorded even when no
		// listener is set.
		if (ready("syncOpenInfo " + checkState))
			listener.syncOpenInfo(checkState, idNo, clientName, mobiletelephone, bankAccount, source, timestamp);
	}

	@JavascriptInterface
	public void witeMobile(String mobileNo) {
		if (ready("witeMobile")) listener.witeMobile(mobileNo);
	}

	@JavascriptInterface
	public void uploadLog() {
		if (ready("uploadLog")) listener.uploadLog();
	}

	@JavascriptInterface
	public void closeBg() {
		if (ready("closeBg")) listener.closeBg();
	}

	@JavascriptInterface
	public void takePictures(String picType, String _123mobi) {
		if (ready("takePictures " + picType)) listener.takePictures(picType, _123mobi);
	}

	/**
	 * This overload takes three arguments, so the bridge tells it apart from the two-argument one
	 * by how many arguments the page passes.
	 */
	@JavascriptInterface
	public void takePictures(String callback, String picType, String _123mobi) {
		if (ready("takePictures " + picType)) listener.takePictures(callback, picType, _123mobi);
	}

	/** Turns the page's JSON object into a map of strings; a bad text gives an empty map. */
	public static Map<String, String> toMap(String json) {
		Map<String, String> map = new HashMap<String, String>();
		// Null, empty or blank text gives an empty map without logging anything.
		if (json == null || json.trim().length() == 0) {
			return map;
		}
		try {
			JSONObject obj = new JSONObject(json);
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// opt gives JSONObject.NULL for a JSON null. Both that and a missing value are
				// stored as null, and everything else as its text, e.g.
				// {"type":3,"x":null,"o":{"a":1}} gives type "3", x null and o {"a":1} as a
				// string.
				Object v = obj.opt(key);
				map.put(key, v == null || v == JSONObject.NULL ? null : String.valueOf(v));
			}
		} catch (Exception e) {
			AppLog.log("JtoJHandle 参数解析失败：" + e.getMessage());
		}
		return map;
	}
}
