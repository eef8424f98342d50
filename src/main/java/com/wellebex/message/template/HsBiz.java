/*
 * Groups one business id and name with named field attributes and record templates. Templates are
 * stored under a string key made by joining the business type and the message type. put, get and
 * remove all build that same key, which is why the int-based get matches entries that were stored
 * with a String business type.
 */
package com.wellebex.message.template;

import java.util.HashMap;

public class HsBiz {

    private int id;
    private String name;
    private HashMap<String, HsFieldFixedAttr> fieldAttrs = new HashMap<String, HsFieldFixedAttr>();
    private HashMap<String, HsRecordTemplate> templates = new HashMap<String, HsRecordTemplate>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void putFieldAttr(String name, HsFieldFixedAttr fieldAttr){
        fieldAttrs.put(name, fieldAttr);
    }

    public HsFieldFixedAttr getFieldAttr(String name){
        return fieldAttrs.get(name);
    }

    public HsFieldFixedAttr removeFieldAttr(String name){
        // Returns null for an unknown name, the same as HashMap.remove would.
        if(fieldAttrs.containsKey(name)) return fieldAttrs.remove(name);
        return null;
    }

    public void putTemplate(String bizType, HsRecordTemplate template, int msgType){
        // Example: putTemplate("1", t, 23) stores t under "123", and getTemplate(1, 23) builds "1"
        // + "" + 23 = "123". There is no separator, so business type 12 with message type 3 uses
        // the same key.
        templates.put(bizType + msgType, template);
    }

    public HsRecordTemplate getTemplate(int bizType, int msgType){
        return templates.get(bizType + "" + msgType);
    }

    public HsRecordTemplate removeTemplate(String bizType, int msgType){
        String key = bizType + msgType;
        if(templates.containsKey(key)) return templates.remove(key);
        return null;
    }
}
