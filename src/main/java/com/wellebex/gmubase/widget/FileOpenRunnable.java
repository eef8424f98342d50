/*
 * Opens a URL from the web page: an address starting with "http" is downloaded through the
 * activity into the download folder on external storage and reported to its fileDownloadHandler,
 * while any other address only gets a toast instead.
 */
package com.wellebex.gmubase.widget;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;

class FileOpenRunnable implements Runnable {
	final WebViewActivity activity;
	final String url;

	FileOpenRunnable(WebViewActivity webViewActivity, String url2) {
		this.activity = webViewActivity;
		this.url = url2;
	}

	@Override
	public void run() {
		// The prefix test matches both http and https addresses.
		if (this.url.startsWith("http")) {
			String fileName = this.activity.getReallyFileName(this.url);
			try {
				if ((this.url.toLowerCase().endsWith(".jpg")
						|| this.url.toLowerCase().endsWith(".jpeg")
						|| this.url.toLowerCase().endsWith(".png")
						|| this.url.toLowerCase().endsWith(".gif") || this.url
						.contains(".pdf")) && !fileName.contains(".")) {
					fileName += this.url.substring(this.url.lastIndexOf("."));
				}
				this.activity.downloadFileFromServer(
						this.url,
						fileName,
						Environment.getExternalStorageDirectory() + "/download",
						this.activity.fileDownloadHandler);
				// Every branch of the try returns, so the toast below is reached only for non-http
				// URLs.
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} catch (Exception e2) {
				e2.printStackTrace();
				return;
			}
		}
		// The toast is posted to the main thread's Looper, so this path works from any thread
		// and does not block the calling thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity.getActivity(), "暂不支持本地预览......",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

}
