/*
 * Gives an empty body to every meeting callback of QualerexVideoMeeting's callback interface, so
 * an application can subclass it and override only the events it needs. An event that is not
 * overridden is ignored. Nothing here keeps state or calls back into the SDK. The callbacks cover
 * meeting entry and exit, audio and video status, media playback, screen sharing and marking,
 * recording and upload, instant messages, whiteboards, net-disk files and mixers.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.graphics.Rect;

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

/**
 * 
 * 会议管理回调类
 *
 */
@SuppressLint("HandlerLeak")
public class CRMeetingCallback implements QualerexVideoMeeting.QualerexVideoCallback {
	
	//通知进入会议的结果
	//ret error code
	@Override
	public void enterMeetingRslt(CRVIDEOSDK_ERR_DEF ret){}
	
	/**
	 * Marked deprecated, so overriding it draws a deprecation warning at compile time.
	 */
	@Override
	@Deprecated
	public void stopMeetingRslt(CRVIDEOSDK_ERR_DEF ret){}
	
	@Override
	public void meetingStopped(){}
	
	//掉线回调方法。
	@Override
	public void meetingDropped(){}
	
	//用户进入会议：userID--用户ID
	@Override
	public void userEnterMeeting(String userID){}
	
	//用户离开会议：userID--用户ID
	@Override
	public void userLeftMeeting(String userID){}
	
	//用户打开/关闭视频的结果通知: userID--用户id	bOpenVideo--true--打开，false--关闭
	@Override
	public void openVideoRslt(String userID, boolean bOpenVideo){}
	
	//通知视频数据
	@Override
	public void notifyVideoData(UsrVideoId userVideoId, long subPageOff){}

	@Override
	public void defVideoChanged(String uid, short devVideoID){}

	//通知流文件状态改变
	@Override
	public void notifyMediaStart(String mediaURL){}
	
	@Override
	public void notifyMediaData(String mediaURL, int frameCount){}
	
	//mediaURL  流地址
	@Override
	public void notifyMediaStop(String mediaURL, MEDIA_STOP_REASON reason){}
	
	//mediaSize 媒体的分辨率
	@Override
	public void notifyMediaOpened(int mediaID, Size mediaSize){}

	@Override
	public void notifyMediaPause(String mediaURL, boolean pause){}
	
	//通知用户音频状态改变: userID--用户ID	oldAStatus--旧状态 newAStatus--新状态
	@Override
	public void audioStatusChanged(String userID, ASTATUS oldAStatus, ASTATUS newAStatus){}
	
	//通知用户视频状态改变: userID--用户ID	oldVStatus--旧状态 newVStatus--新状态
	@Override
	public void videoStatusChanged(String userID, VSTATUS oldVStatus, VSTATUS newVStatus){}
	
	//通知开始屏幕分享
	@Override
	public void notifyScreenShareStarted(){}
	
	//通知屏幕分享停止
	@Override
	public void notifyScreenShareStopped(){}
	
	//通知屏幕分享数据: userID--用户ID	dirty--更新区域
	@Override
	public void notifyScreenShareData(String userID, Rect dirty, Size screenSize){}
	
	//通知开始标记
	@Override
	public void notifyScreenMarkStarted(){}
	
	//通知标记停止
	@Override
	public void notifyScreenMarkStopped(){}

	/**
	 * 发送全部标记数据
	 * @param scrMarkData
	 */
	@Override
	public void sendAllMarkData(ArrayList<ScreenMarkData> scrMarkData){}
	
	//通知标记数据
	@Override
	public void sendMarkData(ScreenMarkData pData){}

	/**
	 * Takes no arguments, unlike sendMarkData and sendAllMarkData, so an override has no data
	 * telling it which page or user the clear came from.
	 */
	@Override
	public void clearAllMarks(){}

	//用户或自己视频设备变化（删除、添加）
	@Override
	public void videoDevChanged(String userID){}
	
	//用户或自己声音设备变化（删除、添加）
	@Override
	public void audioDevChanged(){}
	
	//收到音频DATA: (进来的是PCM音频)
	@Override
	public void notifyAudioPCMData(int wSampRate, byte[] data){}

	//麦音量变化通知：userID--用户ID	vol--音量大小	maxVol--最大音量
	@Override
	public void micEnergyUpdate(String userID, int vol, int maxVol){}

	//取消发送录像文件
	@Override
	public void cancelUploadRecordFileErr(int errCode){}

	//发送录像文件失败
	@Override
	public void uploadRecordFileErr(String fileID, int errCode){}

	//发送录像文件成功
	@Override
	public void uploadRecordFileSuccess(String fileID, String fileURL){}
	
