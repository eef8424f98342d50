/*
 * Posts multipart requests from one shared AsyncHttpClient to a host built from string resources:
 * pictures go to IMAGE_PATH, the log text to LOG_PATH. Picture results go back to the page through
 * answer, which calls MainActivity.callJSFunc. Log uploads only write their outcome to AppLog. A
 * progress dialog is shown for a picture upload and dismissed on both success and failure.
 */
package com.beldavia.app.sjkh.util;

import com.beldavia.app.sjkh.MainActivity;
import com.beldavia.app.sjkh.common.AppLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;

/**
 * Sends the pictures of the account opening (ID card sides, bank card, face ...) and the flow's
 * log to the account server (R.string.crh_server_domain / crh_server_port / crh_video_ishttps),
 * with the page's cookies, and gives the answer to the page's callback:
 * callback(code, picType, answer), code "0" on success, "-1" on failure.
 */
public class ImageUploader {
	public static final String IMAGE_PATH = "/upload/image";
	public static final String LOG_PATH = "/upload/log";
	public static final String DEFAULT_CALLBACK = "uploadImageCallBack";

	private final MainActivity activity;
	private final AsyncHttpClient client = new AsyncHttpClient();

	public ImageUploader(MainActivity activity) {
		this.activity = activity;
		// The timeout is given in milliseconds, so it is 30 seconds.
		client.setTimeout(30 * 1000);
	}

	String host() {
		String domain = ResourceUtil.getString(activity, "R.string.crh_server_domain");
		String port = ResourceUtil.getString(activity, "R.string.crh_server_port");
		String https = ResourceUtil.getString(activity, "R.string.crh_video_ishttps");
		return ("1".equals(https) ? "https://" : "http://") + domain
				+ (port != null && port.trim().length() > 0 && !"Error".equals(port) ? ":" + port.trim() : "");
	}

	/** Uploads one picture; picType names it on the server (front, back, bank, ...). */
	public void upload(File file, final String picType, CookieStore cookieStore, String callback) {
		// An empty callback name falls back to uploadImageCallBack.
		final String jsCallback = StrUtil.isEmpty(callback) ? DEFAULT_CALLBACK : callback;
		if (file == null || !file.exists() || file.length() == 0) {
			AppLog.log("ImageUploader 图片不存在：" + picType);
			answer(jsCallback, "-1", picType, "图片不存在，请重新拍照");
			return;
		}
		RequestParams params = new RequestParams();
		try {
			params.put("file", file, "image/jpeg");
		} catch (FileNotFoundException e) {
			answer(jsCallback, "-1", picType, "图片不存在，请重新拍照");
			return;
		}
		params.put("picType", picType);
		if (cookieStore != null) {
			// The store is set on the shared client, so the page's cookies go with this request
			// and with later ones.
			client.setCookieStore(cookieStore);
		}
		activity.showProgressDialog("图片上传中，请稍等...");
		AppLog.log("ImageUploader 上传图片：" + picType + " " + file.length() + " bytes");
		client.post(host() + IMAGE_PATH, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				activity.dismissProgressDialog();
				AppLog.log("ImageUploader 上传成功：" + picType);
				// The server's response text is passed to the page unchanged as the third
				// argument.
				answer(jsCallback, "0", picType, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				activity.dismissProgressDialog();
				AppLog.log("ImageUploader 上传失败：" + picType + " " + statusCode
						+ (throwable == null ? "" : " " + throwable.getMessage()));
				answer(jsCallback, "-1", picType, "图片上传失败，请检查网络后重试");
			}
		});
	}

	/** Uploads the flow's log (AppLog) as text. */
	public void upload(String logPath, String log) {
		RequestParams params = new RequestParams();
		params.put("fileName", logPath == null ? "sjkh.log" : new File(logPath).getName());
		params.put("log", log == null ? "" : log);
		client.post(host() + LOG_PATH, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				AppLog.log("ImageUploader 日志上传成功");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				AppLog.log("ImageUploader 日志上传失败：" + statusCode);
			}
		});
	}

	private void answer(String callback, String code, String picType, String message) {
		// JSONObject.quote turns each value into a quoted, escaped string literal, e.g.
		// answer("cb","0","front",null) runs cb("0","front","");
		activity.callJSFunc(callback + "(" + JSONObject.quote(code) + "," + JSONObject.quote(picType) + ","
				+ JSONObject.quote(message == null ? "" : message) + ");");
	}
}
