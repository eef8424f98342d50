/*
 * Drives a two-party video session through the AnyChat SDK and builds the on-screen video layout
 * for it. connect() stores the credentials and statement text from JSON, resets and reinitialises
 * the SDK, then opens the server connection. From there the SDK callbacks move the flow on: a
 * successful connection triggers Login, a call request records the peer id and room and accepts
 * the call, and a finish event reports the result and closes the activity. setActivity must run
 * before start(), because start() lays out views from the measured display size and needs the SDK
 * instance that connect() created. One shared instance holds the SDK handle, the numeric status
 * and the open-video flags across all of these calls.
 */
package com.wellebex.obmanychat.video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatStateChgEvent;
import com.bairuitech.anychat.AnyChatTextMsgEvent;
import com.bairuitech.anychat.AnyChatTransDataEvent;
import com.bairuitech.anychat.AnyChatVideoCallEvent;
import com.wellebex.obmanychat.JSAPI.AnyChatJSAPI;
import com.wellebex.obmanychat.R;
import com.wellebex.obmanychat.config.ConfigEntity;
import com.wellebex.obmanychat.config.ConfigService;
import com.wellebex.obmanychat.utils.LogFileUtils;

import java.io.UnsupportedEncodingException;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single object that serves as the click listener for its own views and as the handler for five
 * SDK event interfaces, which initialSDK registers.
 */
