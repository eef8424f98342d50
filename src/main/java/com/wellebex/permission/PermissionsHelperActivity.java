/*
 * Asks for permissions through a separate screen and reports the outcome to a callback.
 * checkPermission keeps only the ungranted permissions. If none are missing, or on Android before
 * 6.0, it reports success at once. Otherwise it parks the callback in a static map under a fresh
 * key and starts this activity with the key in its extras. onCreate shows the tips and makes the
 * system request. onRequestPermissionsResult gathers the refused permissions, and finishWith hands
 * them to the callback and closes the screen.
 */
package com.wellebex.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A see-through screen that asks for permissions when the caller is no FragmentActivity: it shows
 * the tips (when given), requests the permissions, reports to the callback and closes.
 */
public class PermissionsHelperActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_TIPS = "tips";
    private static final String EXTRA_KEY = "callback_key";
    private static final int REQUEST_CODE = 10002;

    /**
     * Callbacks cannot travel in an Intent, so they wait here under an integer key passed in the
     * extras. finishWith removes each entry, so a callback fires at most once.
     */
    private static final HashMap<Integer, PermissionsCallBack> CALLBACKS = new HashMap<>();
    /**
     * Starts at 1, so the default 0 read in onCreate never matches a stored callback.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger(1);

    private int key;

    /** Asks for permissions from context; callback hears the outcome once. */
    public static void checkPermission(Context context, String[] permissions, String tips, PermissionsCallBack callback) {
        if (context == null || permissions == null) {
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (p != null && context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Below Android 6.0 permissions are granted at install. On this early path the bundle
        // carries the full list asked and no denied array.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                Bundle b = new Bundle();
                b.putStringArray(EXTRA_PERMISSIONS, permissions);
                callback.onSucessed(b);
            }
            return;
        }
        int k = NEXT_KEY.getAndIncrement();
        synchronized (CALLBACKS) {
            CALLBACKS.put(k, callback);
        }
        Intent intent = new Intent(context, PermissionsHelperActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_KEY, k);
        // Starting an activity from an application or service context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getIntExtra(EXTRA_KEY, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        String tips = getIntent().getStringExtra(EXTRA_TIPS);
        if (permissions == null || permissions.length == 0) {
            finishWith(true, new String[0]);
            return;
        }
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
        }
        // After recreation, such as a rotation, the first request is still pending, so it is not
        // repeated.
        if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A shorter result array, as when the request is interrupted, counts the unanswered
            // permissions as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Empty result arrays count as failure even though nothing was refused.
        finishWith(denied.isEmpty() && permissions.length > 0, denied.toArray(new String[0]));
    }

    private void finishWith(boolean granted, String[] denied) {
        PermissionsCallBack cb;
        synchronized (CALLBACKS) {
            cb = CALLBACKS.remove(key);
        }
        if (cb != null) {
            Bundle b = new Bundle();
            // The permissions reported are the missing ones sent in the intent, not the caller's
            // original list.
            b.putStringArray(EXTRA_PERMISSIONS, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
            b.putStringArray("denied", denied);
            if (granted) {
                cb.onSucessed(b);
            } else {
                cb.onFailed(b);
            }
        }
        finish();
        // Skips the closing animation.
        overridePendingTransition(0, 0);
    }
}
