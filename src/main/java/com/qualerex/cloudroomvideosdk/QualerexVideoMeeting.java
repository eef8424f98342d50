/*
 * Exposes a native meeting SDK to Java as one process-wide object. Most public methods are JNI
 * natives. Natives that fill a caller-supplied object are wrapped by public overloads that
 * allocate the object, call the native, and return it, or null when the native reports false.
 * Natives that return ints are mapped onto enums, with a fallback for codes out of range. Events
 * reach the app through QualerexVideoCallback listeners registered via MeetingCallback. The
 * constructor starts a dedicated HandlerThread, and view-to-picture rendering is posted to it;
 * bitmaps are converted to ARGB_8888 pixel buffers before being handed to the native picture API.
 */
package com.qualerex.cloudroomvideosdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.qualerex.cloudroomvideosdk.model.ASTATUS;
import com.qualerex.cloudroomvideosdk.model.AudioCfg;
import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.DiskSummary;
import com.qualerex.cloudroomvideosdk.model.FileInfo;
import com.qualerex.cloudroomvideosdk.model.MAIN_PAGE;
import com.qualerex.cloudroomvideosdk.model.MEDIA_STOP_REASON;
import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;
import com.qualerex.cloudroomvideosdk.model.MediaFrame;
import com.qualerex.cloudroomvideosdk.model.MediaInfo;
import com.qualerex.cloudroomvideosdk.model.MemberInfo;
import com.qualerex.cloudroomvideosdk.model.MixerCfg;
import com.qualerex.cloudroomvideosdk.model.MixerCotent;
import com.qualerex.cloudroomvideosdk.model.MixerOutPutCfg;
import com.qualerex.cloudroomvideosdk.model.MixerOutputInfo;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocDir;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocFilePageInfo;
import com.qualerex.cloudroomvideosdk.model.RECORD_FILE_STATE;
import com.qualerex.cloudroomvideosdk.model.RECORD_STATE;
import com.qualerex.cloudroomvideosdk.model.RawFrame;
import com.qualerex.cloudroomvideosdk.model.RecContentItem;
import com.qualerex.cloudroomvideosdk.model.RecordCfg;
import com.qualerex.cloudroomvideosdk.model.RecordFileShow;
import com.qualerex.cloudroomvideosdk.model.ScreenMarkData;
import com.qualerex.cloudroomvideosdk.model.ScreenShareImg;
import com.qualerex.cloudroomvideosdk.model.Size;
import com.qualerex.cloudroomvideosdk.model.SubPage;
import com.qualerex.cloudroomvideosdk.model.SubPageInfo;
import com.qualerex.cloudroomvideosdk.model.UsrVideoId;
import com.qualerex.cloudroomvideosdk.model.UsrVideoInfo;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;
import com.qualerex.cloudroomvideosdk.model.VIDEO_WALL_MODE;
import com.qualerex.cloudroomvideosdk.model.VSTATUS;
import com.qualerex.cloudroomvideosdk.model.VideoAttributes;
import com.qualerex.cloudroomvideosdk.model.VideoCfg;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

/**
 * Final, with a private constructor, so instances come only from getInstance.
 */
public final class QualerexVideoMeeting {

	/**
	 * Listener for meeting events: results of requests made through this class (entering, nickname
	 * changes, messages, net-disk and document operations) and notifications pushed by the session
	 * about members, audio and video, sharing, recording, mixers and whiteboards. Listeners are
	 * added with registerCallback.
	 */
	public static interface QualerexVideoCallback {
		void enterMeetingRslt(CRVIDEOSDK_ERR_DEF  status);//进入会议结果
		@Deprecated
		void stopMeetingRslt(CRVIDEOSDK_ERR_DEF  status);
		void userEnterMeeting(String userId);//通知接口：成员进入
		void userLeftMeeting(String userId);//通知接口：成员离开
		
		void videoDevChanged(String userId);//通知接口：视频设备有改变
		void videoStatusChanged(String userId, VSTATUS oldStatus, VSTATUS newStatus); //通知接口：视频状态有改变
		void defVideoChanged(String userId, short default_video_id); //通知接口：默认视频有改变
		void openVideoRslt(String userId, boolean isSuccess);// 开启视频结果 true: 成功  false:失败	
		
		void audioDevChanged(); //通知接口：扬声器或麦克风设备有改变。 
		void audioStatusChanged(String userId, ASTATUS oldStatus,ASTATUS newStatus);//通知接口：音频状态有改变
		void micEnergyUpdate(String userId, int minValue,int maxValue);//麦克风能量值更新
		void netStateChanged(int health);//网络状态改变
		
