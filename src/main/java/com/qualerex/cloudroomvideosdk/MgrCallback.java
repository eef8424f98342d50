/*
 * Receives video-manager events from whatever thread reports them and re-posts each one to a
 * single Android handler thread, where registered listeners are called. The one shared instance
 * owns a listener list. Registering and unregistering are queued on the same handler as the
 * events, so they take effect in the order they were called relative to events. Each event method
 * either posts an inline runnable that forwards the same arguments to every listener in turn, or
 * posts a separate runnable built from this instance and the arguments. The first getInstance call
 * decides the delivery thread.
 */
package com.qualerex.cloudroomvideosdk;

import android.os.Handler;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.INVITE_STATUS;
import com.qualerex.cloudroomvideosdk.model.MeetInfo;
import com.qualerex.cloudroomvideosdk.model.UserStatus;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Implements the manager callback interface itself, so it can be handed to the manager as one
 * callback that then fans out to many listeners.
 */
final class MgrCallback implements QualerexVideoMgr.QualerexVideoMgrCallback {
	// 日志TAG
	private static final String TAG = "MgrCallback";
	// 单例对象
	private static MgrCallback mInstance = null;
	/**
	 * The no-argument Handler binds to the Looper of the thread running the constructor, which is
	 * the thread making the first getInstance call. Every runnable posted below runs on that
	 * thread. Construction throws a RuntimeException if that thread has no Looper.
	 */
	private Handler mMainHandler = new Handler();
	// 回调函数列表
	LinkedList<QualerexVideoMgr.QualerexVideoMgrCallback> mCallbacks;

	private MgrCallback(){
		mCallbacks = new LinkedList<QualerexVideoMgr.QualerexVideoMgrCallback>();
	}

	/**
	 * The null check and creation both happen inside the lock, so two threads racing on the first
	 * call create only one instance. The second thread to enter sees the instance the first one
	 * stored.
	 */
	public static MgrCallback getInstance(){ // 获取单例对象
		synchronized (TAG) {
			if (mInstance == null) {
				mInstance = new MgrCallback();
			}
		}
		return mInstance;
	}

