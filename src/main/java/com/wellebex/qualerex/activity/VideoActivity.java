/*
 * Runs a two-party video call screen. It lays out two video views, one stretched as the main
 * picture and one as a small window in the bottom-right corner. A config flag decides which view
 * is which. It registers meeting and manager callbacks, then enters the meeting when the intent
 * carries a positive meetID. Button clicks toggle mic and camera, switch cameras, open settings,
 * or ask before hanging up. mMainHandler delivers delayed messages that hide the option bar and
 * refresh the prompt. In server mode, it also builds the layout for the server-side recording from
 * the watchable videos.
 */
package com.wellebex.qualerex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerex.cloudroomvideosdk.CRMeetingCallback;
import com.qualerex.cloudroomvideosdk.CRMeetingCallbackEx;
import com.qualerex.cloudroomvideosdk.CRMgrCallback;
import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.QualerexVideoMgr;
import com.qualerex.cloudroomvideosdk.VideoUIView;
import com.qualerex.cloudroomvideosdk.model.ASTATUS;
import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;
import com.qualerex.cloudroomvideosdk.model.MIXER_VCONTENT_TYPE;
import com.qualerex.cloudroomvideosdk.model.MixerCotent;
import com.qualerex.cloudroomvideosdk.model.Size;
import com.qualerex.cloudroomvideosdk.model.UsrVideoCfg;
import com.qualerex.cloudroomvideosdk.model.UsrVideoId;
import com.qualerex.cloudroomvideosdk.model.UsrVideoInfo;
import com.qualerex.cloudroomvideosdk.model.VIDEO_SIZE_TYPE;
import com.qualerex.cloudroomvideosdk.model.VSTATUS;
import com.qualerex.cloudroomvideosdk.model.VideoCfg;
import com.wellebex.qualerex.R;
import com.wellebex.qualerex.adapter.BopMessAdapter;
import com.wellebex.qualerex.common.VideoSDKHelper;
import com.wellebex.qualerex.common.VideoSettingDialog;
import com.wellebex.qualerex.entity.BopVideoMess;
import com.wellebex.qualerex.tools.CRLog;
import com.wellebex.qualerex.tools.UITool;
import com.wellebex.qualerex.util.QualeRexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Handler.Callback so that mMainHandler's messages reach handleMessage. Implements
 * View.OnTouchListener so that touches on the window's decor view show the option bar.
 */
@SuppressLint({ "NewApi", "HandlerLeak", "ClickableViewAccessibility", "DefaultLocale",
		"SimpleDateFormat" })