		void setNickNameRsp( CRVIDEOSDK_ERR_DEF errorDef, String userId, String nickName);//设置昵称的响应
		void notifyNickNameChanged( String userId, String oldNickName , String nickName );//通知接口：用户昵称改变
		
		void clearAllMarks();//通知接口：清除所有批注
		void sendAllMarkData(ArrayList<ScreenMarkData> svrCacheMarkDatas);//全部批注数据
		void sendMarkData(ScreenMarkData screenMarkData);//批注数据
		void enableOtherMark(boolean isEnable);
		
		void notifyIMmsg(String fromUserId, String msg, int msgType);//通知接口：文本消息
		void sendIMmsgRlst( String tempId,CRVIDEOSDK_ERR_DEF errorDef, String strMsg);//发送消息结果
		
		void recordErr(CRVIDEOSDK_ERR_DEF errorCode);//录像错误通知
		void recordStateChanged(int newState);//录像状态改变
		
		/**
		 * Only the id and frame number arrive here; getVideoImg(usrVideoId) is the shown way to
		 * read a RawFrame for the same id.
		 */
		void notifyVideoData( UsrVideoId usrVideoId, long frameID);//收到视频数据
		void notifyAudioPCMData(int len, byte[] data);//音频PCM数据
		
		void notifyScreenShareStarted();//通知接口：有共享起来。
		void notifyScreenShareStopped();//通知接口：有共享停止。	
		void notifyScreenShareData(String userId, Rect rect, Size size);//屏幕共享数据通知
		
		void notifyScreenMarkStarted();//通知接口：开始批注窗口。	
		void notifyScreenMarkStopped();//通知接口：停止批注窗口。
		
		void notifyMediaOpened(int total_time_ms,Size videoSize);//文件打开成功.
		void notifyMediaData(String mediaId, int playTime_ms);//文件数据通知.
		void notifyMediaStart(String mediaId);//文件播放开始.
		void notifyMediaStop(String mediaId,MEDIA_STOP_REASON end_reason);//文件播放停止.
		void notifyMediaPause(String mediaId, boolean bPause);//文件播放暂停.
		
		void notifyNetDiskFileDeleteRslt(String fileId, boolean isSuccess);//删除文件结果
		void notifyNetDiskTransforProgress(String fileId,int percent, boolean isDownload);//上传/下载文件进度
		
		public void listNetDiskDocFileRslt(String fileId, CRVIDEOSDK_ERR_DEF errorCode, NetDiskDocDir doc);//文档列表返回.
		public void deleteNetDiskDocFileRslt(String fileId, CRVIDEOSDK_ERR_DEF errorCode);//文档删除结果.
		public void notifyNetDiskDocFileTrsfProgress(String fileId, int page);//文档转换的进度.
		public void getNetDiskDocFilePageInfoRslt(String fileId, CRVIDEOSDK_ERR_DEF errorCode, NetDiskDocFilePageInfo pageinfo);//返回文件的页码信息.			
		
		public void svrMixerCfgChanged();//混合配置改变.
		public void svrMixerStateChanged(String mixerId, MIXER_STATE state, CRVIDEOSDK_ERR_DEF errorCode);
		public void svrMixerOutputInfo(MixerOutputInfo outputInfo);						
		
		public void notifyLockRoomFail(boolean isFromMe);//锁定会议室失败
		public void notifyRoomStateChanged(boolean isLocked);//会议室锁定状态改变	
		void notifyMainVideo(String userId);
		void notifyVideoWallMode(VIDEO_WALL_MODE videoWallMode);
		
		public void svrRecordStateChanged( RECORD_STATE state, CRVIDEOSDK_ERR_DEF errorCode);
		public void svrRecContentsChanged();
		
		void notifyRecordFileUploadProgress(String filePath, int step);
		public void notifyRecordFileStateChanged(String filePath, RECORD_FILE_STATE state);
		public void uploadRecordFileSuccess(String fileId, String filePath);
		public void uploadRecordFileErr(String fileId, int retCode);
		public void cancelUploadRecordFileErr(int cancelRet);
		public void getNetDiskFileListRslt(ArrayList<FileInfo> files);
		public void getNetDiskSummaryRslt(DiskSummary dSummary);
		
