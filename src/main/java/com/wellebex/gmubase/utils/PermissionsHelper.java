/*
 * Handles runtime permissions. checkPermission reports success at once when the platform predates
 * runtime permissions or everything is already granted. Otherwise, on a FragmentActivity, it adds
 * a headless PermissionFragment that issues the request and routes the system result back to the
 * callback by request code. getPermisson and hasPermissions only query the current grant state.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部授予时直接回调成功，否则通过一个不可见的 Fragment 向系统申请，结果回调给 PermissionCallBack。
 */
public class PermissionsHelper {
    private static final String FRAGMENT_TAG = "hybrid_permission_fragment";
    /**
     * All requests share this counter; each call pre-increments it, so the first request uses
     * 0x4801.
     */
    private static int sRequestCode = 0x4800;

    /** 应用在 manifest 中声明、当前还未授予的权限 */
    public static String[] getPermisson(Context context) {
        List<String> result = new ArrayList<String>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        result.add(permission);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("PermissionsHelper", e.getMessage());
        }
        // On a lookup failure the error is logged and whatever was collected, usually nothing, is
        // returned.
        return result.toArray(new String[0]);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Null input reports false, while an empty permission list passes the loop and reports
        // true.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void checkPermission(Activity activity, String[] permissions, PermissionCallBack callBack) {
        // With no callback there is nothing to report, so the call returns. A missing activity or
        // permission list then fails at once with an empty Bundle.
        if (callBack == null) {
            return;
        }
        if (activity == null || permissions == null) {
            callBack.onFailed(new Bundle());
            return;
        }
        // Below Android M, permissions are granted at install, so every requested name is reported
        // true; an empty array also lands here and succeeds with an empty Bundle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
            Bundle bundle = new Bundle();
            for (String permission : permissions) {
                bundle.putBoolean(permission, true);
            }
            callBack.onSucessed(bundle);
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                // commitNowAllowingStateLoss attaches the fragment synchronously, because
                // requestPermissions on a fragment that is not yet attached throws
                // IllegalStateException. A fragment already added under the tag is reused.
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            // The mask keeps the code within the low 16 bits, which the support library requires
            // for permission requests from a fragment.
            fragment.request(permissions, callBack, ++sRequestCode & 0xffff);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, ++sRequestCode & 0xffff);
            Bundle bundle = new Bundle();
            for (String permission : permissions) {
                bundle.putBoolean(permission, ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
            }
            callBack.onFailed(bundle);
        }
    }

    /** 接收系统权限结果的不可见 Fragment */
    public static class PermissionFragment extends Fragment {
        /**
         * Callbacks waiting for a result, keyed by request code. Each is removed when its result
         * arrives, so it fires at most once, and a code with no stored callback is ignored.
         */
        private final android.util.SparseArray<PermissionCallBack> mCallbacks = new android.util.SparseArray<PermissionCallBack>();

        void request(String[] permissions, PermissionCallBack callBack, int requestCode) {
            mCallbacks.put(requestCode, callBack);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionCallBack callBack = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callBack == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // An empty result, which Android reports when the request is interrupted, starts all
            // as false and ends in onFailed; a missing grant entry counts as denied.
            boolean all = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                bundle.putBoolean(permissions[i], granted);
                all &= granted;
            }
            if (all) {
                callBack.onSucessed(bundle);
            } else {
                callBack.onFailed(bundle);
            }
        }
    }
}
