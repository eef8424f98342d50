/*
 * Three stateless static helpers: a GL ES capability check, dp-to-pixel conversion, and running a
 * shell command through su. The GL check and the su helper report any failure through a false
 * return rather than throwing.
 */
package com.qualerex.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import java.io.DataOutputStream;

/** Device helpers of the video SDK. */
public class AndroidTool {

    public static boolean supportOpenGLES20(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
            // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0 and a
            // 3.1 device (0x30001) also passes.
            return info != null && info.reqGlEsVersion >= 0x20000;
        } catch (Exception e) {
            return false;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive input: 10.3dp at density
        // 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Runs a command as root; @return false when there is no root or the command failed. */
    public static boolean suCommand(String cmd) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(cmd + "\n");
            os.writeBytes("exit\n");
            os.flush();
            os.close();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
