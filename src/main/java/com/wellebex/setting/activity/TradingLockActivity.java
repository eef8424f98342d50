/*
 * Shows six trade lock interval choices of 1, 5, 15, 30, 60 and 120 minutes, and saves the one
 * tapped. initContentView binds each row's layout, text and check icon, then calls
 * markCurrentInterval to highlight the row that matches the runtime config "trade_timeinterval",
 * which is stored in seconds. A row click calls saveInterval with its minutes, then
 * finishWithRestartHint closes the screen, shows a toast and sets a "flag" entry in the
 * "loginUser" preferences. Theme style "1" switches the highlight color from red to blue.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

public class TradingLockActivity extends AbstractBaseActivity {

	public static SharedPreferences sharedPrefs; 
	/**
	 * Minutes; the initial 10 is replaced by markCurrentInterval before it is read.
	 */
	private int currentInterval = 10;
	/**
	 * Read once when the activity object is constructed; "1" selects the blue highlight.
	 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig()
			.getConfig("app_theme_style");

	public static int defaultInterval = 10; 

	private TextView oneMinText;
	private TextView fiveMinText;
	private TextView fifteenMinText;
	private TextView thirtyMinText;
	private TextView sixtyMinText;
	/**
	 * Despite its name, bound to the text of the 120-minute row (reading_120_tv).
	 */
	private TextView oneMinText_120;
	
	private LinearLayout oneMinRow; 
	private LinearLayout fiveMinRow; 
	private LinearLayout fifteenMinRow; 
	private LinearLayout thirtyMinRow; 
	private LinearLayout sixtyMinRow; 
	private LinearLayout twoHourRow; 

	private ImageView oneMinIcon; 
	private ImageView fiveMinIcon; 
	private ImageView fifteenMinIcon; 
	private ImageView thirtyMinIcon; 
	private ImageView sixtyMinIcon; 
	private ImageView twoHourIcon; 

    @Override
    public CharSequence getCustomeTitle() {
        return getTradingLockTitle();
    }
	@Override
	protected void initContentView() {
		this.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		oneMinRow = (LinearLayout) findViewById(R.id.reading_1);
		fiveMinRow = (LinearLayout) findViewById(R.id.reading_5);
		fifteenMinRow = (LinearLayout) findViewById(R.id.reading_15);
		thirtyMinRow = (LinearLayout) findViewById(R.id.reading_30);
		sixtyMinRow = (LinearLayout) findViewById(R.id.reading_60);
		twoHourRow = (LinearLayout) findViewById(R.id.reading_120);

		oneMinText = (TextView) findViewById(R.id.reading_1_tv);
		fiveMinText = (TextView) findViewById(R.id.reading_5_tv);
		fifteenMinText = (TextView) findViewById(R.id.reading_15_tv);
		thirtyMinText = (TextView) findViewById(R.id.reading_30_tv);
		sixtyMinText = (TextView) findViewById(R.id.reading_60_tv);
		oneMinText_120 = (TextView) findViewById(R.id.reading_120_tv);

		oneMinIcon = (ImageView) findViewById(R.id.image1);
		fiveMinIcon = (ImageView) findViewById(R.id.image5);
		fifteenMinIcon = (ImageView) findViewById(R.id.image15);
		thirtyMinIcon = (ImageView) findViewById(R.id.image30);
		sixtyMinIcon = (ImageView) findViewById(R.id.image60);
		twoHourIcon = (ImageView) findViewById(R.id.image120);
		// Must run after the views above are bound, because it changes their visibility and
		// colors.
		markCurrentInterval();

		oneMinRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(1);
				finishWithRestartHint();
			}
		});
		fiveMinRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(5);
				finishWithRestartHint();
			}
		});
		fifteenMinRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(15);
				finishWithRestartHint();
			}
		});
		thirtyMinRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(30);
				finishWithRestartHint();
			}
		});
		sixtyMinRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(60);
				finishWithRestartHint();
			}
		});
		twoHourRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveInterval(120);
				finishWithRestartHint();
			}
		});
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup mainLayout) {
		View.inflate(context, R.layout.activity_trading_lock,
				getMainLayout());
	}

	private void markCurrentInterval() {

		// The stored value is in seconds, so dividing by 60 gives minutes, e.g. "900" gives 15.
		// Integer division maps "90" to 1, and a missing or non-numeric value throws
		// NumberFormatException.
		currentInterval = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("trade_timeinterval")) / 60;
		// A value that matches none of the six cases, such as 10, leaves every row unhighlighted.
		switch (currentInterval) {

		case 1:
			oneMinIcon.setVisibility(View.VISIBLE);
			oneMinText.setTextColor(this.getResources().getColor(
					R.color._EB3349));

			// The theme check runs after the red color is set, so for theme "1" blue replaces red.
			if ("1".equals(themeStyle)) {
				oneMinText.setTextColor(this.getResources().getColor(
						R.color._3491f6));
			}
			break;
		case 5:
			fiveMinIcon.setVisibility(View.VISIBLE);
			fiveMinText.setTextColor(this.getResources().getColor(
					R.color._EB3349));

			if ("1".equals(themeStyle)) {
				fiveMinText.setTextColor(this.getResources().getColor(
						R.color._3491f6));
			}
			break;
		case 15:
			fifteenMinIcon.setVisibility(View.VISIBLE);
			fifteenMinText.setTextColor(this.getResources().getColor(
					R.color._EB3349));

			if ("1".equals(themeStyle)) {
				fifteenMinText.setTextColor(this.getResources().getColor(
						R.color._3491f6));
			}
			break;
		case 30:
			thirtyMinIcon.setVisibility(View.VISIBLE);
			thirtyMinText.setTextColor(this.getResources().getColor(
					R.color._EB3349));

			if ("1".equals(themeStyle)) {
				thirtyMinText.setTextColor(this.getResources().getColor(
						R.color._3491f6));
			}
			break;
		case 60:
			sixtyMinIcon.setVisibility(View.VISIBLE);
			sixtyMinText.setTextColor(this.getResources().getColor(
					R.color._EB3349));

			if ("1".equals(themeStyle)) {
				sixtyMinText.setTextColor(this.getResources().getColor(
						R.color._3491f6));
			}
			break;
		case 120:
		    twoHourIcon.setVisibility(View.VISIBLE);  
		    oneMinText_120.setTextColor(this.getResources().getColor(R.color._EB3349));
		
			if ("1".equals(themeStyle)) {
				oneMinText_120.setTextColor(this.getResources().getColor(R.color._3491f6));
			}
			break;
		}
	}

	public void saveInterval(int interval) {
		// Stores minutes as seconds, e.g. 15 becomes "900", the unit markCurrentInterval divides back.
		HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_timeinterval", 60 * interval + "");
	}

	/**
	 * The screen closes first, then the exit animation is set. The toast uses the application
	 * context so it can outlive this activity. The "loginUser" flag is committed synchronously
	 * before the method returns.
	 */
	final void finishWithRestartHint() {
		finish();
		overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
		HsToast.makeText(getApplicationContext(), "修改成功,重启程序后生效",
				Toast.LENGTH_SHORT).show();
		SharedPreferences sharedPref = this.getSharedPreferences(
				"loginUser", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("flag", "true");
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen; because true is returned for every key, all other keys are
		// consumed as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}

    public String getTradingLockTitle() {
        return "锁定时间设置";
    }
}
