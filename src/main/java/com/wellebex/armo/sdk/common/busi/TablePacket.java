/*
 * Wraps a single dataset as the body of a business packet. pack serialises that dataset into a
 * UTF8 pack, and unpack replaces it with the first dataset parsed from received bytes. Between the
 * two, callers fill request fields with setString or putExtra and walk response rows with reset,
 * moveToNext, moveToPrevious, setRowIndex or seekRow, while typed getters read whichever row the
 * cursor is on. Accessors treat a null dataset by doing nothing or returning 0, false or null.
 * getErrorInfo falls back to the dataset's error_info column when no explicit error text was set.
 */
package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.utils.HSLog;
import com.wellebex.armo.sdk.utils.Tool;
import com.wellebex.armo.t2sdk.common.share.dataset.DatasetService;
import com.wellebex.armo.t2sdk.common.share.event.PackService;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台通用的按照数据集方式运作的业务数据包. 此处需要注意的是，对于数据集的读取和控制，有两种办法： 1. 通过getDataset获得内部的数据集，通过原生的数据集方法来操作。
 * 2. 通过TablePacket提供的封装方法（如moveToPrevious等）来进行操作。
 * 
 */
public class TablePacket extends CommonBizPacket
{
    // 数据类型常量定义
    public static final char TYPE_NUMBER = 'N';
    public static final char TYPE_INTEGER = 'I';
    public static final char TYPE_LONG = 'L';
    public static final char TYPE_RAW = 'R';
    public static final char TYPE_DOUBLE = 'D';
    public static final char TYPE_STRING = 'S';
    public static final char TYPE_ARRAY = 'A';
    
    /**
     * Protected so subclasses work on it directly; the int constructor and any unpack of non-null
     * bytes leave it non-null, but unpack(null) leaves it unchanged, so a packet built from null
     * bytes has no dataset.
     */
    protected com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset dataset;

    private Map<String, Object> extras;
    
    /**
     * 构造方法
     * 
     * @param systemNo
     *            系统号
     * @param functionId
     *            功能号
     */
    public TablePacket(int systemNo, int functionId)
    {
        super(systemNo, functionId);
        // A fresh empty dataset, so setters can add columns before anything is received.
        this.dataset = DatasetService.getInstance().createDataset();
    }

    /**
     * 构造方法
     * 
     * @param content
     *            业务信息
     */
    public TablePacket(byte[] content)
    {
        super(content);
        // Runs after super(content) stored the raw bytes; on a parse failure the dataset becomes
        // an empty new one, and on null bytes it stays null.
        this.unpack(content);
    }

    @Override
    public byte[] pack()
    {
        // Builds the pack anew from the current dataset on every call, so the raw bytes held by
        // the parent are not used here, although getPayload still returns them.
        IPack pack = PackService.createPack(2, "UTF8");
        pack.addDataset(this.dataset);
        return pack.pack();
    }

    /**
     * 解析
     * 
     * @see IBizPacket#unpack(byte[])
     */
    @Override
    public boolean unpack(byte[] content)
    {
        if (content == null)
        {
            // Leaves the current dataset untouched; in the byte constructor that means it stays
            // null.
            return false;
        }
        IPack pack = PackService.parsePack(content, "UTF8");
        // 我们只读取第一个数据集
        if (pack != null && pack.getDatasetCount() > 0)
        {
            // Any further datasets in the pack are ignored, and the cast throws ClassCastException
            // if parsing yields another IDataset type.
            this.dataset = (com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset) pack.getDataset(0);
            if (DtkConfig.getInstance().isDebugEnabled())
            {
                // The log line formats this packet, so it runs only after the new dataset is in
                // place.
                HSLog.debug("DTK------", Tool.formatPacket("response", this, false));
            }
            return true;
        }
        else
        {
            // Replaces any earlier rows with an empty dataset, so reads after a failed parse see
            // no records rather than stale ones.
            this.dataset = DatasetService.getInstance().createDataset();
            // 数据包解析失败
            return false;
        }
    }

    public com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset getDataset()
    {
        return this.dataset;
    }

