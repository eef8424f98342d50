// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.bankcard;

import android.graphics.Bitmap;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
public interface DataCallBack {
    void onRecSuccess(int code, EXBankCardInfo info);
    void onRecCanceled(int code);
    void onRecFailed(int code, Bitmap bitmap);
    void onCameraDenied();
}
