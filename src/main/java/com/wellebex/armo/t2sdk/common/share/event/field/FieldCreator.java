/*
 * Creates column definitions and cell values for one dataset attribute set. A static table checks
 * and normalizes type codes for createField, and createValue infers the type from the Java class
 * of the value. Every FieldValue it creates takes its trim flag from the attribute.
 */
package com.wellebex.armo.t2sdk.common.share.event.field;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * 按数据集属性生成列定义和单元格值。类型表把外部给出的类型码映射到内部类型字符。
 */
public class FieldCreator
{
    /**
     * Keys and values are character codes. Every supported type maps to itself except 'C', which
     * is stored as 'S'.
     */
    private static final Map<Integer, Integer> TYPE_MAP = new HashMap<Integer, Integer>();

    static
    {
        char[] own = { 'S', 'I', 'L', 'D', 'R', 'A', 'N', 'F' };
        for (char c : own)
        {
            TYPE_MAP.put((int) c, (int) c);
        }
        // 单字符按字符串保存
        TYPE_MAP.put((int) 'C', (int) 'S');
    }

    private final IDatasetAttribute attribute;

    private FieldCreator(IDatasetAttribute attribute)
    {
        this.attribute = attribute;
    }

    public static FieldCreator getInstance(IDatasetAttribute attribute)
    {
        return new FieldCreator(attribute);
    }

    /**
     * Returns the shared static map itself, so entries added through it change what createField
     * accepts for every instance.
     */
    public static Map<Integer, Integer> getTypeMap()
    {
        return TYPE_MAP;
    }

    private boolean trim()
    {
        // With no attribute, values are trimmed by default.
        return attribute == null || attribute.getTrimFlag();
    }

    public Field createField(String name, int type)
    {
        // An unknown code such as 'X' has no entry and throws DatasetRuntimeException with code
        // "69".
        Integer t = TYPE_MAP.get(type);
        if (t == null)
        {
            throw new DatasetRuntimeException("69", type);
        }
        return new Field(name, (char) t.intValue());
    }

    public FieldValue createEmptyValue(char type)
    {
        return new FieldValue(null, type, trim());
    }

    public FieldValue createIntValue(int value)
    {
        return new FieldValue(Integer.valueOf(value), 'I', trim());
    }

    public FieldValue createValue(Object value)
    {
        char type;
        // A null value is typed as a string and keeps null, so isNull reports true.
        if (value == null || value instanceof String)
        {
            type = 'S';
        }
        else if (value instanceof Integer || value instanceof Short || value instanceof Byte)
        {
            type = 'I';
        }
        else if (value instanceof Long)
        {
            type = 'L';
        }
        else if (value instanceof Number)
        {
            type = 'D';
        }
        else if (value instanceof byte[])
        {
            type = 'R';
        }
        else if (value instanceof String[])
        {
            type = 'A';
        }
        else
        {
            // Any other object, such as a Boolean, is stored as its String.valueOf text with type
            // 'S'.
            type = 'S';
            value = String.valueOf(value);
        }
        return new FieldValue(value, type, trim());
    }
}
