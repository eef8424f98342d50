/*
 * Receives the result of one permission request; at most one of the two methods is called for it.
 */
package com.wellebex.permission;

import android.os.Bundle;

/**
 * Outcome of a permission request through PermissionsHelperActivity; the bundle holds the
 * permissions asked ("permissions") and those refused ("denied").
 */
public interface PermissionsCallBack {

    void onSucessed(Bundle bundle);

    void onFailed(Bundle bundle);
}
