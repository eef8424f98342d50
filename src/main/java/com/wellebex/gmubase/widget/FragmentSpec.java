/*
 * Holds either a ready Fragment or a class plus arguments. obtainFragment creates the Fragment on
 * its first call and returns that same instance afterwards.
 */
package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.app.Fragment;

/** FragmentGroup 中一个按钮对应的页面：页面类、参数与已创建的实例 */
public class FragmentSpec {
    private final Class<? extends Fragment> mFragmentClass;
    private final Bundle mArgs;
    private final String mTag;
    private Fragment mFragment;

    public FragmentSpec(String tag, Class<? extends Fragment> fragmentClass, Bundle args) {
        mTag = tag;
        mFragmentClass = fragmentClass;
        mArgs = args;
    }

    public FragmentSpec(String tag, Fragment fragment) {
        mTag = tag;
        mFragment = fragment;
        mFragmentClass = fragment == null ? null : fragment.getClass();
        // The arguments are taken from the given fragment, so getArgs reports them even when the
        // caller built the fragment.
        mArgs = fragment == null ? null : fragment.getArguments();
    }

    public String getTag() {
        return mTag;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return mFragmentClass;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /** 取出已创建的页面，没有时按页面类新建 */
    public Fragment obtainFragment() {
        // With neither a fragment nor a class, this returns null.
        if (mFragment == null && mFragmentClass != null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure is rethrown as
                // IllegalStateException naming the class.
                mFragment = mFragmentClass.newInstance();
                if (mArgs != null) {
                    mFragment.setArguments(mArgs);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + mFragmentClass, e);
            }
        }
        return mFragment;
    }
}
