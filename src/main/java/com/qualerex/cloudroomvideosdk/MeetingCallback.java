/*
 * Receives meeting events from the video SDK through the QualerexVideoCallback interface and
 * passes each one on to the listeners in mCallbacks, on the thread whose Looper backs
 * mMainHandler. Each event method only posts a Runnable and returns at once, so the SDK's calling
 * thread never runs listener code. The Runnable is either an inline anonymous class or a separate
 * ...Post object given this instance and the arguments. Registration and removal go through the
 * same Handler queue, so changes made through them are applied between events and never in the
 * middle of a dispatch loop.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;

import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting.QualerexVideoCallback;
import com.qualerex.cloudroomvideosdk.model.ASTATUS;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.DiskSummary;
import com.qualerex.cloudroomvideosdk.model.FileInfo;
import com.qualerex.cloudroomvideosdk.model.MAIN_PAGE;
import com.qualerex.cloudroomvideosdk.model.MEDIA_STOP_REASON;
import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;
import com.qualerex.cloudroomvideosdk.model.MixerOutputInfo;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocDir;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocFilePageInfo;
import com.qualerex.cloudroomvideosdk.model.RECORD_FILE_STATE;
import com.qualerex.cloudroomvideosdk.model.RECORD_STATE;
import com.qualerex.cloudroomvideosdk.model.ScreenMarkData;
import com.qualerex.cloudroomvideosdk.model.Size;
import com.qualerex.cloudroomvideosdk.model.SubPage;
import com.qualerex.cloudroomvideosdk.model.SubPageInfo;
import com.qualerex.cloudroomvideosdk.model.UsrVideoId;
import com.qualerex.cloudroomvideosdk.model.VIDEO_WALL_MODE;
import com.qualerex.cloudroomvideosdk.model.VSTATUS;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 单例：把底层回调通过Handler转发，并分发给所有已注册的回调。
 */
@SuppressLint("HandlerLeak")
final class MeetingCallback implements QualerexVideoCallback
{
	private static final String TAG = "MeetingCallback";
	/**
	 * A Handler built with no argument binds to the Looper of the thread that constructs it. Here
	 * that is whichever thread first calls getInstance. That thread must have a Looper or the
	 * constructor throws, and every posted task, including every listener call, later runs on it.
	 */
	private Handler mMainHandler = new Handler();
	
	/**
	 * Private, so the only instance is the one getInstance creates.
	 */
	private MeetingCallback()
	{
		
	}
	