		public void locMixerStateChanged(String mixerId, MIXER_STATE state);
		public void locMixerOutputInfo(String mixerId, String outputId, MixerOutputInfo outputInfo);
		
		//画板操作
		public void notifyCreateBoard(SubPageInfo subPageInfo, String userId);
		public void notifyInitBoards(ArrayList<SubPageInfo> subPageInfos);
		public void notifySwitchToPage(MAIN_PAGE mainPage, SubPage subPage);
		public void notifyMouseHotSpot(SubPage subPage, int x, int y, int isDynamic, String userId);
		public void notifyInitBoardPageDat(SubPage subPage, int itemType, String itemID, String datItem, String userId);
		public void notifyAddBoardElement(SubPage subPage, int itemType, String itemID, String userId);
		public void notifyModifyBoardElement(SubPage subPage, int itemType, String itemID,String userId);
		public void notifyDelBoardElement(SubPage subPage, int itemType, ArrayList<String> itemIDList,String userId);
		public void notifyBoardCurPageNo(SubPage subPage, int curPageIndex, int num, int isFile, String userId);
		public void notifyCloseBoard(SubPage subPage,  String userId);
		public void notifyAllAudioClose(String userId);         //关麦克风
		
		public void meetingDropped();//通知接口：会议掉线
		public void meetingStopped();//通知接口：会议已结束
	}

	
	// 获取用户视频图像
	native boolean getVideoImg(UsrVideoId usrVideoId, RawFrame image);
	
	/**
	 * Allocates a new RawFrame on every call and lets the native fill it. Returns null rather than
	 * an empty frame when the native reports false, so callers must null-check.
	 */
	public RawFrame getVideoImg(UsrVideoId usrVideoId) {
		RawFrame frame = new RawFrame();
		if (getVideoImg(usrVideoId, frame)) {
			return frame;
		}
		return null;
	}
	
	protected native boolean getVideoRGBImg(UsrVideoId usrVideoId, ScreenShareImg image);

	protected native boolean getMediaRGBImg(String mediaId, ScreenShareImg image);
	
	/**
	 * Created with the name VideoMeeting when the single instance is built, and started in the
	 * constructor; its looper backs mMeetingHandler.
	 */
	private HandlerThread mHandlerThread = new HandlerThread("VideoMeeting");
	/**
	 * Handler bound to mHandlerThread. setPicResource(String, View, Size) posts its rendering task
	 * here, so drawing the view and converting pixels run on this thread, not the caller's.
	 */
	private Handler mMeetingHandler = null;
	/**
	 * Set lazily by getInstance while holding the lock on TAG.
	 */
	private static QualerexVideoMeeting mInstance = null;
	/**
	 * The thread must be started before the Handler is built: HandlerThread.getLooper waits for a
	 * started thread to prepare its looper, and returns null for one that is not alive.
	 */
	private QualerexVideoMeeting() {
		mHandlerThread.start();
		mMeetingHandler = new Handler(mHandlerThread.getLooper());
		
	}
	/**
	 * Every call takes the lock on the TAG string, with no unlocked pre-check. The first caller
	 * creates the instance and its meeting thread; every later caller gets that same object.
	 */
	public static QualerexVideoMeeting getInstance() {
		synchronized (TAG) {
            if (mInstance == null) {
            	mInstance = new QualerexVideoMeeting();
            }
            return mInstance;
        }
	}
	
	/**
	 * Holds only the listener installed through setMeetingCallBack, so that setter can unregister
	 * it when it is replaced. Listeners added directly with registerCallback are not tracked here.
	 */
	private QualerexVideoCallback mCallback = null;
	@Deprecated
	public void setMeetingCallBack(QualerexVideoCallback callback){
		// Swaps the single legacy listener by unregistering the previous one before registering
		// the new one. Passing null only removes the previous listener and clears the field.
		// Passing the same object again unregisters it and then registers it again.
		if(mCallback != null) {
			unregisterCallback(mCallback);
		}
		if(callback != null) {
			registerCallback(callback);
		}
		mCallback = callback;
		
	}
	
	public void registerCallback(QualerexVideoCallback callback) {
		// Delegates to MeetingCallback.getInstance(). unregisterCallback uses the same object, so
		// a listener must be removed with the instance it was added with.
		MeetingCallback.getInstance().registerCallback(callback);
	}
	
	public void unregisterCallback(QualerexVideoCallback callback) {
		MeetingCallback.getInstance().unregisterCallback(callback);
	}
	
