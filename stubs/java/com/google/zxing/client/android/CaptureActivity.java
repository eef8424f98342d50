// Stand-in for the ZXing Android scanner screen (no Maven artifact): lets the code run.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

// Stand-in for the ZXing Android scanner screen (its camera scanning isn't available here): it
// decodes the picture whose path is given in the extra "imagePath" with ZXing core and answers
// RESULT_OK with the text in "result"; without a readable code it answers RESULT_CANCELED.
public class CaptureActivity extends Activity {
    public static final String EXTRA_IMAGE_PATH = "imagePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decodes once and finishes at once; ZXing's screen stays on its camera preview until a
        // code is read.
        String text = decode(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            // ZXing's screen returns the text under SCAN_RESULT instead.
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    public static String decode(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            return r.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