	/**
	 * Adds the listener asynchronously, so nothing changes until the Handler runs the posted task.
	 * Events posted before this call are dispatched without the new listener; events posted after
	 * it reach it. For example, if notifyVideoData is posted and register(A) follows, A misses
	 * that frame.
	 */
	public void registerCallback(final QualerexVideoCallback callback)
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				// contains compares with equals, so registering the same listener twice still
				// leaves one entry. For example, register(A) then register(A) gives [A], and a
				// single unregister(A) then removes A entirely.
				if(!mCallbacks.contains(callback))//去重
				{
					try
					{
						mCallbacks.add(callback);
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				
			}
		});
	}
	
	/**
	 * Removal is queued too, so any event posted before this call is still delivered to the
	 * listener when its task runs. Unregistering a listener that is not in the list changes
	 * nothing.
	 */
	public void unregisterCallback(final QualerexVideoCallback callback)
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				try 
				{
					// LinkedList.remove(Object) drops only the first equal element. Because
					// registration checks contains first, the list holds at most one such entry.
					mCallbacks.remove(callback);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}		
			}
		});
	}
	
	private static MeetingCallback mInstance = null;
	/**
	 * Creates the single instance lazily inside a lock, so two threads calling at the same moment
	 * construct only one. The lock object is a string literal, which the JVM interns, so any other
	 * code that synchronizes on the same literal shares this lock.
	 */
	public static MeetingCallback getInstance()
	{
		synchronized ("MeetingCallback")
		{
			if(mInstance == null)
			{
				mInstance = new MeetingCallback();
			}
		}
		// The field is read after the lock is released. Once it is set it is never reset, so later
		// calls simply return the same object.
		return mInstance;
	}
	
	/**
	 * Package-private so the separate ...Post runnables, which receive this instance, can iterate
	 * it. It must only be read or changed from the Handler's thread, as every method here does
	 * through post.
	 */
	LinkedList<QualerexVideoCallback> mCallbacks = new LinkedList<QualerexVideoCallback>();
	
	/**
	 * Forwarders that pass this to a ...Post object leave the dispatch loop to that class. The
	 * only work done here, on the SDK's thread, is queuing the task.
	 */
	@Override
	public void audioDevChanged() 
	{		
		mMainHandler.post(new MeetingCallbackAudioDevChangedPost(this));
	}
	

	@Override
	public void notifyAllAudioClose(final String userID) 
	{
		mMainHandler.post(new MeetingCallbackAllAudioClosePost(this, userID));
	}
	
	@Override
	public void openVideoRslt(final String userID, final boolean isMain) 
	{
		mMainHandler.post(new MeetingCallbackOpenVideoResultPost(this, userID, isMain));
	}
		
	@Override
	public void audioStatusChanged(final String userID, final ASTATUS oldStatus,
			final ASTATUS newStatus) 
	{
		mMainHandler.post(new MeetingCallbackAudioStatusChangedPost(this, userID, oldStatus, newStatus));
	} 
	
	@Override
	public void defVideoChanged(final String userID, final short usrvideoID) 
	{
		mMainHandler.post(new MeetingCallbackDefVideoChangedPost(this, userID, usrvideoID));
	}
	
	/**
	 * The error value is passed through unchanged; no branching on success or failure happens at
	 * this level.
	 */
	@Override
	public void enterMeetingRslt(final CRVIDEOSDK_ERR_DEF err) 
	{
		mMainHandler.post(new MeetingCallbackEnterMeetingResultPost(this, err));
	}


	@Override
	public void setNickNameRsp(final CRVIDEOSDK_ERR_DEF err,final String userID, final String nickName) 
	{
		mMainHandler.post(new MeetingCallbackSetNickNameResultPost(this, err, userID, nickName));
	}
	
	@Override
	public void notifyNickNameChanged(final String userID, final String oldnickName, final String newnickName) 
	{
		// Inline forwarders capture the final parameters in an anonymous Runnable and walk
		// mCallbacks when the Handler gets to it, on the Handler's thread.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				// Iterates the live list directly. A listener that calls register or unregister
				// from inside its handler only queues a task, so the list changes after this loop
				// ends, not during it.
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						// The empty catch swallows an exception thrown by one listener so the
						// remaining listeners still get the event.
						callback.notifyNickNameChanged(userID, oldnickName, newnickName);
					} 
					catch (Exception e) {}
				}
			} 
		});
	}

	
	/**
	 * The body is empty, so nothing is posted and registered listeners never receive this event
	 * from here.
	 */
	@Override
	@Deprecated
	public void stopMeetingRslt(CRVIDEOSDK_ERR_DEF err)
	{
		
	}
	
	@Override
	public void meetingDropped() 
	{
		// No arguments are captured, so each listener gets a bare call in registration order.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.meetingDropped();
					} 
					catch (Exception e) {}
				}
			} 
		});
	}
	
	@Override
	public void meetingStopped()
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.meetingStopped();
					} 
					catch (Exception e) {}
				}
			} 
		});
	}

	
	/**
	 * The arguments are a String and two ints, so the task delivers exactly the values seen when
	 * the SDK called in, whatever happens on the SDK side afterwards.
	 */
	@Override
	public void micEnergyUpdate(final String userStatusID, final int energyLevel,final int mainVideo) 
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.micEnergyUpdate(userStatusID, energyLevel, mainVideo);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyRoomStateChanged(final boolean roomLocked) 
	{
		// The lock state given by the SDK is handed to listeners as is; this class keeps no copy
		// of it.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyRoomStateChanged(roomLocked);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyLockRoomFail(final boolean roomLocked)
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyLockRoomFail(roomLocked);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void netStateChanged(final int netEvent)
	{
		// The int event code is forwarded unchanged; its meaning is left entirely to the
		// listeners.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.netStateChanged(netEvent);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyScreenShareData(final String userStatusID, final Rect changedRect, final Size frameSize) 
	{
		// changedRect and frameSize are captured as references, not copies. If the caller changes
		// those objects before the Handler runs the task, listeners see the changed values.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyScreenShareData(userStatusID, changedRect, frameSize);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyScreenShareStarted()
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyScreenShareStarted();
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyScreenShareStopped()
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyScreenShareStopped();
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyVideoData(final UsrVideoId usrVideoId, final long pamDataSize)
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				// The SDKUIHelper singleton hears about each frame first, on the Handler thread,
				// before any registered listener. This call sits outside the per-listener try
				// blocks.
				SDKUIHelper.getInstance().notifyVideoData(usrVideoId, pamDataSize);
				
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyVideoData(usrVideoId, pamDataSize);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	
	@Override
	public void notifyScreenMarkStarted()
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyScreenMarkStarted();
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void notifyScreenMarkStopped()
	{
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.notifyScreenMarkStopped();
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	
	
	@Override
	public void enableOtherMark(final boolean enable)
	{
		// The flag is captured as a primitive, so later calls cannot change what this task
		// delivers. Each call produces its own task.
		mMainHandler.post(new Runnable() 
		{
			public void run() 
			{
				for(QualerexVideoCallback callback:mCallbacks)
				{
					try
					{
						callback.enableOtherMark(enable);
					} 
					catch (Exception e) {}
				}
			} 
		});	
	}
	
	@Override
	public void sendMarkData(final ScreenMarkData screenMarkData)
	{
		// The remaining forwarders post a runnable holding this instance and the arguments. The
		// runnable runs on the Handler's thread and reads mCallbacks from there, like the inline
		// Runnables above.
		mMainHandler.post(new MeetingCallbackSendMarkDataPost(this, screenMarkData));
	}
	
	@Override
	public void sendAllMarkData(final ArrayList<ScreenMarkData> datas)
	{
		// The list reference is handed to the post object together with this instance; the
		// dispatch loop lives in that class.
		mMainHandler.post(new MeetingCallbackSendAllMarkDataPost(this, datas));
	}
	
	
	@Override
	public void clearAllMarks() 
	{
		mMainHandler.post(new MeetingCallbackClearAllMarksPost(this));
	}
	
	/**
	 * If a user enters and then leaves and the two events are posted in that order, listeners see
	 * enter before leave. Both tasks share the one Handler queue, which runs tasks in the order
	 * they were posted.
	 */
	@Override
	public void userEnterMeeting(final String userStatusID) {

		mMainHandler.post(new MeetingCallbackUserEnterMeetingPost(this, userStatusID));
	}
	
	@Override
	public void userLeftMeeting(final String userStatusID) {

		mMainHandler.post(new MeetingCallbackUserLeftMeetingPost(this, userStatusID));
	}
	
	
	@Override
	public void videoDevChanged(final String userStatusID) 
	{
		mMainHandler.post(new MeetingCallbackVideoDevChangedPost(this, userStatusID));
	}
	
	@Override
	public void videoStatusChanged(final String userStatusID, final VSTATUS oldStatus,final VSTATUS newStatus) 
	{
		// Both the old and the new status reach listeners, so a listener can react to a transition
		// without tracking the previous state itself.
		mMainHandler.post(new MeetingCallbackVideoStatusChangedPost(this, userStatusID, oldStatus, newStatus));
	}
	
	@Override
	public void notifyMediaOpened(final int mediaID,final Size mediaSize) 
	{
		// Media events from here on follow the post-object pattern. Their order follows posting
		// order across all event types, not just within one type.
		mMainHandler.post(new MeetingCallbackMediaOpenedPost(this, mediaID, mediaSize));
	}
	
	@Override
	public void notifyMediaPause(final String mediaName,final boolean isPause) 
	{
		mMainHandler.post(new MeetingCallbackMediaPausePost(this, mediaName, isPause));
	}
	
	@Override
	public void notifyMediaStart(final String mediaName) 
	{
		mMainHandler.post(new MeetingCallbackMediaStartPost(this, mediaName));
	}
	
	@Override
	public void notifyMediaStop(final String mediaName,final MEDIA_STOP_REASON reason) 
	{
		mMainHandler.post(new MeetingCallbackMediaStopPost(this, mediaName, reason));
	}
	
	/**
	 * Here the string parameter is not declared final. It is captured by value into the posted runnable,
	 * so that makes no difference.
	 */
	@Override
	public void notifyMediaData(String mediaData, final int mediaDataSize)
	{
		mMainHandler.post(new MeetingCallbackMediaDataPost(this, mediaData, mediaDataSize));
	}
	
	@Override
	public void notifyIMmsg(final String msg, final String fromUser, final int toUser) 
	{
		// The sender and the int target are passed through unchanged; this class neither filters
		// nor routes messages.
		mMainHandler.post(new MeetingCallbackIMmsgPost(this, msg, fromUser, toUser));
	}
	

	@Override
	public void sendIMmsgRlst(final String userId, final CRVIDEOSDK_ERR_DEF err, final String id) 
	{
		mMainHandler.post(new MeetingCallbackSendIMmsgResultPost(this, userId, err, id));
	}	
	
	@Override
	public void notifySwitchToPage(final MAIN_PAGE mainPage, final SubPage subPage) 
	{
		// Page switching and the whiteboard events below all pass SubPage and board IDs through
		// unchanged. A board-creation event posted before element events for that board reaches
		// listeners first.
		mMainHandler.post(new MeetingCallbackSwitchToPagePost(this, mainPage, subPage));
	}

	@Override
	public void notifyVideoWallMode(final VIDEO_WALL_MODE mode) 
	{
		mMainHandler.post(new MeetingCallbackVideoWallModePost(this, mode));
	}
	
	@Override
	public void notifyMainVideo(final String userId) 
	{
		mMainHandler.post(new MeetingCallbackMainVideoPost(this, userId));
	}
	
	
	@Override
	public void notifyInitBoards(final ArrayList<SubPageInfo> subPageInfos) {
		
		mMainHandler.post(new MeetingCallbackInitBoardsPost(this, subPageInfos));
	}
	
	@Override
	public void notifyInitBoardPageDat(final SubPage subPage, final int boardID, final String lastElementID, 
			final String lastElementDat,final String pageID) {
		
		// The five arguments go to the post object in the same order as this method's parameters.
		mMainHandler.post(new MeetingCallbackInitBoardPageDatPost(this, subPage, boardID, lastElementID, lastElementDat, pageID));
	}

	
	@Override
	public void notifyCreateBoard(final SubPageInfo subPageInfo, final String owner)
	{ 
		mMainHandler.post(new MeetingCallbackCreateBoardPost(this, subPageInfo, owner));
	}

	
	@Override
	public void notifyCloseBoard(final SubPage subPage, final String userId) 
	{
		mMainHandler.post(new MeetingCallbackCloseBoardPost(this, subPage, userId));
	}

	
	@Override
	public void notifyAddBoardElement(final SubPage subPage, final int boardID, final String elementID,
			final String elements)
	{
		mMainHandler.post(new MeetingCallbackAddBoardElementPost(this, subPage, boardID, elementID, elements));
	}

	
	@Override
	public void notifyModifyBoardElement(final SubPage subPage, final int boardID, final String elementID, final String elements) 
	{
		mMainHandler.post(new MeetingCallbackModifyBoardElementPost(this, subPage, boardID, elementID, elements));
	}

	@Override
	public void notifyDelBoardElement(final SubPage subPage, final int boardID, final ArrayList<String> elements, final String elementID) {
		
		// The element list and the single element ID are both forwarded; this class does not
		// reconcile them.
		mMainHandler.post(new MeetingCallbackDelBoardElementPost(this, subPage, boardID, elements, elementID));
	}

	
	@Override
	public void notifyMouseHotSpot(final SubPage subPage, final int boardID, final int x, final int y,
			final String uid)
	{
		mMainHandler.post(new MeetingCallbackMouseHotSpotPost(this, subPage, boardID, x, y, uid));
	}

	
	@Override
	public void notifyBoardCurPageNo(final SubPage subPage, final int boardID, final int pageNo, final int roomPageCount,
			final String uid) 
	{
		// The page number and the room page count are forwarded as given; no range check happens
		// here.
		mMainHandler.post(new MeetingCallbackBoardCurPageNoPost(this, subPage, boardID, pageNo, roomPageCount, uid));
	}
	
	@Override
	public void recordErr(final CRVIDEOSDK_ERR_DEF err)
	{
		// Recording, upload and server-recording events from here on each post one task carrying
		// their arguments. Listeners receive them in the order the posts were made.
		mMainHandler.post(new MeetingCallbackRecordErrPost(this, err));
	}
	
	@Override
	public void recordStateChanged(final int recordState)
	{
		// The recording state arrives as a raw int here, while the server-recording variant below
		// uses RECORD_STATE.
		mMainHandler.post(new MeetingCallbackRecordStateChangedPost(this, recordState));
	}
	
	@Override
	public void cancelUploadRecordFileErr(final int err)
	{
		mMainHandler.post(new MeetingCallbackCancelUploadRecordFileErrPost(this, err));
	}

	@Override
	public void notifyRecordFileStateChanged(final String recordFileId,final RECORD_FILE_STATE state)
	{
		mMainHandler.post(new MeetingCallbackRecordFileStateChangedPost(this, recordFileId, state));
	}

	@Override
	public void uploadRecordFileSuccess(final String recordFileId,final String recordFileUrl)
	{
		mMainHandler.post(new MeetingCallbackUploadRecordFileSuccessPost(this, recordFileId, recordFileUrl));
	}

	@Override
	public void notifyRecordFileUploadProgress(final String recordFileId,final int progress)
	{
		// Progress values are forwarded unchanged; this method does not clamp them or drop
		// repeats, so each SDK call becomes one queued task.
		mMainHandler.post(new MeetingCallbackRecordFileUploadProgressPost(this, recordFileId, progress));
	}
	
	@Override
	public void uploadRecordFileErr(final String recordFileId,final int err)
	{
		mMainHandler.post(new MeetingCallbackUploadRecordFileErrPost(this, recordFileId, err));
	}
	

	@Override
	public void svrRecordStateChanged(final RECORD_STATE state,final CRVIDEOSDK_ERR_DEF errCode)
	{
		mMainHandler.post(new MeetingCallbackSvrRecordStateChangedPost(this, state, errCode));
	}
	
	@Override
	public void svrRecContentsChanged()
	{
		mMainHandler.post(new MeetingCallbackSvrRecContentsChangedPost(this));
	}
	@Override
	public void notifyAudioPCMData(final int pcmDataSize, final byte[] pcmData)
	{
		// The size and the byte array are forwarded together exactly as received, and the array
		// reference is handed to the post object.
		mMainHandler.post(new MeetingCallbackAudioPCMDataPost(this, pcmDataSize, pcmData));
	}

	@Override
	public void getNetDiskSummaryRslt(final DiskSummary data)
	{
		// Net-disk and document results follow the same one-task-per-event pattern, with each
		// result object passed to its post constructor as received.
		mMainHandler.post(new MeetingCallbackGetNetDiskSummaryResultPost(this, data));
	}

	@Override
	public void getNetDiskFileListRslt(final ArrayList<FileInfo> list)
	{
		mMainHandler.post(new MeetingCallbackGetNetDiskFileListResultPost(this, list));
	}

	@Override
	public void notifyNetDiskFileDeleteRslt(final String id, final boolean ret)
	{
		mMainHandler.post(new MeetingCallbackNetDiskFileDeleteResultPost(this, id, ret));
	}

	@Override
	public void notifyNetDiskTransforProgress(final String id, final int percent, final boolean isUpload)
	{
		// The isUpload flag travels with the percent value, so listeners can tell upload progress
		// from download progress.
		mMainHandler.post(new MeetingCallbackNetDiskTransforProgressPost(this, id, percent, isUpload));
	}

	@Override
	public void listNetDiskDocFileRslt(final String dir, final CRVIDEOSDK_ERR_DEF err, final NetDiskDocDir netDiskDocDir)
	{
		mMainHandler.post(new MeetingCallbackListNetDiskDocFileResultPost(this, dir, err, netDiskDocDir));
	}

	@Override
	public void getNetDiskDocFilePageInfoRslt(final String file, final CRVIDEOSDK_ERR_DEF err, final NetDiskDocFilePageInfo info)
	{
		mMainHandler.post(new MeetingCallbackGetNetDiskDocFilePageInfoResultPost(this, file, err, info));
	}

	@Override
	public void deleteNetDiskDocFileRslt(final String file, final CRVIDEOSDK_ERR_DEF err)
	{
		mMainHandler.post(new MeetingCallbackDeleteNetDiskDocFileResultPost(this, file, err));
	}

	@Override
	public void notifyNetDiskDocFileTrsfProgress(final String file, final int percent)
	{
		mMainHandler.post(new MeetingCallbackNetDiskDocFileTrsfProgressPost(this, file, percent));
	}

	@Override
	public void locMixerOutputInfo(final String userId, final String nickName, final MixerOutputInfo info)
	{
		// Mixer events pass state and error values through unchanged, so listeners see exactly
		// what the SDK reported.
		mMainHandler.post(new MeetingCallbackLocMixerOutputInfoPost(this, userId, nickName, info));
	}

	@Override
	public void locMixerStateChanged(final String nickName, final MIXER_STATE state)
	{
		mMainHandler.post(new MeetingCallbackLocMixerStateChangedPost(this, nickName, state));
	}

	@Override
	public void svrMixerStateChanged(final String nickName, final MIXER_STATE state, final CRVIDEOSDK_ERR_DEF err)
	{
		mMainHandler.post(new MeetingCallbackSvrMixerStateChangedPost(this, nickName, state, err));
	}


	@Override
	public void svrMixerCfgChanged()
	{
		// Like the other argument-free events, this only posts a task that holds this instance.
		mMainHandler.post(new MeetingCallbackSvrMixerCfgChangedPost(this));
	}


	@Override
	public void svrMixerOutputInfo(final MixerOutputInfo mixerOutputInfo)
	{
		// The output info object is handed on as received, and like every event here it reaches
		// listeners only once the Handler thread runs the task.
		mMainHandler.post(new MeetingCallbackSvrMixerOutputInfoPost(this, mixerOutputInfo));
	}


}
