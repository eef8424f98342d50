/*
 * Receives the results DownloadFileTask posts and acts on them on this handler's thread: what 13
 * opens the saved file, in the gallery gmu for images or in the file gmu otherwise, and what 14
 * shows a short failure toast.
 */
package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONArray;
import org.json.JSONObject;

class FileDownloadHandler extends Handler {
	final WebViewActivity activity;

	FileDownloadHandler(WebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message, success or failure, fires the finish listener once and clears it, so later
		// messages do not call it again until it is reassigned.
		if (this.activity.downLoadFinishListener != null) {
			this.activity.downLoadFinishListener.downLoadFinish();
			this.activity.downLoadFinishListener = null;
		}
		if (msg.what == 13) {
			try {
				FragmentActivity currentActivity = HybridCore
						.getInstance().getPageManager().getCurrentActivity();
				String filePathName = (String) msg.obj;
				String localUrl = msg.getData().getString("path");
				// The extension is the text after the last dot; with no dot lastIndexOf gives -1,
				// so the whole name is used. For example "report.PDF" gives "PDF", which the
				// case-insensitive checks treat like "pdf".
				String extension = filePathName.substring(filePathName
						.lastIndexOf(".") + 1);
				if (extension.equalsIgnoreCase("jpg")
						|| extension.equalsIgnoreCase("png")
						|| extension.equalsIgnoreCase("gif")
						|| extension.equalsIgnoreCase("jpeg")) {
					String path = "file://" + localUrl;
					final JSONObject imageParamsObject = new JSONObject();
					JSONArray imagesArray = new JSONArray();
					imagesArray.put(path);
					imageParamsObject.put("images", imagesArray);
					final JSONObject jsonObject = new JSONObject();
					jsonObject.put("imageparams", imageParamsObject);
					GmuManager.getInstance().openGmu(currentActivity,
							"gmu://gallery_priview", jsonObject, null);
				} else {
					JSONObject jsonData = new JSONObject();
					jsonData.put("filePath", localUrl);
					if(localUrl.contains("/previewcache/")){//预览缓存目录中的文件以预览状态打开
						jsonData.put("isPreview", true);
					}
					Bundle bundle = new Bundle();
					// The title drops the extension, so "report.pdf" becomes "report"; a name with
					// no dot is used whole.
					String title=filePathName.contains(".") ? filePathName.substring(0,
									filePathName.lastIndexOf(".")): filePathName;
					bundle.putString("bundle_key_gmu_title", title);
					GmuManager.getInstance().openGmu(currentActivity,
							"gmu://file", jsonData, bundle);
				}
			} catch (Exception e) {
				// Errors while building the JSON or opening a gmu are only printed; no failure
				// toast is shown.
				e.printStackTrace();
			}
		} else if (msg.what == 14) {
			Toast toast = Toast.makeText(this.activity.getActivity(),
					"数据加载失败", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
