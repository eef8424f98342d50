/*
 * Trade login service: init, requests for a shop id with or without retry, login state and logout,
 * reported through HsCommonCallBack; HsMsgManager calls checkLogin only once isLoggedIn is false.
 */
package com.wellebex.common.inter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

public interface HsInterface {
    void init(Context context);

    void request(Context context, String shopId, HsCommonCallBack<String> callBack);

    void requestWithRetry(Context context, String shopId, boolean showCallBackDialog, HsCommonCallBack<String> callBack);

    boolean isLoggedIn();

    boolean checkLogin(@NonNull Activity activity, HsCommonCallBack<String> callBack);

    boolean isTradeEnabled();

    void logout();
}
