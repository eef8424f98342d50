/*
 * Holds a table of rows of FieldValue objects described by a CommonMetadata column list, with a
 * cursor that selects the current row for typed reads and writes. Columns are numbered from 1, and
 * the cursor counts rows from 1, while the underlying lists are 0-based, so most methods subtract
 * one. Getters without a default take theirs from the IDatasetAttribute given at construction. A
 * bad column index always throws, but whether an unknown field name or a failed value conversion
 * throws or returns the default depends on the mode. Every update writes into the current row, so
 * a row must be positioned or appended first; toJson walks all rows with locateLine and then
 * restores the cursor.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.sdk.common.util.Base64;
import com.wellebex.armo.sdk.common.util.JSONUtil;
import com.wellebex.armo.t2sdk.common.share.event.field.Field;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldCreator;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldValue;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;
import com.wellebex.armo.t2sdk.interfaces.share.exception.EventRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title: TSS查询数据集DS的缺省类实现
 * </p>
 * 
 * <p>
 * Description:为了将应用程序与TSS客户端库分离，定义了dataset接口用于动态调用TSS的AP。该类是一种默认的接口实现。
 * </p>
 * 
 * <p>
 * 这个类封装了数据集数据内容的访问和管理；
 * 数据集类是TSS客户端与应用系统交换数据的媒介，确保数据比例和发送或接收的内容；数据内容按行和列组织数据，支持多种数据类型，包括字符类型，整数，浮点类型，日期类型及二进制数据（为了避免压缩和翻译，二进制数据在网络中是传输Base64编码的字符串）。
 * </p>
 */
public class CommonDataset implements IDataset {
    /**
     * 元数据
     */
    protected CommonMetadata metadata; // 描述数据表元数据（列描述）

    /**
     * 数据
     */
    protected List<List<FieldValue>> rows; // 数据行列表

    /**
     * 游标
     */
    protected int cursor; // 数据集游标

    /**
     * 当前行
     */
    protected List<FieldValue> currentRow; // 当前行数据

    /**
     * 数据集名称
     */
    protected String name; // 数据集名称

    /**
     * 数据集属性
     */
    protected IDatasetAttribute attribute; // 数据集属性缺省行为

    /**
     * 数据集大小，缺省为-1
     */
    protected int rowLimit = -1;

    /**
     * 模式，缺省为1，为0时访问出错抛出异常
     */
    protected int strictMode = 1;

    /**
     * 字段生成器
     * 
     */
    protected final FieldCreator fieldCreator;

    /**
     * 构造方法
     * 
     * @param attr
     *            数据集属性
     */
    protected CommonDataset(IDatasetAttribute attr) {
        this.metadata = new CommonMetadata();
        this.rows = new ArrayList<List<FieldValue>>();
        // Cursor 1 with currentRow null means no row is selected yet; reads through the cursor
        // have no row until one is appended or positioned.
        this.cursor = 1;
        this.currentRow = null;
        this.name = null;
        this.attribute = new DatasetAttribute();
        this.rowLimit = -1;
        this.strictMode = 1;
        // The caller's attribute supplies the defaults for every getter called without one, and
        // the same object is handed to FieldCreator.getInstance to make field values.
        this.attribute = attr;
        this.fieldCreator = FieldCreator.getInstance(attr);
    }

    @Override
    public String getDatasetName() {
        return name;
    } // 数据名称访问

    //
    // 按字段名访问
    //

    @Override
    public byte[] getByteArray(String fieldname) {
        // The default is read from the attribute on each call, so settings changed later through
        // replaceAttribute or the attribute's setters affect later reads.
        return getByteArray(fieldname, attribute.getBytesValue());
    }

    @Override
    public double getDouble(String fieldname) {
        return getDouble(fieldname, attribute.getDoubleValue());
    }

    @Override
    public int getInt(String fieldname) {
        return getInt(fieldname, attribute.getIntValue());
    }

    @Override
    public long getLong(String fieldname) {
        return getLong(fieldname, attribute.getLongValue());
    }

    @Override
    public String getString(String fieldname) {
        return getString(fieldname, attribute.getStringValue());
    }

    @Override
    public String[] getStringArray(String fieldname) {
        return getStringArray(fieldname, attribute.getStringArrayValue());
    }

    //
    // 按列下标访问
    //

    @Override
    public byte[] getByteArray(int columnIndex) {
        // Index-based getters validate the index through checkColumn first, so a column outside
        // 1..column count throws in either mode.
        return getByteArray(columnIndex, attribute.getBytesValue());
    }