	/**
	 * Serves both as the class's simple name and as the monitor in getInstance. It is assigned
	 * during class initialization, before getInstance can run.
	 */
	private static String TAG = QualerexVideoMeeting.class.getSimpleName();

	native void setCallback(QualerexVideoCallback callback);
	public native void enterMeeting(int serviceOrigns, String serviceAddr, String params, String strHTTPCmdID);//进入会议
	private native void exitMeetingN();			
	public void exitMeeting(){
		// SDKUIHelper.exitMeeting runs before the native exitMeetingN. Swapping the two would run
		// the helper's exit after the native session has already been left.
		SDKUIHelper.getInstance().exitMeeting();
		exitMeetingN();
	}
	
	public native short getDefaultVideo(String strUserID);
	public native String getLocalVideoParams(short localVideoID);//获取本地视频参数
	private native short createCustomVideoDev(String strDevName, int format/*VIDEO_FORMAT*/, int width, int height, String devPrivdata);//创建自定义采集源
	public short createCustomVideoDev(String strDevName, VIDEO_FORMAT format, int width, int height, String devPrivdata) {
		// The native takes a numeric format, so the enum is reduced with format.value(). A null
		// format throws NullPointerException before any native call.
		return createCustomVideoDev(strDevName, format.value(), width, height, devPrivdata);
	}
	public native void destroyCustomVideoDev(short customDevID);
	public native void inputCustomVideoDat(short customDevID, byte[] data, int dataLen);//自定义采集源的数据输入接口
	public native boolean getSpeakerMute();
	public native void setSpeakerMute(boolean mute);
	public native boolean getSpeakerOut();
	public native boolean setSpeakerOut(boolean bOut);
	public native int getSpeakerVolume();
	public native boolean setSpeakerVolume(int vol);
	public native boolean setSpeakerVolumeScaling(int multiples);
	public native int getMicVolume();
	public native boolean setMicVolume(int vol);
	public native boolean setMicVolumeScaling(int multiples);
	public native void getAudioDeviceName(ArrayList<String> devives, ArrayList<String> playdevives);
	public native void closeMic(String strUserID);
	public native void openMic(String strUserID);
	public native void openVideo(String strUserID);
	public native void closeVideo(String strUserID);
	private native int getAudioStatusInt(String strUserID);
	private native int getVideoStatusInt(String strUserID);
	
	public ASTATUS getAudioStatus(String strUserID) {
		// Maps the native int by ordinal, but only 1 through length-1 are looked up. Zero,
		// negatives and values past the end all return the first constant. With five ASTATUS
		// constants, for example, 3 gives astatuss[3], while 7 or -1 give astatuss[0]. Unknown
		// codes never throw.
		int audioStatusInt = getAudioStatusInt(strUserID);
		ASTATUS[] astatuss = ASTATUS.values();
		if (audioStatusInt > 0 && audioStatusInt < astatuss.length) {
			return astatuss[audioStatusInt];
		}
		return astatuss[0];
	}
	
	public VSTATUS getVideoStatus(String strUserID) {
		// Same mapping as getAudioStatus. Ordinals 1 to length-1 index VSTATUS.values(), and any
		// other value, 0 included, returns the first constant.
		int videoStatusInt = getVideoStatusInt(strUserID);
		VSTATUS[] vstatuss = VSTATUS.values();
		if (videoStatusInt > 0 && videoStatusInt < vstatuss.length) {
			return vstatuss[videoStatusInt];
		}
		return vstatuss[0];
	}
	
	public native void setDefaultVideo(String strUserID , short videoID);
	public native boolean getEnableMutiVideo(String strUserID);
	public native void setEnableMutiVideo(String strUserID, boolean bEnable);
	public native void watchVideos(ArrayList<UsrVideoId> watchedId);
	public native void setAudioCfg(AudioCfg audioCfg);//设置音频属性
	public native void setAudioDelayOffset(int offset);//设置其他人声音延迟播放。
	
	public native int getCurrentSvrTime();//返回服务器当前时间
	public native void getAllMarkData();
	public native void sendMarkData(ScreenMarkData originData);
	
	public native int recordDuration();//录像时长
	public native int recordFileSize();//录像数据大小
	public native void stopRecording();
	public native int addFileToRecordMgr(String filePath, String fileName);
	public native void removeFromFileMgr(String filePath);
	public native void setVideoWallMode(VIDEO_WALL_MODE videoWallMode);
	
