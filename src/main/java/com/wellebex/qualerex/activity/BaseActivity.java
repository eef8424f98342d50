package com.wellebex.qualerex.activity;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.qualerex.util.QualeRexUtils;

/**
 * Activities extending this report create and destroy to QualeRexUtils, after the framework call
 * in each.
 */
public class BaseActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QualeRexUtils.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QualeRexUtils.getInstance().onActivityDestroy(this);
    }
}