	/**
	 * Registration is posted, not applied at once. Events queued before this runnable are not
	 * delivered to the new listener, while events posted after it are.
	 */
	public void registerCallback(final QualerexVideoMgr.QualerexVideoMgrCallback callback) {// 注册回调函数
		mMainHandler.post(new Runnable() {
			public void run() {
				// contains compares with equals, so registering the same listener twice leaves one
				// entry and it is called once per event. Entries are appended, so listeners are
				// called in registration order.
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

	/**
	 * Removal is also queued, so events already posted before this call still reach the listener.
	 * LinkedList.remove deletes the first equal entry and does nothing if the listener was never
	 * registered.
	 */
	public void unregisterCallback(final QualerexVideoMgr.QualerexVideoMgrCallback callback){// 注销回调函数
		mMainHandler.post(new Runnable() {
			public void run() {
				try {
					mCallbacks.remove(callback);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void createMeetingFail(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie){
		// The posted runnable gets this instance and the event arguments. Delivery therefore
		// happens on the handler thread in posting order, like the inline loops below.
		mMainHandler.post(new MgrCallbackCreateMeetingFailPost(this, sdkErr, cookie));
	}
	@Override
	public void createMeetingSuccess(final MeetInfo meetInfo, final String cookie){
		mMainHandler.post(new MgrCallbackCreateMeetingSuccessPost(this, meetInfo, cookie));
	}
	@Override
	public void lineOff(final CRVIDEOSDK_ERR_DEF sdkErr){
		mMainHandler.post(new MgrCallbackLineOffPost(this, sdkErr));
	}
	@Override
	public void loginFail(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie){
		mMainHandler.post(new MgrCallbackLoginFailPost(this, sdkErr, cookie));
	}
	@Override
	public void loginSuccess(final String nickName, final String cookie){
		mMainHandler.post(new MgrCallbackLoginSuccessPost(this, nickName, cookie));
	}
	@Override
	public void setDNDStatusFail(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie){
		mMainHandler.post(new MgrCallbackSetDNDStatusFailPost(this, sdkErr, cookie));
	}
	@Override
	public void setDNDStatusSuccess(final String cookie){
		mMainHandler.post(new MgrCallbackSetDNDStatusSuccessPost(this, cookie));
	}

	/**
	 * The inline pattern used from here through rejectCallSuccess and the send results: the final
	 * parameters are captured by the runnable, and the loop runs later on the handler thread.
	 */
	@Override
	public void destroyMeetingRslt(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				// register and unregister only post runnables and do not touch the list directly.
				// A listener that calls either one from inside this loop therefore changes the
				// list only after the loop finishes.
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.destroyMeetingRslt(sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}
	@Override
	public void getMeetingSuccess(final ArrayList<MeetInfo> meetings, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.getMeetingSuccess(meetings,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}
	@Override
	public void getMeetingFailed(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.getMeetingFailed(sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	/**
	 * The callID, error code and cookie are forwarded unchanged. A listener can match the cookie
	 * against the one it supplied when it asked to accept the call.
	 */
	@Override
	public void acceptCallFail(final String callID, final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.acceptCallFail(callID,sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void acceptCallSuccess(final String callID, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.acceptCallSuccess(callID,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void callFail(final String peerAccount, final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.callFail(peerAccount,sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void callSuccess(final String meetNumber, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.callSuccess(meetNumber,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void hangupCallFail(final String callID, final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.hangupCallFail(callID,sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void hangupCallSuccess(final String callID, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.hangupCallSuccess(callID,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void notifyCallAccepted(final String callID, final MeetInfo meetInfo, final String useExtDat) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.notifyCallAccepted(callID,meetInfo,useExtDat);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void notifyCallHungup(final String callID, final String useExtDat) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.notifyCallHungup(callID,useExtDat);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void notifyCallIn(final String callID, final MeetInfo meetInfo, final String originatorAccount, final String useExtDat) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.notifyCallIn(callID,meetInfo,originatorAccount,useExtDat);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void notifyCallRejected(final String callID, final CRVIDEOSDK_ERR_DEF reason, final String useExtDat) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.notifyCallRejected(callID,reason,useExtDat);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void rejectCallFail(final String callID, final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.rejectCallFail(callID,sdkErr,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void rejectCallSuccess(final String callID, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.rejectCallSuccess(callID,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void sendCmdRlst(final String account, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.sendCmdRlst(account,rslt,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void sendBufferRlst(final String account, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new Runnable() {
			public void run() {
				for (QualerexVideoMgr.QualerexVideoMgrCallback callback : mCallbacks) {
					try {
						callback.sendBufferRlst(account,rslt,cookie);
					}catch(Exception ex){}
				}
			}
		});
	}

	@Override
	public void sendFileRlst(final String filePath, final String remoteFilePath, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		// Dispatch for this and the following events lives in separate ...Post runnables that take
		// this instance and the event arguments.
		mMainHandler.post(new MgrCallbackSendFileResultPost(this, filePath, remoteFilePath, rslt, cookie));
	}

	@Override
	public void sendProgress(final String fileName, final int sentBytes, final int totalBytes, final String cookie) {
		// sentBytes and totalBytes are copied as ints when the runnable is built. Each progress
		// report becomes its own queued message, and reports posted from one thread are delivered
		// in the order they were posted.
		mMainHandler.post(new MgrCallbackSendProgressPost(this, fileName, sentBytes, totalBytes, cookie));
	}

	@Override
	public void cancelSendRlst(final String from, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new MgrCallbackCancelSendResultPost(this, from, rslt, cookie));
	}

	@Override
	public void notifyCmdData(final String from, final String data) {
		mMainHandler.post(new MgrCallbackCmdDataPost(this, from, data));
	}

	@Override
	public void notifyBufferData(final String from, final String data) {
		mMainHandler.post(new MgrCallbackBufferDataPost(this, from, data));
	}

	@Override
	public void notifyFileData(final String from, final String fileName, final String filePath) {
		mMainHandler.post(new MgrCallbackFileDataPost(this, from, fileName, filePath));
	}

	@Override
	public void notifyCancelSend(final String from) {
		mMainHandler.post(new MgrCallbackCancelSendPost(this, from));
	}

	@Override
	public void getUserStatusRslt(final CRVIDEOSDK_ERR_DEF rslt, final ArrayList<UserStatus> users, final String cookie) {
		// The users list is handed over by reference together with the result code. Whether it is
		// filled when the result is an error is decided by the caller.
		mMainHandler.post(new MgrCallbackGetUserStatusResultPost(this, rslt, users, cookie));
	}

	@Override
	public void notifyUserStatus(final UserStatus user) {
		// Each single-user status push is queued separately, so pushes reach the handler thread in
		// the order this method was called.
		mMainHandler.post(new MgrCallbackUserStatusPost(this, user));
	}

	@Override
	public void startStatusPushRslt(final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new MgrCallbackStartStatusPushResultPost(this, rslt, cookie));
	}

	@Override
	public void stopStatusPushRslt(final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new MgrCallbackStopStatusPushResultPost(this, rslt, cookie));
	}

	@Override
	public void callMorePartyRslt(final String callID, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new MgrCallbackCallMorePartyResultPost(this, callID, rslt, cookie));
	}

	@Override
	public void cancelCallMorePartyRslt(final String callID, final CRVIDEOSDK_ERR_DEF rslt, final String cookie) {
		mMainHandler.post(new MgrCallbackCancelCallMorePartyResultPost(this, callID, rslt, cookie));
	}

	@Override
	public void notifyCallMorePartyStatus(final String callID, final INVITE_STATUS status) {
		// Status updates for a multi-party invitation carry only the callID and status. A listener
		// must map the callID to its own call state.
		mMainHandler.post(new MgrCallbackCallMorePartyStatusPost(this, callID, status));
	}


}
