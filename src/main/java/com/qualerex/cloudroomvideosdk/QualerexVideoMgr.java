package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.INVITE_STATUS;
import com.qualerex.cloudroomvideosdk.model.LoginDat;
import com.qualerex.cloudroomvideosdk.model.MeetInfo;
import com.qualerex.cloudroomvideosdk.model.UserStatus;

import java.util.ArrayList;

public final class QualerexVideoMgr {
	
    /**
     * QualerexVideoMgr回调
     */
	public interface QualerexVideoMgrCallback{
		/**底层内部报告发送消息的进度
		 * @param uploadID    唯一标识消息的ID
		 * @param finisedSize 已发送的大小
		 * @param totalSize   消息数据的总大小
		 */
        void sendProgress(String uploadID,int finisedSize,int totalSize,String strSrcAccount);
		
		/** 登录成功
		 * @param account 登录成功的帐号
		 */
        void loginSuccess(String account,String strSrcAccount);
		
		/** 登录失败
		 * @param rslt 错误码
		 */
        void loginFail(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/**帐号下线
		 * @param err 下线原因
		 */
        void lineOff(CRVIDEOSDK_ERR_DEF err);
		
		/** 发起呼叫请求已经成功
		 * @param callID 本次会议的ID
		 */
        void callSuccess(String callID,String strSrcAccount);
		
		/** 发起呼叫请求失败
		 * @param rslt 错误码
		 * @param strPushMsg SDK为发起会议帐号发送的推送消息
		 */
        void callFail(String callID,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
		
		/** 发起的会议被拒绝
		 * @param callID 本次会议的ID
		 * @param rslt 拒绝原因
		 */
        void notifyCallRejected(String callID,CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/** 有用户请求会议
		 * @param callID 会议的ID
		 * @param meetInfo 会议的基本信息
		 * @param account 发起会议的帐号
		 * @param strPushMsg SDK为发起会议帐号发送的推送消息
		 */
        void notifyCallIn(String callID,MeetInfo meetInfo,String account,String strPushMsg);
		
		/** 被呼叫会议已经被挂断
		 * @param callID 会议的ID
		 */
        void notifyCallHungup(String callID,String strSrcAccount);
		
		/** 接受呼叫推送，进入会议的操作已经成功
		 * @param callID 会议的ID
		 * @param meetInfo 会议的基本信息
		 */
        void notifyCallAccepted(String callID,MeetInfo meetInfo,String strSrcAccount);
		
		/** 接受呼叫推送成功
		 * @param callID 会议的ID
		 */
        void acceptCallSuccess(String callID,String strSrcAccount);
		
		/** 接受邀请(会议)失败
		 * @param callID 会议的ID
		 * @param rslt 失败原因
		 */
        void acceptCallFail(String callID,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
		
		/** 拒绝邀请(会议)成功
		 * @param callID 会议的ID
		 */
        void rejectCallSuccess(String callID,String strSrcAccount);
		
		/** 拒绝邀请(会议)失败
		 * @param callID 会议的ID
		 * @param rslt 失败原因
		 */
        void rejectCallFail(String callID,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
		
		/** 挂断邀请(会议)成功
		 * @param callID 会议的ID
		 */
        void hangupCallSuccess(String callID,String strSrcAccount);
		
		/** 挂断邀请(会议)失败
		 * @param callID 会议的ID
		 * @param rslt 失败原因
		 */
        void hangupCallFail(String callID,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
		
		/** 查询会议返回结果
		 * @param meetList 查询的会议列表
		 */
        void getMeetingSuccess(ArrayList<MeetInfo> meetList,String strSrcAccount);
		
		/** 查询会议失败
		 */
        void getMeetingFailed(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/** 销毁会议结果
		 */
        void destroyMeetingRslt(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/**创建会议会议成功
		 * @param meetInfo 创建的会议信息
		 */
        void createMeetingSuccess(MeetInfo meetInfo,String strSrcAccount);
		
		/**创建会议会议失败
		 * @param rslt 错误码
		 */
        void createMeetingFail(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/** 接受到命令数据
		 * @param strAccount 发送方的帐号
		 * @param nativePtr 数据内容
		 */
        void notifyCmdData(String strAccount,String nativePtr);
		
		/** 发送命令请求返回结果
		 * @param strAccount 接收的帐号
		 * @param rslt 发送结果
		 */
        void sendCmdRlst(String strAccount,CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/** 接受到断点传输的数据
		 * @param strAccount 发送缓存的帐号
		 * @param nativePtr Native地址（byte*）
		 */
        void notifyBufferData(String strAccount,String nativePtr);
		
		/** 发送断点数据请求返回结果
		 * @param strAccount 接收帐号
		 * @param rslt 结果
		 */
        void sendBufferRlst(String strAccount,CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);

		/** 接受到断点传输的文件
		 * @param strAccount 发送文件的帐号
		 * @param strPath  文件路径
		 * @param strFileID 文件唯一标识
		 */
        void notifyFileData(String strAccount,String strPath,String strFileID);
		
		/** 发送文件请求返回结果 
		 * @param strAccount 接收文件的帐号
		 * @param strFileID  文件唯一标识
		 * @param rslt 结果
		 */
        void sendFileRlst(String strAccount,String strFileID,CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/** 取消发送
		 * @param strAccount 消息对应的ID
		 */
        void notifyCancelSend(String strAccount);

		/** 取消发送的结果
		 * @param toID 消息对应的ID
		 */
        void cancelSendRlst(String toID, CRVIDEOSDK_ERR_DEF ret, String attachID);
		
		/**设置接收方是否免打扰的结果
		 */
        void setDNDStatusSuccess(String strSrcAccount);
        
		/**设置接收方是否免打扰的失败回调
		 */
        void setDNDStatusFail(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
		
		/**设开始推送结果
		 */
        void startStatusPushRslt(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
        
        /**设停止推送结果
		 */
        void stopStatusPushRslt(CRVIDEOSDK_ERR_DEF rslt,String strSrcAccount);
        
        /**
		 * 帐号更新通知 如果其它要求收到通知请调用 QualerexVideoMgr.startUserStatusNotify()
		 * 不要求的请调用 QualerexVideoMgr.stopUserStatusNotify()
         * If you want to be notified and please call QualerexVideoMgr.startUserStatusNotify()
         * Otherwise please call QualerexVideoMgr.stopUserStatusNotify()
		 * @param userStatus 帐号更新状态信息
		 */
        void notifyUserStatus(UserStatus userStatus);
        
        /**
		 * 多人呼叫状态通知 
		 * @param strAccount 帐号信息
		 */
        void notifyCallMorePartyStatus(String strAccount,INVITE_STATUS status);
        
        /**多人呼叫返回
         * @param strAccount 帐号
         * @param rslt 错误码
         */
        void callMorePartyRslt(String strAccount,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
        
        /**取消多人呼叫返回
         * @param strAccount 取消的帐号
         * @param rslt 错误码
         */
        void cancelCallMorePartyRslt(String strAccount,CRVIDEOSDK_ERR_DEF rslt,String strPushMsg);
        
        /**查询帐号状态返回
         * @param rslt 错误码
         * @param accounts 帐号状态列表
         */
        void getUserStatusRslt(CRVIDEOSDK_ERR_DEF rslt,ArrayList<UserStatus> accounts,String strPushMsg);
	}
	
	/** QualerexVideoMgr的实例
     * @return QualerexVideoMgr的实例
     */
	public static QualerexVideoMgr getInstance(){
		// TAG is a shared String literal used as the lock; any other code locking on the same
		// literal contends with this.
		synchronized (TAG) {
			if (mInstance == null) {
				mInstance = new QualerexVideoMgr();
			}
			return mInstance;
		}
	}
	
	private static QualerexVideoMgr mInstance = null;
	private static String TAG = "QualerexMgr";
	private QualerexVideoMgr(){
	}
	
	private QualerexVideoMgrCallback mCallback = null;
    /**注册一个MgrCallback监听器。
	 * @param callback 监听器实例
	 */
	@Deprecated
	public void setMgrCallBack(QualerexVideoMgrCallback callback){
		// Replaces the previous listener so this deprecated setter keeps at most one listener
		// registered through it.
		if(mCallback!=null)
			unregisterCallback(mCallback);
		if(callback!=null)
			registerCallback(callback);
		// Stored only so the next call can unregister it; listeners added through registerCallback
		// are not tracked here.
		mCallback = callback;
	}
	
	/** 注册一个MgrCallback监听器。
	 * @param callback MgrCallback监听器
	 */
	public void registerCallback(QualerexVideoMgrCallback callback){
		// Listeners live in the MgrCallback fan-out, not in this class; the native layer only sees
		// that single dispatcher.
		MgrCallback.getInstance().registerCallback(callback);
	}
	
	/**反注册一个MgrCallback监听器。
	 * @param callback MgrCallback监听器
	 */
	public void unregisterCallback(QualerexVideoMgrCallback callback){
		MgrCallback.getInstance().unregisterCallback(callback);
	}
	
	/**
	 * Called once from QualerexVideoSDK.init with the MgrCallback dispatcher.
	 */
	native void setCallback(QualerexVideoMgrCallback callback);
	
	public void login(LoginDat loginDat){
		// The overloads without extra pass an empty string; the same extra text is echoed back as
		// strSrcAccount in result callbacks.
		login(loginDat , "");
	}
	/** 登录信令服务器
	 * @param loginDat 登录信息
	 */
	public native void login(LoginDat loginDat , String extra);
	
	/** 登出（如果已登录），并停止SDK的后台工作以节省流量
	 */
	public native void logout();
	
	/**
	 * Takes an int, not a boolean, despite the documented true/false meaning.
	 */
	public void setDNDStatus(int allowNewMeeting){
		setDNDStatus(allowNewMeeting,"");
	}
	/**
     * 设置帐号免打扰模式
	 * @param allowNewMeeting true 允许新的会议 false 不允许新的会议
	 */
	public native void setDNDStatus(int allowNewMeeting, String extra);
	
	
	public void getUserStatus(){
		getUserStatus("");
	}
	public void getUserStatus(String extra){
		// An empty account list is passed on to the native query unchanged.
		getUserStatus("",extra);
	}
	/**
     * 查询帐号状态，通过回调函数返回
	 * @param accounts 查询的帐号，以 | 做分隔
	 */
	public native void getUserStatus(String accounts, String extra);
	
	public void startUserStatusNotify(){
		startUserStatusNotify("");
	}
	/**
     * 开始接收好友状态推送
	 */
	public native void startUserStatusNotify(String extra);
	
	public void stopUserStatusNotify(){
		stopUserStatusNotify("");
	}
	/**
     * 停止接收新好友状态推送
	 */
	public native void stopUserStatusNotify(String extra);
	
	public void createMeeting(String meetName, boolean openAudioAndVideo){
		createMeeting(meetName , openAudioAndVideo , "");
	}
	/** 开始会议
     * @param meetName 会议名称
     * @param openAudioAndVideo 是否开启音视频
     */
	public native void createMeeting(String meetName, boolean openAudioAndVideo, String extra);

    public void destroyMeeting(int meetID){
    	destroyMeeting(meetID , "");
    }
	/** 销毁会议
     * @param meetID 会议ID
     */
	public native void destroyMeeting(int meetID, String extra);
	
	public void getMeetings(){
		getMeetings("");
	}
	/** 查询会议
     */
	public native void getMeetings(String extra);

	/** 开始呼叫帐号/加入会议（会议如果不存在，会需要创建者同意）
	 * @param account 会议ID或互呼帐号
     * @param meetInfo 创建的会议信息
     * @param strPushMsg 会议的推送消息 SDK会为会议帐号及所有类型客户端发送推送
	 * @return 会议ID
	 */
	public native String call(String account,MeetInfo meetInfo, String strPushMsg, String extra);

    public String call(String account,MeetInfo meetInfo, String strPushMsg){
    	return call(account,meetInfo, strPushMsg, "");
    }
	
	/** 开始呼叫帐号/加入会议（会议如果不存在，会需要创建者同意）
	 * @param account 会议ID或互呼帐号
     * @param meetInfo 创建的会议信息
     * @param tags 逗号分隔的号码
	 * @return 会议ID
	 */
	public native String callMoreParty(String account,MeetInfo meetInfo, String tags, String extra);
	
	/** 取消会议呼叫
     * @param tags 逗号分隔的号码,非多人呼叫的帐号也可以传入此接口呼叫取消
	 */
	public native void cancelCallMoreParty(String tags, String strPushMsg, String extra);
	
	/**
	 * The stray semicolon is an empty statement and has no effect.
	 */
	public void acceptCall(String callID,MeetInfo meetInfo){;
		acceptCall(callID,meetInfo, "","");
	}
	
	public void acceptCall(String callID,MeetInfo meetInfo, String strPushMsg){;
		acceptCall(callID,meetInfo, strPushMsg,"");
	}
	
	/** 接受被呼叫
     * @param callID 会议的ID
     * @param meetInfo 接受新会议的新会议信息
     * @param strPushMsg SDK为发送方的所有在线帐号发送的推送消息
	 */
	public native void acceptCall(String callID,MeetInfo meetInfo, String strPushMsg, String extra);

	/**
	 * Default push message and extra are both empty strings.
	 */
	public void rejectCall(String callID,String strPushMsg){
		rejectCall(callID,strPushMsg,"");
	}
	
	public void rejectCall(String callID){
		rejectCall(callID,"","");
	}
	
	/** 拒绝被呼叫
     * @param callID 会议的ID
     * @param strPushMsg SDK为发送方的所有在线帐号发送的推送消息
	 */
	public native void rejectCall(String callID,String strPushMsg, String extra);

	public void hangupCall(String callID,String strPushMsg){
		hangupCall(callID,strPushMsg,"");
	}
	
	public void hangupCall(String callID){
		hangupCall(callID,"","");
	}
	/** 挂断被呼叫
     * @param callID 会议的ID
     * @param strPushMsg SDK为发送方的所有在线帐号发送的推送消息
	 */
	public native void hangupCall(String callID,String strPushMsg, String extra);

	/**发送数据
	 * @param strAccount 发送的帐号(以分号分隔)
	 * @param strCmdData 发送的数据
	 * @return 用于取消发送的ID
	 */
	public native String sendCmd(String strAccount,String strCmdData);
	
	/**发送断点数据
	 * @param strAccount 发送的帐号(以分号分隔)
	 * @param strCmdData 发送的数据
	 * @return 用于取消发送的ID
	 */
	public native String sendBuffer(String strAccount,String strCmdData);
	
	/**取消发送
	 * @param strKey 发送时获取到的Key
	 */
	public native void cancelSend(String strKey);
	
	/**发送文件
	 * @param strAccount 发送的帐号(以分号分隔)
	 * @param strFilePath 发送文件的路径
	 * @return 用于取消发送的ID
	 */
	public native String sendFile(String strAccount,String strFilePath);
}
