/*
 * Holds one dataset cell whose value and type never change after construction. Readers convert on
 * demand: Number values use Number's own conversions, and everything else goes through getString
 * and is then parsed. A null value returns the caller's default, and text that cannot be parsed
 * throws DatasetRuntimeException with code "67", the text and the target type.
 */
package com.wellebex.armo.t2sdk.common.share.event.field;

import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * 数据集中一个单元格的值。值按写入时的类型保存，读取时按请求的类型转换；
 * 空值返回调用方给的缺省值，无法转换时抛出DatasetRuntimeException。
 */
public class FieldValue
{
    /**
     * May be null, a String, a Number, a byte[] or a String[]. Through the public constructor it
     * may be any object.
     */
    private final Object value;
    private final char type;
    private final boolean trim;

    public FieldValue(Object value, char type, boolean trim)
    {
        this.value = value;
        this.type = type;
        this.trim = trim;
    }

    public char getType()
    {
        return type;
    }

    public boolean isNull()
    {
        return value == null;
    }

    public Object getValue()
    {
        return value;
    }

    public String getStringValue()
    {
        return getString(null);
    }

    public String getString(String defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        String s;
        if (value instanceof String)
        {
            s = (String) value;
        }
        else if (value instanceof byte[])
        {
            try
            {
                // Bytes are decoded as UTF-8 whatever charset the pack uses. The fallback uses the
                // platform default.
                s = new String((byte[]) value, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                s = new String((byte[]) value);
            }
        }
        else if (value instanceof String[])
        {
            // Elements are joined with commas, so {"a","b"} gives "a,b" and a null element prints
            // as "null".
            String[] arr = (String[]) value;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length; i++)
            {
                if (i > 0)
                {
                    sb.append(',');
                }
                sb.append(arr[i]);
            }
            s = sb.toString();
        }
        else if (value instanceof Double || value instanceof Float)
        {
            double d = ((Number) value).doubleValue();
            // Whole numbers below 1e15 lose the ".0", so 3.0 gives "3" while 2.5 stays "2.5" and
            // 1e16 gives "1.0E16". NaN fails the rint equality and prints as "NaN".
            s = (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) ? String.valueOf((long) d) : String.valueOf(d);
        }
        else
        {
            s = String.valueOf(value);
        }
        // The trim flag applies to every kind of value, after formatting.
        return trim ? s.trim() : s;
    }

    public int getInt(int defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        if (value instanceof Number)
        {
            // intValue narrows, so a Long outside int range wraps and a Double is truncated toward
            // zero.
            return ((Number) value).intValue();
        }
        // This trim happens even when the trim flag is false, so " 12 " parses. Blank text returns
        // the default.
        String s = getString("").trim();
        if (s.length() == 0)
        {
            return defaultValue;
        }
        try
        {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
            try
            {
                // Decimal text is truncated, so "12.7" gives 12. A result out of range saturates,
                // so "1e10" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble(s);
            }
            catch (NumberFormatException e2)
            {
                throw new DatasetRuntimeException(e2, "67", s, "int");
            }
        }
    }

    public long getLong(long defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        if (value instanceof Number)
        {
            return ((Number) value).longValue();
        }
        String s = getString("").trim();
        if (s.length() == 0)
        {
            return defaultValue;
        }
        try
        {
            return Long.parseLong(s);
        }
        catch (NumberFormatException e)
        {
            try
            {
                // As with getInt, "12.7" gives 12 and blank text returns the default.
                return (long) Double.parseDouble(s);
            }
            catch (NumberFormatException e2)
            {
                throw new DatasetRuntimeException(e2, "67", s, "long");
            }
        }
    }

    public double getDouble(double defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        if (value instanceof Number)
        {
            return ((Number) value).doubleValue();
        }
        String s = getString("").trim();
        if (s.length() == 0)
        {
            return defaultValue;
        }
        try
        {
            // Text such as "abc" throws here, because there is no integer fallback step.
            return Double.parseDouble(s);
        }
        catch (NumberFormatException e)
        {
            throw new DatasetRuntimeException(e, "67", s, "double");
        }
    }

    public byte[] getByteArray(byte[] defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        if (value instanceof byte[])
        {
            // The stored array itself is returned, so changes to it are visible in this cell.
            return (byte[]) value;
        }
        try
        {
            // Any other value is returned as the UTF-8 bytes of its getString text.
            return getString("").getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return getString("").getBytes();
        }
    }

    public String[] getStringArray(String[] defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        if (value instanceof String[])
        {
            return (String[]) value;
        }
        // A single value is wrapped, so for example Integer 5 gives {"5"}.
        return new String[] { getString("") };
    }

    @Override
    public String toString()
    {
        // A null value prints as empty text rather than "null".
        return getString("");
    }
}
