// Stand-in for the IntSig OCR SDK (native engine not available here): recognises nothing.
package com.intsig.icrecog.sdk;

import android.content.Context;

import java.io.File;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
// init answers 0 (ready); recognizeCard answers status -1 (nothing recognized) for any picture.
public class ICCardUtil {
    public static final int STATUS_NOT_RECOGNIZED = -1;
    public static final int STATUS_NO_FILE = -2;
    private static boolean ready;

    public static int initICCardRecognizer(Context context, String appKey, int modelResId, File tmpDir) {
        ready = context != null;
        return ready ? 0 : -3;
    }

    public static void recognizeCard(String imagePath, CardInfoCallBack callBack) {
        if (callBack == null) {
            return;
        }
        boolean exists = imagePath != null && new File(imagePath).isFile();
        callBack.Done(exists ? STATUS_NOT_RECOGNIZED : STATUS_NO_FILE, null);
    }

    public static void releaseICCardRecognizer() {
        ready = false;
    }
}
