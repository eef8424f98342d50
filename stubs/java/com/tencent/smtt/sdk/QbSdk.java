// Stand-in for the Tencent X5 (TBS) SDK: the app starts the X5 core once; here the system
// WebView is used, so initialisation reports at once that no X5 core was loaded.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Unlike the SDK, these run before initX5Environment returns.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
