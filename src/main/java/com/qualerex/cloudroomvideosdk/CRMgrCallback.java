/*
 * Gives an empty body to every callback of QualerexVideoMgr's callback interface, so an
 * application can subclass it and override only the events it needs. These include login, meeting
 * creation and lookup, calls and invitations, pass-through data, files, commands and status push.
 * An event that is not overridden is ignored, and nothing here keeps state. Most result callbacks
 * carry an attachID string alongside the result.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.INVITE_STATUS;
import com.qualerex.cloudroomvideosdk.model.MeetInfo;
import com.qualerex.cloudroomvideosdk.model.UserStatus;

import java.util.ArrayList;

/**
 * 
 * 创会管理回调类
 *
 */
public class CRMgrCallback implements QualerexVideoMgr.QualerexVideoMgrCallback {
	
	//通知创建会议的结果，其中包含所创建会议的信息
	//meetingInfo--创建的会议信息	attachID--附加id
	@Override
	public void createMeetingSuccess(MeetInfo meetingInfo,String attachID){}
	
	//通知创建会议的失败
	@Override
	public void createMeetingFail(CRVIDEOSDK_ERR_DEF ret, String attachID){}
	
	//通知登录是否成功
	@Override
	public void loginSuccess(String serialNo, String authorization){}
	
	/**
	 * Receives the same serialNo parameter as loginSuccess, so both outcomes can be told apart by
	 * it.
	 */
	@Override
	public void loginFail(CRVIDEOSDK_ERR_DEF ret, String serialNo){}
	
	/**
	 * 通知来电
	 * 
	 * @param inviteID			邀请ID
	 * @param meetObjInfo		会议具体信息，参考类MeetInfo
	 */
	@Override
	public void notifyCallIn(String inviteID, MeetInfo meetObjInfo, String conferenceID, String callInParam) {
	
	}
	
	//接听失败
	@Override
	public void acceptCallFail(String inviteID, CRVIDEOSDK_ERR_DEF ret, String attachID){}
	
	@Override
	public void acceptCallSuccess(String inviteID, String attachID){}
	
	//拒绝失败
	@Override
	public void rejectCallFail(String inviteID, CRVIDEOSDK_ERR_DEF ret, String attachID){}
	
	@Override
	public void rejectCallSuccess(String inviteID, String attachID){}
	
	//通知呼叫被拒绝
	@Override
	public void notifyCallRejected(String toID, CRVIDEOSDK_ERR_DEF result, String inviteID){}
	
	//通知主动呼叫的结果
	//attachID附加id
	@Override
	public void callSuccess(String inviteID, String attachID){}
	
	/**
	 * Unlike callSuccess, takes a callID first and the inviteID last, with no attachID.
	 */
	@Override
	public void callFail(String callID, CRVIDEOSDK_ERR_DEF result, String inviteID){}
	
	//通知对方挂断
	@Override
	public void notifyCallHungup(String inviteID, String attachID){}
	
	//挂断失败
	@Override
	public void hangupCallFail(String inviteID, CRVIDEOSDK_ERR_DEF ret, String attachID){}
	
	@Override
	public void hangupCallSuccess(String inviteID, String attachID){}
	
	//通知呼叫被接听
	@Override
	public void notifyCallAccepted(String toID, MeetInfo info, String inviteID){}
	
	//掉线
	@Override
	public void lineOff(CRVIDEOSDK_ERR_DEF ret){}
	
	//透传数据发送结果与接收
	@Override
	public void sendBufferRlst(String toID, CRVIDEOSDK_ERR_DEF result, String attachID){}
	/**
	 * Incoming pass-through data arrives as a String, not as bytes.
	 */
	@Override
	public void notifyBufferData(String fromID, String buffer){}

	@Override
	public void getMeetingSuccess(ArrayList<MeetInfo> meetingList, String attachID){}
	@Override
	public void getMeetingFailed(CRVIDEOSDK_ERR_DEF ret, String attachID){}
	
	@Override
	public void callMorePartyRslt(String inviteID, CRVIDEOSDK_ERR_DEF result, String attachID){}
	
	@Override
	public void cancelCallMorePartyRslt(String inviteID, CRVIDEOSDK_ERR_DEF result, String attachID){}
	
	/**
	 * Reports progress of a multi-party invitation by inviteID, separately from the result
	 * callbacks of callMorePartyRslt and cancelCallMorePartyRslt.
	 */
	@Override
	public void notifyCallMorePartyStatus(String inviteID, INVITE_STATUS inviteStatus){}
	
	@Override
	public void destroyMeetingRslt(CRVIDEOSDK_ERR_DEF result, String attachID){}

	@Override
	public void sendFileRlst(String toID, String fileHandle, CRVIDEOSDK_ERR_DEF ret, String attachID){}
	@Override
	public void notifyFileData(String fromID, String fileHandle, String filename){}
	@Override
	public void sendProgress(String fileHandle, int total, int finish, String attachID){}

	@Override
	public void startStatusPushRslt(CRVIDEOSDK_ERR_DEF ret, String attachID){}
	@Override
	public void stopStatusPushRslt(CRVIDEOSDK_ERR_DEF ret, String attachID){}
	@Override
	public void getUserStatusRslt(CRVIDEOSDK_ERR_DEF ret, ArrayList<UserStatus> statusList, String attachID){}
	@Override
	public void notifyUserStatus(UserStatus status){}

	@Override
	public void cancelSendRlst(String toID, CRVIDEOSDK_ERR_DEF ret, String attachID){}
	@Override
	public void notifyCancelSend(String fromID){}

	@Override
	public void setDNDStatusFail(CRVIDEOSDK_ERR_DEF ret, String attachID){}
	@Override
	public void setDNDStatusSuccess(String attachID){}
	
	@Override
	public void notifyCmdData(String fromID, String cmd){}
	@Override
	public void sendCmdRlst(String toID, CRVIDEOSDK_ERR_DEF ret, String attachID){}

}
