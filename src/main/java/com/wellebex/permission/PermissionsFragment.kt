/*
 * Checks a set of runtime permissions and requests the missing ones through a fragment, reporting
 * the outcome to an IPermissionsCallback. newInstance stores the permission array in the arguments
 * and the callback in a field. Once attached, onActivityCreated drops permissions already granted
 * and then either reports granted or starts a request. The system answer arrives in
 * onRequestPermissionsResult, which reports granted or the denied names and then removes the
 * fragment. Permission checks use requireActivity(), so the fragment must be added to an activity
 * for this flow to start.
 */
package com.wellebex.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import java.util.ArrayList

/**
 * 用于请求权限
 */
class PermissionsFragment : Fragment() {

    companion object {
        /**
         * Any result with a different request code produces no callback but still removes the
         * fragment.
         */
        private const val REQUEST_CODE_REQUEST_PERMISSIONS = 10001
        private const val PARAM_PERMISSIONS = "Permissions"

        /**
         * @param permissions 权限列表
         * @param iPermissionsCallback 权限回调
         */
        @JvmStatic
        fun newInstance(permissions: Array<String?>, iPermissionsCallback: IPermissionsCallback): PermissionsFragment {
            val bundle = Bundle()
            bundle.putStringArray(PARAM_PERMISSIONS, permissions)
            val fragment = PermissionsFragment()
            fragment.arguments = bundle
            fragment.mPermissionsCallback = iPermissionsCallback
            return fragment
        }
    }

    private var mPermissionsCallback: IPermissionsCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val permissions = arguments?.getStringArray(PARAM_PERMISSIONS)
        // A null or empty argument array removes the fragment without calling the callback.
        if (permissions == null) {
            remove()
            return
        }
        if (permissions.isEmpty()) {
            remove()
            return
        }
        val permissionList = ArrayList<String>()
        for (permission in permissions) {
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(requireActivity(), permission)) {
                permissionList.add(permission)
            }
        }
        // For example, with [CAMERA, LOCATION] and CAMERA already granted, the list holds only
        // LOCATION and a request follows. If both are granted, granted() fires and no system
        // dialog appears.
        if (permissionList.isEmpty()) {
            mPermissionsCallback?.granted()
        } else {
            requestPermissions(permissionList)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each permission whose result is DENIED is reported. If the result arrays are empty,
        // the request was interrupted and no callback is made.
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS && grantResults.isNotEmpty()) {
            val deniedNeverAskPermissions = ArrayList<String>()
            for (i in permissions.indices) {
                val result = grantResults[i]
                if (result == PackageManager.PERMISSION_DENIED) {
                    deniedNeverAskPermissions.add(permissions[i])
                }
            }
            if (deniedNeverAskPermissions.isEmpty()) {
                mPermissionsCallback?.granted()
            } else {
                // toArray fills a pre-sized array of nullable strings with the denied names in the
                // order the system reported them.
                val array = arrayOfNulls<String>(deniedNeverAskPermissions.size)
                mPermissionsCallback?.denied(deniedNeverAskPermissions.toArray(array))
            }
        }
        remove()
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state. fragmentManager must be non-null, which means the fragment is still attached.
     */
    private fun remove() {
        fragmentManager!!
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    private fun requestPermissions(permissions: List<String>) {
        val requestPermissions = ArrayList<String>()
        val deniedNeverAskPermissions = ArrayList<String>()
        for (permission in permissions) {
            // Permissions for which shouldShowRequestPermissionRationale returns true are kept
            // apart. If every pending permission falls into that group, denied() receives them all
            // and no request is made.
            if (!shouldShowRequestPermissionRationale(permission)) {
                requestPermissions.add(permission)
            } else {
                deniedNeverAskPermissions.add(permission)
            }
        }
        if (requestPermissions.isEmpty()) {
            val array = arrayOfNulls<String>(deniedNeverAskPermissions.size)
            mPermissionsCallback?.denied(deniedNeverAskPermissions.toArray(array))
        } else {
            requestPermissions(permissions.toTypedArray(), REQUEST_CODE_REQUEST_PERMISSIONS)
        }
    }
}
