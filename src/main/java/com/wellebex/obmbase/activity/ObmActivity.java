/*
 * Hosts a single LightSdkWebViewFragment in the container layout and exposes the latest instance
 * through a static getter. onCreate records the instance, inflates the layout, creates a
 * NavBarLayout for getHeader and calls init. init packs the container id, page id and start page
 * into a GmuConfig inside the fragment's argument Bundle, then adds and shows the fragment.
 * Activity results are forwarded to the SelectDialog singleton after the default handling.
 */
package com.wellebex.obmbase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.dialog.SelectDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ObmActivity extends FragmentActivity {
    protected PageBaseActivity.IActivityEvent mIActivityEvent = null;
    private LightSdkWebViewFragment mWebGMUFragment;
    private FrameLayout mContent;
    private NavBarLayout header;
    /**
     * Overwritten on every onCreate and never cleared here, so getInstance returns the most
     * recently created ObmActivity, or null before the first one.
     */
    private static ObmActivity instance;
    public static ObmActivity getInstance(){
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        this.setContentView(R.layout.hsobm_activity_obmactivity);
        mContent = (FrameLayout) findViewById(R.id.container);
        header =new NavBarLayout(this);
        init();
    }
    public NavBarLayout getHeader() {
        return header;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    private void init() {
        try {
            JSONObject jsonObject1 = new JSONObject();
            // These become the fragment's inputParams, stored in the GmuConfig that travels under
            // "bundle_key_gmu_config".
            jsonObject1.put("containerId", mContent.getId());
            jsonObject1.put("pageid", "example");
            jsonObject1.put("startPage", "https://www.baidu.com/");

            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_key_need_cache", false);
            bundle.putBoolean("bundle_key_is_page", false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("config", new JSONObject());
            GmuConfig gmuConfig = new GmuConfig(jsonObject);
            gmuConfig.setValue("inputParams", jsonObject1);
            bundle.putParcelable("bundle_key_gmu_config", gmuConfig);

            mWebGMUFragment = new LightSdkWebViewFragment();
            mWebGMUFragment.setArguments(bundle);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            if (!mWebGMUFragment.isAdded()) {
                fragmentTransition.add(mContent.getId(), mWebGMUFragment, "example");
            }
            fragmentTransition.show(mWebGMUFragment);
            // commitAllowingStateLoss lets the transaction commit instead of throwing if the
            // activity state has already been saved. The fragment is tagged "example", the same
            // string as pageid.
            fragmentTransition.commitAllowingStateLoss();


        } catch (JSONException e) {
            // A JSONException leaves the container without a fragment.
            e.printStackTrace();
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        Log.d("tag","----startActivityForResult-------obmactivity");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        Log.d("tag","----onActivityResult-------obmactivity");
    	// Every result, whatever its request code, is handed to the SelectDialog singleton after
    	// the default dispatch.
    	SelectDialog.getInstenes().handleOnActivityResult(requestCode, resultCode, data);
    }
}
