/*
 * Tracks one DownloadManager entry by id; on each content change it reads bytes so far and total
 * size, turns them into a percentage, stores it with UpdateAppUtil.setProgress and posts it as the
 * what code of an empty message to the handler. Querying stops once the status becomes successful.
 */
package com.wellebex.obmbase.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

public class DownloadObserver extends ContentObserver {
	private static final String TAG = "upd:Observer ----";
	private Handler mHandler;
	private DownloadManager mDownloadManager;
	private  android.app.DownloadManager.Query query;
	private  Context mContext;
	/**
	 * Cleared only on STATUS_SUCCESSFUL; after that onChange does nothing.
	 */
	boolean downloading = true;

	
	@SuppressLint("NewApi")
	public DownloadObserver(Context mContext,long downId,Handler handler) {
		// The handler given to super is where ContentObserver delivers onChange, so callbacks run
		// on that handler's thread.
		super(handler);
		this.mHandler=handler;
		this.mContext = mContext;
		mDownloadManager = (DownloadManager) this.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		Log.i(TAG,"downId:"+downId);
		query = new DownloadManager.Query().setFilterById(downId);
	}
	@SuppressLint("NewApi")
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		if (downloading) {
			Cursor cursor = null;
			try {
				cursor = mDownloadManager.query(query);
				if (cursor != null && cursor.moveToFirst()) {
					// Multiplying by 100L keeps the product in long before dividing: 512000 of
					// 2048000 bytes gives 51200000 / 2048000 = 25.
					int process = (int) (cursor
							.getLong(cursor
									.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
							* 100L / cursor.getLong(cursor
							.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
					UpdateAppUtil.setProgress(process);
					if(mHandler!=null){
						// The percentage travels as the message's what code, so the receiver reads
						// progress from msg.what.
						mHandler.sendEmptyMessageDelayed(process,10);
					}
					// 判断是否下载结束
					int downloadState = cursor.getInt(cursor
							.getColumnIndex(DownloadManager.COLUMN_STATUS));
					if (downloadState == DownloadManager.STATUS_SUCCESSFUL) {
						downloading = false;
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

	}
}
