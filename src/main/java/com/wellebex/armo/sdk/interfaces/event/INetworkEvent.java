/*
 * Describes one network request or response as a mutable event. It carries a business packet,
 * datasets, raw bytes, headers, a session key and a token, along with result fields (return code,
 * error number, error text and detail) and send options such as timeout, acknowledgement,
 * compression, priority and flag. The string and numeric constants are shared keys and codes, and
 * toJson turns the event into an org.json object.
 */
package com.wellebex.armo.sdk.interfaces.event;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求事件接口
 */
public interface INetworkEvent {
    /**
     * Interface fields are implicitly public static final, so these key strings are single shared
     * constants for every implementation and caller.
     */
    String CLIENT_VERSION_KEY = "clientVersion";
    String CLIENT_TYPE_KEY = "clientType";
    String CLIENT_UNIQUE_KEY = "clientUnique";
    String MARK_ID_KEY = "markid";
    String VTK_KEY = "vtk";
    String STYLE_KEY = "style";

    int LEN_SHORT = 4;
    int LEN_MEDIUM = 6;
    int LEN_LONG = 8;
    String TYPE_ONE = "1";
    String CODE_100 = "100";
    String CODE_101 = "101";
    String CODE_201 = "201";
    String CODE_105 = "105";
    String CODE_106 = "106";
    String CODE_200 = "200";
    String CODE_205 = "205";
    short SHORT_TYPE_A = 301;
    short SHORT_TYPE_B = 302;
    String TYPE_TWO = "2";
    String TYPE_THREE = "3";
    String TYPE_FOUR = "4";
    String TYPE_FIVE = "5";

    /**
     * Read counterpart of setFlag near the end of the interface.
     */
    int getFlag();

    /**
     * 获取Session
     */
    String getSessionKey();

    /**
     * The parameter is named sessionId, but this is the setter declared alongside getSessionKey.
     */
    void setSessionKey(String sessionId);

    /**
     * 获取一个IBizPacket实例
     *
     * @return 一个实例对象
     */
    IBizPacket getBizPacket();

    /**
     * 设置一个IBizPacket实例
     */
    void setPacket(IBizPacket bizPacket);

    /**
     * 获取返回码
     *
     * @return 一个结果
     */
    int getReturnCode();

    /**
     * 获取错误号
     */
    int getErrorNo();

    /**
     * 获取返回码对应的描述
     *
     * @return 一个返回码对应的描述
     */
    String getErrorText();

    /**
     * 获取返回码对应的详细描述
     *
     * @return 一个返回码对应的详细描述
     */
    String getErrorInfo();

    /**
     * 设置返回码
     */
    void setReturnCode(int returnCode);

    /**
     * 获取功能号
     *
     * @return 一个执行的功能号
     */
    int getFunctionId();

    /**
     * 获取事件ID
     */
    int getEventId();

    /**
     * 获取数据事件中的请求回应数据
     *
     * @return 一个请求回应数据
     */
    byte[] getRawData();

    /**
     * 获取子业务类型
     */
    int getSubType();

    /**
     * 获取服务类型
     */
    int getSubSystemNo();

    /**
     * 取得当前Event中的头信息
     *
     * @param key
     *            字段名
     * @return 与传入字段名相等的字段值.
     */
    String getHeader(String key);

    String getTradeServer();

    /**
     * 获取数据包中的一组通讯数据
     */
    IDatasets getDatasets();

    /**
     * 获取客户端版本
     *
     * @return 版本
     */
    String getClientVersion();

    /**
     * 是否需要确认
     */
    boolean isAck();

    /**
     * 获取超时时间
     *
     * @return 超时时间
     */
    int getTimeout();

    /**
     * 获取用户标识
     */
    String getToken();

    int getDataLength();

    /**
     * Declares org.json's checked JSONException, so callers must handle a failure while building
     * the object.
     */
    JSONObject toJson() throws JSONException;

    void setPriority(int level);

    /**
     * 开关压缩选项
     */
    void setCompressed(boolean compressed);

    void setEventId(int eventId);

    /**
     * Setter paired with isAck; the parameter name needAuth stands as it is.
     */
    void setNeedAck(boolean needAuth);

    /**
     * Takes a single dataset, unlike setDatasets which takes a group; getDatasets is the only
     * dataset read method declared.
     */
    void setDataset(IDataset dataset);

    void setDatasets(IDatasets datasets);

    void setSubType(int subType);

    void setToken(String param);

    void setAccount(String param);

    void setContentFormat(String l, String key);

    /**
     * Of putExtra, putHeader and putParam, only headers have a read method here, getHeader.
     */
    void putExtra(String key, String value);

    void putHeader(String key, String value);

    void setRawData(byte[] rawData);

    void setSubSystemNo(int st);

    void putParam(String key, String value);

    /**
     * 设置超时时间
     *
     * @param timeOut
     *            超时时间
     */
    void setTimeout(int timeOut);

    /**
     * 设置客户端版本号
     */
    void setClientVersion(String clientVersion);

    void setFlag(int flag);

    void setTradeServer(String address);
}
