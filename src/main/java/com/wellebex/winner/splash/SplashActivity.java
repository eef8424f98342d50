package com.wellebex.winner.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.main.activity.HsMainActivity;

/**
 * The launcher screen: leads straight into the main screen. BaseModuleTools.restartToSplash starts it by name.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the main screen's page id (1-4), which the trade lock (MyCount) and the page switches read
        startActivity(new Intent(this, HsMainActivity.class).putExtra("activity_id", "1-4"));
        finish();
    }
}
