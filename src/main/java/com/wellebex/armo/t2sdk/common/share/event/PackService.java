/*
 * Builds empty packs and parses received bytes into packs, and supports only the PackV2 layout.
 */
package com.wellebex.armo.t2sdk.common.share.event;

import com.wellebex.armo.t2sdk.common.share.event.pack.PackV2;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

/**
 * 数据包工厂。只支持第二版数据包（多数据集、二进制字段）；其他版本号返回null。
 */
public class PackService
{
    private PackService()
    {
    }

    /**
     * Any version other than IPack.VERSION_2 yields null, so callers must check for null.
     */
    public static IPack createPack(int version, String charset)
    {
        if (version == IPack.VERSION_2)
        {
            return new PackV2(charset);
        }
        return null;
    }

    /**
     * 解析二进制数据包；数据为空或不是第二版数据包（首字节'!'）时返回null。
     */
    public static IPack parsePack(byte[] data, String charset)
    {
        // At least three bytes starting with '!' are required before PackV2 parsing is attempted.
        if (data == null || data.length < 3 || data[0] != '!')
        {
            return null;
        }
        return new PackV2(data, charset);
    }
}
