// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.bankcard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
// o() the manager; b(String) the app's package name, i(boolean) the flash; a(DataCallBack, Context)
// starts a scan, answered here at once with "not recognized" (RESULT_FAILED).
public class BankManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCELED = 1;
    public static final int RESULT_FAILED = -1;
    private static final BankManager INSTANCE = new BankManager();
    private String packageName;
    private boolean lightOn;

    public static BankManager o() {
        return INSTANCE;
    }

    public void b(String packageName) {
        this.packageName = packageName;
    }

    public void i(boolean lightOn) {
        this.lightOn = lightOn;
    }

    public void a(final DataCallBack callBack, Context context) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onRecFailed(RESULT_FAILED, null);
            }
        });
    }
}
