/*
 * Runs the video session as a chain of AnyChat callbacks. Connect leads to the connect callback,
 * which logs in; the login callback enters the room, and the room callback opens the local camera
 * and microphone. When the user with id empId enters, that user's video and audio are opened too.
 * Every way out goes through endVideo, which runs once and always returns RESULT_OK with the
 * reason text in "result".
 */
package com.beldavia.app.sjkh.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatTextMsgEvent;
import com.beldavia.app.sjkh.common.AppLog;

/**
 * Video witness of the account opening: joins the agent (empId) in the room given by the page
 * (extras userId, empId, videoServer, videoPort, roomId, pwd) through AnyChat, shows both videos,
 * and ends when the user hangs up or the agent gives the outcome ("verified"/"unverified").
 */
public class VideoActivity extends Activity implements AnyChatBaseEvent, AnyChatTextMsgEvent {
	private AnyChatCoreSDK anychat;
	private int userId;
	private int empId;
	private int roomId;
	private String pwd;
	private TextView stateView;
	/**
	 * Set by the first endVideo call; later calls return at once, and onDestroy then skips leaving
	 * the room.
	 */
	private boolean ended;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Missing int extras give 0; only the password, server and port are checked below.
		userId = getIntent().getIntExtra("userId", 0);
		empId = getIntent().getIntExtra("empId", 0);
		roomId = getIntent().getIntExtra("roomId", 0);
		pwd = getIntent().getStringExtra("pwd");
		String server = getIntent().getStringExtra("videoServer");
		int port = getIntent().getIntExtra("videoPort", 0);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		stateView = new TextView(this);
		stateView.setTextColor(Color.WHITE);
		stateView.setGravity(Gravity.CENTER);
		root.addView(stateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The two surfaces have weight 1 each, so they split the height left by the state text and
		// the button equally.
		root.addView(new SurfaceView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(new SurfaceView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button hangup = new Button(this);
		hangup.setText("挂断");
		hangup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endVideo("客户挂断");
			}
		});
		root.addView(hangup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		// With incomplete parameters, anychat stays null; the hang-up button still closes the
		// screen because endVideo checks anychat.
		if (pwd == null || server == null || server.length() == 0 || port <= 0) {
			stateView.setText("视频服务器地址有误，请联系开户公司");
			AppLog.log("VideoActivity 视频参数不全");
			return;
		}
		anychat = AnyChatCoreSDK.getInstance(this);
		anychat.SetBaseEvent(this);
		anychat.SetTextMessageEvent(this);
		anychat.InitSDK(android.os.Build.VERSION.SDK_INT, 0);
		stateView.setText("正在连接视频服务器...");
		AppLog.log("VideoActivity 连接视频服务器 " + server + ":" + port + " 房间 " + roomId);
		anychat.Connect(server, port);
	}

	public boolean isEnded() {
		return ended;
	}

	/** Leaves the room, hands the reason back to the caller ("result") and closes the screen. */
	public void endVideo(String reason) {
		if (ended) {
			return;
		}
		ended = true;
		AppLog.log("VideoActivity 结束视频：" + reason);
		if (anychat != null) {
			// These calls switch off, with the same -1 used on entering the room, what was
			// switched on there, before leaving the room and logging out.
			anychat.UserCameraControl(-1, 0);
			anychat.UserSpeakControl(-1, 0);
			anychat.LeaveRoom(roomId);
			anychat.Logout();
		}
		setResult(RESULT_OK, new Intent().putExtra("result", reason));
		finish();
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		if (!bSuccess) {
			stateView.setText("连接视频服务器失败，请稍后重试");
			Toast.makeText(this, "连接视频服务器失败", Toast.LENGTH_LONG).show();
			return;
		}
		stateView.setText("正在登录...");
		// userId is sent as decimal text, e.g. 1025 becomes "1025"; the same pwd is used again as
		// the room password.
		anychat.Login(String.valueOf(userId), pwd);
	}

	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		if (dwErrorCode != 0) {
			stateView.setText("视频登录失败：" + dwErrorCode);
			return;
		}
		anychat.EnterRoom(roomId, pwd);
	}

	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
		if (dwErrorCode != 0) {
			stateView.setText("进入视频房间失败：" + dwErrorCode);
			return;
		}
		stateView.setText("等待见证人员接入...");
		anychat.UserCameraControl(-1, 1);
		anychat.UserSpeakControl(-1, 1);
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserCount, int dwRoomId) {
	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
		// Only the agent's arrival and departure matter; other users entering or leaving are
		// ignored.
		if (dwUserId != empId) {
			return;
		}
		if (bEnter) {
			stateView.setText("视频见证中");
			anychat.UserCameraControl(empId, 1);
			anychat.UserSpeakControl(empId, 1);
		} else {
			endVideo("见证人员离开");
		}
	}

	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		Toast.makeText(this, "视频连接已断开", Toast.LENGTH_LONG).show();
		endVideo("连接断开 " + dwErrorCode);
	}

	@Override
	public void OnAnyChatTextMessage(int dwFromUserId, int dwToUserId, boolean bSecret, String message) {
		// Only these exact texts end the session. The sender is not checked, and any other text is
		// ignored.
		if ("verified".equals(message) || "unverified".equals(message)) {
			endVideo("见证结果 " + message);
		}
	}

	@Override
	public void onBackPressed() {
		endVideo("返回键");
	}

	@Override
	protected void onDestroy() {
		// Covers a destroy that happens without endVideo, so the room is still left and the
		// session logged out.
		if (!ended && anychat != null) {
			anychat.LeaveRoom(roomId);
			anychat.Logout();
		}
		super.onDestroy();
	}
}
