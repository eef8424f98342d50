/*
 * OkHttp callback that adds a hook for a response delivered as raw bytes.
 */
package com.wellebex.common.inter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public interface ByteCallBack extends Callback {

    void onBytesResponse(Call call, byte[] result) throws IOException;

    @Override
    void onFailure(Call call, IOException e);
}
