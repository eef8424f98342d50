/*
 * Wraps one legacy android.hardware.Camera device so that its preview frames can be pulled on
 * demand. initByDevId opens the camera, startCap sets size, format and rate and starts a preview
 * into mSurfaceTexture, and getRawData hands out one frame per call. onPreviewFrame keeps the two
 * newest frames under mBuffersLock and, in buffer mode, gives older arrays back to the camera's
 * queue. If no frame has been handed out for a second while the app is in the foreground,
 * getRawData restarts the preview; if that throws, the camera is reopened and started with the
 * saved settings. Static helpers list cameras and their capabilities as colon- and
 * semicolon-separated strings.
 */
package com.qualerex.tool;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.qualerex.tool.MeetingTool.LOG_LEVEL;

@SuppressLint({"NewApi", "DefaultLocale"})
public class VideoCatch implements Camera.AutoFocusCallback, PreviewCallback {
	private static final String TAG = "VideoCatch";
	// The camera reports fps ranges in thousandths of a frame per second, so 30000 / RATE_SCALE
	// gives 30.
	private static final int RATE_SCALE = 1000;
	private static final int MAGIC_TEXTURE_ID = 10;
	// Number of preview buffers allocated by initBuffers and queued with the camera in buffer
	// mode.
	private static final int PRE_DATA_COUNT = 4;
	
	public static final String PARAM_ZOOM = "zoom";
	
	// ********************** Static Member ********************
	private static boolean mBSupportPortrait = true;
	
	// Set to false for the "BEXA" OEM key; the plain preview callback is then used and
	// addCallbackBuffer does nothing.
	private boolean mBUseBuffers = true;
	// Time the last frame was handed out by getRawData; 0 turns the stall check off until the
	// first frame after a start.
	private long mLastDataTime = 0;
	// mDevId and the pre* values below keep the last successful settings, so resetPreview can
	// reopen and restart the same way.
	private int mDevId  = -1;
	private int preRate = 15;
	private int preFormat = -1;
	private int preWidth = 0;
	private int preHeight = 0;
	// Keys and values applied by setLocalVideoParam; they are reapplied after a reset and cleared
	// by destroy.
	private HashMap<String, String> preParams = new HashMap<String, String>();
	
	// Preview target; the constructor replaces it with the static mPreviewTexture when one has
	// been set.
	public SurfaceTexture mSurfaceTexture = new SurfaceTexture(MAGIC_TEXTURE_ID);
	private Camera mCamera = null;
	private ReentrantReadWriteLock mBuffersLock = new ReentrantReadWriteLock();
	private byte [][] mBufferDatas = new byte[PRE_DATA_COUNT][]; // 回调时使用
	// mCurData1 is the older pending frame and mCurData2 the newer one; both are guarded by
	// mBuffersLock.
	private byte [] mCurData1 = null;
	private byte [] mCurData2 = null;
	// Frame currently held by the caller of getRawData; it is requeued with the camera on the next
	// call.
	private byte [] mJniUseData = null;
	private boolean mBPreview = false;     // 是否正在预览 
	// True while a preview callback is attached; addCallbackBuffer checks it before giving arrays
	// back.
	private boolean mBPreviewCallback = false;
	private BaseHelper mBaseHelper = null;
	private CameraInfo mCameraInfo = null;  // 当前正在使用的设备
	
	private ActivityManager mActivityManager = null;
	private String mAppPackageName = null;
	
	// Static, so lock and unlock serialize camera use across all instances.
	private static ReentrantReadWriteLock mCameraLock = new ReentrantReadWriteLock();
	// Read only in the constructor, so it must be set before an instance is built to take effect.
	private static SurfaceTexture mPreviewTexture = null; // 使用静态变量传递 SurfaceTexture
	
	public VideoCatch(BaseHelper aHelper) {
		mBaseHelper = aHelper;
		mBPreview = false;
		mCamera = null;
		if (mPreviewTexture != null)
			mSurfaceTexture = mPreviewTexture;
		
		if ( "BEXA".equals(mBaseHelper.GetOemKey()) )
			mBUseBuffers = false;
		
		Context appCtx = mBaseHelper.GetAppContext();
		mActivityManager = (ActivityManager) appCtx.getSystemService(Context.ACTIVITY_SERVICE);
		mAppPackageName = appCtx.getPackageName();
	}
	
