package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;

/**
 * 简单除权除息文件
 */
public class AnsSimpleFile extends AnswerData {
    /** 项数 */
    private short itemCount;

    /** 数据项 */
    private ArrayList<AnsXR> items;

    /**
     * 根据应答数据流解析除权除息报文
     *
     * @param b 字节数组
     * @throws Exception 异常
     */
    public AnsSimpleFile(byte[] b) throws Exception {
        this(b, 0);
    }

    /**
     * 根据应答数据流解析除权除息报文
     *
     * @param b      字节数组
     * @param offset 偏移量
     * @throws Exception
     */
    public AnsSimpleFile(byte[] b, int offset) throws Exception {
        super(b);
        if (b == null) {
            return;
        }

        // 跳过头部
        offset += 16;
        // The item count is a little-endian short 16 bytes past the start offset. The count and
        // the 2 alignment bytes after it are skipped before the first record, as in AnsSimpleFileHK.
        itemCount = ByteArrayTool.readShortLE(b, offset);
        offset += 2 + 2;

        // 分配数据项内存
        items = new ArrayList<AnsXR>(itemCount);

        // 读取数据项
        for (int index = 0; index < itemCount; ++index) {
            // Each record reports its own length, so the offset advances by the parsed size. A
            // record with no items still takes 12 bytes.
            AnsXR xr = new AnsXR(b, offset);
            offset += xr.getByteSize();
            items.add(xr);
        }
    }

    /**
     * 获取数据项数量
     *
     * @return 数据项数量
     */
    public short getItemCount() {
        return itemCount;
    }

    /**
     * 根据证券代码取除权除息文件项
     *
     * @param code 证券代码
     * @return 除权除息文件项
     */
    public AnsXR findByCode(CodeInfo code) {
        // Returns null when nothing was parsed (null input) or when no record's code equals the
        // argument. The first match wins.
        if (items == null || code == null)
            return null;

        for (AnsXR iter : items) {
            if (iter.code != null && iter.code.equals(code))
                return iter;
        }

        return null;
    }
}
