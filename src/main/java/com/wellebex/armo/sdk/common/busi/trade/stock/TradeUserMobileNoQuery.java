/*
 * Packet for function 28363, which the class comment describes as a query for a client's
 * notification account. The request carries account content, input content and content type,
 * together with password, station and device fields. Setters write each value into one row of the
 * inherited dataset, adding the column and, on first use, the row. Getters read the reply's mobile
 * number and id kind plus the error fields, and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户通知账户查询
 *
 */
public class TradeUserMobileNoQuery extends TradePacket {
    /**
     * Both constructors apply this number, the byte-array one after the parent constructor.
     */
    public static final int FUNCTION_ID = 28363;

    public TradeUserMobileNoQuery() {
        super(FUNCTION_ID);
    }

    public TradeUserMobileNoQuery(byte[] abyData) {
        super(abyData);
        this.setFunctionId(FUNCTION_ID);
    }

    public void setAccountContent(String strValue) {
        // With no dataset the value is dropped silently.
        if (this.dataset != null) {
            this.dataset.addColumn("account_content");
            // The row is appended only when the dataset is empty, so all setters share the one
            // request row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("account_content", strValue);
        }
    }
    @Override
    public void setBranchNo(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("branch_no", strValue);
        }
    }
    public void setInputContent(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("input_content", strValue);
        }
    }
    public void setContentType(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("content_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("content_type", strValue);
        }
    }
    @Override
    public void setPassword(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("password", strValue);
        }
    }

    @Override
    public void setOpEntrustWay(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_entrust_way", strValue);
        }
    }

    @Override
    public void setOpStation(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_station", strValue);
        }
    }

    /**
     * Writes the column imei_code; the method name carries a Device prefix that the column name
     * lacks.
     */
    public void setDeviceImeiCode(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("imei_code", strValue);
        }
    }
    @Override
    public void setMobileUuid(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("mobile_uuid", strValue);
        }
    }



    /**
     * 手机号码
     * @return
     */    public String  getMobiletelephone(){
        // The mobile number is returned exactly as read from the mobiletelephone column.
        if (dataset != null) {
            return dataset.getString("mobiletelephone");
        }
        return "";

    }
    /**
     * 证件类型
     * @return
     */    public String  getIdKind(){
        if (dataset != null) {
            return dataset.getString("id_kind");
        }
        return "";

    }
    /**
     * 错误信息
     * @return
      */
    @Override
    public String getErrorInfo() {
        // Reads error_info from this packet's dataset, or an empty string without one.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 错误代码
     * @return
     */
    public String getErrorNoText(){
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

}