	public static SurfaceTexture getPreviewTexture() {
		return mPreviewTexture;
	}
	
	public static void setPreviewTexture(SurfaceTexture texture) {
		mPreviewTexture = texture;
	}
	
	// 返回摄像头信息, 其中包含摄像头编号及朝向
	public static String EnumerateDeviceNames() {
		// Returns entries such as "0:CAMERA_FACING_BACK;1:CAMERA_FACING_FRONT;", and an empty
		// string when there is no camera.
		int nCamera = Camera.getNumberOfCameras();
		StringBuffer ret = new StringBuffer("");
		if (nCamera > 0) {
			for (int i = 0; i < nCamera; i++) {
				CameraInfo info = new CameraInfo();
				Camera.getCameraInfo(i, info);
				String dev = ""+i;
				String name = getDevName(info.facing);
				ret.append(dev);
				ret.append(":");
				ret.append(name);
				ret.append(";"); // 不要修改, 有用数据
			}
		}
		return ret.toString();
	}
	
	// Opens the device with a single attempt and releases it afterwards; if the camera is busy,
	// the result is an empty string.
	public static String GetDeviceCapabilities(int aDevId) {
		String device = "";
		try {
			Camera tmpCamera = openCamera(aDevId, 1);
			if (tmpCamera != null) {
				device = CameraDeviceCapabilities(tmpCamera);
				closeCamera(tmpCamera);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return device;
	}
	
	// 获取摄像头能力集, 其中包含各分辨率,格式,帧率
	private static String CameraDeviceCapabilities(Camera tmpCamera) {
		// Writes one "width:height:format:fps;" entry for each size, format and distinct maximum
		// fps; for one size, one format and ranges ending at 15000 and 30000, that gives two
		// entries in HashSet order.
		MeetingTool.javaLog(LOG_LEVEL.DEBUG, "CameraDeviceCapabilities camera:" + tmpCamera);
		if (tmpCamera == null)
			return "";
		StringBuffer result = new StringBuffer("");
		try {
			Camera.Parameters tmpParam = tmpCamera.getParameters();
			List<int[]> macRatesList = tmpParam.getSupportedPreviewFpsRange();
			List<Size> previewSizes = tmpParam.getSupportedPreviewSizes();
			List<Integer> previewFormats = tmpParam.getSupportedPreviewFormats();
			HashSet<Integer> macRates = new HashSet<Integer>();
			for (int i = 0; i < macRatesList.size(); ++i) {
				// Only the upper bound of each range is kept, and the set removes duplicate rates.
				macRates.add( macRatesList.get(i)[1]/RATE_SCALE );
			}
			MeetingTool.javaLog(LOG_LEVEL.DEBUG, "CameraDeviceCapabilities macRates:"+macRates.size()+" previewSizes:"+previewSizes.size() +" previewFormats:"+previewFormats.size());
			for (int i = 0; i < previewSizes.size(); i++) {
				Size Size = previewSizes.get(i);
				for (int j = 0; j < previewFormats.size(); j++) {
					Integer format = previewFormats.get(j);
					for (Integer rate : macRates) {
						result.append(Size.width);
						result.append(":");
						result.append(Size.height);
						result.append(":");
						result.append(format);
						result.append(":");
						result.append(rate);
						result.append(";");
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result.toString();
	}
	
	// Takes the static write lock; each call must be paired with unlock on the same thread.
	public void lock() {
		mCameraLock.writeLock().lock();
	}
	
	public void unlock() {
		mCameraLock.writeLock().unlock();
	}
	
	// 获取摄像头能力集, 其中包含各分辨率,格式,帧率
	public String GetDeviceCapabilities() {
		return CameraDeviceCapabilities(mCamera);
	}
	
	// 测试能否读写 /dev/videoN, 不能时尝试 chmod 666 修改权限
	static boolean VideoRoot(int aDevId) {
		// True when the node is already readable and writable, or when the su chmod command
		// reports success; access is not checked again after chmod.
		boolean bCanRW = false;
		do {
			String aSrc = "/dev/video" + aDevId;
			File videoDev = new File(aSrc);
			if (!videoDev.canWrite() || !videoDev.canRead()) {
				String aCmd = "chmod 666 " + aSrc;
				if (!AndroidTool.suCommand(aCmd))
					break;
			}
			bCanRW = true;
		}while(false);
		return bCanRW;
	}

	// Compares whether the display is at 180 or 270 degrees with whether the camera orientation
	// falls in its third quarter (180 to 269). For example, display at 270 and orientation 90 give
	// true and false, so the result is true. Without camera info, the camera side counts as 0.
	public boolean bNeedUpsideDown() {
		Display display = ((WindowManager)mBaseHelper.GetAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int degrees = display.getRotation();
		boolean bUpsideDown = false;
		boolean bDefPort = (degrees == Surface.ROTATION_180 || degrees == Surface.ROTATION_270);
		int def = mCameraInfo != null ? (((mCameraInfo.orientation % 360) / 90) % 4) : 0;
		boolean bDefPort2 = (def == 2);
		
		if (bDefPort != bDefPort2)
			bUpsideDown = true;
		return bUpsideDown;
	}
	
	// mCameraInfo is only set by a successful initByDevId, so this needs an initialized device.
	public boolean isFacingFront() {
		return (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
	}
	
	// Returns 0 when portrait support is off. Example for the front camera: orientation 270 and
	// display at 90 give (270+90)%360 = 0. For the back camera: orientation 90 and display at 90
	// give (90-90+360)%360 = 0. Unlike updateRotation, the front result is not mirrored.
	public int rotateDegree() {
		if ( !VideoCatch.mBSupportPortrait ) {
			return 0;
		}
		CameraInfo cameraInfo = mCameraInfo;
		Display display = ((WindowManager)mBaseHelper.GetAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int displayRotation = display.getRotation();
		int degrees = 0;

		switch(displayRotation) {
		case Surface.ROTATION_0: degrees = 0; break;
		case Surface.ROTATION_90: degrees = 90; break;
		case Surface.ROTATION_180: degrees = 180; break;
		case Surface.ROTATION_270: degrees = 270; break;
		}
		
		int result;
		boolean frontCamera = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
		if (frontCamera) { // compensate the mirror
			result = (cameraInfo.orientation + degrees) % 360;
		} else { // back-facing
			result = (cameraInfo.orientation - degrees + 360) % 360;
		}
		return result;
	}
	
	// Applies the settings in three separate setParameters steps, so a failed frame rate or fps
	// range does not undo size and format. If size and format fail, false is returned and the
	// saved values stay as they were.
	public boolean updateFrameInfo(int aRate, int aFormat, int aWidth, int aHeight) {
		boolean ret = false;
		if (mCamera == null)
			return false;
		try {
			 Camera.Parameters mCameraPara = mCamera.getParameters();
			 mCameraPara.setPreviewSize(aWidth, aHeight);
			 mCameraPara.setPreviewFormat(aFormat);
			 mCamera.setParameters(mCameraPara);
			 preFormat = aFormat;
			 preWidth = aWidth;
			 preHeight = aHeight;
		} catch (Exception e) { // 设置失败, 直接返回
			return false;
		}
		
		try { // 有的手机不支持不做调整, 只设置帧率
			 Camera.Parameters mCameraPara = mCamera.getParameters();
			 mCameraPara.setPreviewFrameRate(aRate);
			 mCamera.setParameters(mCameraPara);
			 MeetingTool.javaLog(LOG_LEVEL.DEBUG, "setPreviewFrameRate:"+aRate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Example: aRate 15 needs an upper bound of 15000 or more. With ranges [15000,15000],
		// [7000,30000] and [30000,30000], the smallest qualifying upper bound is picked:
		// [15000,15000]. For aRate 60 none qualifies, so the range with the largest upper bound is
		// used. An empty list throws at get(0), and the catch skips this step.
		try { // 选择能满足帧率的最小帧率范围, 没有时选择最大的
			 Camera.Parameters mCameraPara = mCamera.getParameters();
			 
			 int nSupportedRate = aRate * 1000;
			 List<int[]> rateList = mCameraPara.getSupportedPreviewFpsRange();
			 
			 List<int[]> matchList = new ArrayList<int[]>();
			 for (int[] bounds : rateList) {
			     if (bounds[1] >= nSupportedRate) {
			    	 matchList.add(bounds);
			     }
			 }
			 
			 int[] chosen = rateList.get(0);
			 if( matchList.size() > 0 ) {
				 chosen = matchList.get(0);
				 for (int i=0; i<rateList.size(); ++i) {
					 int[] bound = rateList.get(i);
					 if (bound[1] >= nSupportedRate && bound[1] < chosen[1]) {
						 chosen = bound;
					 }
				 }
			 }else {
				 for (int i=0; i<rateList.size(); ++i) {
					 int[] bound = rateList.get(i);
					 if (bound[1] > chosen[1]) {
						 chosen = bound;
					 }
				 }
			 }
			 
			 mCameraPara.setPreviewFpsRange(chosen[0], chosen[1]);
			 
			 mCamera.setParameters(mCameraPara);
			 MeetingTool.javaLog(LOG_LEVEL.DEBUG, "setPreviewFpsRange:"+chosen[0] +"-"+chosen[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 判断格式是否切换成功
		preRate = aRate;
		// Success is judged only by reading back the format; the size and rate actually in use are
		// not checked.
		ret = (mCamera.getParameters().getPreviewFormat() == aFormat);
		
		return ret;
	}
	
	// Stops any running preview, applies the frame settings, allocates and queues buffers, sets
	// focus and rotation, then starts the preview. It returns false on a missing camera, a
	// rejected format or any exception.
	public boolean startCap(int aRate, int aFormat, int aWidth, int aHeight) {
		boolean ret = false;
		try {
			stopCap(); // 启动前, 停止已启动的摄像头
			if (mCamera == null)
				return ret;
			
			StringBuffer text = new StringBuffer();
			text.append("startCap  rate:").append(aRate);
			text.append("  format:").append(aFormat);
			text.append("  width:").append(aWidth);
			text.append("  height:").append(aHeight);
			MeetingTool.javaLog(LOG_LEVEL.DEBUG, text.toString());
			
			if (!updateFrameInfo(aRate, aFormat, aWidth, aHeight)) // 设置不成功直接退出
				return ret;
			
			if (mBUseBuffers)
				initBuffers(aWidth * aHeight * ImageFormat.getBitsPerPixel(mCamera.getParameters().getPreviewFormat()) / 8);
			
			setFocusMode(mCamera);
			setPreviewCallback(this);

			updateRotation();
			
			// The texture must be attached before startPreview, because the camera needs a preview
			// target to deliver frames.
			mCamera.setPreviewTexture(mSurfaceTexture);
			mCamera.startPreview(); // mCamera 不能为空
			mBPreview = true;
			mLastDataTime = 0;
			clearCountFps();
			// Starts an autofocus; onAutoFocus then reapplies continuous focus.
			mCamera.autoFocus(this);  // 设置聚焦信息
			ret = true;

		} catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// Allocates fresh arrays on each start, so buffers sized for an earlier resolution are never
	// queued again, and drops any pending frame references.
	private void initBuffers(int length) {
		mBuffersLock.writeLock().lock();
		for (int m = 0; m < PRE_DATA_COUNT; m++) {
			mBufferDatas[m] = new byte[length];
		}
		mBuffersLock.writeLock().unlock();
		initBufferState();
	}
	
	private void initBufferState() {
		mBuffersLock.writeLock().lock();

		mCurData1 = null;
		mCurData2 = null;
		mJniUseData = null;
		mBuffersLock.writeLock().unlock();
	}
	
	// Front example: orientation 270 and display at 0 give 270, mirrored to (360-270)%360 = 90.
	// Back example: orientation 90 and display at 0 give 90.
	private void updateRotation() {
		try {
			if( mCamera == null || mCameraInfo == null )
				return;
			
			Display display = ( (WindowManager) mBaseHelper.GetAppContext().getSystemService(Context.WINDOW_SERVICE) ).getDefaultDisplay();

			int displayRotation = display.getRotation();
			int pDegrees = 0;
			switch (displayRotation) {
			case Surface.ROTATION_0:
				pDegrees = 0;
				break;
			case Surface.ROTATION_90:
				pDegrees = 90;
				break;
			case Surface.ROTATION_180:
				pDegrees = 180;
				break;
			case Surface.ROTATION_270:
				pDegrees = 270;
				break;
			}

			int result = 0;
			if (mCameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
				// compensate the mirror
				result = (mCameraInfo.orientation + pDegrees) % 360;
				result = (360 - result) % 360; // compensate the mirror
			} else { // back-facing
				result = (mCameraInfo.orientation - pDegrees + 360) % 360;
			}
			mCamera.setDisplayOrientation(result);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// The callback is detached before stopPreview only while a preview is running; the state flags
	// are reset in every case.
	public void stopCap() {
		try {
			if (mCamera != null && mBPreview) {
				setPreviewCallback(null);
				mCamera.stopPreview();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mBPreview = false;
		mBPreviewCallback = false;
		mLastDataTime = 0;
	}
	
	// Releases the camera but keeps mDevId and the pre* settings, which resetPreview relies on;
	// preParams is cleared here.
	public void destroy() {	
		stopCap();
		closeCamera(mCamera);
		mCamera = null;
		mCameraInfo = null;
		preParams.clear();
	}
	
	public boolean isRunning() { return mBPreview; }

	public boolean checkSession() { return true; }
	public void deviceOrientationChanged() { }
	
	// ********************** 以下属于系统摄像头操作方法 ********************
	
	// 打开失败时间隔 200ms 重试, 最多尝试 maxTryCount 次
	private static Camera openCamera(int aDevId, int maxTryCount) {
		// Retries every 200 ms until maxTryCount attempts have failed, or stops at once when
		// interrupted; with 15 attempts that is up to 14 sleeps, about 2.8 s. Returns null on
		// failure.
		Camera mMyCamera = null;
		
		int tryCount = 0;
		while (true) {
			try { // 这里会抛异常
				mMyCamera = Camera.open(aDevId);
			} catch (Exception e) {
				Log.i(TAG, "openCamera fail");
				++tryCount;
				if (tryCount >= maxTryCount)
					break;
				try { // 间隔 200ms 重试, 同时监听退出
					Thread.sleep(200);
				} catch (InterruptedException e1) {
					break;
				}
				continue;
			}
			break;
		}
		MeetingTool.javaLog(LOG_LEVEL.DEBUG, "openCamera tryCount:" + tryCount + " rslt:" + (mMyCamera != null));

		return mMyCamera;
	}
	
	private static void closeCamera(Camera aCamera) {
		if (aCamera == null)
			return;
		try {
			aCamera.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// destroy runs first, so a failed open leaves mCamera and mCameraInfo null while mDevId keeps
	// its old value. The camera info is read before opening.
	public boolean initByDevId(int aDevId) {
		boolean result = false;
		destroy();
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(aDevId, info);
		mCamera = openCamera(aDevId, 15);
		result = initDevParameters();
		if (result) {  // 如果指令返回成功才替换当前类中的值
			mCameraInfo = info;
			mDevId = aDevId;
		}
		MeetingTool.javaLog(LOG_LEVEL.DEBUG, "initByDevId:"+aDevId+" rslt:"+result+" mCamera:"+mCamera);
		return result;
	}
	
	// Returns true whenever a camera is open; the landscape orientation setting is best effort
	// only.
	private boolean initDevParameters() {
		if (mCamera == null)
			return false;
		
		try { // 设置失败时忽略
			Camera.Parameters os = mCamera.getParameters();
			os.set("orientation", "landscape");
			mCamera.setParameters(os);
		} catch (Exception e) {}
		
		return true;
	}

	// In buffer mode, attaching a callback queues all PRE_DATA_COUNT buffers under the write lock.
	// Pending frames from an earlier session are then dropped, so getRawData cannot return them.
	private void setPreviewCallback(PreviewCallback callback) {
		if (mCamera == null)
			return;
		mBuffersLock.writeLock().lock();
		mBPreviewCallback = (callback != null);
		if (mBUseBuffers) {
			mCamera.setPreviewCallbackWithBuffer(callback);
			if (mBPreviewCallback) {
				for (int m = 0; m < PRE_DATA_COUNT; m++) {
					addCallbackBuffer(mBufferDatas[m]);
				}
			}
		} else {
			mCamera.setPreviewCallback(callback);
		}
		mBuffersLock.writeLock().unlock();
		
		initBufferState();
	}

	// The returned array stays valid only until the next call, when it goes back to the camera to
	// be overwritten. The older pending frame is handed out first.
	public byte[] getRawData() {
		if (mJniUseData != null) {
			addCallbackBuffer(mJniUseData); // 已使用过, 先放回队列
			mJniUseData = null;
		}
		
		boolean needReset = false;
		mBuffersLock.readLock().lock();
		
		if (mBPreview) {
			if (mCurData1 != null) {
				mLastDataTime = System.currentTimeMillis();   //更新底层的刷新时间
				mJniUseData = mCurData1;
				mCurData1 = null;
			} else if(mCurData2 != null) {
				mLastDataTime = System.currentTimeMillis(); //更新底层的刷新时间
				mJniUseData = mCurData2;
				mCurData2 = null;
			} else {
				boolean forceReset = false;
				// The stall check runs only after at least one frame has been delivered and 1000
				// ms have passed without another.
				if (mLastDataTime > 0 && (System.currentTimeMillis() - mLastDataTime) >= 1000 ) {
					
					// The timestamp is updated even if no restart happens, so the check runs at
					// most once per second.
					mLastDataTime = System.currentTimeMillis();
					forceReset = !isAppBackground();
	                if ( forceReset ) {
						try {   // 尝试重新启动 mCamera
							mCamera.startPreview();
						} catch(Exception e) {
							needReset = true;  // 出现异常时释放摄像头, 再重新开启
						}
					}
				}
			}
		}
		
		mBuffersLock.readLock().unlock();
		
		// resetPreview runs after the read lock is released, because it calls methods that take
		// the write lock, and ReentrantReadWriteLock cannot upgrade a read lock to a write lock.
		if (needReset)
			resetPreview();
		
		return mJniUseData;
	}
	
	private void resetPreview() {
		// 1. 备份: 设置参数
		
		HashMap<String, String> curParams = new HashMap<String, String>();
		// A copy is needed because initByDevId calls destroy, which clears preParams.
		curParams.putAll(preParams);
		
		// 2. 释放摄像头, 重新打开 和 初始化
		
		boolean ret = false;
		do {
			ret = initByDevId(mDevId);
			if (!ret) {
				Log.d(TAG, "reset camera initByDevId fail");
				break;
			}
			
			ret = startCap(preRate, preFormat, preWidth, preHeight);
			if (!ret) {
				Log.d(TAG, "reset camera startCap fail");
				break;
			}
	        
		} while (false);
		
		// 3. 设置原来的摄像头参数
		if (ret) {
			
			// Saved parameters are reapplied only after reopening and restarting have both
			// succeeded.
			for (String key : curParams.keySet()) {
				setLocalVideoParam(key, curParams.get(key));
			}
		}
		
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		/*
		 * 由于 mCurData1 和 mCurData2 维护的是两个及以上采集数据, addCallbackBuffer 不能影响到这两个值的数据, 增加写锁
		 */
		mBuffersLock.writeLock().lock();
		// Shifts the frame pair: the oldest pending frame goes back to the queue, the newer one
		// becomes the older, and the new frame becomes the newer. With four buffers, at most one
		// is held by the caller and two are pending, so at least one stays with the camera.
		addCallbackBuffer(mCurData1);        // 将不用到的数据放进缓冲
		mCurData1 = mCurData2;
		mCurData2 = data;
		mBuffersLock.writeLock().unlock();
		
		countFps();
	}
	
	// Does nothing in non-buffer mode, for null, or once the callback has been detached, so frames
	// that arrive after a stop are not requeued.
	private void addCallbackBuffer(byte [] data) {
		if ( ! mBUseBuffers ) { // 手动模式
			return;
		}
		if (data != null) {
			if (mBPreviewCallback) {
				mCamera.addCallbackBuffer(data);
			}
		}
	}
	
	// 查看采集刷新频率
	private int mFpsCount = 0;
	private long mTime = 0;
	private void clearCountFps() {
		mFpsCount = 0;
	}
	// The first frame opens a window of about 3 s; when it ends, the count is divided by 3 and
	// logged (45 frames give 15), then the count resets and System.gc is requested.
	private void countFps() {
		if ( mFpsCount == 0 ) {
			mTime = System.currentTimeMillis();
			++mFpsCount;
		} else if (System.currentTimeMillis()-mTime >= 3000 ){
			MeetingTool.javaLog(LOG_LEVEL.DEBUG, "countFps:" + (mFpsCount/3));
			mFpsCount = 0;
			System.gc();
		} else {
			++ mFpsCount;
		}
	}
	
	// AutoFocusCallback
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// Reapplies continuous video focus and restarts the preview, then cancels the autofocus
		// request.
		try {
			setFocusMode(camera);
			camera.startPreview();
			camera.cancelAutoFocus(); // 取消连续对焦
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setFocusMode(Camera camera) {
		// Turns the flash off and asks for continuous video focus; if the device rejects either
		// setting, setParameters throws and the change is skipped.
		try { // 此处不允许 null, 所以需要传入非空对象
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			camera.setParameters(parameters);
		} catch (Exception e) { // 直接忽略
		}
	}

	// 返回支持的视频参数信息
	public String getLocalVideoParams() {
		// Returns "{}" when zoom is not supported, otherwise the zoom ratios in hundredths, such
		// as {"zoom":[100,150,200]}.
		String param = "";
		if (mCamera == null)
			return param;
		try {
			JSONObject json = new JSONObject();
			Camera.Parameters os = mCamera.getParameters();

			if (os.isZoomSupported()) {
				List<Integer> zoomList = os.getZoomRatios();
				json.put(PARAM_ZOOM, new JSONArray(zoomList));
			}

			param = json.toString(); // 返回有效的 json串
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "getLocalVideoParams:" + param);
		return param;
	}

	// 根据 key 选择的指定的 value 进行刷新
	public boolean setLocalVideoParam(String key, String value) {
		// Only the "zoom" key is handled. The value must be one of the listed ratios; for example,
		// "150" in [100,150,200] selects index 1. Unlisted, empty or non-numeric values return
		// false and are not saved.
		boolean ret = false; // 返回设置结果, 为了成功后再缓存
		if (mCamera == null)
			return ret;
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
			return ret;
		do {
			if (key.equals(PARAM_ZOOM)) {
				Camera.Parameters os;
				try {
					os = mCamera.getParameters();
					List<Integer> zoomList = os.getZoomRatios();
					Log.d(TAG, "setLocalVideoParameter:" + zoomList);
					int val = Integer.parseInt(value);
					int val_index = 0;
					if (zoomList.contains(val)) {
						val_index = zoomList.indexOf(val);
						if (os.isSmoothZoomSupported()) {
							mCamera.startSmoothZoom(val_index);
						} else {
							os.setZoom(val_index);
							mCamera.setParameters(os);
						}
					} else {
						break;
					}
					
					// Saved only after the zoom has been applied, so resetPreview reapplies only
					// values that worked.
					preParams.put(key, value);
					mCamera.startPreview();
					ret = true;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			} else {
				break;
			}
		} while (false);

		return ret;
	}
	
	// Returns false when no running process matches the package name.
	private boolean isAppBackground() {
		boolean mBackground = false;
		List<ActivityManager.RunningAppProcessInfo> running = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo process : running) {
			if (process.processName.equals(mAppPackageName)) {
				mBackground = (process.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
			}
		}
		return mBackground;
	}
	
	// The three names are part of the string returned by EnumerateDeviceNames.
	private static String getDevName(int orientation) {
		if (orientation == CameraInfo.CAMERA_FACING_BACK) {
			return "CAMERA_FACING_BACK";
		} else if (orientation == CameraInfo.CAMERA_FACING_FRONT) {
			return "CAMERA_FACING_FRONT";
		} else {
			return "CAMERA_FACING_UNKNOW";
		}
	}
}
