/*
 * Downloads one file over HTTP for a WebViewActivity and reports the outcome to the activity's
 * fileDownloadHandler as a Message: what 13 with the file name and saved path on success, what 14
 * on any failure. onPreExecute runs on the main thread and shows a short loading toast centred on
 * screen. doInBackground opens the connection with the stored cookie, then either downloads at
 * once when write permission is held, or asks for storage permissions on the UI thread and
 * downloads on a new thread after a grant. doRealDownLoadFile checks that the target stays inside
 * the destination folder before writing.
 */
package com.wellebex.gmubase.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadFileTask extends AsyncTask<Void, Void, Void> {
	final WebViewActivity activity;
	final String path;
	final String cookieStr;
	final String distFolderPath;
	final String fileName;

	DownloadFileTask(WebViewActivity webViewActivity, String path,
			String cookieStr, String distFolderPath, String fileName) {
		this.activity = webViewActivity;
		this.path = path;
		this.cookieStr = cookieStr;
		this.distFolderPath = distFolderPath;
		this.fileName = fileName;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// The class is loaded and instantiated by name only; the instance is discarded and
			// each reflection failure is just printed, so the toast is shown either way.
			Class aClass = Class.forName("com.wellebex.filegmu.FileUtiles");
			aClass.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		Toast toast = Toast.makeText(this.activity.getActivity(),
				"数据加载中......", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	protected Void doInBackground(Void... paramArray) {
		Activity activity=HybridCore.getInstance().getPageManager().getCurrentActivity();
		// Stays 0 below API 23, and since PackageManager.PERMISSION_GRANTED is 0, older devices
		// always take the direct download branch.
		int hasWriteStoragePermission = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果api大于等于6.0，那么检查权限
			hasWriteStoragePermission =activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		try {
			// An empty or null path returns before any Message is sent, so the handler is not told
			// about this case.
			if (TextUtils.isEmpty(this.path)) {
				return null;
			}
			// The connection is already open before permission is asked. In the callback branch it
			// is read only when the callback runs, possibly after doInBackground has returned: the
			// request is made on the main thread and a grant reads the connection on a thread of its own.
			final HttpURLConnection connection =  (HttpURLConnection) new URL(this.path).openConnection();
			// The cookie string is sent as-is in a single Cookie header.
			connection.addRequestProperty("Cookie", this.cookieStr);
			connection.setDoInput(true);
			connection.connect();

			if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {// 已有写权限则直接下载
				doRealDownLoadFile(connection);
			} else {
				//申请文件读写权限
				activity.runOnUiThread(new Runnable() {
					@Override public void run() {
						PermissionsHelper.checkPermission(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
								new PermissionCallBack(){
									@Override public void onSucessed(Bundle bundle) {
										new Thread(new Runnable() {
											@Override public void run() {
												doRealDownLoadFile(connection);
											}
										}).start();
									}
									@Override public void onFailed(Bundle bundle) {
										Message message = Message.obtain();
										message.what = 14;
										// A denied request reports what 14, the same code the
										// catch below uses.
										DownloadFileTask.this.activity.fileDownloadHandler.sendMessage(message);
									}
								});
					}
				});
			}
		} catch (Exception e) {
			// Any exception from URL parsing, opening or connecting lands here and is reported as
			// what 14.
			Message message = Message.obtain();
			message.what = 14;
			this.activity.fileDownloadHandler.sendMessage(message);
		}

		return null;
	}

	private void doRealDownLoadFile(HttpURLConnection connection){
		try {
			// The target is distFolderPath plus "/" plus fileName, so fileName may carry path
			// parts of its own.
			File distFolder = new File(this.distFolderPath);
			String distPath = this.distFolderPath + "/" + this.fileName;
			File distFile = new File(distPath);
			// For example a fileName of "../a.pdf" under folder /sdcard/download resolves to
			// /sdcard/a.pdf, fails the prefix test, and ends with what 14 without reading the
			// body.
			if (!isInsideFolder(distFolder, distFile)) {
				connection.disconnect();
				Message message = Message.obtain();
				message.what = 14;
				this.activity.fileDownloadHandler.sendMessage(message);
				return;
			}
			InputStream inputStream = connection.getInputStream();
			if (!distFolder.exists()) {
				// mkdir creates only the last directory; if a parent is missing, opening the
				// FileOutputStream throws and the catch reports what 14.
				distFolder.mkdir();
			}
			OutputStream localOutputStream = new FileOutputStream(distFile);
			BufferedInputStream localBufferedInputStream = new BufferedInputStream(inputStream);
			// Copies in 64 KB chunks until read returns -1; totalLength serves only to tell an
			// empty body from a non-empty one.
			byte[] bytes = new byte[65536];
			int totalLength = 0;
			int length = 0;
			while ((length = localBufferedInputStream.read(bytes)) != -1) {
				localOutputStream.write(bytes, 0, length);
				totalLength += length;
			}
			localOutputStream.close();
			localBufferedInputStream.close();
			inputStream.close();
			// A zero-byte body counts as failure even though an empty file has already been
			// created.
			if (totalLength != 0) {
				Message message = new Message();
				message.what = 13;
				// obj carries the bare file name and the "path" extra the full path;
				// FileDownloadHandler reads both under these same keys.
				message.obj = this.fileName;
				Bundle data = new Bundle();
				data.putString("path", distPath);
				message.setData(data);
				this.activity.fileDownloadHandler.sendMessage(message);
			} else {
				Message localMessage = Message.obtain();
				localMessage.what = 14;
				this.activity.fileDownloadHandler.sendMessage(localMessage);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Message message = Message.obtain();
			message.what = 14;
			this.activity.fileDownloadHandler.sendMessage(message);
		}
	}

	/**
	 * Compares canonical paths, which resolve "." and ".." and symbolic links. The separator is
	 * appended so a sibling such as /sdcard/download2/x does not match the folder
	 * /sdcard/download.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
		return filePath.startsWith(prefix);
	}

	@Override protected void onPostExecute(Void paramVoid) {
		super.onPostExecute(paramVoid);
	}
}
