/*
 * Full-screen landscape camera screen that previews a 4:3 image, crops the shot to the on-screen
 * frame area, saves it as JPEG and hands the result back through LightJSAPI. onInitPage reads the
 * input parameters and prepares the target file, onSetContentView sizes the views and starts the
 * camera once the surface exists, and a tap on the shutter runs capture, then myJpegCallback, then
 * either doEnd or doShiBie. If opening the camera throws, a one-permission-at-a-time request loop
 * retries initCamera before falling back to the system settings page. The camera, isPreview and
 * AfterCamerOpen are shared across these paths, and finish is the single place the camera is
 * released.
 */
package com.wellebex.obmbase.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImageUtil;
import com.wellebex.obmbase.util.ImgFileUtils;
import com.intsig.icrecog.sdk.CardInfoCallBack;
import com.intsig.icrecog.sdk.ICCardUtil;
import com.intsig.icrecog.sdk.ICEngineConst;
import com.intsig.icrecog.sdk.ICardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class CameraMainActivity extends ObmBaseActivity implements View.OnClickListener {
	private String idcardType="";
	int screenWidth;
	int screenHeight;
	private AlertDialog permissionDialog;
	/**
	 * Starts at -1 so the first hhShiBie call always initialises the recognizer; once it holds 0
	 * later calls skip initialisation.
	 */
	int hhStatusCode = -1;
	/**
	 * Index of the permission currently being requested; it doubles as the request code that
	 * onRequestPermissionsResult matches against.
	 */
	int permissionIndex=0;
	String ocrConfig = "";

	Camera camera;
	boolean isFront=true;
	boolean isPreview = false;
	/**
	 * Guards against a second shutter tap while a capture is in progress; onResume, cancel and
	 * doEnd reset it.
	 */
	boolean AfterCamerOpen=false;
	String fileName;
	SurfaceHolder surfaceHodler;
	SurfaceView sView;
	Button cancel;
	ImageView take;
	TextView txt_cameraMsg;
	private String showTips;    // 点击拍照提示词
	private String picType;
	private int photoType; // 证件照(0)，合影（1）
	private int cameraType=0; //摄像头类型

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Returns the index of the first front-facing camera, or -1 when the device has none;
	 * initCamera then falls back to camera 0.
	 */
	private int findFrontCamera(){
	    int cameraId = -1;
	    Camera.CameraInfo info = new Camera.CameraInfo();
	    int numberOfCameras = Camera.getNumberOfCameras();  
	    for(int i = 0; i < numberOfCameras; i++){
	        Camera.getCameraInfo(i, info);
	        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
	            cameraId = i;
	            break;
	        }
	    }
	    return cameraId;
	}

	private int findBackCamera(){
	    int cameraId = -1;
	    Camera.CameraInfo info = new Camera.CameraInfo();
	    int numberOfCameras = Camera.getNumberOfCameras();
	    for(int i = 0; i < numberOfCameras; i++){
	        Camera.getCameraInfo(i, info);
	        if(info.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
	            cameraId = i;
	            break;
	        }
	    }
	    return cameraId;
	}

	/**
	 * Exact width and height match only, so 640x480 is applied only when the device lists it; a
	 * null list counts as unsupported.
	 */
	private static boolean isSizeSupported(List<Camera.Size> sizes, int width, int height) {
		if (sizes == null) {
			return false;
		}
		for (Camera.Size size : sizes) {
			if (size.width == width && size.height == height) {
				return true;
			}
		}
		return false;
	}

	/** 配置并显示拍照窗口 */
	@SuppressLint("NewApi")
	final void initCamera() {
		try {

			// Opens a camera only when no preview is running, which stops a second surfaceCreated
			// from opening the device twice. A cameraType other than 0 or 1 leaves cameraId at 0.
			if (!isPreview) {
			  int cameraId=0;
				if(cameraType==0) {
					cameraId=findBackCamera();
				}else if(cameraType==1){
					cameraId=findFrontCamera();
				}
				if(cameraId==-1) {
					cameraId=0;
				}
				camera = Camera.open(cameraId);
				camera.setDisplayOrientation(0);
			}
			if (!isPreview && camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				Log.d("tag", screenWidth + "-----" + screenHeight);
				Log.d("tag", 640 + "-----" + 480);
				// When 640x480 is not listed, the camera keeps its default preview size, and the
				// crop in myJpegCallback then works on whatever size arrives.
				if (isSizeSupported(parameters.getSupportedPreviewSizes(), 640, 480)) {
					parameters.setPreviewSize(640, 480);
				}
				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.set("jpeg-quality",100);        // 设置照片质量
				if (isSizeSupported(parameters.getSupportedPictureSizes(), 640, 480)) {
					parameters.setPictureSize(640, 480);
				}
				try {
					camera.setParameters(parameters);
					camera.setPreviewDisplay(surfaceHodler);
				} catch (IOException e) {
					e.printStackTrace();
				}
				camera.startPreview();
				isPreview = true;
				// Starts the repeating focus loop in autoFocusCallback1, which keeps running while
				// isPreview stays true.
				camera.autoFocus(autoFocusCallback1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The first failure asks the user to grant permissions; once a full permission round
			// has finished (checkPermissionCount is at least 1), a further failure sends the user
			// to the app's system settings page and closes this screen.
			if(checkPermissionCount<1){
				checkPermissionDialog();
			}else{
				Intent intent = new Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivityForResult(intent, 601);
				finish();
			}

		}
	}
	private void checkPermissionDialog() {
		if(permissionDialog!=null){
			permissionDialog.dismiss();
			permissionDialog.cancel();
		}
		// Any earlier dialog is dismissed first so repeated failures never stack two dialogs.
		permissionDialog = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("当前应用还没有拍照权限，是否赋予权限？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkPermissions(0);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CameraMainActivity.this.finish();
					}
				}).show();
		permissionDialog.setCanceledOnTouchOutside(false);
	}
	String[] permission;
	private int checkPermissionCount = 0;
	/**
	 * 依次申请权限列表中的权限，全部申请完成后重新初始化相机
	 */
	public void checkPermissions(int index) {
		Log.d("tag","权限异常-开始检查");
		// The permission list is fetched only once and reused by later rounds.
		if(permission==null || permission.length<1){
			permission = PermissionsHelper.getPermisson(this);
		}
		permissionIndex = index;

		if(index < permission.length){
			if (ContextCompat.checkSelfPermission(this, permission[index]) != PackageManager.PERMISSION_GRANTED) {
				Log.d("tag", "checkPermissions2---------无权限  开始申请:" + permission[index]);
				ActivityCompat.requestPermissions(this, new String[]{permission[index]}, index);
			}else{
				Log.d("tag", "checkPermissions2---------有权限  重新申请:" + permission[index]);
				ActivityCompat.requestPermissions(this, new String[]{permission[index]}, index);
			}
		} else {
			permissionIndex = 0;
			checkPermissionCount++;
			initCamera();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		Log.d("tag","-------onRequestPermissionsResult------");

		//判断是否为我们的业务请求,就是请求权限时的整形标识

		if (requestCode == permissionIndex) {
			Log.d("tag","权限-申请结束");
			checkPermissions(requestCode + 1);
		}
	}
	/** 对焦完成后定时重新对焦 */
	Camera.AutoFocusCallback autoFocusCallback1 = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			new Handler().postDelayed(new Runnable() {//5秒后自动对焦
				@Override
				public void run() {
					try {
						if (isPreview) {
							CameraMainActivity.this.camera.autoFocus(autoFocusCallback1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 5000);

		}
	};

	/**
	 * Takes the picture as soon as focusing completes, passing the JPEG to myJpegCallback.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			try {
				CameraMainActivity.this.camera.takePicture(null, null, myJpegCallback);  //拍照
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Rounds to the nearest whole number through DecimalFormat, which uses half-even rounding by
	 * default, so 2.5 becomes 2 and 3.5 becomes 4.
	 */
	public static int DoubleFormatInt(Double d)
	{
		DecimalFormat df2 = new DecimalFormat("######0");
		return Integer.parseInt(df2.format(d));
	}

	public void capture() {
		try {
		    if(camera!=null) {
                // For the back camera isPreview is cleared before the shot, which stops the
                // 5-second refocus from firing during capture; the front camera path leaves it
                // set.
                if(cameraType==1) {
                    Log.i("tag","capture----");
                    camera.takePicture(null, null, myJpegCallback);
                }else{
                    isPreview = false;
                    camera.takePicture(null, null, myJpegCallback);
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the preview, reports RESULT_CANCELED to the caller and closes the screen; the
	 * overridden finish then releases the camera.
	 */
	public void cancel() {
		try {
			camera.stopPreview();
			isPreview = false;
			setResult(RESULT_CANCELED);
			finish();
			AfterCamerOpen=false;
			take.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Decodes the JPEG, crops the frame region, writes it to fileName at quality 85, stops the
	 * preview and then either runs recognition on the saved file (ocrConfig "2") or sends a Base64
	 * copy to LightJSAPI and ends the screen.
	 */
	Camera.PictureCallback myJpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				Bitmap btTemp = BitmapFactory.decodeByteArray(data, 0,
						data.length);
				Log.e("tag", "fileName=" + fileName);
				File myCaptureFile = new File(fileName);
				Bitmap bt = null;
				try {
					myCaptureFile.createNewFile();

					FileOutputStream fos = new FileOutputStream(myCaptureFile);
					// 源文件长、宽（点击拍照时）
					int btHeight = btTemp.getHeight();
					int btWidth = btTemp.getWidth();
					Log.d("tag","btWidth:"+btWidth+"-----"+"btHeight:"+btHeight);
					// The crop assumes a landscape image where width exceeds height. Traced for
					// 640x480: space = 160, pic_x = round(80*0.8) = 64, pic_y = round(80*0.8) =
					// 64, pic_w = 480 + 32 = 512 and pic_h = 320 + 32 = 352. That gives a 512x352
					// region starting at (64,64).
					int space = btWidth-btHeight;
					// 按比例裁剪出取景框区域
					int pic_x = DoubleFormatInt(space/2*0.8);
					int pic_y = DoubleFormatInt(btHeight/6*0.8);
					int pic_w = btHeight + DoubleFormatInt(space/2*0.4);
					int pic_h = btHeight*2/3 + DoubleFormatInt(btHeight/6*0.4);
					bt = Bitmap.createBitmap(btTemp, pic_x, pic_y,
							pic_w, pic_h);
					Log.d("tag","pic_w:"+pic_w+"-----"+"pic_h:"+pic_h);
					bt.compress(Bitmap.CompressFormat.JPEG, 85, fos);
					fos.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
				camera.stopPreview();

				// The Base64 string comes from the cropped bitmap, not from the saved file, so it
				// exists even when the recognition path is taken.
				String imageBase64 = ImageUtil.getZoomImageBase64(bt, 200.0);      // 压缩图片


				LightJSAPI lightJSAPI = SelectDialog.getInstenes()
						.getLightJSAPI();

				// ocrConfig "2" routes the saved file to doShiBie, which finishes the screen
				// itself; every other value takes the direct image-return path.
				if(ocrConfig.equals("2")){
					doShiBie(fileName);
				}else{
					if (lightJSAPI != null){
						lightJSAPI.sendImgResult(imageBase64);
					}
					doEnd();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/** 释放摄像头资源,结束拍照 */
	final void doEnd() {
		// Re-enables the shutter before finishing, in case the activity is reused.
		AfterCamerOpen=false;
		take.setEnabled(true);
		this.finish();
	}

	/**
	 * 识别图片
	 *
	 * @param fileDir
	 */
	final void doShiBie(String fileDir) {
		// Runs getCS on a background thread and closes the screen in onPostExecute on the UI
		// thread, after the result has been sent.
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected Void doInBackground(Void... params)
			{
				HashMap<String, String> rt = new Bank().getCS(fileDir, ocrConfig, idcardType);
				// State "1" sends result and msg; any other state sends srcresult and result, so
				// the two outcomes use different keys of the same map.
				if(rt.get("state").equals("1")){
					LightJSAPI lightJSAPI = SelectDialog.getInstenes().getLightJSAPI();
					if (lightJSAPI != null) {
						lightJSAPI.sendResult(null,rt.get("result"),rt.get("msg"));
					}
				}else{
					LightJSAPI lightJSAPI = SelectDialog.getInstenes().getLightJSAPI();
					if (lightJSAPI != null) {
						lightJSAPI.sendResult(null,rt.get("srcresult"),rt.get("result"));
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result)
			{
				CameraMainActivity.this.finish();
			}
		}.execute();
	}

	/**(合合识别)
	 * 识别图片
	 *
	 * @param fileDir
	 */
	final void hhShiBie(String fileDir) {
        String filePathTmp = ImgFileUtils.HH_DIR_TMP;
        Log.d("tag", "filePathTmp:"+filePathTmp);

        // Initialisation runs only while the cached code is non-zero, so a failed attempt is
        // retried on the next call.
        if (hhStatusCode != 0) {
            hhStatusCode = ICCardUtil.initICCardRecognizer(getApplication(), HSOBMManager.APP_KEY_HH, R.raw.classifier, new File(filePathTmp));
            Log.d("tag", "【合合识别SDK初始化】："+hhStatusCode);
        }


        if (hhStatusCode == 0)
        {
            Log.d("tag", "【开始识别身份证】："+fileDir);
            ICCardUtil.recognizeCard(fileDir, new CardInfoCallBack()
            {
                @Override
                public void Done(int status, ICardInfo iCardInfo)
                {
                    Log.d("tag", "【识别结果-回调】："+status);
                    HashMap<String,String> map =new HashMap<>();
                    // Status 0 fills the card fields; any other status produces a map holding only
                    // "status", so the receiver can tell the two cases apart by key.
                    if (status == 0)
                    {
                        map.put("name",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NAME));
                        map.put("sex",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_SEX));
                        map.put("nation",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NATIONALITY));
                        map.put("birth",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_BIRTH));
                        map.put("address",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_ADDRESS));
                        map.put("cardNo",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NUMBER));
                        map.put("issuer",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_ISSUER));
                        map.put("validDate",iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_VALID_DATE));
                    }
                    else
                    {
                        map.put("status",status+"");
                    }
                    LightJSAPI lightJSAPI = SelectDialog.getInstenes().getLightJSAPI();
                    if (lightJSAPI != null) {
                        lightJSAPI.sendIdentityResult(map);
                    }
                }
            });
        }else{
            dialog("识别系统初始化失败："+hhStatusCode);
        }
	}

	public void dialog(final String msg) {
		// The dialog is posted through ObmActivity's UI thread but built on this activity, so it
		// works when called from a background callback.
		ObmActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(CameraMainActivity.this)
						.setMessage(msg)
						.setNegativeButton("退出",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										CameraMainActivity.this.finish();
									}
								}).create().show();
			}
		});
	}

	@Override
	public void finish() {
		try {
			// Releases the camera when a preview is running, and clears isPreview so the refocus
			// loop stops.
			if (isPreview) {
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
				camera = null;
				isPreview = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		fileName = null;
		showTips = null;
		surfaceHodler = null;
		sView = null;
		// Second release for the case where a camera is open but isPreview is already false, for
		// example after a back-camera capture. This makes finish the one point that always frees
		// the device, whether it is reached from cancel, doEnd, onStop or surfaceDestroyed.
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.finish();
	}

	/** 获取屏幕尺寸 */
	public void getWinSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// These pixel sizes drive every layout size below; both onSetContentView and setLineImage
		// read them.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/** 初始化UI */
	@Override
	protected void onSetContentView(Context con, ViewGroup body) {
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.hsobm_camera_main);
			txt_cameraMsg = (TextView) findViewById(R.id.cameraMsg);      // 显示字
			txt_cameraMsg.setText(showTips);
			getWinSize();

			SurfaceView sv = ((SurfaceView) findViewById(R.id.sView));    // 相机图像
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sv.getLayoutParams(); // 获取布局参数
			// The preview width is set to 4/3 of the screen height to match the 640x480 aspect
			// ratio, so the image is not stretched. Example: a screen height of 1080 gives a
			// 1440x1080 surface.
			lp.width = screenHeight * 4 / 3;           // 640*480
			lp.height = screenHeight;
			sv.setLayoutParams(lp);

			take = (ImageView) findViewById(R.id.take);
			take.setOnClickListener(this);
			cancel = (Button) findViewById(R.id.cancel);
			cancel.setOnClickListener(this);

			TextView view = (TextView) findViewById(R.id.cameraMsg);
			RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) view.getLayoutParams(); // 获取布局参数
			lp1.width = screenHeight * 4 / 3;
			lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setLayoutParams(lp1);
			view.bringToFront();

			sView = ((SurfaceView) findViewById(R.id.sView));    // 相机图像
			RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) sView.getLayoutParams(); // 获取布局参数
			lp2.width = screenHeight * 4 / 3;
			lp2.height = screenHeight;
			sView.setLayoutParams(lp2);
			sView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			// The camera cannot be opened until the surface exists, so initCamera is started from
			// surfaceCreated. Losing the surface closes the whole screen.
			surfaceHodler = sView.getHolder();
			// 监听界面变化
			surfaceHodler.addCallback(new SurfaceHolder.Callback() {
				@Override
				public void surfaceCreated(SurfaceHolder holder) {
					initCamera();
				}
				@Override
				public void surfaceChanged(SurfaceHolder holder, int format, int width,
										   int height) {
				}
				@Override
				public void surfaceDestroyed(SurfaceHolder holder) {
					CameraMainActivity.this.finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onInitPage() {
		ocrConfig = mInputParam.optString("ocrConfig");
		idcardType = mInputParam.optString("idcardType");
        // Only the exact string "0" sets isFront; a missing value arrives from optString as an
        // empty string and sets it false.
        if(idcardType.equals("0"))isFront=true;
        else isFront=false;

        picType = mInputParam.optString("picType");
		String filePath = mInputParam.optString("filePath");
		String picNo = mInputParam.optString("picNo");
		photoType = mInputParam.optInt("photoType");
		cameraType = mInputParam.optInt("cameraType");
		String photoName = mInputParam.optString("photoName");
		Log.i("tag","摄像头："+cameraType);
		Log.i("tag","照片类型："+photoType);

		if(photoType == 0){  // 证件照(0)
			if(photoName!=null && !photoName.equals("")){
				showTips = "请将<font color='#33CFFF'>\""+photoName+"\"</font>置于框内,对齐边缘并避免反光";
			}else{
				showTips = "请将身份证置于框内,对齐边缘并避免反光";
			}
		}else if (photoType == 1){  // 合影（1）
			showTips="请尽量将头部处于居中位置";
		}

		if(txt_cameraMsg != null) txt_cameraMsg.setText(Html.fromHtml(showTips));
		setLineImage();

		// The path and number are joined with no separator, so filePath must already end with one.
		// For example, "/dir/" and "3" give "/dir/3.jpg".
		fileName = filePath + picNo + ".jpg";
		try {
			File myCaptureFile = new File(fileName);
			// Any earlier file with that name is deleted and an empty one created, so a cancelled
			// shot never leaves an old image under this name.
			if (myCaptureFile.exists()) {
				myCaptureFile.delete();
			}
			File path = new File(filePath);
			if (!path.exists()) {
				path.mkdirs();
			}
			myCaptureFile.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 区分拍照灰色显示背景
	 *
	 */
	private void setLineImage(){
		// Sizes an overlay from screenHeight, so getWinSize must already have run. Traced for
		// 1920x1080 with picType "0": the width is 1440 - 274 = 1166, the top margin is 303, and
		// the image is 330 wide by 413 high.
		if(picType.equals("0")) {
		    int height = screenHeight * 4 / 3;
			RelativeLayout frame = (RelativeLayout) findViewById(R.id.touxiang_layout);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frame.getLayoutParams(); // 获取布局参数
			//两侧灰色
			lp.width = screenHeight*4/3 - screenWidth/7;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.setMargins(0,screenHeight*9/32,0,0);
			frame.setLayoutParams(lp);
			frame.setVisibility(View.VISIBLE);
			ImageView image = (ImageView) findViewById(R.id.touxiang);
			RelativeLayout.LayoutParams lp_img = (RelativeLayout.LayoutParams) image.getLayoutParams();
			lp_img.height = screenHeight*18/47;
			lp_img.width = screenHeight*72/235;
			Log.d("tag","tx---Height:"+screenHeight*18/47);
			Log.d("tag","tx---width:"+screenHeight*72/235);
			image.setLayoutParams(lp_img);
		}else
			if(picType.equals("1")){
			int height = screenHeight * 4 / 3;
			RelativeLayout frame = (RelativeLayout) findViewById(R.id.guohui_layout);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frame.getLayoutParams(); // 获取布局参数
			lp.width = screenHeight*4/3 - screenWidth/6 ;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.setMargins(screenHeight/4,screenHeight/4,0,0);
			frame.setLayoutParams(lp);
			frame.setVisibility(View.VISIBLE);
			ImageView image = (ImageView) findViewById(R.id.guohui);
			RelativeLayout.LayoutParams lp_img = (RelativeLayout.LayoutParams) image.getLayoutParams();
			lp_img.height = screenHeight*25/132;
			lp_img.width = screenHeight*25/132;
			Log.d("tag","0----Height:"+screenHeight*25/132);
			image.setLayoutParams(lp_img);
		}
	}

	private int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
		return (int)(dp * scale + 0.5f);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			AfterCamerOpen=false;
			if(take!=null) {
				take.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen always ends it, so the camera is never held while in the background.
		finish();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.take){
			// The shutter is disabled until the capture finishes or the screen resumes, which
			// blocks a second takePicture on the same camera.
			if(!AfterCamerOpen) {
				AfterCamerOpen = true;
				take.setEnabled(false);
				capture();
			}
		}else if (v.getId()==R.id.cancel){
			cancel();
		}
	}

	@Override
	public void setScreenOritention() {
		// Forces landscape, which the 4:3 surface sizing and the crop maths depend on.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("tag", "【释放合合SDK缓存】onDestroy");
		// The recognizer is released only on the "2" path, matching the path that may have
		// initialised it.
		if(ocrConfig != null && ocrConfig.equals("2")){
			ICCardUtil.releaseICCardRecognizer();
		}
	}
}
