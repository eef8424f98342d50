/*
 * Extends OkHttp's Callback with one more hook, so one listener object handles both the raw
 * response and the decoded image.
 */
package com.wellebex.main.control.messagecenter.adapter;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Callback of an image download: besides the plain response callbacks, it gets the decoded
 * bitmap (null when the body could not be decoded).
 */
public interface BitmapCallBack extends Callback {
    /**
     * Declared to throw IOException like Callback.onResponse, so code that invokes it must handle
     * that exception.
     */
    void onBitmapLoaded(Call call, Bitmap bitmap) throws IOException;
}
