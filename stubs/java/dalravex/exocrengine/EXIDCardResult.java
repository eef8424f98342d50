// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.exocrengine;

import android.graphics.Bitmap;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
// Result of one ID card side, with the SDK's field names: d side (1 front, 2 back), e number,
// f name, g sex, h address, i nation, j birth, k office, l validity, n card picture; h() the face.
public class EXIDCardResult {
    public int d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public Bitmap n;
    public Bitmap cardImage;
    public Bitmap faceImage;

    public Bitmap h() {
        return faceImage;
    }
}
