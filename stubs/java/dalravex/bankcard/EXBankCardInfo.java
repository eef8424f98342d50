// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.bankcard;

import android.graphics.Bitmap;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
// Bank card read, with the SDK's field names: g bank, h number, i holder, j type, k validity,
// e number picture, f card picture.
public class EXBankCardInfo {
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public Bitmap e;
    public Bitmap f;
}
