/*
 * Initializes HSOBMManager, opens the fixed local H5 index page through it and finishes at once.
 * The permission list and checker still come from the PermissionsActivity onCreate.
 */
package com.wellebex.obmbase.activity;

import android.os.Bundle;

import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;

/**
 * 打开H5页面的Activity
 */
public class OBMWebViewActivity extends PermissionsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsobm_activity_webviewfragment);
		HSOBMManager.init(getApplicationContext());
		HSOBMManager.openOBM(this, "http://127.0.0.1/h5obh/index.html");
		finish();
	}
}