	//录像文件状态改变
	@Override
	public void notifyRecordFileStateChanged(String recordFileID, RECORD_FILE_STATE state){}
	
	//录像文件上传进度
	@Override
	public void notifyRecordFileUploadProgress(String recordFileID, int percent){}

	//收到用户发送的消息
	@Override
	public void notifyIMmsg(String fromID, String content, int flag){}

	/**
	 * Receives the message ID with the result code and a text message, so an override can match
	 * the outcome to a sent message.
	 */
	@Override
	public void sendIMmsgRlst(String msgID, CRVIDEOSDK_ERR_DEF result, String msg){}

	@Override
	public void svrRecordStateChanged(RECORD_STATE state, CRVIDEOSDK_ERR_DEF resultErr){}

	@Override
	public void notifyLockRoomFail(boolean lock){}

	@Override
	public void notifyRoomStateChanged(boolean lock){}

	@Override
	public void notifyMouseHotSpot(SubPage subPage, int offsetX, int offsetY, int hotSpotType, String fromId){}

	@Override
	public void recordStateChanged(int errorType){}

	@Override
	public void recordErr(CRVIDEOSDK_ERR_DEF errorCode){}

	@Override
	public void netStateChanged(int status){}

	@Override
	public void notifyNetDiskFileDeleteRslt(String fileId, boolean result){}

	@Override
	public void notifyVideoWallMode(VIDEO_WALL_MODE videoWallMode){}

	//通知主视频变化
	@Override
	public void notifyMainVideo(String userID){}

	//昵称发生变化
	@Override
	public void notifyNickNameChanged(String toID, String fromID, String nickName){}


	@Override
	public void setNickNameRsp(CRVIDEOSDK_ERR_DEF errorCode, String toID, String nickName){}

	//通知关闭所有音频
	@Override
	public void notifyAllAudioClose(String fromID){}

	@Override
	public void notifyCreateBoard(SubPageInfo subPageInfo, String fromID){}

	@Override
	public void notifyCloseBoard(SubPage subPage, String fromID){}

	@Override
	public void notifyBoardCurPageNo(SubPage subPage, int totalPageNo, int curPageNo,
									 int phase, String fromId){}

	@Override
	public void notifyAddBoardElement(SubPage subPage, int elemDataLen, String elemId, String elemUrl){}

	@Override
	public void notifyModifyBoardElement(SubPage subPage, int elemDataLen, String elemId, String elemData){}

	/**
	 * Receives a list of element IDs rather than a single one, so one call can report several
	 * deletions.
	 */
	@Override
	public void notifyDelBoardElement(SubPage subPage, int elemIdDataLen, ArrayList<String> elemIdList, String fromId){}

	@Override
	public void notifyInitBoards(ArrayList<SubPageInfo> boardList){}

	@Override
	public void notifyInitBoardPageDat(SubPage subPage, int elemDataLen, String elemId, String elemData, String fromId){}

	@Override
	public void svrRecContentsChanged(){}

	@Override
	public void notifySwitchToPage(MAIN_PAGE mainPage, SubPage subPage){}

	@Override
	public void enableOtherMark(boolean enable){}

	@Override
	public void getNetDiskFileListRslt(ArrayList<FileInfo> fileList){}

	@Override
	public void getNetDiskSummaryRslt(DiskSummary summary){}

	@Override
	public void getNetDiskDocFilePageInfoRslt(String fildId, CRVIDEOSDK_ERR_DEF result, NetDiskDocFilePageInfo netDiskDocFilePageInfo) {}

	@Override
	public void listNetDiskDocFileRslt(String netDiskDir, CRVIDEOSDK_ERR_DEF result, NetDiskDocDir netDiskDocDir) {}

	@Override
	public void deleteNetDiskDocFileRslt(String fildId, CRVIDEOSDK_ERR_DEF result) {}

	@Override
	public void notifyNetDiskDocFileTrsfProgress(String fildId, int progress) {}

	@Override
	public void notifyNetDiskTransforProgress(String fileId, int progress, boolean isUpload){}

	//混屏
	@Override
	public void svrMixerCfgChanged(){}
	/**
	 * The local mixer callbacks take a client ID, while svrMixerOutputInfo receives only the
	 * output info.
	 */
	@Override
	public void locMixerStateChanged(String clientId, MIXER_STATE state){}
	@Override
	public void svrMixerStateChanged(String clientId, MIXER_STATE state, CRVIDEOSDK_ERR_DEF resultErr){}
	@Override
	public void locMixerOutputInfo(String clientId, String userId, MixerOutputInfo outputInfo){}
	@Override
	public void svrMixerOutputInfo(MixerOutputInfo outputInfo){}
}
