/*
 * Fans out HTTP file-transfer events from the file manager to any number of registered listeners.
 * Every event, and every register or unregister call, is re-posted onto one Handler, so the
 * listener list is only read and changed on a single thread. One shared instance is created
 * lazily, and SDK init passes it to the file manager as that manager's callback.
 */
package com.qualerex.cloudroomvideosdk;

import android.os.Handler;

import com.qualerex.cloudroomvideosdk.model.HTTP_TRANSFER_STATE;

import java.util.LinkedList;

final class HttpFileMgrCallback implements
		QualerexHttpFileMgr.QualerexHttpFileMgrCallback {
	private static HttpFileMgrCallback mInstance = null;
	private static final String TAG = "HttpFileMgrCallback";
	private  HttpFileMgrCallback() {}
	
	public static HttpFileMgrCallback getInstance() {
		synchronized (TAG) {
			if (mInstance == null) {
				mInstance = new HttpFileMgrCallback();
			}
			return mInstance;
		}
	}
	/**
	 * Handler() binds to the Looper of the thread that first calls getInstance. All list changes
	 * and listener calls below run there, in the order they were posted.
	 */
	private Handler mMainHandler = new Handler();
	LinkedList<QualerexHttpFileMgr.QualerexHttpFileMgrCallback> mCallbacks = new LinkedList<QualerexHttpFileMgr.QualerexHttpFileMgrCallback>();

	public void registerCallback(final QualerexHttpFileMgr.QualerexHttpFileMgrCallback callback) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Duplicates are skipped, so a listener registered twice is called once per event
				// and a single unregister removes it.
				if (!mCallbacks.contains(callback)) {
					try {
						mCallbacks.add(callback);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});

	}
	
	public void unregisterCallback(final QualerexHttpFileMgr.QualerexHttpFileMgrCallback callback) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					mCallbacks.remove(callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

	}
	
	@Override
	public void fileStateChanged(final String fileName,final HTTP_TRANSFER_STATE state) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				// A listener that throws is skipped silently so the remaining listeners still
				// receive the event.
				for (Object object : mCallbacks) {
			         try {
			            ((QualerexHttpFileMgr.QualerexHttpFileMgrCallback) object).fileStateChanged(fileName,state);
			         } catch (Exception e) {
			         }
			    }
			}

		});
		
	}

	@Override
	public void fileProgress(final String fileName,final int finisedSize,final int totalSize) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (Object object : mCallbacks) {
			         try {
			            ((QualerexHttpFileMgr.QualerexHttpFileMgrCallback) object).fileProgress(fileName,finisedSize,totalSize);
			         } catch (Exception e) {
			         }
			    }
			}

		});
		
	}

	@Override
	public void fileFinished(final String fileName,final int rslt) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (Object object : mCallbacks) {
			         try {
			            ((QualerexHttpFileMgr.QualerexHttpFileMgrCallback) object).fileFinished(fileName,rslt);
			         } catch (Exception e) {
			         }
			    }
			}

		});
		
	}

}
