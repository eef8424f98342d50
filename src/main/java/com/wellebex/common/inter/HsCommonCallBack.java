/*
 * Generic result callback: a typed value on success, or an error code and message.
 */
package com.wellebex.common.inter;

public interface HsCommonCallBack<T> {
    void onSuccess(T t);

    void onError(String errorNo, String errorMsg);
}
