/*
 * Wraps a lookup message for function id 750001 that writes dict_entry_code and prod_kind as
 * string columns and reads dict_entry_code, dict_item_code and dict_item_name back from the
 * inherited dataset. A null dataset turns the setters into no-ops and makes the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FindDataProductPacket extends ProductPacket {
    public static final int FIND_DATA_PACKET_TYPE = 750001;

    public FindDataProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(FIND_DATA_PACKET_TYPE);
    }

    public FindDataProductPacket()
    {
        super(FIND_DATA_PACKET_TYPE);
    }

    public void setDictEntryCode(String dictEntryCode) {
        if (dataset != null) {
            dataset.addColumn("dict_entry_code");
            // Only a dataset with 0 rows gets a row appended, so calling both setters still leaves
            // one row.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("dict_entry_code", dictEntryCode);
        }
    }

    public void setProdKind(String prodKind) {
        if (dataset != null) {
            dataset.addColumn("prod_kind");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_kind", prodKind);
        }
    }

    /**
     * Reads the same dict_entry_code column that setDictEntryCode writes; the other two getters
     * have no setter.
     */
    public String getDictEntryCode(){
        if (dataset != null) {
            return dataset.getString("dict_entry_code");
        }
        return "";
    }
    public String getDictItemCode(){
        if (dataset != null) {
            return dataset.getString("dict_item_code");
        }
        return "";
    }
    public String getDictItemName(){
        if (dataset != null) {
            return dataset.getString("dict_item_name");
        }
        return "";
    }

}