	public native void startPlayMedia(String filePath, boolean playAllZeroAudio, boolean sync);
	public void startPlayMedia(String filePath, boolean playAllZeroAudio) {
		// Convenience overload that always passes sync=false to the native.
		startPlayMedia(filePath, playAllZeroAudio, false);
	}
	public native void stopPlayMedia();
	public native void pausePlayMedia(boolean bPause);
	public native void setMediaPlayPos(int posTime_ms);//设置媒体播放的位置
	private native boolean getMediaImg(String mediaId, MediaFrame mediaFrame);
	public MediaFrame getMediaImg(String mediaId) {
		// Returns a newly filled MediaFrame, or null when the native reports no image for mediaId.
		MediaFrame mediaFrame = new MediaFrame();
		if (getMediaImg(mediaId, mediaFrame)) {
			return mediaFrame;
		}
		return null;
	}
	
	/**
	 * 获取当前共享屏幕的截图
	 * @param screenImg 输出的截图
	 * */
	private native boolean getShareScreenDecodeImg(ScreenShareImg screenImg);
	public ScreenShareImg getShareScreenDecodeImg() {
		// Returns a new ScreenShareImg only when the native fills it successfully, otherwise null.
		ScreenShareImg screenImg = new ScreenShareImg();
		if (getShareScreenDecodeImg(screenImg)) {
			return screenImg;
		}
		return null;
	}
	
	public native String getMyUserID();
	public native void setNickName(String userID, String nickName);
	public native String getNickName(String strUserID);
	
	/**
	 * 设置录像要编码的所有视频数据
	 * @param addRecordVideos 录像内容列表
	 * */
	public native void setRecordVideos(ArrayList<RecContentItem> addRecordVideos);
	public native boolean startRecording(RecordCfg recordCfg);
	private native void getAudioCfg(AudioCfg audioCfg);
	/**
	 * Unlike most wrappers, there is no success flag here: the native returns void, so a new
	 * AudioCfg is always returned, holding whatever the native wrote into it.
	 */
	public AudioCfg getAudioCfg() {
		AudioCfg audioCfg = new AudioCfg();
		getAudioCfg(audioCfg);
		return audioCfg;
	}
	public native boolean setMediaCfg(VideoCfg videoCfg);
	public native void setVideoCfg(VideoCfg videoCfg);
	public native int getMediaVolume();
	public native void setMediaVolume(int volumeScaling);
	public native boolean isScreenShareStarted();
	public native String getScreenSharer();
	public native ArrayList<UsrVideoInfo> getAllVideoInfo(String strUserID);
	public native int getMicEnergy(String strUserID);
	private native void getAllMembers(ArrayList<MemberInfo> memberInfos);
	public ArrayList<MemberInfo> getAllMembers() {
		// Hands an empty list to the native to fill. Each call yields a new list, which may be
		// empty but is not null.
		ArrayList<MemberInfo> memberInfos = new ArrayList<>();
		getAllMembers(memberInfos);
		return memberInfos;
	}
	/**
	 * Members other than this user; empty when alone in the meeting.
	 */
	public ArrayList<MemberInfo> getAllOtherUsers() {
		// Walks from the end so each remove(i) only shifts entries that were already checked; a
		// forward loop would skip the entry after each removal. Every entry whose userId equals
		// the current id is dropped, duplicates included, and entries with a null userId are kept.
		// For example, [A, me, B] becomes [A, B] after checking i = 2, 1, 0.
		ArrayList<MemberInfo> others = getAllMembers();
		String self = getMyUserID();
		for (int i = others.size() - 1; i >= 0; i--) {
			if (others.get(i).userId != null && others.get(i).userId.equals(self)) {
				others.remove(i);
			}
		}
		return others;
	}
	/**
	 * Whether this user's microphone is off (neither open nor opening).
	 */
	public boolean getMicMute() {
		// Any status other than AOPEN or AOPENING counts as muted. That includes the first
		// constant, which getAudioStatus returns for unknown codes.
		ASTATUS status = getAudioStatus(getMyUserID());
		return status != ASTATUS.AOPEN && status != ASTATUS.AOPENING;
	}
	private native boolean getMemberInfo(String strUserID, MemberInfo membInfo);
	public MemberInfo getMemberInfo(String strUserID) {
		// Returns null when the native reports no member for strUserID, so callers cannot assume a
		// non-null result.
		MemberInfo membInfo = new MemberInfo();
		if (getMemberInfo(strUserID, membInfo)) {
			return membInfo;
		}
		return null;
	}
	public native void setMainVideo(String strUserID);//设置主视频.
	public native String getMainVideo();
	public native void setLocalVideoParam(short devID, String paramName, String paramVal);//设置视频采集参数
	
