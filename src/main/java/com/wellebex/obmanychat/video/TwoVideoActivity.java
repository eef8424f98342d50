/*
 * Hosts a two-way video session. It sets a white, full-size RelativeLayout as the content view,
 * then passes itself to the VideoManager singleton and starts it. Pause, restart and resume events
 * go to that manager before the base class handles them, and the back key is consumed so this page
 * cannot be left that way.
 */
package com.wellebex.obmanychat.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.wellebex.gmubase.widget.PageBaseActivity;

public class TwoVideoActivity extends PageBaseActivity {
	public TwoVideoActivity viewActivity;
	public Context context;
	public RelativeLayout relativeLayout;
	public VideoManager videoHandle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSetContentView(Context context, ViewGroup container) {

		// Keeps the display awake for the whole call without user input.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		relativeLayout = new RelativeLayout(this);
		relativeLayout.setBackgroundColor(Color.WHITE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(layoutParams);
		// Lets child views draw outside this layout's bounds.
		relativeLayout.setClipChildren(false);
		setContentView(relativeLayout);
	}

	@Override
	public void onInitPage() {
		// Any exception during setup, including from start(), closes the page.
		try {
			viewActivity = this;
			videoHandle = VideoManager.getInstence();
			videoHandle.setActivity(viewActivity, this);
			Log.i("tag", "要开始双向视频了");
			videoHandle.start();
			relativeLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		} catch (Exception e) {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { //屏蔽返回按钮
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		// videoHandle is assigned in onInitPage, so these lifecycle forwards depend on that having
		// run.
		videoHandle.onPause();
		super.onPause();
	}

	@Override
	public void onRestart() {
		videoHandle.onRestart();
		super.onRestart();
	}

	@Override
	public void onResume() {
		videoHandle.onResume();
		super.onResume();
	}


}