public class VideoActivity extends BaseActivity implements Handler.Callback,
		View.OnTouchListener {

	private static final String TAG = "tag";
	// What-codes for mMainHandler. handleMessage dispatches on them, and the removeMessages calls
	// use them to cancel pending timers.
	private static final int MSG_UPDATE_TIME = 10000;
	private static final int MSG_HIDE_OPTION = 10002;
	// Single key of the map passed to updateSvrMixerContent in updateSvrRecContents.
	private static final String KEY_SVR_REC_MIXERID = "KEY_SVR_REC_MIXERID";
	// Canvas for the server recording layout. getSvrRecContents divides it by 4 for the inset
	// window (216x120) and by 12 for the timestamp height (40).
	private static final Size RECORD_SIZE = new Size(864, 480);

	VideoSettingDialog mSettingDialog = null;
	private VideoUIView mPeerGLSV = null;
	private VideoUIView mSelfGLSV = null;
	TextView mPromptTV = null;
	Button mCameraSwitchBtn = null;
	Button mCameraBtn = null;
	Button mMicBtn = null;
	ProgressBar mMicPB = null;
	View mOPtionsView = null;
	// These four values are copied into the VideoCfg by getVideoCfg; mVideoSizeIndex must be a
	// valid VIDEO_SIZE_TYPE ordinal there.
	private int mVideoMinQuality = 22;
	private int mVideoMaxQuality = 36;
	private int mVideoSizeIndex = VIDEO_SIZE_TYPE.VSIZE_SZ_360.ordinal();
	private int mVideoWHRate = 0;

	ListView bopMessListView;
	BopMessAdapter adapter;
	private RelativeLayout bop_message;
	// Replaced with a fresh list in setBopMessListView before the adapter is built. deleteBopMess
	// then mutates the same instance the adapter holds, so notifyDataSetChanged shows the change.
	List<BopVideoMess> infoList = new ArrayList<BopVideoMess>();
	boolean isSuccessBack = false;

	/**
	 * 退出会议
	 */
	final void exitVideoCall() {
		// Unregisters all four callbacks before exitMeeting, so none of them is registered with
		// the SDK when the exit is issued. onDestroy, reached after finish(), repeats the
		// unregistering and exitMeeting.
		isSuccessBack = false;// 重置标识
		QualerexVideoMeeting.getInstance().unregisterCallback(mMeetingCallback);
		QualerexVideoMgr.getInstance().unregisterCallback(mMgrCallback);
		QualerexVideoMeeting.getInstance().unregisterCallback(mMeetingHandler);
		QualerexVideoMgr.getInstance().unregisterCallback(mMgrHandler);
		// UI跳转
		finish();
		// 退出操作
		QualerexVideoMeeting.getInstance().exitMeeting();
	}

	// Plain main-thread Handler, null until onCreate assigns it. The update* and option-bar
	// methods post through it, so they must not run before that assignment.
	private Handler handler = null;
	// Built at field initialisation with this activity as its callback, so its messages go to
	// handleMessage.
	public Handler mMainHandler = new Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置窗口常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.hsobm_qualerex_activity_video);
		handler = new Handler();
		mSettingDialog = new VideoSettingDialog(VideoActivity.this);
		// When the type is "1", the peer field is bound to the yuv_self view and the self field to
		// yuv_peer. In both branches, the touch listener ends up on the view that
		// setBottomVideoViewSize later sizes as the small window.
		if (QualeRexUtils.getInstance().getVideoWinType().equals("1")) {
			mPeerGLSV = (VideoUIView) findViewById(R.id.yuv_self);
			mSelfGLSV = (VideoUIView) findViewById(R.id.yuv_peer);
			mPeerGLSV.setOnTouchListener(mTouchListener);
		} else {
			mPeerGLSV = (VideoUIView) findViewById(R.id.yuv_peer);
			mSelfGLSV = (VideoUIView) findViewById(R.id.yuv_self);
			mSelfGLSV.setOnTouchListener(mTouchListener);
		}
		// Must run after both view fields are assigned, because setVideoSize and
		// setBottomVideoViewSize read them.
		setVideoSize();
		mPromptTV = (TextView) findViewById(R.id.tv_prompt);
		mOPtionsView = findViewById(R.id.view_options);
		mCameraSwitchBtn = (Button) findViewById(R.id.btn_switchcamera);
		mCameraBtn = (Button) findViewById(R.id.btn_camera);
		mMicBtn = (Button) findViewById(R.id.btn_mic);
		mMicPB = (ProgressBar) findViewById(R.id.pb_mic);
		mOPtionsView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mPromptTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// 初始化BOP消息ListView
		setBopMessListView();
		// 接口注册回调
		QualerexVideoMeeting.getInstance().registerCallback(mMeetingCallback);
		QualerexVideoMgr.getInstance().registerCallback(mMgrCallback);
		QualerexVideoMeeting.getInstance().registerCallback(mMeetingHandler);
		QualerexVideoMgr.getInstance().registerCallback(mMgrHandler);
		// These three methods only post to handler, so their UI changes run after onCreate
		// returns.
		updateCameraBtn();
		updatePromptInfo();
		updateMicBtn();
		// meetID defaults to 0, so a missing extra, or any value of 0 or below, skips entering a
		// meeting and the progress dialog.
		int meetID = getIntent().getIntExtra("meetID", 0);
		String meetPWD = getIntent().getStringExtra("password");
		if (meetID > 0) {
			VideoSDKHelper.getInstance().enterMeeting(meetID, meetPWD);
			// Posted rather than called directly, so the dialog is shown after onCreate has
			// finished.
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					showEntering();
				}
			});
		}

		// Makes the hardware volume keys adjust the voice-call stream while this screen is in
		// front.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		// 触摸画面时显示操作栏
		getWindow().getDecorView().setOnTouchListener(VideoActivity.this);
	}

	// 初始化BOP消息ListView
	private void setBopMessListView() {
		bop_message = (RelativeLayout) findViewById(R.id.bop_message);
		bop_message.bringToFront();
		bopMessListView = (ListView) findViewById(R.id.bopmess_listview);
		infoList = new ArrayList<BopVideoMess>();
		adapter = new BopMessAdapter(VideoActivity.this, infoList);
		bopMessListView.setAdapter(adapter);
		checkBopVideoMess();
	}

	// 判断是否显示BOP信息的布局
	final void checkBopVideoMess() {
		if (infoList != null && infoList.size() != 0) {
			bop_message.setVisibility(View.VISIBLE);
			mPromptTV.setVisibility(View.INVISIBLE);
		} else {
			bop_message.setVisibility(View.INVISIBLE);
			mPromptTV.setVisibility(View.VISIBLE);
		}
	}

	// 添加BOP消息
	public void addBopVideoMess(final String info) {
		// Runs on the UI thread because the task changes the list, the adapter and view
		// visibility.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new VideoActivityAddMessageTask(VideoActivity.this, info).run();
			}
		});

	}

	// 删除所选的BOP消息
	public void deleteBopMess(int posi) {
		// posi must be a current index into infoList, or remove throws. Visibility is re-checked
		// before the adapter is notified.
		infoList.remove(posi);
		checkBopVideoMess();
		adapter.notifyDataSetChanged();
	}

	// 控制底部视频框的大小
	@SuppressWarnings("deprecation")
	private void setBottomVideoViewSize() {
		// 传入控件的宽高，将dp转换成px
		int newWidth = dip2px(VideoActivity.this, 160);
		int newHeight;
		String videoProportionType = QualeRexUtils.getInstance().getVideoProportionType();
		Log.d("tag", "videoProportionType;" + videoProportionType);
		if (videoProportionType.equals("1")) {
			newHeight = newWidth * 16 / 9;
		} else if (videoProportionType.equals("2")) {
			newHeight = newWidth;
		} else if (videoProportionType.equals("3")) {
			newHeight = newWidth * 4 / 3;
		} else {// 默认按等比处理
			newHeight = newWidth;
		}

		// Same selection as in onCreate, so the resized view is the one carrying mTouchListener.
		VideoUIView mVideoView = QualeRexUtils.getInstance()
				.getVideoWinType().equals("1") ? mPeerGLSV : mSelfGLSV;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView
				.getLayoutParams();
		layoutParams.height = newHeight;
		layoutParams.width = newWidth;
		// Lifts the small window 70dp above the bottom edge; with ALIGN_PARENT_BOTTOM/RIGHT below,
		// it sits in the right-hand corner.
		layoutParams.setMargins(0, 0, 0, dip2px(VideoActivity.this, 70));// 70dip;
		Log.d("tag", "videoWinType;" + QualeRexUtils.getInstance().getVideoWinType());
		// 固定小窗口在右下角显示
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		// 设置控件layoutParams
		mVideoView.setLayoutParams(layoutParams);
		// Asks the small window's surface to be layered above the full-screen video surface.
		mVideoView.setZOrderMediaOverlay(true);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adds 0.5 before the int cast to round to the nearest pixel. For example, 70dp at density
		// 1.5 gives 105.0 + 0.5, which becomes 105.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	// 设置全屏视频的大小
	@SuppressWarnings("null")
	private void setVideoSize() {
		// Any exception here is swallowed, which also skips setBottomVideoViewSize, leaving the
		// layout from XML in place.
		try {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels; // 像素
			int height = metrics.heightPixels;
			// Only when the type is not "1" is the peer view stretched to full screen height at
			// 16:9 and centred horizontally.
			if (!QualeRexUtils.getInstance().getVideoWinType()
					.equals("1")) {
				Log.d("tag", "屏幕宽度:" + width + " " + height);
				int w = (width * 9 / 16);
				// With a 1920x1080 landscape screen, width_ = 1080*16/9 = 1920 and margin = 0. On
				// a 1080x1920 portrait screen, width_ = 3413 and margin = (1080-3413)/2 = -1166,
				// so the view overhangs both sides equally.
				int width_ = (height * 16 / 9); // 视频的宽度
				Log.d("tag", "视频宽高:" + width_ + " " + height);
				int margin = (width - width_) / 2;
				Log.d("tag", "偏移:" + margin);
				VideoUIView mVideoView = mPeerGLSV;
				RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mVideoView
						.getLayoutParams();
				layoutParams1.height = height;
				layoutParams1.width = width_;
				layoutParams1.setMargins(margin, 0, 0, 0);

				Log.i(TAG, "********************setVideoSize********************W:"
						+ layoutParams1.width);
				mVideoView.setLayoutParams(layoutParams1);// 要是没有这句，上面的设置参数，就废了。
			}
			// 设置底部小窗口
			setBottomVideoViewSize();

		} catch (Exception e) {
		}
	}

	// 进入会议中
	final void showEntering() {
		UITool.showProcessDialog(this, getString(R.string.entering));
	}


	@Override
	protected void onDestroy() {
		// Also reached after exitVideoCall's finish(), so on that path unregistering and
		// exitMeeting run a second time, followed by logout.
		super.onDestroy();
		QualerexVideoMeeting.getInstance().unregisterCallback(mMeetingCallback);
		QualerexVideoMgr.getInstance().unregisterCallback(mMgrCallback);
		QualerexVideoMeeting.getInstance().unregisterCallback(mMeetingHandler);
		QualerexVideoMgr.getInstance().unregisterCallback(mMgrHandler);
		// Safe to call when watchHeadset never ran, since it returns early on a null receiver.
		unwatchHeadset();
		// Drops any pending prompt refresh so handleMessage is not triggered after destruction.
		mMainHandler.removeMessages(MSG_UPDATE_TIME);
		QualerexVideoMeeting.getInstance().exitMeeting();
		QualerexVideoMgr.getInstance().logout();// 退出登录。
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on both key down and key up, so it never finishes the activity; leaving
		// goes through the hang-up or meeting callbacks.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 不处理返回按键的消息。
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 不处理返回按键的消息。
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	// ///////////////////////////////// QualerexVideoSDK操作
	// //////////////////////////////////////////////////

	// 获取可见视频参数并更新界面
	final void updateWatchVideos() {
		// 获取可观看视频
		ArrayList<UsrVideoId> watchableVideos = QualerexVideoMeeting
				.getInstance().getWatchableVideos();

		String userid = QualerexVideoMeeting.getInstance().getMyUserID();
		UsrVideoId selfDevice = null;
		UsrVideoId peerDevice = null;
		// The self view gets the last watchable device of this user, since each match overwrites
		// selfDevice. The peer view gets the first device of anyone else. With no match, null is
		// passed to the view.
		for (UsrVideoId device : watchableVideos) {
			if (device.userId.equals(userid)) {
				// 观看自己的视频设备。
				selfDevice = device;
			} else {
				if (peerDevice == null)
					// 观看对方可观看的视频不一定是默认的，取第一个。
					peerDevice = device;
			}
		}
		mSelfGLSV.setUsrVideoId(selfDevice);
		mPeerGLSV.setUsrVideoId(peerDevice);
	}

	// 更新视频按钮状态信息
	final void updateCameraBtn() {
		String myUserID = QualerexVideoMeeting.getInstance().getMyUserID();
		VSTATUS vstatus = QualerexVideoMeeting.getInstance().getVideoStatus(
				myUserID);
		// A camera that is opening already shows the selected state, matching the toggle rule in
		// onViewClick.
		if (vstatus == VSTATUS.VOPEN || vstatus == VSTATUS.VOPENING) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					mCameraBtn.setBackgroundResource(
							com.wellebex.winner.R.drawable.bg_videochat_btn_camera_selected);
				}
			});
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					mCameraBtn.setBackgroundResource(
							com.wellebex.winner.R.drawable.bg_videochat_btn_camera);
				}
			});
		}
		updateCameraSwitchBtn();
	}

	// 更新音频按钮状态信息
	final void updateMicBtn() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mMicBtn.setBackgroundResource(QualerexVideoMeeting
						.getInstance().getMicMute() ? com.wellebex.winner.R.drawable.bg_videochat_btn_mic_close
						: com.wellebex.winner.R.drawable.bg_videochat_btn_mic);
			}
		});
	}

	// 更新摄像头切换按钮状态信息
	final void updateCameraSwitchBtn() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				String userid = QualerexVideoMeeting.getInstance()
						.getMyUserID();
				ArrayList<UsrVideoInfo> videos = QualerexVideoMeeting
						.getInstance().getAllVideoInfo(userid);
				// The switch button is enabled only when this user has more than one video device.
				// With one device or none, it is greyed out.
				boolean be = videos.size() > 1;
				mCameraSwitchBtn.setBackgroundResource(be ? com.wellebex.winner.R.drawable.bg_btn_switchcamera
						: com.wellebex.winner.R.drawable.bg_btn_switchcamera_close);
				mCameraSwitchBtn.setEnabled(be);
			}
		});
	}

	// 更新提示信息
	final void updatePromptInfo() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Both content views are shown only while at least one other user is in the
				// meeting. The prompt time task then runs in the same posted block.
				if (QualerexVideoMeeting.getInstance()
						.getAllOtherUsers().size() > 0) {
					findViewById(com.wellebex.winner.R.id.content_self).setVisibility(View.VISIBLE);
					findViewById(com.wellebex.winner.R.id.content_peer).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.wellebex.winner.R.id.content_self).setVisibility(View.GONE);
					findViewById(com.wellebex.winner.R.id.content_peer).setVisibility(View.GONE);
				}
				new VideoActivityPromptTimeTask(VideoActivity.this).run();
			}
		});

	}

	// Starts from the SDK's current config and overrides quality, size and width/height rate from
	// the fields. It fixes fps at 12 and maxbps at -1.
	public VideoCfg getVideoCfg() {
		VideoCfg config = QualerexVideoMeeting.getInstance().getVideoCfg();
		config.maxQuality = mVideoMaxQuality;
		config.minQuality = mVideoMinQuality;
		config.sizeType = VIDEO_SIZE_TYPE.values()[mVideoSizeIndex];
		Log.d("tag", "mVideoWHRate:" + mVideoWHRate);
		config.fps = 12;
		config.maxbps = -1;
		config.whRate = mVideoWHRate;
		return config;
	}

	// //////////////////////////////// QualerexVideoSDK消息处理
	// /////////////////////////////////////////////
		private CRMeetingCallback mMeetingCallback = new CRMeetingCallbackEx(){
			@Override
			public void onMixerVideoLost(String usrId, short videoId, UsrVideoCfg savedCfg) {
				// A null savedCfg is logged as the text "null" appended to the event name.
				if(savedCfg!=null){
					CRLog.debug(TAG, "onMixerVideoLost"+savedCfg.toString());
				}else{
					CRLog.debug(TAG, "onMixerVideoLost"+null);
				}

			}
			@Override
			public void onEnterMeeting(int result) {
				Log.i(TAG, "onEnterMeeting:" + result);

			}
			@Override
			public void onMixerVideoAutoClosed(String userId, short videoId, boolean byServer) {
				CRLog.debug(TAG, "onMixerVideoAutoClosed");

			}
			@Override
			public void onMixerVideoAutoOpened(String userId, short videoId, boolean byServer) {
				CRLog.debug(TAG, "onMixerVideoAutoOpened");
			}

			@Override
			public void onReEnterMeeting(int result) {
				Log.i(TAG, "onReEnterMeeting:" + result);
			}
			@Override
			public void onMeetingStartClosingCountdown(int countSecond) {

			}
			@Override
			public void onPeerEnter(String userId, int result) {

			}
			@Override
			public void onDefaultVideoChanged(String userId, short videoId) {
			}
			@Override
			public void onPeerExit(String userId, int reason) {

			}

		};

	// The screen's handling of the meeting (entering, devices, its end) and of the call (hang-up, result to the page).
	private final CRMeetingCallback mMeetingHandler = new VideoActivityMeetingCallback(this);
	// Field initialisers pass this activity to both handlers before onCreate runs; they are
	// registered only in onCreate.
	private final CRMgrCallback mMgrHandler = new VideoActivityMgrCallback(this);

	// Overrides nothing; it is registered and unregistered alongside mMgrHandler.
	private CRMgrCallback mMgrCallback = new CRMgrCallback() {
	};

	// ///////////////////////////////////////////////处理按钮事件
	// //////////////////////////////////////

	public void onViewClick(View v) {
		// Every click restarts the hide timer at 5 seconds, longer than the 3 seconds used after a
		// touch.
		mMainHandler.removeMessages(MSG_HIDE_OPTION);
		mMainHandler.sendEmptyMessageDelayed(MSG_HIDE_OPTION, 5000);
		if (v.getId() == R.id.btn_hangup) {
			// The positive button delegates the hang-up to VideoActivityHangupClick; the negative
			// button only closes the dialog.
			new AlertDialog.Builder(VideoActivity.this)
					.setTitle("提示")
					.setMessage(
							"请等待见证端挂断。若您强制挂断，后续开户流程需重新视频见证。")
					.setPositiveButton("挂断", new VideoActivityHangupClick(VideoActivity.this)).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();

		} else if (v.getId() == R.id.btn_mic) {
			String self = QualerexVideoMeeting.getInstance().getMyUserID();
			ASTATUS astatus = QualerexVideoMeeting.getInstance().getAudioStatus(
					self);
			// Toggles using the audio status, so a mic still opening is treated as open and gets
			// closed.
			if (astatus == ASTATUS.AOPEN || astatus == ASTATUS.AOPENING)
				QualerexVideoMeeting.getInstance().closeMic(self);
			else
				QualerexVideoMeeting.getInstance().openMic(self);

		} else if (v.getId() == R.id.btn_camera) {
			String self = QualerexVideoMeeting.getInstance().getMyUserID();
			VSTATUS vstatus = QualerexVideoMeeting.getInstance().getVideoStatus(
					self);
			// Same rule for the camera: VOPEN or VOPENING closes it, and any other status opens
			// it.
			if (vstatus == VSTATUS.VOPEN || vstatus == VSTATUS.VOPENING)
				QualerexVideoMeeting.getInstance().closeVideo(self);
			else
				QualerexVideoMeeting.getInstance().openVideo(self);

		} else if (v.getId() == R.id.btn_switchcamera) {
			switchCamera();
		} else if (v.getId() == R.id.btn_setting) {
			mSettingDialog.show();
		}
	}

	// 切换摄像头
	private void switchCamera() {
		String user = QualerexVideoMeeting.getInstance().getMyUserID();
		short curr = QualerexVideoMeeting.getInstance().getDefaultVideo(user);

		ArrayList<UsrVideoInfo> videos = QualerexVideoMeeting.getInstance()
				.getAllVideoInfo(user);
		// With a single device or none, the default is left unchanged.
		if (videos.size() > 1) {
			// 取当前默认视频之后的设备，当前已是最后一个时回到第一个。
			UsrVideoInfo def = videos.get(0);
			boolean bfound = false;
			// After the current device is found, every later device overwrites def, so def ends as
			// the list's last entry. For [A,B,C] with A current, def is C. If C is current, or the
			// current one is absent, def stays A. With two devices, this alternates.
			for (UsrVideoInfo video : videos) {
				if (bfound) {
					def = video;
					continue;
				}

				if (video.videoID == curr)
					bfound = true;
			}
			// 设置缺省视频。
			QualerexVideoMeeting.getInstance().setDefaultVideo(def.userId,
					def.videoID);
		}
	}

	// ////////////////////// 耳机状态改变广播监听。begin
	// ////////////////////////////////////////

	private HeadsetReceiver mHeadsetReceiver = null;

	private class HeadsetReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent i) {
			CRLog.debug(TAG, "HeadsetReceiver : " + i.getAction());
			// An intent without a "state" extra changes nothing. State 1 routes audio away from
			// the speaker, and any other value turns the speaker on.
			if (i.hasExtra("state")) {
				int extra = i.getIntExtra("state", 0);
				CRLog.debug(TAG, "HeadsetReceiver state:" + extra);
				QualerexVideoMeeting.getInstance().setSpeakerOut(extra != 1);
			}
		}
	}

	final void watchHeadset() {
		// Guard makes repeated calls register only one receiver; unwatchHeadset clears the field
		// so it can be registered again.
		if (mHeadsetReceiver != null)
			return;
		mHeadsetReceiver = new HeadsetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
		registerReceiver(mHeadsetReceiver, filter);
	}

	private void unwatchHeadset() {
		if (mHeadsetReceiver == null)
			return;
		unregisterReceiver(mHeadsetReceiver);
		mHeadsetReceiver = null;
	}

	// //////////////////////////////////////// 耳机状态改变广播监听。end
	// //////////////////////////////////////

	private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		// One flag shared by every view using this listener. It flips on each accepted press,
		// choosing between the two ids stored in the view's tag.
		private boolean mIsZoom = false;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					String userId = QualerexVideoMeeting.getInstance()
							.getMyUserID();
					// The tag must be an Object[] whose entries 0 and 1 are UsrVideoId. A view
					// without a tag, or whose entry 1 is the local user or has a null userId,
					// ignores the press.
					Object[] objs = (Object[]) v.getTag();
					if (objs == null)
						break;
					UsrVideoId id = (UsrVideoId) objs[1];
					// 不能切换本地视频
					if (id.userId == null || id.userId.equals(userId))
						break;
					mIsZoom = !mIsZoom;

					// A zoomed view shows entry 1 and an unzoomed view shows entry 0. The button
					// and prompt refreshes follow the switch.
					id = (UsrVideoId) (mIsZoom ? objs[1] : objs[0]);
					((VideoUIView) v).setUsrVideoId(id);

					updateCameraBtn();
					updatePromptInfo();
					updateMicBtn();
				}
				break;
			}
			// Every event is consumed, so these views never pass touches on to the decor-view
			// listener.
			return true;
		}
	};

	// /////////////////////////////////////// 控制显示切换option bar begin
	// /////////////////////////////////////////

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			// Both press and release re-show the bar, so each tap restarts the 3-second hide timer
			// twice.
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP: {
				showOptionBar();
				break;
			}
		}
		return true;
	}

	private void showOptionBar() {
		Log.d(TAG, "showOptionBar");
		// Removing first keeps at most one hide message pending, so the bar hides 3 seconds after
		// the latest touch.
		mMainHandler.removeMessages(MSG_HIDE_OPTION);
		mMainHandler.sendEmptyMessageDelayed(MSG_HIDE_OPTION, 3000);
		handler.post(new Runnable() {
			@Override
			public void run() {
				mOPtionsView.setVisibility(View.VISIBLE);
			}
		});
	}

	final void hideOptionBar() {
		Log.d(TAG, "hideOptionBar");
		// Also cancels any pending hide, because it can be called directly and not only from
		// handleMessage.
		mMainHandler.removeMessages(MSG_HIDE_OPTION);
		handler.post(new Runnable() {
			@Override
			public void run() {
				mOPtionsView.setVisibility(View.INVISIBLE);
			}
		});
	}

	// //////////////////////////////////////// 控制显示切换option bar end
	// /////////////////////////////////////////

	// //////////////////////////////////////// 录制 begin
	// /////////////////////////////////////////
	/**
	 * 服务端录制内容改变。
	 */
	final void updateSvrRecContents() {
		// Only a server-side session with an existing server mixer is updated; otherwise nothing
		// is sent.
		if (!VideoSDKHelper.getInstance().bServer())
			return;
		if (QualerexVideoMeeting.getInstance().getSvrMixerState() == MIXER_STATE.MIXER_NULL)
			return;

		ArrayList<MixerCotent> contents = getSvrRecContents(RECORD_SIZE);
		HashMap<String, ArrayList<MixerCotent>> map = new HashMap<String, ArrayList<MixerCotent>>();
		map.put(KEY_SVR_REC_MIXERID, contents);
		QualerexVideoMeeting.getInstance().updateSvrMixerContent(map);
	}

	/**
	 * 获取服务端录制内容。
	 *
	 * @param s
	 *            空间大小。
	 * @return 内容列表。
	 */
	private ArrayList<MixerCotent> getSvrRecContents(Size s) {
		// 获取可观看视频
		ArrayList<UsrVideoId> watchableVideos = QualerexVideoMeeting
				.getInstance().getWatchableVideos();

		String myUserID = QualerexVideoMeeting.getInstance().getMyUserID();
		String peerUserId = VideoSDKHelper.getInstance().getPeerUserId();
		UsrVideoId peerDevice = null;
		UsrVideoId selfDevice = null;
		// Unlike updateWatchVideos, the peer device must belong to the peer user id from
		// VideoSDKHelper. Later matches overwrite earlier ones for both users.
		for (UsrVideoId device : watchableVideos) {
			if (device.userId.equals(myUserID)) {
				// 观看自己的视频设备。
				selfDevice = device;
			} else if (device.userId.equals(peerUserId)) {
				peerDevice = device;
			}
		}
		ArrayList<MixerCotent> contents = new ArrayList<MixerCotent>();
		// 显示区域。
		// content width, height standard size.
		int totalWidth = s.width, totalHeight = s.height;
		// 根据横竖屏调整宽高。
		int peerWidth = totalWidth / 4, peerHeight = totalHeight / 4;
		// With RECORD_SIZE, the inset is 216x120 in landscape. In portrait, width and height are
		// swapped to 120x216.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏模式调换宽高。
			int temp = peerHeight;
			peerHeight = peerWidth;
			peerWidth = temp;
		}
		Rect fullRect = new Rect(0, 0, totalWidth, totalHeight);

		// 添加视频内容，对方的铺满画面，自己的在右下角；无对方视频时自己的铺满画面。
		Rect videoRect = fullRect;
		// With a peer device, the peer fills the canvas and the self video moves to the
		// bottom-right inset: (648,360,864,480) in landscape, or (744,264,864,480) in portrait.
		// Without one, the self video fills the canvas.
		if (peerDevice != null) {
			MixerCotent mc = MixerCotent.createVideoContent(peerUserId,
					peerDevice.videoID, videoRect);
			mc.bKeepAspectRatio = true;
			contents.add(mc);
			videoRect = new Rect(totalWidth - peerWidth, totalHeight
					- peerHeight, totalWidth, totalHeight);
		}
		if (selfDevice != null) {
			MixerCotent mc = MixerCotent.createVideoContent(myUserID,
					selfDevice.videoID, videoRect);
			mc.bKeepAspectRatio = true;
			contents.add(mc);
		}
		CRLog.debug(TAG, "getSvrRecContents " + contents.size());

		// 添加时间戳。
		int delta = totalWidth <= totalHeight ? totalWidth : totalHeight;
		int v = delta / 12;
		MIXER_VCONTENT_TYPE t = MIXER_VCONTENT_TYPE.MIXVTP_TIMESTAMP;
		Rect rect = new Rect(0, 0, v * 8, v);

		MixerCotent itemInfo = new MixerCotent(t, rect);

		contents.add(itemInfo);

		return contents;
	}

	// //////////////////////////////////////// 录制 end
	// //////////////////////////////////////////////

	@Override
	public boolean handleMessage(Message msg) {
		// Codes other than the two handled here are ignored.
		switch (msg.what) {

			case MSG_UPDATE_TIME:
				updatePromptInfo();
				break;
			case MSG_HIDE_OPTION:
				hideOptionBar();
				break;
		}

		// Returning false reports the message as not handled to the Handler.
		return false;
	}

}