	public native boolean isMarkedState();
	public native boolean isEnableOtherMark();
	public native void clearAllMarks();
	
	private native void getMediaCfg(VideoCfg videoCfg);
	
	public VideoCfg getMediaCfg() {
		// Always returns an object, whatever the native wrote. getVideoCfg below instead returns
		// null on failure.
		VideoCfg videoCfg = new VideoCfg();
		getMediaCfg(videoCfg);
		return videoCfg;
	}
	
	private native boolean getVideoCfg(VideoCfg videoCfg);
	
	public VideoCfg getVideoCfg() {
		// Returns null when the native reports failure.
		VideoCfg videoCfg = new VideoCfg();
		if (!getVideoCfg(videoCfg)) {
			return null;
		}
		return videoCfg;
	}
	
	public native void setLocVideoAttributes(short deviceId, VideoAttributes attributes);
	
	public native VideoAttributes getLocVideoAttributes(short deviceId);
	
	private native int getVideoWallModeInt();
	
	public VIDEO_WALL_MODE getVideoWallMode() {
		// Accepts ordinals 0 to length-1, unlike getAudioStatus, which excludes 0. Any other value
		// falls back to VLO_1v1_M instead of the first constant.
		int videoWallModeInt = getVideoWallModeInt();
		VIDEO_WALL_MODE[] modes = VIDEO_WALL_MODE.values();
		if (videoWallModeInt < modes.length && videoWallModeInt >= 0) {
			return modes[videoWallModeInt];
		}
		return VIDEO_WALL_MODE.VLO_1v1_M;
	}
	
	public native MIXER_STATE getSvrMixerState();
	
	public native CRVIDEOSDK_ERR_DEF updateSvrMixerContent(Map<String, ArrayList<MixerCotent>> mixerContent);
	
	public native CRVIDEOSDK_ERR_DEF createLocMixer(String mixerId, MixerCfg mixerCfg, ArrayList<MixerCotent> mixerContent);
	
	public native CRVIDEOSDK_ERR_DEF updateLocMixerContent(String mixerId, ArrayList<MixerCotent> mixerContent);
	
	public native void destroyLocMixer(String mixerId);
	
	public native void updateSvrRecordContents(ArrayList<RecContentItem> contents);
	
	private native boolean getMediaInfo(MediaInfo mediaInfo);
	
	public MediaInfo getMediaInfo() {
		// Returns a filled MediaInfo, or null when the native reports false.
		MediaInfo mediaInfo = new MediaInfo();
		if (getMediaInfo(mediaInfo)) {
			return mediaInfo;
		}
		return null;
	}
	
	private native void getAllFilesInMediaPath(ArrayList<String> files);
	
	public ArrayList<String> getAllFilesInMediaPath() {
		// A new list filled by the native on each call; it may be empty.
		ArrayList<String> files = new ArrayList<>();
		getAllFilesInMediaPath(files);
		return files;
	}
	
	private native int getSvrRecordStateJni();
	
	public RECORD_STATE getSvrRecordState() {
		// Same bounded lookup as getVideoWallMode, accepting 0 to length-1 and using NO_RECORD as
		// the fallback for any other code.
		int svrRecordStateJni = getSvrRecordStateJni();
		if (svrRecordStateJni < RECORD_STATE.values().length && svrRecordStateJni >= 0) {
			return RECORD_STATE.values()[svrRecordStateJni];
		}
		return RECORD_STATE.NO_RECORD;
	}
	
	public native CRVIDEOSDK_ERR_DEF addLocMixerOutput(String mixerId, ArrayList<MixerOutPutCfg> mixerOutPutCfg);
	
	public native void rmLocMixerOutput(String mixerId, ArrayList<String> outputIds);
	
	public native CRVIDEOSDK_ERR_DEF getLocMixerState(String mixerId);
	
	public native CRVIDEOSDK_ERR_DEF startSvrMixer(Map<String, MixerCfg> svrMixerInfo, 
			Map<String, ArrayList<MixerCotent>> updateSvrMixerContent, 
			Map<String, ArrayList<MixerOutPutCfg>> addLocMixerOutput);
	
	public native void stopSvrMixer();
	
	public native void startSvrRecording(RecordCfg recordCfg, ArrayList<RecContentItem> recordContents);
	
