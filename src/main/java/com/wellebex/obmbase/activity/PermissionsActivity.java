/*
 * Base activity that checks runtime permissions before a web page is opened. onCreate loads the
 * permission list from PermissionsHelper and creates a PermissionsChecker. Replies to request code
 * 600 either send the user to the app settings, request the permissions again, or, when all are
 * granted, call initPage. A return with request code 601 calls initPage or ends the process.
 * initPage opens LIGHT_WEBVIEW_URL with HSOBMManager.mServerUrl.
 */
package com.wellebex.obmbase.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.PermissionsChecker;

public class PermissionsActivity extends FragmentActivity {

    /**
     * Empty by default; initPage does nothing until a URL is assigned.
     */
    public String LIGHT_WEBVIEW_URL = "";
    public PermissionsChecker checker;
    public  String[] permissions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = PermissionsHelper.getPermisson(this);
        checker = new PermissionsChecker(this);
     }

    public void initPage(){
        if(!LIGHT_WEBVIEW_URL.equals("")){
            HSOBMManager.openOBM(this,LIGHT_WEBVIEW_URL,HSOBMManager.mServerUrl);
        }
    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Below API 23 this method does nothing, and only request code 600 is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case 600:
                    //遇到第一个被拒绝的权限时，跳转到系统设置或重新申请
                    int len = permissions.length;
                    int i;
                    // Stops at the first denied entry. For example, results [granted, denied] stop
                    // with i = 1, so the all-granted branch below is skipped.
                    for (i = 0; i < len; i++) {
                        String permission = permissions[i];

                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // A false rationale after a denial is treated as the do-not-ask-again
                            // case. The parameter permissions shadows the field, so the re-request
                            // uses this.permissions, the full list.
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                //用户选择了拒绝并且不再提醒
                                Toast.makeText(PermissionsActivity.this, "\u8bf7\u7ed9\u5e94\u7528\u8d4b\u4e88\u6743\u9650", Toast.LENGTH_LONG).show();
                                checker.startAppSettings();

                            } else {
                                checker.checkPermissions(this.permissions);
                            }
                            break;

                        }

                    }
                    // i equals the length only when the loop ended without a denial. The checker
                    // then verifies the full field list before initPage runs.
                    if (i == permissions.length) {
                        if (!checker.lacksPermissions(this.permissions)) {
                            initPage();
                        }
                    }
                    return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// If no permission is still lacking, the page opens. Otherwise a toast is shown, the
    	// activity finishes and System.exit(0) ends the whole process.
    	if(requestCode == 601){
            if(!checker.lacksPermissions(permissions)){
              initPage();
            }else{
                Toast.makeText(PermissionsActivity.this,"\u8bf7\u91cd\u65b0\u542f\u52a8\u5e94\u7528,\u5e76\u8d4b\u4e88\u6743\u9650!",Toast.LENGTH_LONG).show();
                PermissionsActivity.this.finish();
                System.exit(0);
            }
    	}
    }
}
