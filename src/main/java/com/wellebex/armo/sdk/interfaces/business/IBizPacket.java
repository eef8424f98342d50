/*
 * Defines the contract for a business-layer packet: int function numbers and size constants, plus
 * accessors for the function id, system id, error text, payload, version code and string
 * properties. pack and unpack convert between the packet and a byte array, so an implementation
 * must keep both sides agreeing on the same layout.
 */
package com.wellebex.armo.sdk.interfaces.business;

import java.util.Map;

/**
 * 业务数据包接口，描述业务层协议数据实体
 */
public interface IBizPacket {
    /** 函数编号 */
    /**
     * 底层登录
     */
    static final int FUNC_LOGIN = 100;
    /**
     * 底层登出
     */
    static final int FUNC_LOGOUT = 101;
    /**
     * 底层心跳
     */
    static final int FUNC_HEARTBEAT = 102;
    /**
     * 查询
     */
    static final int FUNC_QUERY = 103;
    /**
     * 修改
     */
    static final int FUNC_UPDATE = 104;
    /**
     * 删除
     */
    static final int FUNC_DELETE = 105;
    /**
     * 新增
     */
    static final int FUNC_INSERT = 106;
    /**
     * 订阅
     */
    static final int FUNC_SUBSCRIBE = 107;
    /**
     * 退订
     */
    static final int FUNC_UNSUBSCRIBE = 108;
    /**
     * 推送
     */
    static final int FUNC_PUSH = 109;
    static final int FUNC_PING = 111;
    static final int FUNC_ACK = 112;
    static final int FUNC_NOTIFY = 115;
    static final int FUNC_SYNC = 117;
    static final int FUNC_CONFIG = 118;
    static final int FUNC_STATUS = 120;
    static final int HEADER_LENGTH = 14;
    static final int TAIL_LENGTH = 18;
    static final int FUNC_EXT_BASE = 1001;

    static final int FUNC_BASE = 1000;
    static final int FLAG_TRUE = 1;
    static final int CODE_BASE_A = 5001;
    static final int CODE_BASE_B = 5003;

    /**
     * Getter matching setFunctionId below, whose parameter is named packetType but carries the
     * same int function number.
     */
    int getFunctionId();

    /**
     * 设置包类型
     */
    void setFunctionId(int packetType);

    /**
     * 获取包序号
     *
     * @return the seq no
     */
    int getSystemId();

    /**
     * 设置ErrorNo
     */
    void setSystemId(int errorNo);

    /**
     * 获取错误信息
     *
     * @return the error info
     */
    String getErrorInfo();

    /**
     * 设置SessionKey
     */
    void setErrorInfo(String sessionKey);

    byte[] getPayload();

    /**
     * 获取requestId
     *
     * @return the request id
     */
    int getVersionCode();

    Map<String, String> getProperties();

    byte[] pack();

    /**
     * Reports its outcome as a boolean and declares no checked exception, so callers must check
     * the return value to learn whether the bytes were accepted.
     */
    boolean unpack(byte[] bytes);
}