	public native void stopSvrRecording();
	
	private native void getWatchableVideos(ArrayList<UsrVideoId> videoIDs);
	
	public ArrayList<UsrVideoId> getWatchableVideos() {
		// A new list on each call, filled by the native with the video ids that can be watched.
		ArrayList<UsrVideoId> videoIDs = new ArrayList<>();
		getWatchableVideos(videoIDs);
		return videoIDs;
	}
	
	public native void playbackRecordFile(String recFilePath);
	
	public native void switchToPage(MAIN_PAGE mainPage, SubPage subPage);
	
	public native SubPage createBoard(String fileID, int pageType, int width, int height);
	
	public native void closeBoard(SubPage subPage);
	
	public native void setMouseHotSpot(SubPage subPage, int x, int y, int isDynamic);
	
	public native void addBoardElement(SubPage subPage, int type, String itemID);
	
	public native void delBoardElement(SubPage subPage, int type, ArrayList<String> itemIDs);
	
	public native void modifyBoardElement(SubPage subPage, int type, String itemID);
	
	public native void initBoardPageDat(SubPage subPage, int type, String itemID, String data);
	
	public native void setBoardCurPageNo(SubPage subPage, int pageNo, int num, int isFile);
	
	public native String createElementID();
	
	public native void setAllAudioClose(); 
	
	public native String sendIMmsg(String strToUserID,String strMsg,String strTempID);
	
	public String sendIMmsg(String strToUserID, String strMsg) {
		// Passes an empty strTempID and returns the native's String result unchanged.
		return sendIMmsg(strToUserID, strMsg, "");
	}
	
	public SubPage getCurrentSubPage(){
		// A new SubPage is filled by the native. The result is null when the native returns false,
		// so no current page gives null rather than an empty object.
		SubPage subPage = new SubPage();                 
	    if(!this.getCurrentSubPage(subPage)) {
	    	return null;
	    }
	    return subPage;
	}
    private native boolean getCurrentSubPage(SubPage  subPage);
	
	private native int getCurrentMainPageInt();
	
	public MAIN_PAGE getCurrentMainPage() {
		// Same rule as getAudioStatus: ordinals 1 to length-1 index MAIN_PAGE.values(), and 0 or
		// any out-of-range code returns pages[0].
		int currentMainPageInt = getCurrentMainPageInt();
		MAIN_PAGE[] pages = MAIN_PAGE.values();
		if (currentMainPageInt > 0 && currentMainPageInt < pages.length) {
			return pages[currentMainPageInt];
		}
		return pages[0];
	}
	
	public native void uploadDocFileToNetDisk(String fileName, String folderPath);
    
    public native void uploadNetDiskFile(String fileName, String filePath);
    
    public native void cancleNetDiskFile(String fileName);
    
    public native void cancelUploadRecordFile(String fileName);
    
    public native void deleteNetDiskFile(String fileName);
    
    public native void getNetDiskFileList();
    
    public native void getNetDiskSummary();
    
    public native void downloadNetDiskFile(String fileName, String savePath);
    
    public native void uploadRecordFile(String fileName, String filePath);
    
    public void uploadRecordFile(String fileName) {
    	// Passes an empty string as filePath to the two-argument native.
    	uploadRecordFile(fileName, "");
    }
    
    public native void listNetDiskDocFile(String folderPath);
    
    public native void getNetDiskDocFilePageInfo(String docId);
    
    public native void downloadNetDiskDocFile(String docId, String saveFile);
    
    public native void downloadNetDiskDocFilePage(String filePath, String savePath);
    public native void cancelTransforNetDiskDocFile(String docId);
    public native void deleteNetDiskDocFile(String docId);
    