    /**
     * 得到数据集中的记录个数
     * 
     * @return 成功，查询到的记录条数, 否则返回0
     */
    public int getRecordCount()
    {
        if (this.dataset == null)
        {
            return 0;
        }
        // Counts every row in the dataset, wherever the cursor is.
        return this.dataset.getRowCount();
    }

    /**
     * 数据集指针重置到开头
     */
    public void reset()
    {
        if (this.dataset != null)
        {
            // beforeFirst puts the cursor ahead of the first row, so the next moveToNext lands on
            // the first row, as copyFrom relies on.
            this.dataset.beforeFirst();
        }
    }

    public boolean moveToPrevious()
    {
        // Returns false when the cursor index is 0 or below; otherwise moves it back by exactly
        // one.
        if (this.dataset == null || this.dataset.getCurrentRowIndex() <= 0)
        {
            return false;
        }
        else
        {
            this.dataset.moveCursor(this.dataset.getCurrentRowIndex() - 1);
            return true;
        }
    }

    public boolean moveToNext()
    {
        if (this.dataset == null)
        {
            return false;
        }
        // hasNext is checked first so the cursor never moves past the last row; a false result
        // leaves it where it was.
        if (this.dataset.hasNext())
        {
            this.dataset.next();
            return true;
        }
        return false;
    }

    public void setRowIndex(int row)
    {
        if (this.dataset == null)
        {
            return;
        }
        // row counts from 0 (TradeQuery: "第0条记录对应packet的第2条记录"); the dataset counts from 1
        this.dataset.moveTo(row + 1);
    }

    public Object getDatasetObject()
    {
        return this.dataset;
    }

    public String getString(String key)
    {
        if (this.dataset == null)
        {
            return null;
        }
        return this.dataset.getString(key);
    }

    public void setString(String valueName, String value) {
        if (this.dataset == null)
        {
            return;
        }
        else
        {
            this.dataset.addStringColumn(valueName, value);
        }
    }

    public void clearAll()
    {
        if (this.dataset != null)
        {
            this.dataset.clear();
        }
    }

    /**
     * 定位到该行.
     * 
     * @param index
     * @return 成功返回true, 否则返回false.
     */
    public boolean seekRow(int index)
    {
        if (this.dataset == null)
        {
            return false;
        }
        // Passes index straight to moveTo, unlike setRowIndex, which adds 1 first; for example,
        // seekRow(3) and setRowIndex(2) reach the same row.
        return this.dataset.moveTo(index);
    }

    /**
     * 拷贝目标的数据集 .
     * 
     * @param input
     *            输入的数据集合.
     * @return 成功返回true, 否则返回false.
     */
    public boolean copyFrom(TablePacket input)
    {
        if (this.dataset != null)
        {
            IDataset right = input.getDataset();
            // Appends each row of input after the rows already here, without clearing this
            // dataset, and leaves input's cursor on its last row.
            if (right instanceof com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset && right != null)
            {
                right.beforeFirst();
                while (right.hasNext())
                {
                    right.next();
                    dataset.addRow(((com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset) right).getCurrentRow());
                }
                return true;
            }
        }
        // Also reached when this packet has no dataset or input's dataset is not the t2sdk
        // CommonDataset.
        return false;
    }

    /**
     * 获取错误信息
     * 
     * @see com.wellebex.armo.sdk.interfaces.business.IBizPacket#getErrorInfo()
     */
    @Override
    public String getErrorInfo()
    {
        String errorInfo = super.getErrorInfo();
        // An explicit setErrorInfo value wins; otherwise error_info is read from the current row,
        // and with no dataset the result is an empty string rather than null.
        if (errorInfo == null)
        {
            if (this.dataset == null)
            {
                errorInfo = "";
            }
            else
            {
                errorInfo = this.dataset.getString("error_info");
            }
        }
        return errorInfo;
    }
    
    /**
     * The map is created on first use, so getExtras returns null until some extra is put. The value
     * goes into the request too (OptionExerciseActivity fills its exercise packet this way).
     */
    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }
        extras.put(key, value);
        // A null value is written as a null string rather than the text "null" that String.valueOf
        // would give for a null Object.
        setString(key, value == null ? null : String.valueOf(value));
    }
    
    public Map<String, Object> getExtras() {
        return extras;
    }
}
