/*
 * Error logger under the tag RpcSDK that stays silent while the debug flag is false.
 */
package com.wellebex.servicegmu.rpc.utils;

import android.util.Log;

public class L {
    private static boolean debug = false;

    public static void e(String msg) {
        if(debug){
            Log.e("RpcSDK", msg);
        }
    }
}
