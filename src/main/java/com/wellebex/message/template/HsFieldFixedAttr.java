/*
 * Type-level description of a field: its size, its name, its FieldType, a short-array of values,
 * and the element types. HsFieldExtAttr instances point to one of these, and HsBiz keeps them by
 * name. The setters store the given arrays by reference, so changes the caller later makes to
 * those arrays show through these getters.
 */
package com.wellebex.message.template;

public class HsFieldFixedAttr {
    private int size;
    private String name;
    private FieldType type;
    /**
     * The array passed to the setter is stored as given, not copied.
     */
    private short[] values;
    private FieldType[] elementTypes;
    private FieldType elementType;


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FieldType getType() {
        return type;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public short[] getValues() {
        return values;
    }

    public void setValues(short[] values) {
        this.values = values;
    }

    public FieldType[] getElementTypes() {
        return elementTypes;
    }

    public void setElementTypes(FieldType[] elementTypes) {
        this.elementTypes = elementTypes;
    }

    public FieldType getElementType() {
        return elementType;
    }

    public void setElementType(FieldType elementType) {
        this.elementType = elementType;
    }

    /**
     * Wire data types a field can declare. The names are used as they stand.
     */
    public enum  FieldType{
        INT8,
        UINT8,
        INT16,
        UINT16,
        INT32,
        UINT32,
        INT64,
        UINT64,
        STRING,
        BYTEVECTOR,
        RAWDATA,
        IPV4,
        IPV6,
        MAC,
        ARRAY,
        HSSEQUENCE,
    }
}