public class VideoManager  implements View.OnClickListener,
		AnyChatBaseEvent, AnyChatStateChgEvent, AnyChatTextMsgEvent,AnyChatTransDataEvent,AnyChatVideoCallEvent{

	/**
	 * Lazily created shared instance returned by getInstence; connect, start and the callbacks all
	 * act on it.
	 */
	private static VideoManager videoManager;
	public TwoVideoActivity activity;
	public Context context;
	public View view;
	/**
	 * Set by getDisplaySize and used by initialLayout for every size and position it computes.
	 */
	public  int _height ;
	public  int _width ;
	
	//连接服务器对象
	public AnyChatCoreSDK anychat = null;
	/**
	 * While true, CheckVideoStatus does nothing; start and onRestart set it back to false.
	 */
	boolean bOnPaused = false;
	/**
	 * Session codes set in this class: 1 after login, 3 after entering the room, 2 after
	 * disConnect, then 4 (passed), 6 (not passed) or 5 (other end) from the finish event.
	 */
	public int status = 0;
	private String userName;
	private String pwd;
	/**
	 * Remote peer's user id, taken from the call-request event; it stays 0 until that event
	 * arrives, and all remote camera, speaker and render calls target it.
	 */
	private int empId;
	/**
	 * Room number, taken from dwParam of the call request and used by EnterRoom and LeaveRoom.
	 */
	private int roomId;
	private int selfUserID;
	private String videoServerIp;
	private int videoServerPort;
	/**
	 * Local and remote video flags; CheckVideoStatus attaches a stream only while its flag is
	 * false.
	 */
	private boolean bSelfVideoOpened = false;
	private boolean bOtherVideoOpened = false;
	/**
	 * HTML statement text built in connect; when empty, the tip panel is hidden and the small
	 * remote view is raised to the top.
	 */
	private String mess = "";
	/**
	 * The value "1" switches initialLayout to the small local window and shows the virtual_box
	 * panel.
	 */
	private String virtual_box = "";//虚拟机是否开启
	/**
	 * doBack tears the session down only while this is 0; disConnect also raises it, so a later
	 * doBack just reports the exit.
	 */
	public int quitCount = 0;
	/**
	 * Stays 1 until a finish event sets it to 0; onPause uses it to choose the argument it passes
	 * to doBack.
	 */
	private int isErrorOut = 1;
	
	/**
	 * Timer for the network-speed refresh; refreshNetWorkSpeed replaces it on each call so only
	 * one runs at a time.
	 */
	private Timer mTimer = null;
	
	private ImageView mCameraSwitchImage;
	private ImageView mess_img;
	LinearLayout messLayout;
	TextView newWorkView_text;
	LinearLayout jz_title_layout;
	String jzName = "";
	String jzId = "";
	/**
	 * Event types compared against dwEventType in OnAnyChatVideoCallEvent.
	 */
	private static int BRAC_VIDEOCALL_EVENT_REQUEST		= 1;	///< 呼叫事件
	private static int BRAC_VIDEOCALL_EVENT_FINISH		= 4;	///< 结束事件
	/**
	 * Copied from operatorShow; "0" hides the local view and makes it use the small-window
	 * geometry.
	 */
	private String jzShow = "";//是否显示客户

	private SurfaceView myView, otherView;

	private Button quitButton;
	private Animation mExpandAnimation, mCollapseAnimation;
	private ImageView img_otherview_bg;
	public static VideoManager getInstence() {
		if (videoManager == null) {
			videoManager = new VideoManager();
		}
		return videoManager;
	}
	
	/**
	 * Must precede start(): getDisplaySize reads activity.relativeLayout, and the layout depends
	 * on the sizes it stores.
	 */
	public void setActivity(Context context,TwoVideoActivity activity) {
		this.activity = activity;
		this.context = context;
		getDisplaySize();
	}
	
	/**
	 * Order matters here. ApplyVideoConfig writes the driver options that initialLayout (95) and
	 * anychatInRoom (83) read back, and anychat must already exist from connect/initialSDK for the
	 * sensor and room calls. The flags are reset so a repeated session attaches video again.
	 */
	@SuppressLint("HandlerLeak")
	public void start( ) {
		LogFileUtils.d("tag", "【start】-------start--------");
	
		quitCount = 0;
		isErrorOut = 1;
		bOnPaused = false;
		bSelfVideoOpened = false;
		bOtherVideoOpened = false;
		//设置相关参数
		ApplyVideoConfig();
		// 初始化传感器
		anychat.mSensorHelper.InitSensor(context);

		//设置摄像头的Activity引用
		AnyChatCoreSDK.mCameraHelper.SetContext(activity);
		//初始化布局
		initialLayout();
		//进入视频房间
		anychatInRoom();
	}
		
	/**
	 * This object is registered for every event interface before InitSDK so that callbacks reach
	 * it. The appId option is set only when sdkType is "1".
	 */
	public void initialSDK(){
		LogFileUtils.d("tag", "【initialSDK】-------initialSDK--------");
		
		//获取anychat实例
		this.anychat = AnyChatCoreSDK.getInstance(null);
		anychat.SetBaseEvent(this);
		anychat.SetTextMessageEvent(this);
		anychat.SetTransDataEvent(this);
		anychat.SetStateChgEvent(this);
		anychat.SetVideoCallEvent(this);
		
		
		anychat.InitSDK(Build.VERSION.SDK_INT, 0);
		
		if(AnyChatJSAPI.getInstance().sdkType.equals("1")){
			Log.e("tag", "appid设置成功："+AnyChatJSAPI.getInstance().appId);
			AnyChatCoreSDK.SetSDKOptionString(300, AnyChatJSAPI.getInstance().appId);
		}
		
		

		LogFileUtils.d("tag", "anychat初始化结束");
	}


	/**
	 * Window sizes come from the display ratio. Example 1080x1900: (1900-20)/1080 ≈ 1.74 > 4/3, so
	 * thirdWidth = 360 (integer division), smallHeight = 432 and smallWidth = 324. On API 15+,
	 * 1900-50-1900-432 < 0, so blowRelative becomes false. In the other branch, 1080x1280 gives
	 * smallWidth 270 and smallHeight 320.
	 */
	@SuppressLint("NewApi")
	private void initialLayout() {
		LogFileUtils.d("tag","【initialLayout】-------初始化页面开始--------");
		//底层小屏幕有两路共用设置
		int sdkInt = Build.VERSION.SDK_INT;
		int sourceButtomHeight = 0;
		boolean blowRelative = true;
		int smallHeight;
		int smallWidth;
		int smallWidth_all;
		int bigHeight;
		if ((_height * 1.0f - 20) / (_width * 1.0f) > 4f / 3f) {
			smallWidth_all = _width;
			bigHeight = _height;
			// 按宽度的三分之一（整数除法）放大1.2倍作为小窗口高度
			double thirdWidth = smallWidth_all / 3;
			smallHeight = (int) (thirdWidth * 1.2);
			smallWidth = smallHeight * 3 / 4;
		} else {
			bigHeight = _height;
			smallWidth_all = _width;
			smallWidth = (smallWidth_all / 4);
			smallHeight = (bigHeight / 4);
		}

		if (sdkInt >= 15) {
			sourceButtomHeight = 50;
			if (_height - sourceButtomHeight - bigHeight - smallHeight < 0) {
				blowRelative = false;
			} else {
				blowRelative = true;
				smallHeight = _height - sourceButtomHeight - bigHeight - 0;
				smallWidth = smallHeight / 3 * 4;
			}
		}

		// 上传视频View放在底部
		myView = new SurfaceView(context);
		// In small mode the local view sits 20px from the right edge, and on API 15+ its bottom is
		// 20px above the frame bottom (-50+30). Otherwise it spans the full width at 4:3 and is
		// centred: a width of 1080 gives height 810 and y = (1900-810)/2 = 545.
		if(virtual_box.equals("1")||jzShow.equals("0")){//如果虚拟机开启，显示客户小视频
			android.view.ViewGroup.LayoutParams lp = new LayoutParams(
					smallWidth, smallHeight);
			myView.setLayoutParams(lp);
			myView.setX(_width - 0 - smallWidth - 0 - 20);
			if (sdkInt >= 15) {
				myView.setY((_height - smallHeight - 0 - 50)+30);
			} else {
				myView.setY(_height - smallHeight - 0);
			}
		}else{
			ViewGroup.LayoutParams lp = new LayoutParams(_width, (_width*3/4));
			myView.setLayoutParams(lp);
			myView.setX(0);
			myView.setY((_height-(_width*3/4))/2);
		}
		

		otherView = new SurfaceView(context);
		// The remote view is small only when neither virtual_box nor jzShow asks for the small
		// local window; otherwise it fills the whole frame.
		if(!virtual_box.equals("1")&&!jzShow.equals("0")){	
		android.view.ViewGroup.LayoutParams lp2 = new LayoutParams(smallWidth,
				smallHeight);
		otherView.setLayoutParams(lp2);
		if (blowRelative) {
			otherView.setX(_width - 0 - smallWidth - 20);
			otherView.setY(bigHeight + 0 + 0);
		} else {
			otherView.setX(_width - 0 - smallWidth - 0 - 20);
			if (sdkInt >= 15) {
				otherView.setY((_height - smallHeight - 0 - 50)+30);
			} else {
				otherView.setY(_height - smallHeight - 0);
			}
		}

		// Raising the remote surface only when there is no statement text keeps it from covering
		// the statement panel.
		if (mess.equals("")) {
			otherView.setZOrderOnTop(true);
		}
		
		
		}else{
			android.view.ViewGroup.LayoutParams lp2 = new LayoutParams(_width,
					_height);
			otherView.setLayoutParams(lp2);
		}
		

		// 初始化摄像头切换按钮
		mCameraSwitchImage = new ImageView(context);
		// The switch button is 142x128 and sits 202px from the right. Its y value for 1080x1900:
		// (1900-1080)/2 = 410 > 200, then (410-128)/2+80 = 221, plus 110 gives 331.
		android.view.ViewGroup.LayoutParams lp3 = new LayoutParams(142,
				128);
		mCameraSwitchImage.setLayoutParams(lp3);
		mCameraSwitchImage.setX(smallWidth_all - 142 - 60);
		int distance = (bigHeight - smallWidth_all) / 2;
		if (distance > 200) {
			distance = (distance - 128) / 2 + 80;
		} else {
			distance = 100;
		}
		distance += 110;
		mCameraSwitchImage.setY(distance);
		mCameraSwitchImage.setImageResource(R.mipmap.hsobm_switchvideo);
		mCameraSwitchImage.setOnClickListener(this);

		otherView.getHolder().setKeepScreenOn(true);

		myView.setOnClickListener(this);

		// 设置摄像头状态
		if (ConfigService.LoadConfig(context).videoOverlay != 0) {
			myView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Option 95 holds videoCapDriver from ApplyVideoConfig. With 3 (the java driver), the
		// camera helper receives the remote view's surface callbacks and selects the front camera
		// when more than one is present.
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) { // java驱动
			otherView.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);

			if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {
				mCameraSwitchImage.setVisibility(View.VISIBLE);
				// 默认打开前置摄像头
				AnyChatCoreSDK.mCameraHelper
						.SelectVideoCapture(AnyChatCoreSDK.mCameraHelper.CAMERA_FACING_FRONT);
			}
		} else { // native驱动
			// With the native driver, the first capture name containing "Front" is selected, and
			// only when more than one device is listed.
			String[] strVideoCaptures = anychat.EnumVideoCapture();
			if (strVideoCaptures != null && strVideoCaptures.length > 1) {
				mCameraSwitchImage.setVisibility(View.VISIBLE);
				// 默认打开前置摄像头
				for (int i = 0; i < strVideoCaptures.length; i++) {
					String temp = strVideoCaptures[i];
					if (temp.indexOf("Front") >= 0) {
						anychat.SelectVideoCapture(temp);
						break;
					}
				}
			}
		}

		quitButton = new Button(context);
		quitButton.setWidth(smallWidth_all);
		quitButton.setHeight(_height / 10);
		quitButton.setText("正在连接 . . .");
		quitButton.setX(0);
		quitButton.setY(_height - 0);
		quitButton.setClickable(false);
		quitButton.setTextColor(Color.WHITE);

		
		// With virtual_box set, the local view is inserted at index 0 but its surface is forced
		// above the others. Otherwise the remote view is appended first, followed by the local
		// view.
		if (virtual_box.equals("1")) {
			activity.relativeLayout.addView(otherView);
			activity.relativeLayout.addView(myView, 0);
			myView.setZOrderOnTop(true);
			myView.setZOrderMediaOverlay(true);
		}else{
			activity.relativeLayout.addView(otherView,-1);//将另一路视频加入到联系上下文参数
			activity.relativeLayout.addView(myView);//将本地摄像头加入到联系上下文参数
		}
		activity.relativeLayout.addView(mCameraSwitchImage);
		//添加视频顶部信息提示
		RelativeLayout messRoot = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.hsobm_camera_mess_layout, null);
		LinearLayout virtual_box_layout = (LinearLayout)messRoot.findViewById(R.id.virtual_box);
		RelativeLayout mess_tip_rel = (RelativeLayout)messRoot.findViewById(R.id.mess_tip_rel);
	
	
		ImageView guaduan_image = (ImageView)messRoot.findViewById(R.id.guaduan_image);
		TextView guaduan_text = (TextView) messRoot.findViewById(R.id.guaduan_text);
		jz_title_layout = (LinearLayout)messRoot.findViewById(R.id.jz_title_layout);
		
		guaduan_image.setOnClickListener(new guaduan());
		guaduan_text.setOnClickListener(new guaduan());
		
		//网速显示
		refreshNetWorkSpeed(messRoot);
		
		//视频见证提示语
		messLayout = (LinearLayout)messRoot.findViewById(R.id.video_mess_layout);
		// Must run before any showMess click, because showMess starts the animations loaded here.
		setMessAnimation(messLayout);
		LinearLayout mess_tip_layout = (LinearLayout) messRoot.findViewById(R.id.mess_tip_layout);
		
		TextView mess_value = (TextView)mess_tip_layout.findViewById(R.id.mess_value);
		mess_img = (ImageView)mess_tip_layout.findViewById(R.id.mess_img);
		mess_value.setText("听不清的时候点此查看文字，然后再回答。");
		mess_tip_layout.setOnClickListener(new showMess());
		messLayout.setOnClickListener(new showMess());
		
		messRoot.setLayoutParams(new RelativeLayout.LayoutParams(smallWidth_all, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		// The statement is rendered as HTML, so the <br> separators from connect become line
		// breaks.
		if(!mess.equals("")){
			mess_tip_rel.setVisibility(View.VISIBLE);
			TextView video_mess = (TextView) messLayout.findViewById(R.id.video_mess);
			video_mess.setText(Html.fromHtml(mess));
		}else{
			mess_tip_rel.setVisibility(View.GONE);
		}
		if(virtual_box.equals("1")){
			virtual_box_layout.setVisibility(View.VISIBLE);
		}else{
			virtual_box_layout.setVisibility(View.GONE);
		}
		
		activity.relativeLayout.addView(messRoot);
		
		//绘制背景图片
		img_otherview_bg = new ImageView(context);
		img_otherview_bg.setVisibility(View.INVISIBLE);
		android.view.ViewGroup.LayoutParams lp4= new LayoutParams(smallWidth+4, smallHeight);
		img_otherview_bg.setLayoutParams(lp4);
		img_otherview_bg.setX(otherView.getX()-2);
		img_otherview_bg.setY(otherView.getY());
		img_otherview_bg.setScaleType(ImageView.ScaleType.FIT_XY);
		img_otherview_bg.setImageResource(R.mipmap.hsobm_otherview_bg);
		activity.relativeLayout.addView(img_otherview_bg);
		
		// jzShow "0" hides the local camera view entirely.
		if(jzShow.equals("0")){
			myView.setVisibility(View.GONE);
		}else{
			myView.setVisibility(View.VISIBLE);
		}
		
		LogFileUtils.d("tag","初始化页面结束");
	}
	
	
	/**
	 * When netWordSpeedStatus is "1", any earlier timer is cancelled and a new task runs every
	 * second after a one-second delay, with newWorkView_text as its target. Otherwise the speed
	 * row is hidden.
	 */
	public void refreshNetWorkSpeed(RelativeLayout messRoot){
		
		LinearLayout mess_network_lin = (LinearLayout) messRoot.findViewById(R.id.mess_network_lin);

		
		if(AnyChatJSAPI.getInstance().netWordSpeedStatus.equals("1")){
			newWorkView_text = (TextView) messRoot.findViewById(R.id.mess_network_tx);

			if(mTimer!=null){
				mTimer.cancel();
				mTimer = null;
			}
			
			if(mTimer == null){
				mTimer = new Timer();
				mTimer.schedule(new VideoManagerSpeedTimerTask(this), 1000L, 1000L);
			}
			
			mess_network_lin.setVisibility(View.VISIBLE);
		}else{
		
		
			mess_network_lin.setVisibility(View.GONE);
		}
		
	}
	

	final Runnable speedrunnable = new VideoManagerSpeedTask(this);
	
	/**
	 * Loads the expand and collapse animations and binds each one's listener to the given view.
	 */
	public void setMessAnimation(View view){
		mExpandAnimation = AnimationUtils.loadAnimation(activity, R.anim.hsobm_anychat_top_in_anim);
		mExpandAnimation.setAnimationListener(new VideoManagerExpandListener(this, view));
		
		// 渐隐效果
		mCollapseAnimation = AnimationUtils.loadAnimation(activity, R.anim.hsobm_anychat_top_out_anim);
		mCollapseAnimation.setAnimationListener(new VideoManagerCollapseListener(this, view));
		
	}
	

	/**
	 * If the panel is GONE, it is made visible and expanded with the arrow pointing up; otherwise
	 * the arrow points down and the collapse animation plays. clearAnimation cancels a running
	 * animation so a fast second tap starts the new one cleanly.
	 */
	class showMess implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (messLayout.getVisibility() == View.GONE) {
				messLayout.setVisibility(View.VISIBLE);
				mess_img.setImageResource(R.mipmap.hsobm_arrow_up);
				messLayout.clearAnimation();
				messLayout.startAnimation(mExpandAnimation);
			} else {
				mess_img.setImageResource(R.mipmap.hsobm_arrow_down);
				messLayout.clearAnimation();
				messLayout.startAnimation(mCollapseAnimation);
			}
		}
		
	}
	
	
	
	/**
	 * Posted to the UI thread by setOperatorConfig after jzName and jzId are stored.
	 */
	final Runnable setOperatorRunnable = new VideoManagerOperatorTask(this);
	
	/**
	 * The statements are numbered in order, so two entries "A" and "B" give "1.A<br>2.B"; a
	 * missing array leaves the text empty. The SDK is released and reinitialised before
	 * connecting. With type "1", hosts and ports are paired by index, so "h1,h2" with "80"
	 * connects only h1:80. A non-numeric port throws, and the catch reports code "5".
	 */
	public void connect(JSONObject json) {
		try {
			LogFileUtils.d("tag", "【connect】-------connect--------");
			String type = json.optString("type");
			String serverIp = json.optString("serverIp");
			String port = json.optString("port");
			String userName = json.optString("userName");
			JSONArray videoStatement = json.optJSONArray("videoStatement");
			String virtual_box = json.optString("virtual_box");
			String operatorShow = json.optString("operatorShow");
			this.pwd = json.optString("userPwd");//用户密码
			int videostatementLength = 0;
			String content = "";
			if (videoStatement != null && videoStatement.length() > 0) {
				for (int i = 0; i < videoStatement.length(); i++) {
					JSONObject statementObj = videoStatement.getJSONObject(i);
					videostatementLength++;
					if (videostatementLength == 1) {
						content = videostatementLength + "."
								+ statementObj.optString("state_content");
					} else {
						content = content + "<br>" + videostatementLength
								+ "."
								+ statementObj.optString("state_content");
					}
				}
			}
			this.userName = userName;
			this.mess = content;
			this.virtual_box = virtual_box;
			this.jzShow = operatorShow;
			
			//重置anychat对象
			cleanAnychat();
			//初始化SDK
			initialSDK();
			LogFileUtils.d("tag", "【connect】开始连接。。。");

			// 集群连接
			if (type.equals("1")) {
				String[] servers = serverIp.split(",");
				String[] ports = port.split(",");
				for (int i = 0; i < servers.length; i++) {
					if (ports.length > i) {
						Log.e("tag", "集群："+servers[i]+":"+ports[i]);
						anychat.Connect(servers[i], Integer.parseInt(ports[i]));
					}
				}
			} else {
				anychat.Connect(serverIp, Integer.parseInt(port));
			}

		} catch (Exception e) {
			e.printStackTrace();
			callJSFunc("5", "连接服务器失败");
		}
	}
	
	/**
	 * Needs activity to be set, because the runnable is posted through it.
	 */
	public void setOperatorConfig(JSONObject json ){
		jzName = json.optString("operatorName");
		jzId = json.optString("operatorNo");
		activity.runOnUiThread(setOperatorRunnable);
	}
	
	
	
	/**
	 * Code "4" is reported on every call. Teardown runs only while quitCount is 0, and leaveRoom
	 * must come before cleanAnychat because it needs anychat to be non-null. Any exception still
	 * finishes the activity.
	 */
	public void doBack(int isPause) {
		try {
			LogFileUtils.d("tag", "【doBack】准备关闭视频页面：" + quitCount);
			callJSFunc("4", "退出");
			if (quitCount == 0) {
				quitCount++;
				leaveRoom();
				cleanAnychat();
				activity.finish();
			} 

		} catch (Exception e) {
			if (activity != null) {
				activity.finish();
			}
		}
	}
	
	/**
	 * Returns false when no SDK instance exists. Otherwise it tears down, sets status 2 and
	 * finishes; the raised quitCount makes a later doBack skip the teardown.
	 */
	public boolean disConnect(){
		if(anychat!=null){
			LogFileUtils.d("tag", "断开连接---开始");
			quitCount++;
			leaveRoom();
			cleanAnychat();
			status = 2;
			LogFileUtils.d("tag", "断开连接---完成");
			activity.finish();
			return true;
		}
	
		return false;
	}
	
	/**
	 * Closes local and remote audio/video, destroys the sensor and leaves roomId; it does nothing
	 * once anychat is null.
	 */
	public  void leaveRoom() {
		LogFileUtils.d("tag", "【leaveRoom】离开房间");
		if (anychat!=null) {
			openMyCameraControl(-1);
			openOtherCameraControl(-1);
			anychat.mSensorHelper.DestroySensor();
			anychat.LeaveRoom(roomId);
		}
	}

	/**
	 * Logout comes before Release; clearing the field turns every later null-guarded SDK call into
	 * a no-op.
	 */
	public void cleanAnychat(){
		try{
			LogFileUtils.d("tag", "【cleanAnychat】资源释放");
			if (anychat!=null) {
				anychat.Logout();
				anychat.Release();
				anychat = null;
			    System.gc();
			}

		} catch (Exception e) {
			if (activity != null) {
				activity.finish();
			}
		}
	}
	
	/**
	 * User id -1 addresses the local user; 1 opens the camera and microphone, and any other value
	 * closes both.
	 */
	public void openMyCameraControl(int iAction){
		if (anychat!=null) {
			if (iAction==1) {
				LogFileUtils.d("tag", "【openMyCameraControl】打开自己摄像头");
				anychat.UserCameraControl(-1, 1);
				anychat.UserSpeakControl(-1, 1);
				bSelfVideoOpened = true;
			}
			else {
				LogFileUtils.d("tag", "【openMyCameraControl】关闭自己摄像头");
				anychat.UserCameraControl(-1, 0);
				anychat.UserSpeakControl(-1, 0);
				bSelfVideoOpened = false;
			}
			
		}
	}
	
	/**
	 * Same as the local control, but aimed at empId.
	 */
	public void openOtherCameraControl(int iAction){
		if (anychat!=null) {
			if (iAction==1) {
				LogFileUtils.d("tag", "【openOtherCameraControl】打开别人摄像头");
				anychat.UserCameraControl(empId, 1);
				anychat.UserSpeakControl(empId, 1);
				bOtherVideoOpened = true;
			} else {
				LogFileUtils.d("tag", "【openOtherCameraControl】关闭别人摄像头");
				anychat.UserCameraControl(empId, 0);
				anychat.UserSpeakControl(empId, 0);
				bOtherVideoOpened = false;
			}
			
		}
	}
	
	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		LogFileUtils.d("tag", "【OnAnyChatConnectMessage】连接服务器结果:" + bSuccess);
		if (bSuccess) {
			if(AnyChatJSAPI.getInstance().sdkType.equals("")||AnyChatJSAPI.getInstance().sdkType.equals("0")){
				anychat.Login(userName, pwd);
			}else if (AnyChatJSAPI.getInstance().sdkType.equals("1")) {
				anychat.Login(userName, pwd);
			}
			

		} else {
			callJSFunc("5", "连接服务器失败");
		}
	}
	
	
	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		if (dwErrorCode == 0) {
			LogFileUtils.d("tag", "【OnAnyChatLoginMessage】登录成功");
			status = 1;
			callJSFunc("0", ""+dwUserId);
		
		}  else {
			LogFileUtils.d("tag", "【OnAnyChatLoginMessage】登录失败");
			callJSFunc("-1", "登录失败");
		}
	}
	
	/**
	 * When option 83 (videoShowDriver) is 5, the local view's holder is bound in the video helper
	 * to empId. CheckVideoStatus runs before EnterRoom, and the camera helper then selects camera
	 * 1.
	 */
	public void anychatInRoom(){
		LogFileUtils.d("tag", "【anychatInRoom】进入视频房间");
		if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
		
			int indexId = anychat.mVideoHelper.bindVideo(myView.getHolder());
			anychat.mVideoHelper.SetVideoUser(indexId, empId);
		
		}
		
		// 判断摄像头的状态
		CheckVideoStatus();
	
		anychat.EnterRoom(roomId, pwd);
		
		// 选择前置摄像头
		AnyChatCoreSDK.mCameraHelper.SelectCamera(1);
	}
	
	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
		LogFileUtils
				.d("tag",
						"【OnAnyChatEnterRoomMessage】进入房间结果：信息 dwRoomId："
								+ dwRoomId + "   dwErrorCode:"
								+ dwErrorCode);
		callJSFunc("6", "视频成功");
		status = 3;
	}
	
	/** 
	 * 麦克风状态改变时触发该事件
	 */
	@Override
	public void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic){
		LogFileUtils.d("tag", "【OnAnyChatMicStateChgMessage】麦克风状态："+bOpenMic);
	}
	
	/** 
	 * 摄像头状态改变时触发该事件
	 */
	@Override
	public void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState){
		LogFileUtils.d("tag", "【OnAnyChatCameraStateChgMessage】摄像头状态："+dwState);
	}
	
	/** 
	 * 房间音频聊天模式切换时触发该事件
	 */
	@Override
	public void OnAnyChatChatModeChgMessage(int dwUserId, boolean bTextMode){
		LogFileUtils.d("tag", "【OnAnyChatChatModeChgMessage】："+bTextMode);
	}
	
	/** 
	 * 当前活动状态变化时触发该事件：0 表示处于后台状态，1 表示处于焦点状态
	 */
	@Override
	public void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState){
		LogFileUtils.d("tag", "【OnAnyChatActiveStateChgMessage】："+dwState);
	}
	
	/** 
	 * 用户的网络连接状态改变时触发该事件：0 断开，1 直接连接，2 内网连接，3 代理连接
	 */
	@Override
	public void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState){
		LogFileUtils.d("tag", "【OnAnyChatP2PConnectStateMessage】："+dwState);
	}
	
	/**
	 * The remote stream is attached once its camera state is 2 and its width is nonzero. When
	 * option 83 is not 5, the surface is fixed to the stream resolution in RGB_565 so the picture
	 * is stretched to fit. bSelfVideoOpened is set before the local test, so the local branch is
	 * tried once until openMyCameraControl or onClick clears the flag.
	 */
	public void CheckVideoStatus()
	{
	
		
		LogFileUtils.d("tag","【CheckVideoStatus】");
		if (!bOnPaused && anychat!=null) {
			
			if (!bOtherVideoOpened
					&& anychat.GetCameraState(empId) == 2
					&& anychat.GetUserVideoWidth(empId) != 0) {
				SurfaceHolder holder = otherView.getHolder();
				if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
					// 当视频视窗大小和分辨率不一致时，采用拉伸方式进行适配
					holder.setFormat(PixelFormat.RGB_565);
					holder.setFixedSize(anychat.GetUserVideoWidth(empId),
							anychat.GetUserVideoHeight(empId));
				}
				Surface surface = holder.getSurface();
				anychat.SetVideoPos(empId, surface, 0, 0, 0, 0);
				bOtherVideoOpened = true;
			}
			if (!bSelfVideoOpened) {
				bSelfVideoOpened = true;
				if (anychat.GetCameraState(-1) == 2
						&& anychat.GetUserVideoWidth(-1) != 0) {
					SurfaceHolder holder = myView.getHolder();
					if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
						// 当视频视窗大小和分辨率不一致时，采用拉伸方式进行适配
						holder.setFormat(PixelFormat.RGB_565);
						holder.setFixedSize(anychat.GetUserVideoWidth(-1),
								anychat.GetUserVideoHeight(-1));
					}
					Surface surface = holder.getSurface();
					anychat.SetVideoPos(-1, surface, 0, 0, 0, 0);
					bSelfVideoOpened = true;
				}
			}

		}
	}
	
	
	/**
	 * Reopens local and remote audio/video; an exception finishes the activity.
	 */
	private void refreshAV()
	{
		try {
			LogFileUtils.d("tag","【refreshAV】");
			openMyCameraControl(1);
			openOtherCameraControl(1);
		} catch (Exception e) {
			if (activity != null) {
				activity.finish();
			}
		}
	}
	
	public void onDestroy() {
		
	}

	/**
	 * Acts only when option 83 is 5: it closes the local camera, binds the remote view to empId,
	 * reopens both sides and clears the pause flag. It is called from OnAnyChatOnlineUserMessage.
	 */
	public void onRestart() {
		
		try{
			LogFileUtils.d("tag","【onRestart】");
			if (anychat!=null) {
				if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
					Log.e("tag", "-------onRestart");
					anychat.UserCameraControl(-1, 0);
					int indexId = anychat.mVideoHelper
							.bindVideo(otherView.getHolder());
					anychat.mVideoHelper.SetVideoUser(indexId, empId);
				
					refreshAV();
					bOnPaused = false;
				}
			}
		}catch(Exception e){
			if(activity!=null)
			activity.finish();
		}
		
	}

	public void onResume() {
		
	}

	/**
	 * Both branches call doBack; the argument is 0 until a finish event has cleared isErrorOut.
	 */
	public void onPause() {
		LogFileUtils.d("tag", "【onPause】isErrorOut:" + isErrorOut);
		if (isErrorOut == 1) {
			doBack(0);
		} else {
			doBack(1);
		}

	}

	
	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		LogFileUtils.d("tag", "【OnAnyChatLinkCloseMessage】dwErrorCode:"+dwErrorCode);
	
		if(activity!=null){
			activity.finish();
		}
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserCount, int dwRoomId) {
		LogFileUtils.d("tag", "【OnAnyChatOnlineUserMessage】");
		
		onRestart();
		
	
	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
		LogFileUtils.d("tag", "【OnAnyChatUserAtRoomMessage】dwUserId:"+dwUserId+"---bEnter:"+bEnter);
		if(dwUserId==empId){
			
			if (!bEnter) {
				activity.finish();
			}else {
				openOtherCameraControl(1);
				
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mCameraSwitchImage) {
			if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
				AnyChatCoreSDK.mCameraHelper.SwitchCamera();
			} else {
				String[] strVideoCaptures = anychat.EnumVideoCapture();
				String strVideoCapture = anychat.GetCurVideoCapture();
				for (int i = 0; i < strVideoCaptures.length; i++) {
					if (!strVideoCapture.equals(strVideoCaptures[i])) {
						anychat.UserCameraControl(-1, 0);
						bSelfVideoOpened = false;
						anychat.SelectVideoCapture(strVideoCaptures[i]);
						anychat.UserCameraControl(-1, 1);
						bSelfVideoOpened = true;
						break;
					}
				}
			}
		} 
	}
	
	/**
	 * Asks for confirmation before hanging up; the dialog's buttons are handled by the two click
	 * classes built around it.
	 */
	class guaduan implements View.OnClickListener{
		final VideoManager videoManager = VideoManager.this;

		@Override
		public void onClick(View v) {
			
			new AlertDialog.Builder(activity).setTitle("提示")
			.setMessage("请等待见证端挂断。若您强制挂断，后续开户流程需重新视频见证。")
			.setPositiveButton("挂断", new VideoManagerGuaduanHangupClick(this))
			.setNegativeButton("取消", new VideoManagerGuaduanCancelClick(this)).show();
		}
		
	}


	


	@Override
	public void OnAnyChatTransBuffer(int dwUserId, byte[] lpBuf, int dwLen) {
		try {
			String temp = new String(lpBuf, "utf-8");
			anychat.SendTextMessage(empId, 1, temp);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void OnAnyChatTransBufferEx(int userId, byte[] buf, int len,
			int wParam, int lParam, int taskId) {
		
		
	}

	@Override
	public void OnAnyChatTransFile(int userId, String fileName, String tempFilePath,
			int fileLength, int wParam, int lParam, int taskId) {
	
		
	}

	@Override
	public void OnAnyChatSDKFilterData(byte[] data, int len) {
		
	}

	//文本聊天事件
	@Override
	public void OnAnyChatTextMessage(int dwFromUserId, int dwToUserId,
			boolean bSecret, String message) {
		LogFileUtils.d("tag", "【OnAnyChatTextMessage】message:"+message);	

		if ("verified".equals(message)) {
			activity.finish();
		} else if ("unverified".equals(message)) {
			activity.finish();
		}  else if ("RemoteVideoOpening".equals(message)) {
			img_otherview_bg.setVisibility(View.INVISIBLE);
		} else if ("RemoteVideoCloseing".equals(message)) {
			img_otherview_bg.setVisibility(View.VISIBLE);
		}
	}
	
	//视频见证结果
	@Override
	public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId,
			int dwErrorCode, int dwFlags, int dwParam, String userStr) {
		LogFileUtils.d("tag", "【OnAnyChatVideoCallEvent】视频消息:dwEventType:"+dwEventType+"--dwUserId:"+dwUserId+
		"--dwErrorCode:"+dwErrorCode+"--dwFlags:"+dwFlags+"--dwParam:"+dwParam+"--userStr:"+userStr);
		if(dwEventType==BRAC_VIDEOCALL_EVENT_REQUEST){	//呼叫请求，接受呼叫
			LogFileUtils.d("tag", "【OnAnyChatVideoCallEvent】视频接入");
			empId = dwUserId;
			roomId = dwParam;
			anychat.VideoCallControl(2, empId, 0, 0, roomId, "");
			anyChatJSAPI.twoWayVideo();
		}else if(dwEventType==BRAC_VIDEOCALL_EVENT_FINISH){//结束事件
			
			if (dwParam == 2) { // 视频见证通过
				LogFileUtils.d("tag", "【OnAnyChatVideoCallEvent】视频见证通过");
				status=4;
				callJSFunc("1", "见证通过");
			} else if (dwParam == 1) { // 视频见证不通过
				LogFileUtils.d("tag", "【OnAnyChatVideoCallEvent】视频见证失败");
				// 客户见证不通过了，客户也要退出
				callJSFunc("2", userStr);
				status=6;
			} else { // 对方异常中断
				LogFileUtils.d("tag", "【OnAnyChatVideoCallEvent】对方异常中断");
				callJSFunc("3", "异常中断，请重新连接");
				status=5;
			}
			
			isErrorOut = 0;
			if(activity!=null){
				activity.finish();
			}
		}
		
	}
	


	/**
	 * 视频设置
	 */
	private void ApplyVideoConfig() {
		// The bitrate, fps and resolution options are written only when configMode is 1. A bitrate
		// of 0 also sets option 31 to 2, and option 32 gets videoFps*4, so 15 becomes 60. The
		// driver options 95 and 83 set here are read later by initialLayout, anychatInRoom,
		// CheckVideoStatus and onRestart.
		ConfigEntity configEntity = ConfigService.LoadConfig(context);

		if (configEntity.configMode == 1)
		{
			AnyChatCoreSDK.SetSDKOptionInt(30,
					configEntity.videoBitrate);
			if (configEntity.videoBitrate == 0) {
				AnyChatCoreSDK.SetSDKOptionInt(31, 2);
			}
			AnyChatCoreSDK.SetSDKOptionInt(33, 15);
			AnyChatCoreSDK.SetSDKOptionInt(32,
					configEntity.videoFps * 4);
			AnyChatCoreSDK.SetSDKOptionInt(38, 480);
			AnyChatCoreSDK.SetSDKOptionInt(39, 640);
			AnyChatCoreSDK.SetSDKOptionInt(34, 2);
		}

		AnyChatCoreSDK.SetSDKOptionInt(35,
				configEntity.configMode);
		AnyChatCoreSDK.SetSDKOptionInt(40,
				configEntity.enableP2P);

		AnyChatCoreSDK.SetSDKOptionInt(95,
				configEntity.videoCapDriver);
		AnyChatCoreSDK.SetSDKOptionInt(83,
				configEntity.videoShowDriver);
		AnyChatCoreSDK.SetSDKOptionInt(70,
				configEntity.audioPlayDriver);
		AnyChatCoreSDK.SetSDKOptionInt(74,
				configEntity.audioRecordDriver);
		AnyChatCoreSDK
				.SetSDKOptionInt(92,
						configEntity.videoOverlay);

		AnyChatCoreSDK.SetSDKOptionInt(3,
				configEntity.enableAEC);
		AnyChatCoreSDK.SetSDKOptionInt(18,
				configEntity.useHWCodec);

		AnyChatCoreSDK.SetSDKOptionInt(94,
				configEntity.videorotatemode);
		AnyChatCoreSDK.SetSDKOptionInt(61,
				configEntity.smoothPlayMode);
		AnyChatCoreSDK.SetSDKOptionInt(96,
				configEntity.fixcolordeviation);

		AnyChatCoreSDK.SetSDKOptionInt(84,
				configEntity.videoShowGPURender);
		
	}
	
	/**
	 * Bridge to the page; callJSFunc drops calls while it is unset, and the call-request branch
	 * needs it to be set.
	 */
	private AnyChatJSAPI anyChatJSAPI;
	public  void setAnyChatJSAPI (AnyChatJSAPI v) {
		anyChatJSAPI = v;
	}
	
	public void  callJSFunc (String funcName,String content) {
		if (anyChatJSAPI != null) {
			anyChatJSAPI.callJSFunc(funcName,content);
		}
	}
	/**
	 * Rect.height() is bottom minus top, and top is subtracted again: a frame of (0,72,1080,2000)
	 * gives height 1928-72 = 1856 and width 1080.
	 */
	public void getDisplaySize(){
        Rect outRect1 = new Rect();
        activity.relativeLayout.getWindowVisibleDisplayFrame(outRect1);
    	_height = outRect1.height() - outRect1.top;
    	_width = outRect1.width();
	}

}
