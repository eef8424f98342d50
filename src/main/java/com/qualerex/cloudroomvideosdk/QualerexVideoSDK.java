/*
 * Loads the native SDK libraries and starts the SDK. init first prepares MeetingHelper and
 * registers the Android context with the WebRTC context registry. It then runs native init, maps
 * the integer result onto CRVIDEOSDK_ERR_DEF, and wires the video manager, queue, HTTP file
 * manager and meeting modules to their singleton callback dispatchers. The remaining methods pass
 * settings, logging and shutdown to native code. One instance is created lazily, and its
 * constructor loads the libraries the first time getInstance runs.
 */
package com.qualerex.cloudroomvideosdk;

import android.content.Context;
import android.util.Log;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;
import com.qualerex.cloudroomvideosdk.model.SdkInitDat;
import com.qualerex.tool.AndroidTool;
import com.qualerex.tool.MeetingHelper;

import org.zenvavio.crvedemo.NativeWebRtcContextRegistry;

public final class QualerexVideoSDK {
	private NativeWebRtcContextRegistry contextRegistry = null;
	private static String TAG = "QualerexVideoSDK";
	private static QualerexVideoSDK mInstance = null;
	private QualerexVideoSDK(){
		MeetingHelper.getInstance();
		try {
			// Libraries load in the listed order, with the SDK's own library last.
			System.loadLibrary("gnustl_shared");
			System.loadLibrary("Qt5Core");
			System.loadLibrary("Qt5AndroidExtras");
			System.loadLibrary("Qt5Network");
			System.loadLibrary("QualerexVideoSDK_Android");
		} catch (Exception e) {
			Log.e(TAG, "initSDK loadLibrary fail!");
		}
		
	}
	
	/** SDK的实例
     * @return SDK的实例
     */
	public static QualerexVideoSDK getInstance(){
		synchronized (TAG) {
			if (mInstance == null) {
				mInstance = new QualerexVideoSDK();
			}
			return mInstance;
		}
	}
	
	/** SDK非最先调用的接口，会导致SDK的接口无法使用
     * @param context 上下文
     * @return 初始化结果的错误码
     */
	public CRVIDEOSDK_ERR_DEF init(final Context context,SdkInitDat sdkInitDat){
		MeetingHelper meetingHelper = MeetingHelper.getInstance();
		// If MeetingHelper fails, init returns CRVIDEOSDK_UNKNOWERR before native init runs and
		// before any callback is wired.
		if(!meetingHelper.init(context,sdkInitDat.oemID)){
			Log.e(TAG, "initSDK fail!(MeetingHelper)");
			return CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_UNKNOWERR;
		}
		// The registry is created and given a context only on the first init call. A later init
		// with another context does not register it.
		if(contextRegistry == null){
			contextRegistry = new NativeWebRtcContextRegistry();
			contextRegistry.register(context);
		}
		int ret = init(sdkInitDat);
		// The native code is used as an enum ordinal, and anything outside the enum's range
		// becomes values()[1]. For example, ret = -5 or ret = values().length both yield the
		// second constant.
		CRVIDEOSDK_ERR_DEF rslt = CRVIDEOSDK_ERR_DEF.values()[ret>=0&&ret<CRVIDEOSDK_ERR_DEF.values().length?ret:1];
		writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_DEBUG,"initSDK supportOpenGLES20 " + AndroidTool.supportOpenGLES20(context));
		// Dispatchers are wired even when rslt reports a native init error.
		QualerexVideoMgr.getInstance().setCallback(MgrCallback.getInstance());
		QualerexQueue.getInstance().setCallback(QueueCallback.getInstance());
		QualerexHttpFileMgr.getInstance().setCallback(HttpFileMgrCallback.getInstance());
		QualerexVideoMeeting.getInstance().setCallback(MeetingCallback.getInstance());
		return rslt;
	}
	
	private native int init(SdkInitDat sdkInitDat);
	/** 判断SDK是否初始化成功
     * @return 初始化是否成功
     */
	public native boolean isInitSuccess(); 
	
	public void writeLog(SDK_LOG_LEVEL_DEF level,String logInfo){
		// The native side receives the level as its ordinal in SDK_LOG_LEVEL_DEF.
		writeLog(level.ordinal(),logInfo);
	}
	/** 写日志
     * @param level 日志级别
     * @param logInfo 日志内容
     */
	private native void writeLog(int level,String logInfo); 
	
    /** 反初始化SDK，在退出程序时调用 SDK初始化时创建的线程不会退出
     */
	public void uninit(){
		// Queued UI messages are cleared before the native shutdown runs.
		SDKUIHelper.getInstance().clearMessage();
		uninitN();
	}
	private native void uninitN();
	public native void setLogOpen(boolean open);
	/** 设置连接远程SDK的地址 适用于请求或会议模式
	 */
	public native void setServerAddr(String serverAddr);
	/** 获取连接远程SDK的地址
	 */
	public native String serverAddr(); 
	/** 设置http下载文件的最大速度，单位Kbps 适用于请求或会议模式
     * @param bitsPerSecond 文件下载速度
	 */
	public native void setFileDownloadRate(int bitsPerSecond);
	/** 设置http上传文件的最大速度，单位Kbps 适用于请求或会议模式
     * @param bitsPerSecond 文件上传速度
	 */
	public native void setFileUploadRate(int bitsPerSecond);
	/** 设置阿里云OSS的Access Key ID和密钥 适用于会议模式
     * @param strAccessKeyID Access Key ID
     * @param strSecretKey  密钥
	 */
	public native void setAliyunOssAccountInfo(String strAccessKeyID,String strSecretKey);
	/**开始日志上报,附加信息若没有传空串 适用于会议模式
	 */
	public native void startLogReport(String strAddInfo, String logServerAddr);
	/**取消日志上报
	 */
	public native void stopLogReport();

	/**获取SDK版本号
	 */
	public native String GetQualerexVideoSDKVer();
}
