// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.exocrengine;

import android.graphics.Bitmap;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
public class DALRAVEXEngine {
    private static int extractMode = 14;
    private static int extractTime;

    public static int nativeSetExtractImageMode2(int mode, int time) {
        extractMode = mode;
        extractTime = time;
        return 0;
    }

    public static int getExtractMode() {
        return extractMode;
    }

    /** @return the card read from a preview frame (NV21): always null, no engine here */
    public static EXIDCardResult recognizeFrame(byte[] nv21, int width, int height, boolean front) {
        return null;
    }

    /** @return the card read from a picture: always null, no engine here */
    public static EXIDCardResult recognizeBitmap(Bitmap bitmap) {
        return null;
    }
}
