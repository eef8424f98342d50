/*
 * Stores a dataset's column definitions as a Vector of Field objects in column order plus a
 * name-to-position map. The map holds 0-based positions, while the public methods take and return
 * 1-based column numbers, with 0 meaning not found. Adding a field with an existing name replaces
 * that definition at the same position. toJson writes both the map and the field list.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.common.share.event.field.Field;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetMetaData;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 元定义类，客户不应当使用它来直接定义TSS的数据集，而是应当使用IDataset接口。只供IDataset内部使用
 * 
 * </pre>
 *
 */
public class CommonMetadata implements IDatasetMetaData {

    /**
     * 储存所有的字段定义
     */
    private Vector<Field> fields;
    
    /**
     * 字段名到字段下标的索引
     */
    private Map<String, Integer> indexByName;

    /**
     * 在初始化数据集时已经自动创建了
     */
    public CommonMetadata() {
        this.fields = new Vector<Field>();
        this.indexByName = new HashMap<String, Integer>();
    }

    /**
     * 加入字段定义，同名的字段被替换，返回字段下标（从1开始）
     * 
     * @param f
     * @return
     */
    public int putField(Field f) {
        // 先在map中找是否存在，有的话直接覆盖掉，否则作为一个新的元定义
        int index = this.getColumnIndex(f.getName());
        // Replacing keeps the column number: with columns a, b, c, putting a new b stores it at
        // position 2 and returns 2, while a new name d is appended and 4 is returned.
        if (index != 0) {
            this.fields.set(index - 1, f);
            this.indexByName.put(f.getName(), index - 1);
            return index; // 当前替换位置
        } else {
            // 新的纪录，加入此元定义就可以了
            fields.add(f);
            int lastIndex = fields.size();
            this.indexByName.put(f.getName(), lastIndex - 1);
        }
        return fields.size();
    }

    @Override
    public int getColumnIndex(String fieldname) {
        int ret = 0;
        // Null or blank names map to 0; a non-blank name is looked up exactly as given, without
        // trimming.
        if (fieldname == null || fieldname.trim().length() == 0) {
            return ret;
        } else {
            Integer index = this.indexByName.get(fieldname);
            if (index == null) {
                return ret;
            } else {
                return index + 1;
            }
        }
    }

    @Override
    public int getColumnCount() {
        return this.fields.size();
    }

    @Override
    public String getColumnName(int index) {
        if (!isValidIndex(index)) {
            return null;
        }
        Field f = this.fields.get(index - 1);
        return f.getName();
    }

    @Override
    public char getColumnType(int index) {

        if (!isValidIndex(index)) {
            // 'N' is returned for an index outside 1..column count.
            return 'N';
        }

        Field f = this.fields.get(index - 1);
        return f.getType();
    }

    /**
     * 根据字段下标判断是否合法
     * 
     * @param index
     * @return
     */
    public boolean isValidIndex(int index) {
        if ((index <= 0) || (index > this.fields.size())) {
            return false;
        }
        return true;
    }

    /**
     * 根据字段下标获得Field定义
     * 
     * @param dataID
     * @return
     */
    public Field getField(int dataID) {
        // Returns null for an index outside 1..column count; CommonDataset checks the index
        // through checkColumn or findColumn before calling this.
        if (isValidIndex(dataID)) {
            return this.fields.get((dataID - 1));
        }
        /**
         * 正常情况下不会执行到这里
         */
        return null;
    }

    /**
     * 清除所有字段定义
     * 
     */
    protected void clear() {
        this.fields.clear();
        this.indexByName.clear();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject metaData = new JSONObject();
        JSONObject Indecies = new JSONObject();
        // Indecies maps each name to its 0-based position, one less than getColumnIndex returns,
        // in HashMap iteration order; Fields keeps column order.
        for (String key : indexByName.keySet()) {
            Indecies.put(key, indexByName.get(key));
        }
        metaData.put("Indecies", Indecies);

        JSONArray fieldsJson = new JSONArray();
        for (int i = 0; i < fields.size(); i++) {
            fieldsJson.put(fieldToJson(fields.get(i)));
        }
        metaData.put("Fields", fieldsJson);
        return metaData;
    }

    public JSONObject fieldToJson(Field field) {
        JSONObject fieldJson = new JSONObject();

        try {
            fieldJson.put("Name", field.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The type is written as a one-character string. A failed put is printed and that key
            // is left out, rather than aborting the whole metadata output.
            fieldJson.put("Type", String.valueOf(field.getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldJson;
    }

}
