package com.wellebex.gmubase.network;

/** 梁接口网关返回的错误号 */
public interface IErrorCode {
    /** 令牌失效，需要重新取令牌后再请求 */
    int ERROR_TOKEN_INVALID = 401;
}