    @Override
    public double getDouble(int columnIndex) {
        return getDouble(columnIndex, attribute.getDoubleValue());
    }

    @Override
    public int getInt(int columnIndex) {
        return getInt(columnIndex, attribute.getIntValue());
    }

    @Override
    public long getLong(int columnIndex) {
        return getLong(columnIndex, attribute.getLongValue());
    }

    @Override
    public String getString(int columnIndex) {
        return getString(columnIndex, attribute.getStringValue());
    }

    @Override
    public String[] getStringArray(int columnIndex) {
        return getStringArray(columnIndex, attribute.getStringArrayValue());
    }

    @Override
    public int getRowCount() {
        return rows.size(); // 获得行数据个数
    }

    /**
     * 重置数据游标
     */
    @Override
    public void beforeFirst() {
        // Cursor 0 with currentRow already set to the first row: hasNext is then true for a
        // non-empty set, and the first next() moves the cursor to 1 while keeping that same row,
        // so a hasNext/next loop visits each row once.
        cursor = 0; // 将游标指向开始
        if (rows.size() != 0) {
            currentRow = rows.get(cursor);
        } else {
            currentRow = null;
        }
    }

    @Override
    public boolean hasNext() {
        // The cursor is the 1-based number of the current row, so with 3 rows next may be called
        // while the cursor is 0, 1 or 2.
        return cursor < rows.size(); // 是否可移动
    }

    @Override
    public void next() {
        // Precondition: hasNext() is true; otherwise rows.get(cursor - 1) is past the end and
        // throws IndexOutOfBoundsException.
        cursor++; // 游标下移
        currentRow = rows.get(cursor - 1); // 获得cursor所指的行的Row
    }

    @Override
    public void moveCursor(int index) {
    	// Takes a 0-based row index; an empty set leaves the cursor and current row unchanged.
    	if(rows == null || rows.size() == 0){
    		return;
    	}
        int anchor = index;
        // Negative indexes and indexes at or past the last row all land on the last row: with 5
        // rows, index 2 gives cursor 3 (rows[2]), while index -1, 4 or 9 give cursor 5 (rows[4]).
        if (anchor < 0 || anchor >= rows.size() - 1) {
            cursor = rows.size(); // 直接将cursor设置为最末端
        } else {
            cursor = anchor + 1;
        }
        // 当前行
        currentRow = rows.get(cursor - 1); // 获得cursor所指的行的Row
    }

    @Override
    public int getCurrentRowIndex() {
        // Converts the 1-based cursor to a 0-based row index; after beforeFirst this is -1, and
        // before any positioning it is 0 even though currentRow is null.
        return cursor - 1; // 获得当前游标位置
    }

    @Override
    public int getColumnIndex(String fieldname) {
        // Returns the 1-based column number, or 0 when the name is unknown, null or blank.
        return metadata.getColumnIndex(fieldname);
    }

    @Override
    public int getColumnCount() {
        return metadata.getColumnCount();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return metadata.getColumnName(columnIndex);
    }

    @Override
    public char getColumnType(int columnIndex) {
        // Returns 'N' for an index outside 1..column count instead of throwing.
        return metadata.getColumnType(columnIndex);
    }

    @Override
    public boolean appendRow() {
        // The new row becomes the current row and the cursor points at it (the cursor equals the
        // new row count). It is then filled with one empty value per defined column, so update
        // methods can set any column by index.
        currentRow = new Vector<FieldValue>();
        rows.add(currentRow);
        cursor = rows.size();
        int size = metadata.getColumnCount();
        for (int i = 1; i <= size; i++) {
            FieldValue col = fieldCreator.createValue((Object) null);
            currentRow.add(col);
        }
        return false;
    }

    @Override
    public void addRow(List<FieldValue> row) {
        // The row is stored as given, without checking its length against the column count, and
        // the cursor and current row do not move; a null row is ignored.
        if (row != null) {
            rows.add(row);
        }
    }

    @Override
    public void addRow(List<FieldValue> row, int rowindex) {
        if (row != null) {
            // rowindex is 0-based and may equal the row count to append; List.add throws
            // IndexOutOfBoundsException outside 0..size.
            rows.add(rowindex, row);
        }
    }

