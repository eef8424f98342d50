// Stand-in for the IntSig OCR SDK (native engine not available here): recognises nothing.
package com.intsig.icrecog.sdk;

import java.util.EnumMap;
import java.util.Map;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class ICardInfo {
    private final Map<ICEngineConst.IC_ECardTextType, String> texts =
            new EnumMap<ICEngineConst.IC_ECardTextType, String>(ICEngineConst.IC_ECardTextType.class);

    public String get(ICEngineConst.IC_ECardTextType type) {
        return texts.get(type);
    }

    public void put(ICEngineConst.IC_ECardTextType type, String text) {
        texts.put(type, text);
    }
}
