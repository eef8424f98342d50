/*
 * Describes how one field appears inside a record template. It links a shared fixed attribute
 * (type and size) with a presence rule, an operation, an optional nested template and a byte
 * index. Presence defaults to mandatory and operation to none until they are set.
 */
package com.wellebex.message.template;

public class HsFieldExtAttr {
    private String name;
    private HsFieldFixedAttr fixedAttr;
    private HsFieldPresence presence = HsFieldPresence.mandatory;
    private HsFieldOperation operation = HsFieldOperation.none;
    private HsRecordTemplate subTemplate;
    /**
     * This field is public, so it can be changed directly as well as through setIndex.
     */
    public byte index;


    public HsFieldPresence getPresence() {
        return presence;
    }

    public void setPresence(HsFieldPresence presence) {
        this.presence = presence;
    }

    public HsFieldOperation getOperation() {
        return operation;
    }

    public void setOperation(HsFieldOperation operation) {
        this.operation = operation;
    }

    public HsRecordTemplate getSubTemplate() {
        return subTemplate;
    }

    public void setSubTemplate(HsRecordTemplate subTemplate) {
        this.subTemplate = subTemplate;
    }

    /**
     * True only when a nested template has been set. A field without one has no nested record.
     */
    public boolean hasSubTemplate(){
        return subTemplate != null;
    }

    public HsFieldFixedAttr getFixedAttr() {
        return fixedAttr;
    }

    public void setFixedAttr(HsFieldFixedAttr attr){
        fixedAttr = attr;
    }

    public byte getIndex(){
        return index;
    }

    public void setIndex(byte index){
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Requires setFixedAttr to have been called first. With no fixed attribute set, this call
     * throws a NullPointerException.
     */
    public int getSize() {
        return fixedAttr.getSize();
    }

}
