/*
 * Keeps process-wide scan settings (prompts, colors, background bitmaps, timeout, extract mode) in
 * one lazily created instance, and sends results either to a default-screen IDCallBack or to a
 * custom-view ViewEvent. setView decides which path is allowed: startCustomScan runs only with a
 * view set, while startDefaultScan and the background loaders run only without one. Each start
 * method resets the result, probes the camera and launches CaptureActivity. Once that activity
 * registers through setCaptureActivity, the public control methods post numbered messages to its
 * handler. notifyResult then reports the stored result code to the callback, drops the callback
 * and resets the result state.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import dalravex.engine.ViewEvent;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.exocrengine.DALRAVEXEngine;

public class IDCardManager {

	private static final String TAG = IDCardManager.class.getSimpleName();
	
	private final int flagFront = 1;
	private final int flagBack = 2;
	private final int flagPhoto = 4;
	private final int flagCamera = 8;
	
	/**
	 * Passed to configureExtract, which maps MODE_FRONT to engine value 1, MODE_BACK to 2, and
	 * MODE_AUTO or any other value to 14.
	 */
	public static final int MODE_FRONT = 0;
	public static final int MODE_BACK = 1;
	public static final int MODE_AUTO = 2;
	
	/** 暂停识别时置位，停止或完成识别时复位*/
	private boolean recognizing = false;

	/*标记闪光灯是否开启*/
	private boolean lightOn = false;

	/*是否有背面图片*/
	private boolean hasBackImage = false;
	/**
	 * Filled only by loadBackImage, and only while no custom view is set; hasBackImage tells
	 * readers whether a decode produced a bitmap.
	 */
	private Bitmap backImage = null;

	/*是否有正面图片*/
	private boolean hasFrontImage = false;
	private Bitmap frontImage = null;
	
	/**
	 * Filled by loadImageOne; hasImageOne is set only when decoding returned a bitmap.
	 */
	private boolean hasImageOne = false;
	private Bitmap imageOne = null;

	/*是否载入了完整的背景图*/
	private boolean hasImagePair = false;
	/**
	 * Both bitmaps must decode for hasImagePair to be set; one successful decode alone leaves the
	 * flag as it was.
	 */
	private Bitmap imageB = null;
	private Bitmap imageA = null;

	/*是否显示默认界面*/
	private boolean overlayVisible = true;
	
	private boolean autoCapture = true;
	
	/** 超时未识别到身份证的超时时间*/
	private long timeout = 10 * 1000;
	
	/** 是否设置了超时*/
	private boolean hasTimeout = false;

	/*自定义界面*/
	private View overlay = null;
	
	/** 是否开启了自定义布局*/
	private boolean viewSet = false;
	
	/*自定义界面标题*/
	private String customTitle = null;
	
	/**
	 * Copied from the capture activity in setCaptureActivity; while it is null, every control
	 * method returns without posting anything.
	 */
	private Handler handler;

	/**
	 * Exposed through getCaptureActivity only in custom-view mode.
	 */
	private Activity captureActivity;

	/*身份证识别回调接口*/
	private  IDCallBack callBack;
	
	/*识别照片回调接口*/
	public interface PhotoCallBack {
	     /**
	      * recognizePhoto calls onPhotoRecognized when recognition returns a result; otherwise it
	      * calls onPhotoFallback with the original bitmap.
	      */
	     void onPhotoRecognized(EXIDCardResult re);
	     void onPhotoFallback(Bitmap b);
	}
	
	/**
	 * These codes are the values notifyResult switches on. Because the reset value of resultCode
	 * is -1, a scan that ends without a code ever being set is reported as RESULT_FAILED.
	 */
	public interface IDCallBack {

	    /*识别成功*/
	    int RESULT_SUCCESS = 0;
	    /*用户取消*/
	    int RESULT_CANCELED = 1;
	    /*未识别到身份证*/
	    int RESULT_FAILED = -1;
	    int RESULT_ERROR = -2;

	    /*相机未开启权限*/
	    void onCameraDenied();
	    void onRecSuccess(int resultCode, EXIDCardResult re);
	    void onRecFailed(int resultCode, Bitmap b);
	    void onRecCanceled(int resultCode);
	 }
	
	/**
	 * Both are overwritten by configureExtract; retryCount stays 10 until that is called.
	 */
	private int imageMode = MODE_AUTO;
	private int retryCount = 10;
	
	private int resultCode = -1;
	private int textColor = 0xff1a6cc7;
	private int promptColor= 0xff1a6cc7;
	private int errorColor = 0xffff0000;
	/**
	 * Set by each start method from its isFront argument, and changed later by
	 * completeRecognition.
	 */
	private boolean frontSide = true;
	private int textSize = 24;
	/**
	 * Default prompt texts; each one can be replaced through its matching setter.
	 */
	private String frontPrompt = "\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u5c4f\u5e55\u4e2d\u592e\uff0c\u6b63\u9762\u671d\u4e0a";
	private String backDetectedPrompt = "\u68c0\u6d4b\u5230\u8eab\u4efd\u8bc1\u80cc\u9762\uff0c\u8bf7\u5c06\u6b63\u9762\u671d\u4e0a";
	private String backPrompt = "\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u5c4f\u5e55\u4e2d\u592e\uff0c\u80cc\u9762\u671d\u4e0a";
	private String frontDetectedPrompt = "\u68c0\u6d4b\u5230\u8eab\u4efd\u8bc1\u6b63\u9762\uff0c\u8bf7\u5c06\u80cc\u9762\u671d\u4e0a";
	private boolean showFrame = true;
	private boolean showHint = true;
	
	/**
	 * Starts as an empty result, is set to null when a scan starts, and is cleared again after
	 * notifyResult.
	 */
	private EXIDCardResult result = new EXIDCardResult();
	
	private ViewEvent viewEvent;
	
	private IDCardManager() {
		
	}
	
	/**
	 * The holder class is initialized only on the first getInstance call, and class initialization
	 * creates the single instance exactly once.
	 */
	private static class LazyHolder {
		private static IDCardManager INSTANCE = new IDCardManager();
	}

	public static IDCardManager getInstance() {
		return LazyHolder.INSTANCE;
	}

	boolean isLightOn() {
		return lightOn;
	}
	
	boolean isRecognizing() {
		return recognizing;
	}
	
	boolean isOverlayVisible() {
		return overlayVisible;
	}
	
	public void setOverlayVisible(boolean visible) {
		this.overlayVisible = visible;
	}
	
	boolean hasImageOne() {
		return hasImageOne;
	}
	
	Bitmap getImageOne() {
		return imageOne;
	}
	
	boolean hasImagePair() {
		return this.hasImagePair;
	}
	
	Bitmap getImageB() {
		return imageB;
	}
	
	Bitmap getImageA() {
		return imageA;
	}
	
	boolean hasFrontImage() {
		return hasFrontImage;
	}
	
	Bitmap getFrontImage() {
		return this.frontImage;
	}
	
	boolean hasBackImage() {
		return this.hasBackImage;
	}
	
	Bitmap getBackImage() {
		return this.backImage;
	}
	
	boolean isAutoCapture() {
		return autoCapture;
	}
	
	public void setAutoCapture(boolean autoCapture) {
		this.autoCapture = autoCapture;
	}
	
	void notifyViewPause() {
		if (viewSet && viewEvent != null) {
			viewEvent.onViewPause();
		}
	}
	
	long getTimeout() {
		return timeout;
	}
	
	boolean hasTimeout() {
		return this.hasTimeout;
	}
	
	boolean isViewSet() {
		return this.viewSet;
	}
	
	/**
	 * Runs only if a ViewEvent exists; the overlay view is dropped with it, but viewSet stays as
	 * setView left it.
	 */
	void releaseView() {
		if (viewEvent != null) {
			viewEvent.onViewRelease();
			viewEvent = null;
			overlay = null;
		}
	}

	/**
	 * Forces the alpha byte to 0xff, so an RGB-only value such as 0x00ff0000 comes back as opaque
	 * 0xffff0000; prompt and error colors are returned without this step.
	 */
	int getTextColor() {
		int color = 0xff000000;
		color |= textColor;
		return color;
	}
	
	int getTextSize() {
		return textSize;
	}
	
	String getFrontPrompt() {
		return frontPrompt;
	}
	
	String getBackDetectedPrompt() {
		return backDetectedPrompt;
	}
	
	int getPromptColor() {
		return promptColor;
	}
	
	int getErrorColor() {
		return errorColor;
	}
	
	String getBackPrompt() {
		return backPrompt;
	}
	
	String getFrontDetectedPrompt() {
		return this.frontDetectedPrompt;
	}
	
	void setResultCode(int code) {
		this.resultCode = code;
	}
	
	boolean isShowHint() {
		return showHint;
	}
	
	boolean isShowFrame() {
		return showFrame;
	}
	
	void setResult(EXIDCardResult re) {
		this.result = re;
	}

	boolean isFrontSide() {
		return frontSide;
	}

	int getImageMode() {
		return this.imageMode;
	}
	
	int getRetryCount() {
		return retryCount;
	}

	String getCustomTitle() {
		return customTitle;
	}
	
	View getOverlay() {
		return overlay;
	}

	/**
	 * Example: with resultCode RESULT_ERROR and a result whose cardImage is set, the callback gets
	 * onRecFailed(-2, cardImage); a null result or a null image gives onRecFailed(-2, null). Any
	 * code outside the four cases reaches no callback method, but the callback is still dropped.
	 */
	void notifyResult() {
		if (callBack != null) {
			switch (resultCode) {
				case IDCallBack.RESULT_FAILED:
					if (result != null) {
						if (result.cardImage != null) {
							callBack.onRecFailed(IDCallBack.RESULT_FAILED, result.cardImage);
						} else {
							callBack.onRecFailed(IDCallBack.RESULT_FAILED, null);
						}
					} else {
						callBack.onRecFailed(IDCallBack.RESULT_FAILED, null);
					}
					break;
				case IDCallBack.RESULT_ERROR:
					if (result != null) {
						if (result.cardImage != null) {
							callBack.onRecFailed(IDCardManager.IDCallBack.RESULT_ERROR, result.cardImage);
						} else {
							callBack.onRecFailed(IDCardManager.IDCallBack.RESULT_ERROR, null);
						}
					} else {
						callBack.onRecFailed(IDCardManager.IDCallBack.RESULT_ERROR, null);
					}
					break;
				case IDCallBack.RESULT_SUCCESS:
					callBack.onRecSuccess(IDCallBack.RESULT_SUCCESS, result);
					break;
				case IDCallBack.RESULT_CANCELED:
					callBack.onRecCanceled(IDCallBack.RESULT_CANCELED);
					break;
			}
			// Dropping the callback means a second notifyResult reports nothing until a new
			// startDefaultScan stores another one.
			callBack = null;
		}
		// Runs even when no callback exists, as on the custom-view path, so every call ends with a
		// null result and code -1.
		result = null;
		setResultCode(-1);
	}
	
	/**
	 * Showing the overlay hands the view the stored result, which may already be null; hiding it
	 * always sends null.
	 */
	void setOverlayVisibleForView(boolean visible) {
		if (viewEvent != null) {
			if (visible) {
				viewEvent.onResult(this.result);
			} else {
				viewEvent.onResult(null);
			}
		}
	}
	
	void notifyViewResume() {
		if (viewSet && viewEvent != null) {
			viewEvent.onViewResume();
		}
	}
	
    /**
     * Probes the camera by opening the default one and reading its parameters back. Any exception
     * makes the probe fail, and a camera that did open is released again so CaptureActivity can
     * open it afterwards.
     */
    private boolean isCameraAvailable() {
        boolean needClose = true;
        Camera camera = null;
        boolean result = true;
        try {
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            // The camera is released whenever it was opened, even if configuring failed.
            needClose = camera != null;
            result = false;
        }

        // A null camera means Camera.open failed or found no camera; there is nothing to release
        // in that case.
        if (camera == null) {
            return false;
        }

        if (needClose) {
            camera.release();
        }

        return result;
    }
	
	/**
	 * Takes the activity's handler once, at registration. Passing null clears both references, so
	 * later control messages are dropped.
	 */
	void setCaptureActivity(CaptureActivity capture) {
		this.captureActivity = capture;
		if(captureActivity != null) {
			handler = capture.getHandler();
		} else {
			handler = null;
		}
	}
	
	/**
	 * Progress reaches the view only in custom-view mode; in default mode it is ignored.
	 */
	void updateViewProgress(float progress) {
		if (viewSet && viewEvent != null) {
			viewEvent.onProgress(progress);
		}
	}
	
	/**
	 * 设置自定义布局，必须在startCustomScan(ViewEvent ve, Context c, boolean isFront)接口
     * 之前调用此接口否则自定义布局无效
     *
	 * @param view 自定义布局，传入null关闭自定义布局
	 */
	public void setView(View view) {
		// Passing null turns custom-view mode off, which startDefaultScan and the image loaders
		// require.
		this.overlay = view;
		if (this.overlay != null) {
			viewSet = true;
		} else {
			viewSet = false;
		}
	}
	
	/**
	 * 设置识别超时
     *
	 * @param timeout 超时时间
	 */
	public void setTimeout(long timeout) {
		// Any call marks the timeout as set, including for zero or negative values; nothing here
		// checks the range.
		this.hasTimeout = true;
		this.timeout = timeout;
	}
	
	/**
	 * 开启自定义布局识别身份证接口，需setView()接口设置自定义布局
	 *
     * @param ve 自定义view接口回调，主要做自定义view绑定和注销事件使用
     * @param c 上下文
	 * @param isFront 是否为正面
     *
	 */
	public void startCustomScan(ViewEvent ve, Context c, boolean isFront) {
		// Runs only after setView has set a view; otherwise it only logs. Both start methods pass
		// the side under the extra key "isFont".
		if (viewSet) {
			this.viewEvent = ve;
			this.frontSide = isFront;
			this.result = null;
			this.resultCode = -1;
			if(isCameraAvailable()) {
				Intent intent = new Intent(c, CaptureActivity.class);
				intent.putExtra("isFont", isFront);
				c.startActivity(intent);
			} else {
				// No activity is started, but the ViewEvent and the reset result stay stored.
				ve.onCameraDenied();
			}
		} else {
			Log.d(TAG, "\u8c03\u7528\u81ea\u5b9a\u4e49\u89c6\u56fe\u8bc6\u522b\u524d\u9700\u8c03\u7528setView(view)\u63a5\u53e3\u8bbe\u7f6e\u81ea\u5b9a\u4e49\u89c6\u56fe");
		}
	}
	
	/**
	 * 开启默认布局识别身份证接口
	 *
     * @param callBack 身份证回调
     * @param c 上下文
	 * @param isFont 是否为正面
     *
	 */
	public void startDefaultScan(IDCallBack callBack, Context c, boolean isFont) {
		// Mirrors startCustomScan, but is allowed only while no custom view is set, and stores an
		// IDCallBack instead of a ViewEvent.
		if (!viewSet) {
			this.callBack = callBack;
			this.frontSide = isFont;
			this.result = null;
			this.resultCode = -1;
			if (isCameraAvailable()) {
				Intent intent = new Intent(c, CaptureActivity.class);
				intent.putExtra("isFont", isFont);
				c.startActivity(intent);
			} else {
				callBack.onCameraDenied();
			}
		} else {
			Log.d(TAG, "\u8c03\u7528setView(view)\u63a5\u53e3\u540e\uff0c\u4e0d\u80fd\u8c03\u7528\u9ed8\u8ba4\u626b\u63cf\u9875\u8bc6\u522b\uff0c\u53ef\u4ee5\u4f20\u5165\u7a7a\u503c\u4ee5\u5173\u95ed\u81ea\u5b9a\u4e49\u626b\u63cf\u9875\u63a5\u53e3");
		}
	}
	
	/**
	 * 识别照片
	 * @param image 需要识别的图片，格式：Bitmap，可以从相册获取图片进行识别
	 * @param pc 识别完成后的回调接口
	 *
	 */
	public void recognizePhoto(Bitmap image, PhotoCallBack pc) {
		// Recognition runs on the calling thread. A null return counts as no card found, so the
		// caller gets its own bitmap back.
		EXIDCardResult re = new IDPhoto().recognize(image);
		if (re != null) {
			pc.onPhotoRecognized(re);
		} else {
			pc.onPhotoFallback(image);
		}
	}
	
	/**
	 * 配置extract期望配置
	 * @param mode 期望模式，暂时有三种，{@link #MODE_FRONT}、{@link #MODE_BACK}、{@link #MODE_AUTO}
	 * @param time 识别不到身份证时尝试提取时间段
	 *
	 */
	public void configureExtract(int mode, int time) {
		// The switch reads the mode back through getInstance(), which is this same instance, so it
		// sees the value stored just above. Example: configureExtract(MODE_BACK, 5) calls
		// nativeSetExtractImageMode2(2, 5), while MODE_AUTO gives (14, 5).
		this.imageMode = mode;
		this.retryCount = time;
		int m = 14;
		switch (getInstance().getImageMode()) {
		case IDCardManager.MODE_FRONT:
			//正面
			m = 1;
			break;
		case IDCardManager.MODE_BACK:
			//背面
			m = 2;
			break;
		default:
			break;
		}
		DALRAVEXEngine.nativeSetExtractImageMode2(m, time);
	}
	
	/**
	 * 设置调用方的应用包名（交给识别引擎）
	 * @param packageName 包名
	 */
	public void setPackageName(String packageName) {
		// Stored only; the package-private getter lets other code in this package read it.
		this.packageName = packageName;
	}

	String getPackageName() {
		return packageName;
	}

	private String packageName;

	/**
	 * 设置自定义布局标题
	 * @param title 标题
	 */
	public void setCustomTitle(String title) {
		this.customTitle = title;
	}
	
	/**
	 * 获取当前识别页面，需要封装外部布局调用接口
	 * @return activity
	 */
	public Activity getCaptureActivity() {
		// Returns null whenever custom-view mode is off, even if an activity has registered.
		if (viewSet) {
			if (captureActivity != null) {
				return captureActivity;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * 发送刷新消息
	 */
	public void sendRefreshMessage() {
		// Posts message 1006 only in custom-view mode with a registered handler; otherwise the
		// call has no effect.
		if (viewSet) {
			if (handler != null) {
				Message message = handler.obtainMessage(1006);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * 停止识别
	 */
	public void stopRecognition() {
		if (viewSet) {
			// The flag is cleared even if no handler exists to receive message 1002.
			this.recognizing = false;
			if (handler != null) {
				Message message = handler.obtainMessage(1002);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * 完成识别，如识别正面，调整接口并将正反面标志置位背面，提醒用户拍摄背面，或调用此接口进行相关操作
	 * @param next 下一面是否为正面
	 */
	public void completeRecognition(boolean next) {
		// The side change and the onSideChanged call need both a handler and a ViewEvent; without
		// them, only the recognizing flag is cleared.
		if (viewSet) {
			this.recognizing = false;
			if (handler != null && viewEvent != null) {
				this.frontSide = next;
				viewEvent.onSideChanged(this.frontSide);
				Message message = handler.obtainMessage(1004);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * 暂停识别，如存在满足需求的对应图像，可通过此接口调用，如临时卡暂行卡等
	 * @param showResult 是否显示识别结果
	 */
	public void pauseRecognition(boolean showResult) {
		if (viewSet) {
			if (viewEvent != null) {
				// Set before the view is notified, so code reading isRecognizing during
				// onRecognitionPaused sees the paused state.
				this.recognizing = true;
				viewEvent.onRecognitionPaused();
				if (handler != null) {
					// The boolean is boxed into the message's obj field for the handler to read.
					Message message = handler.obtainMessage(1005, showResult);
					handler.sendMessage(message);
				}
			}
		}
	}
	
	/**
	 * 发送隐藏、显示默认扫描界面消息
	 */
	public void sendToggleMessage(boolean isFront) {
		// Message 1007 carries isFront as its obj and is posted only in custom-view mode.
		if (viewSet) {
			if (handler != null) {
				Message message = handler.obtainMessage(1007, isFront);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * 设置覆盖背景图片，适配全面屏等异性屏幕
     *
	 * @param r 获取图片资源
     * @param id 图片id资源
     *
	 */
	public void loadImageOne(Resources r, int id) {
		// Ignored once a custom view is set. An exception while decoding clears the flag, and a
		// null decode leaves it unchanged.
		if (!viewSet) {
			try {
				this.imageOne = BitmapFactory.decodeResource(r, id);
				if (imageOne != null) {
					this.hasImageOne = true;
				}
			} catch (Exception e) {
				this.hasImageOne = false;
			}
		}
	}
	
	/**
	 * 设置满屏背景对，兼容全面屏
	 * @param r 图片资源来自该上下文对象
	 * @param resa 可见识别框背景区域资源
	 * @param resb 可视识别区域扣除对应资源后的背景
	 */
	public void loadImagePair(Resources r, int resa, int resb) {
		if (!viewSet) {
			try {
				// Both resources are decoded before the flag is checked, so a failure on either
				// one leaves the pair unusable.
				this.imageA = BitmapFactory.decodeResource(r, resa);
				this.imageB = BitmapFactory.decodeResource(r, resb);
				if (imageB != null && imageA != null) {
					this.hasImagePair = true;
				}
			} catch (Exception e) {
				this.hasImagePair = false;
			}
		}
	}
	
	/**
	 * 载入正面背景图片
	 * @param r 资源对象
	 * @param resf 正面背景资源
	 */
	public void loadFrontImage(Resources r, int resf) {
		if (!viewSet) {
			try {
				this.frontImage = BitmapFactory.decodeResource(r, resf);
				if (frontImage != null) {
					this.hasFrontImage = true;
				}
			} catch (Exception e) {
				this.hasFrontImage = false;
			}
		}
	}
	
	/**
	 * 载入背面背景图片
	 * @param r 资源对象
	 * @param resb 背面背景资源
	 */
	public void loadBackImage(Resources r, int resb) {
		if (!viewSet) {
			try {
				this.backImage = BitmapFactory.decodeResource(r, resb);
				if (backImage != null) {
					this.hasBackImage = true;
				}
			} catch (Exception e) {
				this.hasBackImage = false;
			}
		}
	}
	
	/**
	 * 控制扫描时是否开启闪光灯，未设置默认关闭
	 */
	public void setLightOn(boolean on) {
		this.lightOn = on;
	}
	
	/**
	 * 设置扫描时字体颜色，定义为由r、g、b三个字节的值构成，形如0x00ff0000
	 */
	public void setTextColor(int color) {
		// Expected as RGB only; getTextColor adds the opaque alpha byte when the color is read.
		this.textColor = color;
	}
	
	/**
	 * 设置扫描时字体大小
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	
	/**
	 * 设置扫描时状态栏字体颜色，定义为由r、g、b三个字节的值构成，形如0x00ff0000
	 */
	public void setPromptColor(int color) {
		// Unlike the text color, this value is returned exactly as given, so its top byte is used
		// as the alpha.
		this.promptColor = color;
	}
	
	/**
	 * 设置错误状态字体颜色，定义为由r、g、b三个字节的值构成，形如0x00ff0000
	 */
	public void setErrorColor(int color) {
		this.errorColor = color;
	}

	/**
	 * 设置识别正面时的文字提示
     *
	 * @param s 提示文字
     *
	 */
	public void setFrontPrompt(String s) {
		this.frontPrompt = s;
	}
	
	/**
	 * 设置识别正面时遇到身份证背面时的提示文字
     *
	 * @param s 提示文字
     *
	 */
	public void setBackDetectedPrompt(String s) {
		this.backDetectedPrompt = s;
	}
	
	/**
	 * 设置识别背面时的文字提示
	 */
	public void setBackPrompt(String s) {
		this.backPrompt = s;
	}
	
	/**
	 * 设置识别背面时遇到身份证正面时的文字提示
	 */
	public void setFrontDetectedPrompt(String s) {
		this.frontDetectedPrompt = s;
	}
	
	/**
	 * 是否显示状态栏、中间可视识别框的文字提示
	 */
	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}
	
	/**
	 * 可视识别框背景是否显示
	 */
	public void setShowFrame(boolean showFrame) {
		this.showFrame = showFrame;
	}
	
	
}
