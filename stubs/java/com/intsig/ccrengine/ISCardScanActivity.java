// Stand-in for the IntSig OCR SDK (native engine not available here): recognises nothing.
package com.intsig.ccrengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
// The scanning screen answers at once: RESULT_OK with no result and error code -1 (not recognized).
public class ISCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("EXTRA_KEY_RESULT_ERROR_CODE", -1);
        setResult(RESULT_OK, data);
        finish();
    }
}
