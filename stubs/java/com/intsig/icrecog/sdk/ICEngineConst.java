package com.intsig.icrecog.sdk;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class ICEngineConst {
    public enum IC_ECardTextType {
        TEXT_TYPE_NAME, TEXT_TYPE_SEX, TEXT_TYPE_NATIONALITY, TEXT_TYPE_BIRTH, TEXT_TYPE_ADDRESS,
        TEXT_TYPE_NUMBER, TEXT_TYPE_ISSUER, TEXT_TYPE_VALID_DATE
    }
}
