/*
 * A record template: an ordered list of fields, plus an id, name, description, size, class name
 * and namespace. It also holds a bit count from which getBitmapBytes works out how many bytes the
 * presence bitmap takes. Fields are kept in insertion order, so a field's number is its position
 * in that list.
 */
package com.wellebex.message.template;

import java.util.ArrayList;

//消息模板
public class HsRecordTemplate {
    /**
     * Public, so it can be changed directly as well as through setBitCount, and getBitmapBytes
     * reads it on each call.
     */
    public short bitCount;
    private int templateId;
    private String name;
    private String description;
    private int size;
    private ArrayList<HsFieldExtAttr> fields = new ArrayList<HsFieldExtAttr>();
    private String  className;
    private String 	namespace;

    /**
     * Each bitmap byte holds 7 bits, and the count is rounded up. For example, 15 gives 15/7 = 2
     * plus 1 for the remainder, so 3 bytes, while 14 gives exactly 2 and 0 gives 0.
     */
    public int getBitmapBytes(){
        return bitCount / 7 + (((bitCount % 7)!= 0) ?1:0);
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getFieldCount() {
        return fields.size();
    }

    public void addField(HsFieldExtAttr field){
        fields.add(field);
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException, whereas getFieldSize returns -1 for
     * the same input.
     */
    public HsFieldExtAttr getField(int idx){
        return fields.get(idx);
    }

    public short getBitCount(){
        return bitCount;
    }

    public void setBitCount(short bitCount){
        this.bitCount = bitCount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
    /**
     * Returns -1 for a negative index or one past the end. For an index in range, the field must
     * already have a fixed attribute, or the call throws.
     */
    public int getFieldSize(int fieldNo){
        if(fields.size() > fieldNo && fieldNo >= 0) {
            return fields.get(fieldNo).getFixedAttr().getSize();
        }
        return -1;
    }
}