	private native void setPicFileResource(String filePath, String fileName);
	private native void setPicResource(String picName, MediaFrame mediaFrame);
    /**
     * 设置要混合的图片
     * @param picName 名字
     * @param filePath 图片文件路径
     */
	public void setPicResource(String picName,String filePath) {
		// BitmapFactory.decodeFile returns null for a missing or undecodable file. The Bitmap
		// overload then returns without doing anything, so this failure is silent.
		setPicResource(picName,BitmapFactory.decodeFile(filePath));
	}
    public void setPicResource(String picName, Bitmap bmp) {
    	// Treats every bitmap as having alpha. Within this class, only the static bridge can reach
    	// the private overload with hasAlpha set to false.
    	setPicResource(picName, bmp, true);
    }
    /**
     * Static bridge that lets QualerexVideoMeetingViewPicTask reach the private three-argument
     * overload.
     */
    static void setPicResource(QualerexVideoMeeting meeting, String picName, Bitmap bmp, boolean hasAlpha) {
    	meeting.setPicResource(picName, bmp, hasAlpha);
    }
    private void setPicResource(String picName, Bitmap bmp, boolean hasAlpha) {
    	// A null bitmap is ignored without error or return value.
    	if(bmp == null) {
    		return;
    	}
		try {
			// The buffer below is tagged with a format that depends only on hasAlpha, so any other
			// config, such as RGB_565, is first copied to ARGB_8888. The copy is a new mutable
			// bitmap, and the caller's bitmap is left untouched.
			if (bmp.getConfig() != Bitmap.Config.ARGB_8888)
			{
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			}
			
			// getByteCount is row bytes times height, so a 100x50 ARGB_8888 bitmap needs 20000
			// bytes. allocate creates a heap buffer, which is why array() can return its backing
			// bytes after copyPixelsToBuffer fills them.
			ByteBuffer buf = ByteBuffer.allocate(bmp.getByteCount());
			bmp.copyPixelsToBuffer(buf);
			byte[] byteArray = buf.array();
			MediaFrame mediaFrame = new MediaFrame();
			mediaFrame.buf = byteArray;
			// The format code depends only on hasAlpha. Width and height come from the possibly
			// converted bitmap, so they match the bytes just copied.
			mediaFrame.fmt = hasAlpha ? 28 : 296;
			mediaFrame.w = bmp.getWidth();
			mediaFrame.h = bmp.getHeight();
			// Stamped with the wall-clock time in milliseconds at conversion.
			mediaFrame.frameTime = System.currentTimeMillis();
			
			setPicResource(picName, mediaFrame);
		} catch (Exception e) {
			// Exceptions are printed and swallowed. With a void return, callers cannot tell
			// whether the picture was set.
			e.printStackTrace();
		}
	}
	
	public boolean setPicResource(String picName, View view) {
		// Rejects a null view, or one not yet laid out with zero width or height, and returns
		// false. Otherwise it renders at the view's current size.
		if(view == null){
			return false;
		}
		if(view.getWidth()<=0||view.getHeight() <=0){
			return false;
		}
        return setPicResource(picName, view, new Size(view.getWidth(), view.getHeight()));
    }
	
	public boolean setPicResource(final String picName, final View view, final Size size) {
        // The null and zero-size checks are repeated because this overload is public and can be
        // called directly with any size.
        if (view == null) {
            return false;
        }
        if(view.getWidth()<=0||view.getHeight() <=0){
			return false;
		}
        // 在会议线程中绘制视图并设置为图片资源
        mMeetingHandler.post(new QualerexVideoMeetingViewPicTask(this, view, size, picName));
        // True only means the task was queued. The view is rendered later on the meeting thread,
        // and that outcome is not reported back through this return value.
        return true;
    }
	
	/**
	 * Gives s the smaller of the two axis ratios. For a 200x100 bitmap with a 100x100 target,
	 * scaleWidth is 0.5, scaleHeight is 1.0 and s is 0.5. The matrix then scales both x and y by
	 * s.
	 */
	final Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        float scaleWidth = ((float) width / oldWidth);
        float scaleHeight = ((float) height / oldHeight);
        // Taking the smaller ratio keeps the aspect ratio and fits the result inside width by
        // height. A larger source is shrunk and a smaller one enlarged.
        float s = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        // The filter flag requests smoothed sampling while scaling. Bitmap.createBitmap may return
        // the source bitmap itself when the scale works out to exactly 1.
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
    }
	
	public native boolean isUserInMeeting(String strUserId);
	
	public native void setNetDiskTransportPause(String filePath, boolean isPause);
	
	public native void setFileUploadRate(int network);
	
	public native void setFileDownloadRate(int network);
	
	public native void setRecordFileEncrypt(boolean encrypt);
	
	public native String makeNetDiskFileID(int sdir, String filePair);
	
    private native void getAllRecordFiles(ArrayList<RecordFileShow> recordFileShows);
    
    public ArrayList<RecordFileShow> getAllRecordFiles() {
    	// Returns a new list filled by the native on every call; it may be empty.
    	ArrayList<RecordFileShow> recordFileShows = new ArrayList<>();
    	getAllRecordFiles(recordFileShows);
    	return recordFileShows;
    }
}
