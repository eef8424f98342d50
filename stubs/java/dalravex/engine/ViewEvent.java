// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.engine;

import dalravex.exocrengine.EXIDCardResult;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
// Events of a custom scanning view.
public interface ViewEvent {
    void onViewPause();
    void onViewResume();
    void onViewRelease();
    void onProgress(float progress);
    void onResult(EXIDCardResult result);
    void onCameraDenied();
    void onSideChanged(boolean isFront);
    void onRecognitionPaused();
}
