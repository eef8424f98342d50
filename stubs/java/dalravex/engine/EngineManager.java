// Stand-in for the exocr ID card and bank card OCR engine (native engine not available here): recognises nothing.
package dalravex.engine;

import android.content.Context;

// Stand-in for the exocr ID card / bank card OCR engine (native, not available here): it recognizes nothing.
// a() the manager, a(Context) loads the engine, b() unloads it.
public class EngineManager {
    private static final EngineManager INSTANCE = new EngineManager();
    private boolean loaded;

    public static EngineManager a() {
        return INSTANCE;
    }

    public boolean a(Context context) {
        // Loads nothing: any non-null context counts as loaded, while the SDK loads its native
        // engine.
        loaded = context != null;
        return loaded;
    }

    public void b() {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
