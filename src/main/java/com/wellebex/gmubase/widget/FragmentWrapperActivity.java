/*
 * Adds a full-size container with a generated id to the page layout. onInitPage then creates the
 * Fragment class named in the intent extras by reflection and adds it there, with the whole extras
 * bundle as its arguments.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;

/**
 * 把 Fragment 页面放进一个 Activity 里打开：页面类名在 extras 的 "bundle_key_fragment_class" 中，
 * 整个 extras 作为页面的参数。
 */
public class FragmentWrapperActivity extends PageBaseActivity {
    private static final String TAG = "FragmentWrapperActivity";
    protected FrameLayout mContainer;
    protected Fragment mFragment;

    @Override
    protected void onSetContentView(Context parent, ViewGroup layout) {
        mContainer = new FrameLayout(parent);
        mContainer.setId(ResUtil.generateId());
        layout.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onInitPage() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        String className = extras == null ? null : extras.getString("bundle_key_fragment_class");
        if (className == null) {
            LogUtils.e(TAG, "no fragment class");
            return;
        }
        // The lookup is by container id. When the fragment manager already holds a fragment there,
        // it is reused instead of adding a second copy.
        Fragment existing = getSupportFragmentManager().findFragmentById(mContainer.getId());
        if (existing != null) {
            mFragment = existing;
            return;
        }
        try {
            // The class needs a public no-argument constructor and must be a support Fragment. Any
            // failure is logged and the page stays empty.
            mFragment = (Fragment) Class.forName(className).newInstance();
            mFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(mContainer.getId(), mFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(TAG, "cannot open " + className + ": " + e);
        }
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