    @Override
    public boolean deleteRow(int rowIndex) {
        // rowIndex is 0-based, and out-of-range values return false; the cursor and currentRow are
        // left as they were.
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return false;
        }
        try {
            rows.remove(rowIndex);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void modifyColumnType(String fieldName, int datatype) {
        // Translates the external datatype through FieldCreator's type map into the
        // single-character type code stored on the field; an unmapped datatype throws
        // EventRuntimeException 69 before the column is looked up.
        Integer fdt = (Integer) FieldCreator.getTypeMap().get(datatype);
        if (fdt == null) {
            throw new EventRuntimeException("69", datatype);
        }
        // An unknown field name always throws here, regardless of mode. Only the column definition
        // changes; values already in the rows stay as they are, and toJson then reads them with
        // the getter for the new type.
        int index = findColumn(fieldName, true);
        // 动态设定的类型
        metadata.getField(index).setType((char) fdt.intValue());
    }

    @Override
    public void modifyColumnType(int columnIndex, int datatype) {
        Integer fdt = (Integer) FieldCreator.getTypeMap().get(datatype);
        if (fdt == null) {
            throw new EventRuntimeException("69", datatype);
        }
        // An invalid column index throws DatasetRuntimeException 66 in either mode.
        checkColumn(columnIndex);
        // 动态设定的类型
        metadata.getField(columnIndex).setType((char) fdt.intValue());
    }

    @Override
    public void updateByteArray(int columnIndex, byte[] value) throws DatasetRuntimeException {
        // Precondition: a current row exists and has at least columnIndex entries, because the new
        // value replaces the one at columnIndex - 1; appendRow provides such a row.
        checkColumn(columnIndex);
        FieldValue newV = fieldCreator.createValue(value);
        // 设定current列
        currentRow.set(columnIndex - 1, newV);
    }

    @Override
    public void updateByteArray(String fieldName, byte[] value) throws DatasetRuntimeException {
        // Name-based updates always throw for an unknown name, unlike the name-based getters,
        // whose behaviour depends on the mode.
        int index = findColumn(fieldName, true);
        updateByteArray(index, value);
    }

    @Override
    public void updateDouble(int columnIndex, double value) throws DatasetRuntimeException {
        checkColumn(columnIndex);

        FieldValue newV = fieldCreator.createValue(value);
        this.currentRow.set(columnIndex - 1, newV);
    }

    @Override
    public void updateDouble(String fieldName, double value) throws DatasetRuntimeException {
        int index = findColumn(fieldName, true);
        updateDouble(index, value);
    }

    /**
     * 按列下标设定当前行的int值
     * 
     * @param columnIndex
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateInt(int columnIndex, int value) throws DatasetRuntimeException {
        checkColumn(columnIndex);

        FieldValue newV = fieldCreator.createIntValue(value);

        // 设定current列
        currentRow.set(columnIndex - 1, newV);
    }

    /**
     * 按字段名设定当前行的int值
     * 
     * @param fieldName
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateInt(String fieldName, int value) throws DatasetRuntimeException {
        int index = findColumn(fieldName, true);
        updateInt(index, value);
    }

    /**
     * 按列下标设定当前行的long值
     * 
     * @param columnIndex
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateLong(int columnIndex, long value) throws DatasetRuntimeException {
        checkColumn(columnIndex);

        FieldValue newV = fieldCreator.createValue(value);

        // 设定current列
        currentRow.set(columnIndex - 1, newV);
    }

    /**
     * 按字段名设定当前行的long值
     * 
     * @param fieldName
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateLong(String fieldName, long value) throws DatasetRuntimeException {
        int index = findColumn(fieldName, true);
        updateLong(index, value);
    }

    /**
     * 按列下标设定当前行的String值
     * 
     * @param columnIndex
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateString(int columnIndex, String value) throws DatasetRuntimeException {
        checkColumn(columnIndex);

        FieldValue newV = fieldCreator.createValue(value);

        // 设定current列
        currentRow.set(columnIndex - 1, newV);
    }

    /**
     * 按字段名设定当前行的String值
     * 
     * @param fieldName
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateString(String fieldName, String value) throws DatasetRuntimeException {
        int index = findColumn(fieldName, true);
        updateString(index, value);
    }

    /**
     * 按列下标设定当前行的String[]值
     * 
     * @param columnIndex
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateStringArray(int columnIndex, String[] value) throws DatasetRuntimeException {
        checkColumn(columnIndex);

        FieldValue newV = fieldCreator.createValue(value);

        // 设定current列
        currentRow.set(columnIndex - 1, newV);
    }

    /**
     * 按字段名设定当前行的String[]值
     * 
     * @param fieldName
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateStringArray(String fieldName, String[] value) throws DatasetRuntimeException {
        int index = findColumn(fieldName, true);
        updateStringArray(index, value);
    }

    /**
     * 按列下标设定当前行的值
     * 
     * @param columnIndex
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateValue(int columnIndex, Object value) {
        checkColumn(columnIndex);

        FieldValue fv = fieldCreator.createValue(value);
        // 设定current列
        currentRow.set(columnIndex - 1, fv);
    }

    /**
     * 按字段名设定当前行的值
     * 
     * @param fieldName
     * @param value
     * @throws DatasetRuntimeException
     */
    @Override
    public void updateValue(String fieldName, Object value) {
        int index = findColumn(fieldName, true);
        updateValue(index, value);
    }

    @Override
    public byte[] getByteArray(String fieldName, byte[] defaultValue) {
        // In lenient mode (the default, 1) an unknown name gives index 0 and the default is
        // returned; in strict mode 0, findColumn throws first.
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getByteArray(index, defaultValue);
    }

    @Override
    public byte[] getByteArray(int columnIndex, byte[] defaultValue) {
        // The column index is always validated. Only a conversion failure reported by FieldValue
        // is subject to the mode: it is rethrown in strict mode and turned into defaultValue
        // otherwise.
        checkColumn(columnIndex);

        FieldValue fv = currentRow.get(columnIndex - 1);
        try {
            return fv.getByteArray(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public double getDouble(String fieldName, double defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getDouble(index, defaultValue);
    }

    @Override
    public double getDouble(int columnIndex, double defaultValue) {
        checkColumn(columnIndex);

        FieldValue fv = this.currentRow.get(columnIndex - 1);
        try {
            return fv.getDouble(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public int getInt(String fieldName, int defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getInt(index, defaultValue);
    }

    @Override
    public int getInt(int columnIndex, int defaultValue) {
        checkColumn(columnIndex);

        FieldValue fv = currentRow.get(columnIndex - 1);
        try {
            return fv.getInt(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public long getLong(String fieldName, long defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getLong(index, defaultValue);
    }

    @Override
    public long getLong(int columnIndex, long defaultValue) {
        checkColumn(columnIndex);

        FieldValue fv = currentRow.get(columnIndex - 1);
        try {
            return fv.getLong(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public String getString(String fieldName, String defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getString(index, defaultValue);
    }

    @Override
    public String getString(int columnIndex, String defaultValue) {
        checkColumn(columnIndex);

        // Unlike the other index getters, this one returns the default when there is no current
        // row, for example before positioning, after clear or after a failed moveTo.
        if (currentRow == null) {
            return defaultValue;
        }

        FieldValue fv = currentRow.get(columnIndex - 1);

        try {
            return fv.getString(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public String[] getStringArray(String fieldName, String[] defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            return defaultValue;
        }
        return getStringArray(index, defaultValue);
    }

    @Override
    public String[] getStringArray(int columnIndex, String[] defaultValue) {
        checkColumn(columnIndex);

        FieldValue fv = currentRow.get(columnIndex - 1);
        try {
            return fv.getStringArray(defaultValue);
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public Object getValue(String fieldName) {
        return getValue(fieldName, (Object) null);
    }

    @Override
    public Object getValue(int columnIndex) {
        return getValue(columnIndex, (Object) null);
    }

    @Override
    public Object getValue(String fieldName, Object defaultValue) {
        int index = findColumn(fieldName, isThrowOnError());
        if (index == 0) {
            // A missing name returns the defaultValue argument.
            return defaultValue;
        }
        return getValue(index, defaultValue);
    }

    @Override
    public Object getValue(int columnIndex, Object defaultValue) {
        checkColumn(columnIndex);

        FieldValue fv = currentRow.get(columnIndex - 1);
        try {
            // Whatever FieldValue.getValue returns is passed back unchanged; defaultValue is used
            // only when it throws in lenient mode.
            return fv.getValue();
        } catch (DatasetRuntimeException e) {
            if (isThrowOnError()) {
                throw e;
            }
            return defaultValue;
        }
    }

    @Override
    public void addColumn(String fieldname, int fm) {
        // putField replaces an existing definition of the same name in place and returns its
        // 1-based position; for a new name it appends the field and returns the new column count.
        Field f = fieldCreator.createField(fieldname, fm);
        // 增加字段定义
        int idx = metadata.putField(f);

        // 设定所有行上的字段值的引用
        int size = rows.size();
        if (size > 0) {
            // 比较相关行的列个数
            int sternlen = rows.get(0).size();
            // The first row's length stands for all rows. A new column (e.g. rows of 3 values, new
            // index 4 > 3) gets an empty value of its type appended to each row, while redefining
            // an existing name (index <= 3) leaves row values untouched.
            if (idx > sternlen) {
                for (int i = 0; i < size; i++) {
                    rows.get(i).add(fieldCreator.createEmptyValue(f.getType()));
                }
            }
        }
    }

    @Override
    public void addColumn(String fieldname) {
        // 'S' is passed as its char code; it is the type code that toJson writes with getString.
        addColumn(fieldname, 'S');
    }

    @Override
    public int getMode() {
        return strictMode;
    }

    @Override
    public void setMode(int mode) {
        // Only 0 selects strict mode; every other value is stored as 1, so getMode returns only 0
        // or 1.
        if (mode == 0) {
            this.strictMode = mode;
        } else {
            this.strictMode = 1;
        }

    }

    @Override
    public void setDatasetName(String name) {
        this.name = name;
    }

    /***
     * @return 返回属性
     */
    public IDatasetAttribute getAttribute() {
        return this.attribute;
    }

    /**
     * 把新的IDatasetAttribute的设定复制到现有属性，并返回传入的属性。
     * 
     * @param newAttribute
     *            新的IDatasetAttribute属性
     * @return IDatasetAttribute
     */
    public IDatasetAttribute replaceAttribute(IDatasetAttribute newAttribute) {
        // A null argument changes nothing. Otherwise the settings are copied into the attribute
        // this dataset already holds, which keeps its identity, and the argument, not the previous
        // settings, is returned.
        if (newAttribute == null) {
            return null;
        }
        attribute.copyFrom(newAttribute);
        return newAttribute;
    }

    @Override
    public void clear() {
        // Keeps the column definitions so the dataset can be refilled with the same layout;
        // clearAll also drops them.
        rows.clear(); // 清除所有行
        cursor = 1; // 重置游标
        currentRow = null; // 清除当前行
    }

    @Override
    public void clearAll() {
        metadata.clear(); // 清除所有列
        rows.clear(); // 清除所有行
        cursor = 1; // 重置游标
        currentRow = null; // 清除当前行
    }

    @Override
    public void locateLine(int rowIndex) {
        // rowIndex is 1-based. Unlike moveTo, a miss throws DatasetRuntimeException 65 carrying
        // the valid range 1..row count, after moveTo has already cleared currentRow.
        boolean success = moveTo(rowIndex);
        if (!success) {
            throw new DatasetRuntimeException("65", rowIndex, 1, rows.size());
        }
    }

    /***
     * return 返回数据集大小，缺省值-1
     */
    @Override
    public int getRowLimit() {
        return rowLimit;
    }

    /**
     * 设定数据集大小
     * 
     * @param rowLimit
     */
    @Override
    public void setRowLimit(int rowLimit) {
        this.rowLimit = rowLimit;
    }

    // protected 方法

    /**
     * 看是否抛出异常
     * 
     * @return
     */
    protected boolean isThrowOnError() {
        // Mode 0 means errors throw; the default mode 1 means unknown names and conversion
        // failures return defaults.
        return getMode() == 0;
    }

    /**
     * 移动行，行号从1开始
     * 
     * @param idx
     * @return
     */
    public boolean moveTo(int idx) {
        // Valid targets are 1..getRowCount(): with 3 rows, moveTo(3) selects rows.get(2), while 0
        // or 4 return false. A miss leaves the cursor unchanged.
        if (idx <= 0 || idx > getRowCount()) {
            currentRow = null; // no row there: reads give their defaults, not the row left before
            return false;
        }
        // 移动
        cursor = idx;
        // 重新获取数据行
        currentRow = rows.get(cursor - 1);
        return true;
    }

    /**
     * 按字段名查找列下标，找不到时返回0
     * 
     * @param fieldName
     * @param toThrow
     * @return
     */
    protected int findColumn(String fieldName, boolean toThrow) {
        // With toThrow true a missing name fails with code 68; otherwise 0 is returned, and the
        // callers that pass false test for 0 before using it.
        int f = metadata.getColumnIndex(fieldName);
        if (f == 0 && toThrow) {
            throw new DatasetRuntimeException("68", fieldName);
        }
        return f;
    }

    /**
     * 检查列下标是否合法
     * 
     * @param columnIndex
     */
    protected void checkColumn(int columnIndex) {
        // Valid indexes are 1..column count, and the exception carries that range.
        if (!metadata.isValidIndex(columnIndex)) {
            throw new DatasetRuntimeException("66", columnIndex, 1, metadata.getColumnCount());
        }
    }

    @Override
    public void addColumn(String fieldname, int fm, Object defaultValue) {
        // 目标字段下标
        int tardetColunmIndex = metadata.getColumnIndex(fieldname);
        // For an existing name, the value is set on the current row only; the fm type and the
        // existing definition are left as they are.
        if (tardetColunmIndex != 0) {
            // 设定值
            updateValue(tardetColunmIndex, defaultValue);
        } else {
            // 加字段定义
            Field f = fieldCreator.createField(fieldname, fm);
            metadata.putField(f);

            // 如果为空则先创建一个新行
            if (rows.size() == 0) {
                // With no rows, a first row is created and made current so the value has somewhere
                // to go. The cursor is not changed, so after construction or clear it stays at 1,
                // which matches this row.
                currentRow = new Vector<FieldValue>();
                rows.add(currentRow);
            }
            // 添加新行的字段
            FieldValue newValue = fieldCreator.createValue(defaultValue);
            // The new value is appended to the current row only; other rows are not given a value
            // for this column.
            currentRow.add(newValue);
        }
    }

    @Override
    public void addStringColumn(String fieldname, String defaultValue) {
        addColumn(fieldname, 'S', defaultValue);
    }

    @Override
    public void addIntColumn(String fieldname, int defaultValue) {
        // The int is boxed and passed as the default object; 'I' is the type code that toJson
        // reads with getInt.
        addColumn(fieldname, 'I', defaultValue);
    }

    /**
     * 当前行
     */
    public List<FieldValue> getCurrentRow() {
        return currentRow;
    }

    /**
     * 按行号和列号取字符串值，都从1开始
     * 
     * @param rowIndex
     * @param colIndex
     * @return
     */
    @Override
    public String getStringAt(int rowIndex, int colIndex) {
        // Both indexes are 1-based and read directly from the row list, ignoring the cursor, the
        // mode and the attribute defaults; out-of-range values surface as
        // IndexOutOfBoundsException from the lists.
        return rows.get(rowIndex - 1).get(colIndex - 1).getStringValue();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject dataJson = new JSONObject();

        // Output shape: Metadata (from CommonMetadata.toJson), Name, and Rows, an array of one
        // object per row keyed by field name.
        JSONObject metaData = metadata.toJson();
        dataJson.put("Metadata", metaData);// 元数据

        dataJson.put("Name", JSONUtil.toJsonValue(this.getDatasetName()));// 名称

        // 数据
        JSONArray rows = new JSONArray();
        // The local rows above is the JSON array and shadows the field, while the loop bound uses
        // getRowCount(), which reads the field. The cursor and current row are saved because
        // locateLine moves them.
        int savedCursor = cursor;
        List<FieldValue> savedRow = currentRow;
        for (int i = 0; i < this.getRowCount(); i++) {
            // locateLine counts rows from 1, hence i + 1. It selects the current row, so the index
            // getters below read from it with the attribute defaults and the mode.
            locateLine(i + 1);
            JSONObject row = new JSONObject();
            for (int j = 1; j <= metadata.getColumnCount(); j++) {
                Field f = metadata.getField(j);
                char type = f.getType();
                switch (type) {
                case 'S':
                    row.put(f.getName(), this.getString(j));
                    break;
                case 'R':
                    // Binary columns are written as Base64 text, so a reader must decode them back
                    // to bytes.
                    row.put(f.getName(), Base64.encodeToString(this.getByteArray(j)));
                    break;
                case 'I':
                    row.put(f.getName(), this.getInt(j));
                    break;
                case 'L':
                    row.put(f.getName(), this.getLong(j));
                    break;
                case 'D':
                    row.put(f.getName(), this.getDouble(j));
                    break;
                case 'A':
                    JSONArray array = new JSONArray();
                    String[] dArray = this.getStringArray(j);
                    for (String arraySub : dArray) {
                        array.put(arraySub);
                    }
                    row.put(f.getName(), array);
                    break;
                // Columns with any other type code are left out of the row object.
                default:
                }
            }
            rows.put(row);
        }
        // Restores the caller's position, including an empty dataset or an unpositioned cursor (0).
        cursor = savedCursor;
        currentRow = savedRow;
        dataJson.put("Rows", rows);// 数据

        return dataJson;
    }
}
