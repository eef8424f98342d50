package com.intsig.icrecog.sdk;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public interface IRecogStatusListener {
    void onRecognizeIDCardFront(FrontIDCardEntity result);
    void onRecognizeIDCardBack(BackIDCardEntity result);
    void onRecognizeError(int errCode);
}
