package com.wellebex.armo.sdk.common.busi.product;

/**
 * Wraps function 750001, a dictionary lookup: set an entry code and kind, then read item code and
 * name pairs back.
 */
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

    /**
     * All setters share one request row, created by whichever setter runs first.
     */
    public void setDictEntryCode(String dictEntryCode) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("dict_entry_code");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("dict_entry_code", dictEntryCode);
        }
    }

    public void setProdKind(String prodKind) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("prod_kind");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("prod_kind", prodKind);
        }
    }

    /**
     * Reads back the same key the setter writes, so before a reply this may return the request
     * value.
     */
    public String getDictEntryCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("dict_entry_code");
        }
        return "";
    }
    public String getDictItemCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("dict_item_code");
        }
        return "";
    }
    public String getDictItemName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("dict_item_name");
        }
        return "";
    }

}
