/*
 * Describes one dataset column by a fixed name and a type character that can be changed.
 */
package com.wellebex.armo.t2sdk.common.share.event.field;

/**
 * 数据集的列定义：列名和类型（'S' 字符串, 'I' 整数, 'L' 长整数, 'D' 浮点, 'R' 二进制, 'A' 字符串数组）
 */
public class Field
{
    private String name;
    private char type;

    public Field(String name, char type)
    {
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public char getType()
    {
        return type;
    }

    /**
     * Only the type can change after construction. The name stays the same.
     */
    public void setType(char type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        // Gives text such as "price:D" for a column named price of type 'D'.
        return name + ":" + type;
    }
}
