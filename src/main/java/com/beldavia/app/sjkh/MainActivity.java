/*
 * Runs an account-opening web flow inside a full-screen WebView and answers the page's native
 * requests: camera or gallery photos, QR scanning, video sessions and certificate operations.
 * onCreate reads the launch extras, shows a fading logo, builds the home URL and registers the
 * JavaScript bridges. checkAndRequestPermission and onRequestPermissionsResult share the
 * has*Permission flags and read the picType and map fields, so those fields need values before
 * keys 1 or 2 are dispatched. onActivityResult either passes a result to a JavaScript function or
 * compresses the chosen image into uploadDir and hands it to ImageUploader with cookies built from
 * cookieString. Work that touches the page is posted to cwjHandler as runnables.
 */
package com.beldavia.app.sjkh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.beldavia.app.sjkh.common.AppLog;
import com.beldavia.app.sjkh.handle.CertHandle;
import com.beldavia.app.sjkh.handle.IOpenAccountResponseHandler;
import com.beldavia.app.sjkh.handle.JtoJHandle;
import com.beldavia.app.sjkh.handle.ResetHandler;
import com.beldavia.app.sjkh.ui.CameraActivity;
import com.beldavia.app.sjkh.ui.MainWebViewClient;
import com.beldavia.app.sjkh.ui.VideoActivity;
import com.beldavia.app.sjkh.util.BitmapCompressor;
import com.beldavia.app.sjkh.util.ImageUploader;
import com.beldavia.app.sjkh.util.MediaPathResolver;
import com.beldavia.app.sjkh.util.ResourceUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.loopj.android.http.PersistentCookieStore;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Static reference to the most recently created activity, assigned in onCreate after the
	 * version check passes.
	 */
	public static MainActivity instance;
	
	WebView webView;
	/**
	 * Passed unchanged to ImageUploader.upload with every image.
	 */
	String uploadCallback;

	/**
	 * Created lazily by showProgressDialog, so it stays null until the first call.
	 */
	public ProgressDialog progressDialog;

    /**
     * Image being processed: launchCamera points it at the camera output file, and the gallery
     * branch of onActivityResult points it at the picked file; the shared compress-and-upload step
     * reads it for both.
     */
    private File tempFile;

    public static final String PIC_PREVIEW = "_preview";
    public static final String PIC_TYPE_FRONT = "front";//身份证正面照
    public static final String PIC_TYPE_BACK = "back";//身份证背面照
    public static final String PIC_TYPE_FACE = "face";//人脸照
    public static final String PIC_TYPE_SIGN_PIC = "signature";//签名照
    public static final String PIC_TYPE_ID = "id";//身份证
    public static final String PIC_TYPE_BANK = "bank";//银行卡
    public static final String PIC_TYPE_ATTR3 = "attr3";//拍照图片
    public static final String PIC_TYPE_ATTR4 = "attr4";//拍照图片
    public static final String PIC_TYPE_ATTR5 = "attr5";//拍照图片
    /**
     * Used only for picType "20", where it becomes "ade_" followed by adeId.
     */
    public static final String PIC_TYPE_ATTR6 = "ade";//拍照图片
    public static final String PIC_TYPE_FINANCE = "finance";//客户号证件拍照
    public static final String PIC_TYPE_OTHRE = "other";//其它
    /**
     * Page-supplied code: launchCamera uses it in the temp file name, and onActivityResult maps it
     * to an upload type.
     */
    String picType;
    /**
     * cookieDomain and cookiePath are stamped on every cookie that buildCookieStore creates.
     */
    private String cookieDomain;
    private String cookiePath;
    /**
     * Request parameters handed to wvHasClickEnventImpl once the permission checks for video (key
     * 2) succeed.
     */
    public Map map;

    private final String mimeType = "image/*";
    /**
     * Extra names under which CameraActivity receives the output path and the picture number.
     */
    private String fileNameKey = "fileFullName";
    private String pictureNoKey = "pictureNo";

	//request code
	private final int REQ_MULTI_PERMISSION = 9;
	/**
	 * Also serves as the permission request code for the storage request made by key 0 (version
	 * check).
	 */
	private final int REQ_GALLERY = 10;		// 选取图库返回
	private final int REQ_CAMERA = 11;		// 拍照返回
	/**
	 * Besides audio permission requests, this code is the activity request code for the QR
	 * scanner, so scan results arrive in the REQ_AUDIO branch of onActivityResult.
	 */
	private final int REQ_AUDIO = 12;
	private final int REQ_STORAGE = 13;		// 申请sd卡读写返回
	/**
	 * Permission request code for the camera request made before scanning; a grant starts the
	 * scanner.
	 */
	private final int REQ_QRCODE = 14;		// 申请照相返回
	private final int REQ_VIDEO = 15;		// 视频见证返回

	/**
	 * Grants are cached across calls by checkAndRequestPermission and onRequestPermissionsResult;
	 * no shown code sets them back to false.
	 */
	private boolean hasStoragePermission = false;
	private boolean hasCameraPermission = false;
	private boolean hasAudioPermission = false;

	/**
	 * Camera output goes to tempDir; compressed copies for upload go to uploadDir under the same
	 * file name.
	 */
	private String tempDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
	private String uploadDir = Environment.getExternalStorageDirectory().getPath() + "/upload_image";

	public Context context;
	public MainActivity mainActivity;

	public JtoJHandle jtoJHandle;
	public CertHandle certHandle;
	ImageUploader imageUploader;
	/**
	 * Created while the activity is being constructed, so posted runnables run on the main thread,
	 * where WebView calls must happen.
	 */
	public final Handler cwjHandler = new UrlLoadHandler(this);

	private String schemeName = "";
	String appCacheDir = "";
	String homeUrl = "";
	RelativeLayout rootLayout;
	ImageView logoView;
	/**
	 * mainViewRefreshed, alphaDone and alpha hold the state of the logo fade driven through
	 * alphaHandler.
	 */
	boolean mainViewRefreshed = false;
	boolean alphaDone = false;
	int alpha = 0;
	/**
	 * When non-null, finish() starts this activity with the credentials instead of setting a
	 * result code.
	 */
	public Class toPageClass;
	String username;
	String password;

	/**
	 * mobileNo and channel are static, so a value survives into later instances until a launch
	 * extra replaces it.
	 */
	public static String getMobileNo() {
		return mobileNo;
	}


	public static void setMobileNo(String mobileNo) {
		MainActivity.mobileNo = mobileNo;
	}

	static String mobileNo;
	static String channel;

	/**
	 * Chooses result code 1111 over 2222 in finish(); completeTask sets it.
	 */
	boolean resultOk = false;


	IOpenAccountResponseHandler openAccountHandler;
	/**
	 * Does nothing while schemeName is empty; otherwise it opens a VIEW intent on schemeName
	 * followed by "://".
	 */
	public void schemeCallBack(){
		if(!"".equals(schemeName)){
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(schemeName+"://"));
			startActivity(intent);
		}
	}
	/**
	 * The storage request for key 0 is only started here; the version-check runnable is posted
	 * straight away and does not wait for the user's answer.
	 */
	public void checkVersion(String jsonStr){
		checkAndRequestPermission(0);
		Runnable runnable = new CheckVersionRunnable(this, jsonStr);
		cwjHandler.post(runnable);
	}
	/**
	 * Both buttons of the back-key exit dialog share this listener.
	 */
	DialogInterface.OnClickListener exitDialogListener = new DialogFinishListener(this);



	/**
	 * Prefixes "javascript:" and posts the load to cwjHandler; clearHistory runs at once, before
	 * the posted load.
	 */
	public void callJSFunc(String jsFunc){
		StringBuffer sb = new StringBuffer("javascript:");
		sb.append(jsFunc);
		Runnable runnable = new LoadUrlRunnable(this, sb);
		cwjHandler.post(runnable);
		webView.clearHistory();
	}
	/**
	 * Semicolon-separated name=value pairs that buildCookieStore turns into cookies for each
	 * upload.
	 */
	String cookieString ;

    @Override
    public void onClick(View v) {}


	public void clearCookieImpl(){
        Runnable cookieInitRunnable = new CookieInitRunnable(this);
        cwjHandler.post(cookieInitRunnable);
	}
	
	/**
	 * Marks the page as ready and sends message 102 to alphaHandler.
	 */
	public void refreshMainView(){
		mainViewRefreshed = true;
		alphaHandler.sendEmptyMessage(102);

	}

	Handler alphaHandler = new ViewStateHandler(this);
	/**
	 * Raises the logo alpha by 5 and asks for the next step 30 ms later until it reaches 255. From
	 * 0 that is 51 calls with 50 delays, about 1.5 seconds, ending with alpha clamped to 255 and
	 * alphaDone set.
	 */
	public void updateAlpha(){
		alpha += 5;
		if(alpha< 255){
			alphaHandler.sendEmptyMessageDelayed(-100, 30);
		}
		else{
			alpha = 255;
			alphaDone = true;
		}
	}
	/**
	 * Configures the WebView for the page: JavaScript, DOM storage, an app cache in a private
	 * directory, file access and the shared client objects.
	 */
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	public void initWebView(WebView webView){
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(layoutParams);
		WebSettings webSetting = webView.getSettings();
		webSetting.setRenderPriority(RenderPriority.HIGH);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setDomStorageEnabled(true);// 开启本地DOM存储

		// 1024 * 1024 * 5 gives a cache limit of 5,242,880 bytes.
		webSetting.setAppCacheMaxSize(1024 * 1024 * 5);// 设置缓冲大小，我设的是5M
		// getDir creates the private directory if needed; its path becomes the app cache path.
		File dir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
		appCacheDir = dir.getPath();
		webSetting.setAppCachePath(appCacheDir);

		webSetting.setAllowFileAccess(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

		// Kept in a field because onCreate later hands the same client to ResetHandler.
		webViewClient = new MainWebViewClient(this);
		webView.setWebViewClient(webViewClient);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(new MainWebChromeClient(this));
	}

	// 判断当前前台是否为桌面
	public boolean isHome(){
		// Collects the package of every activity that answers the HOME intent, then checks whether
		// the top activity of the most recent running task belongs to one of them.
		List<String> homePackages = new ArrayList<String>();
		PackageManager packageManager = getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for(ResolveInfo resolveInfo : resolveInfos){
			homePackages.add(resolveInfo.activityInfo.packageName);
			System.out.println(resolveInfo.activityInfo.packageName);
		}
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		return homePackages.contains(runningTasks.get(0).topActivity.getPackageName());
	}



	/**
	 * On API 17 or lower only a notice dialog is shown and nothing else is built, so every field
	 * set below stays at its default.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您的系统版本过低，暂只支持android4.3及以上版本系统，谢谢。").setPositiveButton("知道了", new DialogFinishListener(this)).setOnKeyListener(new BackKeyListener(this)).create().show();
		}
		else{
			requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉窗口标题
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// A packName extra sets the package that ResourceUtil resolves resources against;
			// otherwise it is taken from the application context. This must happen before any
			// ResourceUtil lookup below.
			String newApkPackName = getIntent().getStringExtra("packName");
			if(newApkPackName != null && !"".equals(newApkPackName)){
				ResourceUtil.setPackageName(newApkPackName);
			}
			else{
				ResourceUtil.initFromContext(getApplicationContext());
			}

			// Set before the handlers are built, because they receive context.
			instance = this;
			context = this;
			mainActivity = this;

	    	certHandle = new CertHandle(context);
			jtoJHandle = new JtoJHandle(context);
			imageUploader = new ImageUploader(this);
			// Read once here for buildCookieStore.
			cookieDomain = ResourceUtil.getString(this, "R.string.crh_server_domain");
			cookiePath = ResourceUtil.getString(this, "R.string.crh_cookie_path");

			// AppLog must be initialised before the first log call on the next line.
			AppLog.init(this);

			AppLog.log("启动系统");
			// Click events that the page reports to jtoJHandle are passed to ClickEventListener.
			jtoJHandle.setWvClientClickListener(new ClickEventListener(this));
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rootLayout = new RelativeLayout(this);
			rootLayout.setLayoutParams(layoutParams);
			rootLayout.setBackgroundResource(ResourceUtil.getDrawableId("R.drawable.bg"));


			setContentView(rootLayout);
			logoView = new ImageView(this);
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			logoView.setLayoutParams(layoutParams);
			logoView.setPadding(50, 0, 50, 0);
			logoView.setScaleType(ScaleType.CENTER_INSIDE);
			// The logo starts fully transparent; message -100 starts the fade loop through
			// alphaHandler.
			logoView.setAlpha(alpha);
			rootLayout.addView(logoView);
			alphaHandler.sendEmptyMessage(-100);

			// Only present extras overwrite the static fields, so an absent extra keeps the value
			// from an earlier launch.
			String newMobileNo = getIntent().getStringExtra("mobileNo");
			if(newMobileNo != null){
				mobileNo = newMobileNo;
			}

			String newChannel = getIntent().getStringExtra("channel");
			if(newChannel != null){
				MainActivity.channel = newChannel;
			}

			// username and password are stored only so finish() can pass them on to toPageClass.
			String keyStr = getIntent().getStringExtra("username");
	        if ( keyStr != null )
	        	username = keyStr ;

	        keyStr = getIntent().getStringExtra("password");
	        if ( keyStr != null )
	        	password = keyStr ;

	        // The next activity is looked up by class name; a failed lookup is logged and
	        // toPageClass keeps its earlier value, null by default.
	        keyStr = getIntent().getStringExtra("nextActivityName");
	        if(keyStr != null && !keyStr.trim().equals("")){
		        try {
					toPageClass = Class.forName(keyStr);
				} catch (Exception e) {
					AppLog.log("MainActivity 获取class异常："+keyStr+"\n\t"+e.getMessage());
					e.printStackTrace();
				}
	        }else{
	        	toPageClass = null ;
	        }


	        // Kept only when the serialized extra actually implements the handler interface;
	        // anything else leaves it null.
	        Serializable openAccountSerializable = getIntent().getSerializableExtra("openAccountResponseHandler");

	        if(openAccountSerializable != null && openAccountSerializable instanceof IOpenAccountResponseHandler){
	        	openAccountHandler = (IOpenAccountResponseHandler) openAccountSerializable;
	        }
	        else{
	        	openAccountHandler = null;
	        }

			webView = new WebView(this);
			initWebView(webView);
			String urlDomain = ResourceUtil.getString(this, "R.string.crh_server_domain");
			String urlPort = ResourceUtil.getString(this, "R.string.crh_server_port");
			String httpsState = ResourceUtil.getString(this, "R.string.crh_video_ishttps");

			String httpHead = "http://";
			String httpEnd = "";

			if(urlPort !=  null && !"".equals(urlPort.trim())){
				httpEnd = ":"+urlPort;
			}
			if(httpsState.equals("1")){
				httpHead = "https://";
			}
			String HOST = httpHead+urlDomain+httpEnd;

			// brokerId, mobile and channel are appended to this fixed path and query in that
			// order.
			homeUrl = HOST+"/indexnew?checkBrokerIdFlag=false&registerWay=5" + "&sdkVersion=20180801";
			String  brokerId= getIntent().getStringExtra("brokerId");
			// A missing brokerId ends the activity; finish() here also forwards to toPageClass or
			// sets the result code.
			if(brokerId==null){
				finish();
			}else{
				homeUrl += "&brokerId="+brokerId;
			}

			// Read from the intent again rather than from the static field, so a number left over
			// from an earlier launch is not appended.
			String  mobile= getIntent().getStringExtra("mobileNo");
			if(mobile!=null){
				homeUrl += "&mobile="+mobile;
			}

			// This local variable hides the static channel field within the rest of the method.
			String  channel= getIntent().getStringExtra("channel");
			if(channel!=null){
				homeUrl += "&channel="+channel;
			}
			webView.loadUrl(homeUrl) ;

	        // The bridges are visible to page scripts as the globals jtoJHandle and reset.
	        webView.addJavascriptInterface(jtoJHandle, "jtoJHandle");
			webView.addJavascriptInterface(new ResetHandler(webView,this,homeUrl,webViewClient), "reset");
		}
	}

	
	/**
	 * Appended to "ade_" when picType is "20".
	 */
	String adeId;
	
	/**
	 * The picked image comes back to onActivityResult under REQ_GALLERY.
	 */
	private void openGallery(){
		Intent openGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
		openGalleryIntent.setType(mimeType);
		startActivityForResult(openGalleryIntent, REQ_GALLERY);
	}
	
	/**
	 * Writes to tempDir/temp<pictureNo>.jpg, for example temp0.jpg for "0". The old file is
	 * deleted first so a stale photo cannot pass the non-empty length check in onActivityResult.
	 */
	private void launchCamera(String pictureNo){
		String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
        	StringBuffer fileName = new StringBuffer("temp");
        	fileName.append(pictureNo);
        	fileName.append(".jpg");
        	tempFile = new File(tempDir, fileName.toString());
        	tempFile.delete();
    		if( !tempFile.exists() ){
    			try {
    				File desDirectory = new File(tempDir);
    				if(!desDirectory.exists()){
    					desDirectory.mkdirs();
    				}
    				tempFile.createNewFile();
    			} catch (IOException e) {
    				e.printStackTrace();
    				Toast.makeText(this, "照片创建失败!", Toast.LENGTH_LONG).show();
    				AppLog.log("目录[saveDir]创建失败...");
    				return ;
    			}
    		}
    		
			// VERSION_CODES.O is 26, so API 11 to 26 uses the in-app CameraActivity unless
			// pictureNo is "20" or contains "finance_" or "ine_". For example "0" on API 26 uses
			// CameraActivity, while any picture on API 28 uses the system camera.
			int SDK_INT = android.os.Build.VERSION.SDK_INT;
			if(SDK_INT>10 && SDK_INT<=android.os.Build.VERSION_CODES.O && !"20".equals(pictureNo) && !pictureNo.contains("finance_") && !pictureNo.contains("ine_")){
				Intent intent = new Intent(this, CameraActivity.class);
				intent.putExtra(fileNameKey, tempFile.getPath());
				intent.putExtra(pictureNoKey, pictureNo);
				startActivityForResult(intent, REQ_CAMERA);
			}else{
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri fileUri = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					fileUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", tempFile);  //通过FileProvider创建一个content类型的Uri
				} else {
					fileUri = Uri.fromFile(tempFile);
				}
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				startActivityForResult(intent, REQ_CAMERA);
			}
        }else {
        	Toast.makeText(this, "sdcard无效或没有插入", Toast.LENGTH_SHORT).show();
        	AppLog.log("sdcard无效或未插入");
        }
	}
	
	/**
	 * Accepts a name whose text after the last dot is "jpg" in any case, and also any name without
	 * a dot: "a.JPG" and "photo" pass, "a.jpeg" fails.
	 */
	private class JpgFileFilter implements FileFilter{

		@Override
		public boolean accept(File pathname) { 
			return accept(pathname, pathname.getName());
		}
		
		public boolean accept(File pathname,String name){
			boolean flag = true;
    		int position = name.lastIndexOf(".");
    		if(position>=0){
    			name = name.substring(position+1);
    			flag=name.equalsIgnoreCase("jpg");
    		}
    		return flag;
		}
	}
	
	/**
	 * Cancelled or failed results are ignored. For codes other than camera and gallery, REQ_AUDIO
	 * (the QR scanner) and REQ_VIDEO pass the "result" extra to page functions and then stop.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) return;
		
		if ( requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) {
			//扫码登录
			if (requestCode == REQ_AUDIO) {
				String result = data.getStringExtra("result");
				// String.valueOf turns a missing result into "null"; toJsStringLiteral keeps
				// quotes and other characters inside the string literal.
				callJSFunc("QRCodeLogin(" + toJsStringLiteral(String.valueOf(result)) + ");");
			}
			if (requestCode == REQ_VIDEO) {
				callJSFunc("videoCallBack(" + toJsStringLiteral(String.valueOf(data.getStringExtra("result"))) + ");");
			}
			return;
		}
		
		// Turns the returned URI into a file system path so it can be decoded and copied like a
		// camera file.
		if (requestCode == REQ_GALLERY) {
			Uri uri = data.getData();

			String imagePath = null;
			if(mainActivity != null && uri != null){
				// From KitKat onward, document URIs are resolved per provider authority; an
				// authority that is not listed leaves the path null.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(mainActivity, uri)){
					if("com.android.externalstorage.documents".equals(uri.getAuthority())){
						String docId = DocumentsContract.getDocumentId(uri);
						// A docId such as "primary:DCIM/a.jpg" becomes the external storage root
						// plus "/DCIM/a.jpg"; any other volume leaves the path null.
						String[] split = docId.split(":");
						String type = split[0];
						if("primary".equalsIgnoreCase(type)){
							imagePath = Environment.getExternalStorageDirectory()+"/"+split[1];
						}
					}
					else if("com.android.providers.downloads.documents".equals(uri.getAuthority())){
						String docId = DocumentsContract.getDocumentId(uri);
						try {
							// The docId is used as a numeric row id under public downloads; a
							// non-numeric id yields a null path and the "not found" toast.
							Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
							imagePath = MediaPathResolver.getDataColumn(mainActivity, contentUri ,null ,null);
						} catch (NumberFormatException e) {
							imagePath = null;
						}
					}
					else if("com.android.providers.media.documents".equals(uri.getAuthority())){
						String docId = DocumentsContract.getDocumentId(uri);
						// A docId such as "image:42" queries the images collection with _id = 42;
						// a type other than image, video or audio leaves contentUri null.
						String[] split = docId.split(":");
						String type = split[0];

						Uri contentUri = null;
						if("image".equals(type)){
							contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						}
						else if("video".equals(type)){
							contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
						}
						else if("audio".equals(type)){
							contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
						}


						imagePath = MediaPathResolver.getDataColumn(mainActivity, contentUri, "_id=?", new String[]{split[1]});
					}

				}
				else if("content".equalsIgnoreCase(uri.getScheme())){
					// For this one authority the last path segment is taken directly as the path;
					// other content URIs are resolved through the data column.
					if("com.google.android.apps.photos.content".equals(uri.getAuthority())){
						imagePath = uri.getLastPathSegment();
					}
					else{
						imagePath = MediaPathResolver.getDataColumn(mainActivity, uri, null, null);
					}
				}
				else if("file".equalsIgnoreCase(uri.getScheme())){
					imagePath = uri.getPath();
				}
			}

    		// A null or blank path stops here with a toast asking the user to choose again.
    		if ( imagePath != null && imagePath.trim().length() > 0 ) {
    			tempFile = new File(imagePath);
    		} else {
    			Toast.makeText(this, "未找到所选图片，请重新选择", Toast.LENGTH_LONG).show();
    			return ;
    		}
    		
        	String fileName = tempFile.getName();
        	// Only jpg files are uploaded; anything else stops with a toast.
        	JpgFileFilter filter = new JpgFileFilter();
        	if(!filter.accept(tempFile, fileName)){
        		Toast.makeText(this, "仅支持jpg格式的图片上传和识别，请重新选择", Toast.LENGTH_LONG).show();
        		return ;
        	}
        	
		}

		// Camera and gallery results meet here; a missing or empty file, for example when the
		// camera wrote nothing, skips the upload without a message.
		if( tempFile != null && tempFile.exists() && tempFile.length()>0){
			String srcPath = tempFile.getPath();
			// 如果输出目标文件夹不存在，则创建
			File saveDir = new File(uploadDir);
			// The copy keeps the source name, so temp0.jpg becomes upload_image/temp0.jpg and
			// replaces the copy from an earlier shot.
			File saveFile = new File(saveDir, tempFile.getName());
			if(!saveFile.exists()){
				try {
    				File desDirectory = new File(uploadDir);
    				if(!desDirectory.exists()){
    					desDirectory.mkdirs();
    				}
					saveFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					AppLog.log("目录["+saveFile.getPath()+"]创建失败...");
					// If the copy cannot be created, a gallery image aborts, but a camera image is
					// compressed over tempFile itself.
					if(requestCode == REQ_GALLERY){
						Toast.makeText(this, "照片创建失败!", Toast.LENGTH_LONG).show();
						return ;
					}
					saveFile = tempFile;					
				}
			}
			// 压缩图片
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);// 此时返回的bitmap为null
			options.inJustDecodeBounds = false;
			// 计算缩放比
			int beScale;
			// Portrait images taller than 360 divide the height by 360; all others divide the
			// width by 480. Example: 3000x4000 gives 11, which the decoder rounds down to the
			// power of two 8, so the result is 375x500. 4000x3000 gives 8 and a 500x375 result.
			// 400x300 gives 0, which is clamped to 1.
			if (options.outWidth < options.outHeight && options.outHeight > 360f) {
				beScale = (int) (options.outHeight / (float) 360);
			} else {
				beScale = (int) (options.outWidth / (float) 480);
			}
			if (beScale <= 0) {
				beScale = 1;
			}
			options.inSampleSize = beScale;

			bitmap = BitmapFactory.decodeFile(srcPath, options);
				
			boolean validImage = false;
			// Either an undecodable file or a failed compression rejects the image.
			if(bitmap != null && BitmapCompressor.compressToFile(bitmap, saveFile)!=null){
				validImage = true;
			}
			if(!validImage){
				Toast.makeText(this, "图片压缩失败，请确认所选文件是否是合法jpg文件", Toast.LENGTH_LONG).show();
				return ;
			}
			
			// Codes map as follows: "0" front, "1" back, "2" face, "3" or "99" signature, "4"
			// bank, "17" to "19" attr3 to attr5, "20" ade_<adeId>. Any other code is sent
			// unchanged.
			String uploadPicType = PIC_TYPE_OTHRE;

			if("0".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_FRONT;
			}else if("1".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_BACK;
			}else if("2".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_FACE;
			}else if("3".equalsIgnoreCase(picType) || "99".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_SIGN_PIC;
			}else if("4".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_BANK;
			}else if("17".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_ATTR3;
			}else if("18".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_ATTR4;
			}else if("19".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_ATTR5;
			}else if("20".equalsIgnoreCase(picType)){
				uploadPicType = PIC_TYPE_ATTR6+"_"+adeId;
			}else{
				if(picType.contains("finance_")){
					uploadPicType = picType;
				}else if(picType.contains("ine_")){
					uploadPicType = picType;
				}else{
					uploadPicType = picType;
				}
			}
			// Each upload gets a fresh cookie store built from the current cookieString.
			imageUploader.upload(saveFile, uploadPicType, buildCookieStore(cookieString), uploadCallback);
		}
	}
	
	private static String toJsStringLiteral(String value){
		StringBuilder sb = new StringBuilder(value.length() + 2);
		sb.append('\'');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	/**
	 * A new PersistentCookieStore is created on every call. Example: "a=1;b=2" gives cookies a=1
	 * and b=2. Pairs without "=" are skipped, and text after a second "=" is dropped. Each cookie
	 * gets the configured domain and path, version 0, and an expiry five minutes after it is
	 * built.
	 */
	private CookieStore buildCookieStore(String cookieString){
		PersistentCookieStore myCookieStore = null;
		myCookieStore = new PersistentCookieStore(this);
		if(cookieString != null){
			String[] cookies = cookieString.split(";");
			if(cookies != null){
				for(String cookieKeyValue : cookies){
					if(cookieKeyValue != null){
						String[] keyValue = cookieKeyValue.split("=");
						if(keyValue != null){
							if(keyValue.length > 1){
								BasicClientCookie newCookie = new BasicClientCookie(keyValue[0], keyValue[1]);
								newCookie.setDomain(cookieDomain);
								newCookie.setPath(cookiePath);
								Calendar calendar = Calendar.getInstance();
								calendar.add(Calendar.MINUTE, 5);
								newCookie.setExpiryDate(calendar.getTime());
								newCookie.setVersion(0);
								myCookieStore.addCookie(newCookie);
							}
						}
					}
				}
			}
		}

		return myCookieStore;
	}
	
	private MainWebViewClient webViewClient;

	
	/**
	 * Every back press opens the exit confirmation, and both buttons share exitDialogListener; the
	 * method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("温馨提示");
			alertDialog.setMessage("是否要退出开户流程？");
			alertDialog.setButton("是", exitDialogListener);
			alertDialog.setButton2("否", exitDialogListener);

			alertDialog.show();

		}
		return false;
	}
	

	/**
	 * finished is set first so that dismissProgressDialog and the video launch stop acting. Then
	 * either toPageClass starts with the credentials, or the result code is 1111 when resultOk is
	 * set and 2222 otherwise.
	 */
	@Override
	public void finish() {
		finished = true;
		
		if(toPageClass != null){
			Intent nextIntent = new Intent(this,toPageClass);
			nextIntent.putExtra("username",username);
			nextIntent.putExtra("password",password);
			startActivity(nextIntent);
		}
		else{
			setResult(resultOk?1111:2222);
		}
		
		super.finish();
	}
	/**
	 * Closes without forwarding to toPageClass or setting a result code.
	 */
	public void superFinish(){
		super.finish();	
	}

	/**
	 * Id 12 is the photo source chooser (camera or album) opened by startPictureSelect; any other
	 * id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {
		   case 12:
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        builder.setTitle("请选择照片");
		        builder.setItems(new String[]{"拍照","相册"}, new DialogChoiceListener(this));
		        
		        dialog = builder.create();
		        break;
		   default:
		       break;
		}

		return dialog;
	}
	
	/**
	 * Returns the Wi-Fi MAC with colons removed, or "000000000000" when there is no WifiManager,
	 * no connection info, an empty address or an exception.
	 */
	public String getMacAddr() {
		String mac_s = "000000000000";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = (wifi == null ? null : wifi.getConnectionInfo());
			if(info != null && !TextUtils.isEmpty(info.getMacAddress())){
				mac_s = info.getMacAddress().replace(":", "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mac_s;
	}

	protected void createProgressDialog(){
		this.progressDialog = new ProgressDialog(this);
	    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage("请稍等...");
	    this.progressDialog.setCancelable(false);
	}
	
	private boolean finished = false;
	/**
	 * The message is updated even when the dialog is already showing; nothing is shown while the
	 * activity is finishing.
	 */
	public void showProgressDialog(String message){
		if(this.progressDialog == null){
			createProgressDialog();
		}
		
		this.progressDialog.setMessage(message);
		
		if(!isFinishing() && !this.progressDialog.isShowing()){
			this.progressDialog.show();
		}
	}
	
	public void dismissProgressDialog(){
		// Dismissal is skipped once finish() has run or while the activity is finishing.
		if(!finished && this.progressDialog != null && this.progressDialog.isShowing()){
			if(!isFinishing()){
				this.progressDialog.dismiss();
			}
		}
	}

	/**
	 * The scan result returns under REQ_AUDIO and is passed to QRCodeLogin.
	 */
	public void qRCodeScannerImpl(){
		Intent intent = new Intent(this, CaptureActivity.class);
		this.startActivityForResult(intent, REQ_AUDIO);

	}

	/**
	 * Dispatches on the numeric "type" entry: 3 video session, 6 certificate password, 7 save
	 * certificate, 8 sign, 9 check SN; other values do nothing. A non-numeric type throws
	 * NumberFormatException.
	 */
	public void wvHasClickEnventImpl(Map map2) {
		int type = Integer.valueOf((String) map2.get("type"));
		if(type == 3){
			int userId = Integer.valueOf((String) map2.get("userId"));
			int empId = Integer.valueOf((String) map2.get("empNo"));
			String videoServer = (String) map2.get("videoServer");
			String videoPort = (String) map2.get("videoPort");
			String roomId = (String) map2.get("roomId");
			String pwd = (String) map2.get("pwd");

			Intent intent = new Intent();
			intent.putExtra("userId", userId);
			intent.putExtra("empId", empId);
			// An empty server becomes "", and an empty port or room becomes 0; otherwise port and
			// room must parse as integers.
			if(videoServer==null || "".equals(videoServer)){
				intent.putExtra("videoServer", "");
			}else{
				intent.putExtra("videoServer", videoServer);
			}
			if(videoPort==null || "".equals(videoPort)){
				intent.putExtra("videoPort", 0);
			}else{
				intent.putExtra("videoPort", Integer.valueOf(videoPort));
			}
			if(roomId==null || "".equals(roomId)){
				intent.putExtra("roomId", 0);
			}else{
				intent.putExtra("roomId", Integer.valueOf(roomId));
			}
			// A missing pwd only shows a toast; the launch below still goes ahead, without the pwd
			// extra.
			if(pwd==null || "".equals(pwd)){
				Toast.makeText(this, "服务器错误，密码为空，请联系开户公司，谢谢。", Toast.LENGTH_LONG).show();
			}else{
				intent.putExtra("pwd", pwd);
			}
			intent.setClass(this, VideoActivity.class);
			// No video session is started after finish(); the transition is still applied.
			if(!finished){
				startActivityForResult(intent, REQ_VIDEO);
			}
			overridePendingTransition(ResourceUtil.getAnimId("R.anim.fade"), ResourceUtil.getAnimId("R.anim.hold"));
		}

		
		if(type == 6){//证书密码
			String result = certHandle.setPassword((String) map2.get("pass"));

			// The default callback is replaced by any non-empty "callback" entry; the same rule
			// applies to types 8 and 9.
			String callback = "APP_cert.setPassCallBack";
			if(map2.get("callback")!=null&&!"".equals((String) map2.get("callback"))){
				callback = (String) map2.get("callback");
			}
			Runnable runnable = new JsCallRunnable(this, callback, result);
			cwjHandler.post(runnable);
			return;
		}
		
		if(type == 7){
			AppLog.log("MainActivity 保存证书操作 sn："+(String) map2.get("sn"));
			String pem = (String) map2.get("sn");
			String cert = (String) map2.get("cert");
			boolean saved = certHandle.saveCert(pem,cert);
			// The page is sent 0 when the certificate was saved and -1 when it was not.
			Runnable runnable = new CertCallbackRunnable(this, saved ? 0 : -1);
			cwjHandler.post(runnable);
		}
		
		if(type == 9){
			AppLog.log("MainActivity 检测SN操作："+(String) map2.get("sn"));
			String pem = (String) map2.get("sn");
			String callback = "APP_cert.certSignCallBack";
			if(map2.get("callback")!=null&&!"".equals((String) map2.get("callback"))){
				callback = (String) map2.get("callback");
			}
			
			String result = certHandle.checkSn(pem);
			
			Runnable runnable = new JsCallRunnable(this, callback, result);
			cwjHandler.post(runnable);
		}
		
		if(type == 8){//证书操作
			AppLog.log("MainActivity 私钥签名操作："+(String) map2.get("sn"));
			String text = (String) map2.get("text");
			String pem = (String) map2.get("sn");
			
			
			String callback = "APP_cert.certSignCallBack";
			if(map2.get("callback")!=null&&!"".equals((String) map2.get("callback"))){
				callback = (String) map2.get("callback");
			}
			// Sign results map as follows: "-101" gives code "-3"; "-102", "-103" or null give
			// "-2"; anything else gives "0". The raw result is sent along with the code.
			String code = "0";
			String result = certHandle.sign(pem, text);
			if("-101".equals(result)){
				code = "-3";
			}else if("-102".equals(result) || "-103".equals(result) || result==null){
				code = "-2";
			}else{
				code = "0";
			}
			Runnable runnable = new SignJsCallRunnable(this, callback, code,result);
			cwjHandler.post(runnable);
		}
		
	}

	// key: 0 版本检查  1 拍照  2 视频  3 相册  4 扫码
	private void checkAndRequestPermission(int key) {
    	// Runtime permissions exist only from API 23; below that the else branch acts on the key
    	// directly.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
    		String otherPer = "";
    		// Storage is not needed for key 4 (scan).
    		if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED && key!=4) {
    			if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
    				Toast.makeText(this, "SD卡需授权", Toast.LENGTH_SHORT).show();
    				AppLog.log("========sd卡未授读写权限======");
    			}

				// Key 3 asks under REQ_STORAGE so a grant opens the gallery; key 0 asks under
				// REQ_GALLERY, which only records the grant; keys 1 and 2 queue storage in
				// otherPer to be requested together with camera or audio.
				if(key==3){
					ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_STORAGE);
				}else{
					if(key==0){
						ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_GALLERY);
	    			}else{
		    			otherPer = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	    			}
	    		}
	    	} else {
	    		// With storage already granted, key 3 opens the gallery at once.
	    		if(key!=4){
	    			hasStoragePermission = true;
	    		}
	    		if(key==3){
	    			openGallery();
	    		}
	    	}
    		
    		// Keys 1, 2 and 4 also need the camera.
    		if(key==1||key==2||key==4){
    			if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
	    			if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, Manifest.permission.CAMERA)) {
						Toast.makeText(this, "相机需授权", Toast.LENGTH_SHORT).show();
					}
					// For video, the camera request is queued in otherPer until the audio check
					// below.
					if(key==2){
						if("".equals(otherPer)){
							otherPer = Manifest.permission.CAMERA;
						}else{
							otherPer = otherPer + "," + Manifest.permission.CAMERA;
						}
					}else{
						if(key==4){
							ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA}, REQ_QRCODE);
						}else{
							// Key 1 asks for the camera alone or for camera plus storage under
							// REQ_CAMERA; the result handler launches the camera when both flags
							// are set.
							if("".equals(otherPer)){
								ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
							}else{
								ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA, otherPer}, REQ_CAMERA);
							}
						}
					}
	    		} else {
					// The storage flag may have been set earlier in this same call. Key 1 then
					// launches at once, or else asks for storage under REQ_CAMERA.
					if(key==1 && hasStoragePermission){
						launchCamera(picType);
					}else{
						if(key==1){
							ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_CAMERA);
						}else if(key==4){
							qRCodeScannerImpl();
						}else{
							hasCameraPermission = true;
						}
					}
				}
    		}
    		
    		// For video, a missing audio grant is added to otherPer: for example storage, camera
    		// and audio become three permissions under REQ_MULTI_PERMISSION, and audio alone goes
    		// under REQ_AUDIO. With audio granted, pending permissions are requested, or else the
    		// video session starts from map.
    		if(key==2){
	    		if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
	    			if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, Manifest.permission.RECORD_AUDIO)) {
						Toast.makeText(this, "音频需授权", Toast.LENGTH_SHORT).show();
	    			}
	    			
	    			if(!"".equals(otherPer)){
						otherPer += ",";
	    		    	otherPer += Manifest.permission.RECORD_AUDIO;

	    				ActivityCompat.requestPermissions(this.mainActivity, otherPer.split(","), REQ_MULTI_PERMISSION);
	    			}else{
						ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.RECORD_AUDIO}, REQ_AUDIO);
					}
	    		} else {
					hasAudioPermission = true;
					if(!"".equals(otherPer)){
	    				ActivityCompat.requestPermissions(this.mainActivity, otherPer.split(","), REQ_MULTI_PERMISSION);
	    			}else{
	    				wvHasClickEnventImpl(map);
	    			}
				}
    		}
    	}else{
			// Without runtime permissions each key starts its action directly; key 0 needs nothing
			// here.
			if(key==1){
				launchCamera(picType);
			}else if(key==3){
				openGallery();
			}else if(key==2){
				wvHasClickEnventImpl(map);
			}else if(key==4){
				qRCodeScannerImpl();
			}
    	}
	}

	// Entry points for the runnables and listeners of this package
	static void dispatchAction(MainActivity activity, int key) { activity.checkAndRequestPermission(key); }
	/**
	 * showDialog(12) builds the chooser through onCreateDialog.
	 */
	static void startPictureSelect(MainActivity activity) { activity.showDialog(12); }
	static void loadPage(MainActivity activity, String url) { activity.webView.loadUrl(url); }
	/**
	 * resultOk makes finish() report 1111.
	 */
	static void completeTask(MainActivity activity) { activity.resultOk = true; activity.finish(); }

    /**
     * Results are matched to the request codes used in checkAndRequestPermission and update the
     * shared flags before the waiting action runs.
     */
    @SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {    
        case REQ_MULTI_PERMISSION:
        	// Three results follow the order storage, camera, audio. Two results pair audio with
        	// either storage or camera, so a grant of the first entry sets both of those flags. An
        	// empty result array falls through to the toast.
        	if (grantResults.length == 3) {
    			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
	    			hasStoragePermission = true;
	    		}
    			if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
	    			hasCameraPermission = true;
	    		}
    			if(grantResults[2] == PackageManager.PERMISSION_GRANTED){
    				hasAudioPermission = true;
	    		}
    		}else if (grantResults.length == 2) {
    			if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
    				hasAudioPermission = true;
	    		}
    			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
    				hasStoragePermission = true;
    				hasCameraPermission = true;
	    		}
    		}else if (grantResults.length == 1) {
    			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
    				hasStoragePermission = true;
    				hasCameraPermission = true;
	    		}
    		}
        	
        	// The video session starts only when all three flags are set.
        	if(hasStoragePermission && hasAudioPermission && hasCameraPermission){
        		wvHasClickEnventImpl(map);
        		return;
        	}
        	Toast.makeText(this, "SD卡，相机或音频未授权", Toast.LENGTH_SHORT).show();
        	break;

        // Reached from the key 0 request: a grant is only recorded, and no action follows.
        case REQ_GALLERY:
        	if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
    			hasStoragePermission = true;
    			return;
    		}
        	break;
        // Requests under this code are [CAMERA], [CAMERA, WRITE_EXTERNAL_STORAGE] or
        // [WRITE_EXTERNAL_STORAGE]; a storage grant is recognised by name in slot 0 or by position
        // in slot 1.
        case REQ_CAMERA:
        	if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
        		hasCameraPermission = true;
        		if("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[0])){
    				hasStoragePermission = true;
    			}
        	}
			
        	if(grantResults.length >= 2){
	        	if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
	    			hasStoragePermission = true;
	    		}
        	}
			
			if(hasCameraPermission && hasStoragePermission){
				launchCamera(picType);
			}else{
				Toast.makeText(this, "SD卡或相机未授权", Toast.LENGTH_SHORT).show();
			}
			
			break;
		// Audio was the only missing permission, so video starts if the storage and camera flags
		// are already set.
		case REQ_AUDIO:
			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
				hasAudioPermission = true;
				if(hasStoragePermission && hasCameraPermission){
					wvHasClickEnventImpl(map);
				}
			}
			break;
		// Reached from the gallery key (3): a grant opens the gallery at once.
		case REQ_STORAGE:
			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
				hasStoragePermission = true;
				openGallery();
			}else{
				Toast.makeText(this, "SD卡未授权", Toast.LENGTH_SHORT).show();
			}
			break;
		// A camera grant starts the scanner directly.
		case REQ_QRCODE:
			if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
				hasCameraPermission = true;
				qRCodeScannerImpl();
			}
			break;
		// Unknown request codes go to the framework.
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
    }

}
