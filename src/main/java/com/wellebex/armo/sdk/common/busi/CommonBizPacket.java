/*
 * Holds a business packet's routing numbers (system, function and version), an optional error text
 * and the raw payload bytes, and implements IBizPacket by passing those bytes through unchanged.
 * pack returns the stored array and unpack just replaces it. Subclasses that need a structured
 * body override both methods. The getters and setters here are plain field access with no checks.
 */
package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;

import java.util.Map;

public class CommonBizPacket implements IBizPacket
{

    /**
     * Stays 0 unless setVersion is called; getVersionCode reports it as is.
     */
    private int version = 0; // 版本号
    private int systemId = 0; // 系统号
    private int functionId = 0; // 功能号

    private Map<String, String> properties = null; // 属性
    private byte[] content; // 业务信息

    private String errorInfo;

    public CommonBizPacket()
    {

    }

    /**
     * Protected, so only subclasses start from routing numbers; content stays null until unpack or
     * a subclass supplies bytes.
     */
    protected CommonBizPacket(int systemId, int functionId)
    {
        this.systemId = systemId;
        this.functionId = functionId;
    }

    /**
     * The bytes are kept by reference, not copied, so later changes by the caller show through
     * getPayload and pack.
     */
    public CommonBizPacket(byte[] content)
    {
        this.content = content;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    
    /**
     * @see IBizPacket#setFunctionId(int)
     */
    @Override
    public void setFunctionId(int functionId)
    {
        this.functionId = functionId;
    }

    /**
     * @see IBizPacket#setSystemId(int)
     */
    @Override
    public void setSystemId(int systemId)
    {
        this.systemId = systemId;
    }

    /**
     * @see IBizPacket#getFunctionId()
     */
    @Override
    public int getFunctionId()
    {
        return this.functionId;
    }

    /**
     * @see IBizPacket#getSystemId()
     */
    @Override
    public int getSystemId()
    {
        return this.systemId;
    }

    /**
     * @see IBizPacket#getVersionCode()
     */
    @Override
    public int getVersionCode()
    {
        return this.version;
    }

    /**
     * @see IBizPacket#getPayload()
     */
    @Override
    public byte[] getPayload()
    {
        return this.content;
    }

    /**
     * @see IBizPacket#getProperties()
     */
    @Override
    public Map<String, String> getProperties()
    {
        return this.properties;
    }

    /**
     * @see IBizPacket#pack()
     */
    @Override
    public byte[] pack()
    {
        // Returns the same array reference given to the constructor or to unpack, or null if
        // neither supplied one.
        return this.content;
    }

    /**
     * @see IBizPacket#unpack(byte[])
     */
    @Override
    public boolean unpack(byte[] content)
    {
        // No parsing or validation happens, so this always reports success, even for null bytes.
        this.content = content;
        return true;
    }

    /**
     * @see com.wellebex.armo.sdk.interfaces.business.IBizPacket#getErrorInfo()
     */
    @Override
    public String getErrorInfo() {
        return this.errorInfo;
    }
    
    /**
     * @see com.wellebex.armo.sdk.interfaces.business.IBizPacket#setErrorInfo(java.lang.String)
     */
    @Override
    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
