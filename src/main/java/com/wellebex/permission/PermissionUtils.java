/*
 * Checks and requests Android runtime permissions for groups such as camera, storage, location,
 * audio, contacts, SMS and phone. Boolean check methods only query whether permissions are
 * granted. Request methods first collect what is missing, then either report success at once or
 * hand the missing set to a PermissionsFragment on a FragmentActivity or to
 * PermissionsHelperActivity on a plain Activity. Their outcome is relayed to IPermissionsCallback
 * or PermissionsCallBack. The static msg table maps some permissions to user-facing notice text,
 * and getDeniedPermissionsGranted extracts denied names from a request result.
 */
package com.wellebex.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *@task 动态权限管理类
 *
 */
public class PermissionUtils {

    /* 启动提示窗返回 */
    public static final int MY_PERMISSIONS_REQUEST_CODE = 10001;

    /**
     * Notice text per permission, read by getNoticeMessage; permissions without an entry
     * contribute nothing to the notice.
     */
    private static HashMap<String,String> msg = new HashMap<String,String>();
    static {
        // Only phone state and external-storage write are given text here.
        msg.put(android.Manifest.permission.READ_PHONE_STATE, "根据证监会要求需要采集手机识别码");
        msg.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "缺少读取手机存储权限");
    }

    /**
     * @description 检查权限是否开启，逐个遍历
     * @param context 上下文
     * @param permissions 权限列表
     * @return true已开启 false未开启
     */
    public static boolean checkPermissions(@NonNull Context context, @NonNull String... permissions) {

        // Stops at the first permission not granted. With an empty permissions array the loop is
        // skipped and the result is true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 检测是否开启位置权限
     *
     */
    public static boolean checkLocationPermissions(@NonNull Activity activity) {
        // Both fine and coarse location must be granted for a true result.
        String[] perms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // The list of missing permissions is used only for its emptiness, so the result matches
        // checkPermissions on these two.
        List<String> neededRequest = new ArrayList<>();
        for (String perm : perms) {
            if (ActivityCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                neededRequest.add(perm);
            }
        }
        // True only when neither location permission was missing.
        return neededRequest.isEmpty();
    }

    /**
     * @description 检测相机权限是否开启
     * @param context
     * @return true已开启 false未开启
     */
    public static boolean checkCameraPermissions(@NonNull Context context){
        // The camera check also requires both storage permissions, so a granted CAMERA alone still
        // yields false.
        return checkPermissions(context,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * @description 检测照片相关权限是否开启
     * @param context
     * @return true已开启 false未开启
     */
    public static boolean checkPhotoPermissions(@NonNull Context context){
        // Photo access is judged only by the two storage permissions; CAMERA is not checked.
        return checkPermissions(context,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * @description 申请相机相关权限
     * @param context 上下文
     */
    public static void requestCameraPermissions(@NonNull Context context, IPermissionsCallback callback){
        // Requests the same three permissions that checkCameraPermissions tests, so success here
        // makes that check true.
        String[] permission = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissions(context, permission, callback);
    }

    /**
     * @description 申请读写手机权限
     * @param context 上下文
     */
    public static void requestExternalStoragePermissions(@NonNull Context context, IPermissionsCallback callback){
        // Requests the same two permissions that checkPhotoPermissions tests.
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissions(context, permission, callback);
    }

    /**
     * @description 申请定位相关权限
     * @param context 上下文
     */
    public static void requestLocationPermissions(@NonNull Context context, IPermissionsCallback callback){
        // Asks for both location permissions; requestPermissions drops any that are already
        // granted.
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermissions(context, permission, callback);
    }

    /**
     * 请求权限并返回结果，通过PermissionsFragment或PermissionsHelperActivity实现
     */
    public static void requestPermissions(@NonNull Context context, @NonNull String[] permissions, final IPermissionsCallback callback) {
        // 没有授权的权限
        List<String> permissionList = new ArrayList<>();
        // Only missing permissions go on to be requested. For example, with CAMERA granted and
        // storage write denied, only the storage entries are passed on.
        for (String perm : permissions) {
            if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(perm);
            }
        }

        // If nothing is missing, the callback fires synchronously before this method returns, so
        // callback must be non-null.
        if (permissionList.isEmpty()) {
            //已经全部授权
            callback.granted();
        }else {
            // FragmentActivity is tested first because it is also an Activity; this order sends
            // support-library activities to the fragment path.
            if(context instanceof FragmentActivity) {//申请权限
                FragmentActivity activity = (FragmentActivity) context;
                // The fragment receives the missing permissions and the callback. It is added
                // without a container, using the activity's toString() as its tag.
                PermissionsFragment fragment = PermissionsFragment.newInstance(permissionList.toArray(new String[0]), callback);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, at the cost of the fragment not being kept in that saved state.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, activity.toString())
                        .commitAllowingStateLoss();
                return;
            }else if (context instanceof Activity){
               //启动权限请求页
                 Activity activity = (Activity)context;
                 // Passes empty tips text. The helper reports only success or failure through a
                 // Bundle, and that Bundle is not read here.
                 PermissionsHelperActivity.checkPermission(activity, permissionList.toArray(new String[0]), "", new PermissionsCallBack() {
                     @Override
                     public void onSucessed(Bundle bundle) {
                         //已经全部授权
                         callback.granted();
                     }

                     // On failure the callback gets an array of length one whose element is null,
                     // not the names of the refused permissions.
                     @Override
                     public void onFailed(Bundle bundle) {
                         // 拒绝权限
                         callback.denied(new String[1]);
                     }
                 });
                // Any other context with missing permissions, such as an Application, reaches the
                // end of the method without requesting anything or calling back.
                return;
            }
        }

    }
    /**
     * Concatenates, with no separator, the notice text of each permission that has a table entry,
     * in input order. Null or empty input and unknown permissions give an empty string. Example:
     * [READ_PHONE_STATE, CAMERA] yields only the phone-state text.
     */
    public static String getNoticeMessage(String[] permissions) {
        StringBuffer rMSG = new StringBuffer();
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (msg.containsKey(permission) && msg.get(permission) != null) {
                    rMSG.append(msg.get(permission));
                }
            }
        }
        return rMSG.toString();
    }

    /**
     * Per-permission test used by the Activity-based check methods; true only for
     * PERMISSION_GRANTED.
     */
    private static boolean checkSelfPermission(
            @NonNull final Activity context,
            @NonNull final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @note 检测录音权限
     * @param context
     * @param tips 申请权限窗显示文字
     * @param callback 回调
     */
    public static void checkAudioPermission(Activity context, String tips,
                                            PermissionsCallBack callback) {
        // Recording audio and both storage permissions must already be granted for immediate
        // success. In that case onSucessed receives a null Bundle.
        if (checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) && checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            // If any permission is missing, all three are passed, including ones already granted,
            // and tips is forwarded as the prompt text.
            PermissionsHelperActivity.checkPermission(context, new String[] {
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, tips, callback);
        }
    }


    /**
     * 普通弹出框
     * @param context 上下文
     * @param title 标题
     * @param message 提示语
     * @param positiveMessage 肯定按钮提示语
     * @param negativeMessage 否定按钮提示语
     * @param listener 监听器
     * @param cancelable 是否能取消
     *
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveMessage, String negativeMessage, DialogInterface.OnClickListener listener, boolean cancelable){
        // Builds the same dialog as PermissionDenied's private builder but returns nothing. The
        // single listener handles both buttons and must check which.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(
                android.R.drawable.ic_dialog_alert);
        builder.setTitle(title)
                .setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveMessage, listener);
        if(negativeMessage != null) {
            builder.setNegativeButton(negativeMessage, listener);
        }
        builder.show();
    }


    /**
     * 检测相机权限是否开启
     */
    public static void checkCameraPermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // Follows the same pattern as checkAudioPermission, with CAMERA in place of RECORD_AUDIO.
        if (checkSelfPermission(context, Manifest.permission.CAMERA) && checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            PermissionsHelperActivity.checkPermission(context, new String[] {
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, tips, callback);
        }

    }

    /**
     * @note 检测读写权限是否开启
     */
    public static void checkExternalStoragePermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // Both storage permissions are needed; otherwise both are requested together with tips.
        if (checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)&& checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            PermissionsHelperActivity.checkPermission(context,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},tips,callback);
        }
    }

    /**
     * @note 检测定位权限是否开启
     * @param context
     * @param tips 申请权限窗显示文字
     * @param callback 回调
     */
    public static void checkLocationPermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // Coarse location is checked before fine; both must be granted, or both are requested.
        if(checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION) && checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION)){
            if(callback != null){
                callback.onSucessed(null);
            }
        }else{
            PermissionsHelperActivity.checkPermission(context,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},tips,callback);
        }

    }


    /**
     * @note 检测读取手机联系人的权限
     * @param context
     * @param tips 申请权限窗显示文字
     * @param callback 回调
     */
    public static void checkContactsPermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // A single permission, so it is requested alone when missing.
        if (checkSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            PermissionsHelperActivity.checkPermission(context,new String[]{Manifest.permission.READ_CONTACTS},tips,callback);
        }
    }
    /**
     * @note 检测发送短信的权限
     * @param callback 回调
     */
    public static void checkSendSMSPermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // A null callback is skipped on the granted path; on the request path it is passed on
        // unchanged.
        if (checkSelfPermission(context, Manifest.permission.SEND_SMS)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            PermissionsHelperActivity.checkPermission(context, new String[]{(android.Manifest.permission.SEND_SMS)}, tips, callback);
        }
    }

    /**
     * 检测电话相关权限是否开启
     * */
    public static void checkPhonePermission(
            @NonNull final Activity context, String tips,
            final PermissionsCallBack callback) {
        // Reading phone state and placing calls are both required; if either is missing, both are
        // requested.
        if (checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) && checkSelfPermission(context, Manifest.permission.CALL_PHONE)) {
            if (callback != null) {
                callback.onSucessed(null);
            }
        } else {
            PermissionsHelperActivity.checkPermission(context, new String[]{(android.Manifest.permission.READ_PHONE_STATE),
                    Manifest.permission.CALL_PHONE
            }, tips, callback);
        }
    }


    /**
     * @description 检测是否打开通知栏权限
     * @param context 上下文
     * @return true已开启 false未开启
     */
    public static boolean checkNotificationEnabled(@NonNull Context context){
        // Reflects whether the app's notifications are enabled. This is not a runtime permission
        // and is never requested by this class.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 检测启动的权限
     */
    public static boolean checkSplashPermission(final Context context){
        //判断是否具有存储、电话、相机和录音权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The first missing permission, checked in the order storage write, storage read,
            // phone state, camera, audio, triggers a request for all five at once, so every branch
            // sends the same array. Results arrive in the Activity's onRequestPermissionsResult
            // with MY_PERMISSIONS_REQUEST_CODE. The cast requires context to be an Activity.
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_CODE);
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Reached only when storage write is already granted, yet it still requests all five.
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_CODE);
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_CODE);
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_CODE);
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_CODE);
        }else{
            // True only when all five are granted and no request was started.
            return true;
        }
        // False means a request was just started; the outcome arrives later through the Activity's
        // result callback, not through this return value.
        return false;
    }


    /**
     * Pairs each result with the permission at the same index and keeps those equal to
     * PERMISSION_DENIED. For example, [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] gives
     * [RECORD_AUDIO]. Null inputs give an empty array.
     */
    public static String[] getDeniedPermissionsGranted(String[] permissions, int[] grantResults){

        List<String> homeDeniedPermissions = new ArrayList<String>();

        if(permissions != null && grantResults != null) {
            // The loop runs over grantResults' length, so permissions must have at least as many
            // entries.
            int length = grantResults.length;
            for (int i = 0; i < length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    homeDeniedPermissions.add(permissions[i]);
                }
            }
        }

        // Returns a new array sized to the number of denied entries; it is empty when nothing was
        // denied.
        return homeDeniedPermissions.toArray(new String[homeDeniedPermissions.size()]);
    }

}
