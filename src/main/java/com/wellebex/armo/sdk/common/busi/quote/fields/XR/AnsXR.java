package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 除权除息文件项
 */
public class AnsXR {
    /** 证券代码 */
    public CodeInfo code;

    /** 保留字段 */
    public short reserved;

    /** 项数 */
    public short itemCount;

    /** 数据项 */
    public List<XRItem> items;

    /** 数据字节数 */
    private int byteSize;

    /**
     * 根据应答数据流解析除权除息文件项
     *
     * @param b 字节数组
     * @throws Exception 异常
     */
    public AnsXR(byte[] b) throws Exception {
        this(b, 0);
    }

    /**
     * 根据应答数据流解析除权除息文件项
     *
     * @param b      字节数组
     * @param offset 偏移量
     * @throws Exception 异常
     */
    public AnsXR(byte[] b, int offset) throws Exception {
        // A null array or an offset at or past the end leaves every field at its default,
        // including byteSize 0. The caller's offset then does not advance.
        if (b == null || offset >= b.length) {
            return;
        }

        code = new CodeInfo(b, offset);
        // The code occupies 8 bytes.
        offset += 8;

        itemCount = ByteArrayTool.readShortLE(b, offset);
        // The count is followed by 2 further bytes that are skipped.
        offset += 2 + 2;

        // 分配缓存
        byteSize = 12;
        // byteSize starts at 12 (8 for the code plus 4 for the count and reserved bytes). With 3
        // items it ends at 12 + 3 * 20 = 72.
        items = new ArrayList<XRItem>(itemCount);

        // 分别读取每项
        for (int index = 0; index < itemCount; ++index) {
            XRItem item = new XRItem(b, offset);
            offset += item.getByteSize();
            byteSize += item.getByteSize();

            items.add(item);
        }
    }

    /**
     * 获取字节数
     *
     * @return 字节数
     */
    public int getByteSize() {
        return byteSize;
    }
}
