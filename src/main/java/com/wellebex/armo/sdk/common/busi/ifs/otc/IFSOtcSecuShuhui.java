/*
 * Packs the request for function 834012 into the inherited dataset and reads result columns from
 * it afterwards. Construction comes first, either empty with FUNCTION_ID handed to the base class,
 * or from bytes with the id reset after decoding. Each setter adds its column and appends a row
 * only if none exists yet, so all setters fill the same single row whatever their order. Getters
 * only read, and they return an empty string while dataset is null. The allot_no column is both
 * written by setAllotNo and read by getAllotNo under the same name.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuShuhui extends IFSTradePacket {

    /**
     * Identifies this packet to the base class; both constructors leave it as the function id.
     */
    public static final int FUNCTION_ID = 834012;

    public IFSOtcSecuShuhui() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuShuhui(byte[] data) {
        super(data);
        // Placed after super(data) so the decoded packet reports FUNCTION_ID rather than the id
        // found in the bytes.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：配售流水号
     */
    public void setAllotNo(String value) {
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The first setter to run creates the one row; later setters see a count of one and
            // append nothing.
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", value);
        }
    }

    /**
     * 接口说明：赎回份额
     */
    public void setAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("amount");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Share counts pass through as text; nothing here parses or checks them.
            dataset.updateString("amount", value);
        }
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    /**
     * 接口说明：开发商标识
     */
    public void setDeveloper(String value) {
        if (dataset != null) {
            dataset.addColumn("developer");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("developer", value);
        }
    }

    /**
     * 接口说明：exceedflag
     */
    public void setExceedflag(String value) {
        if (dataset != null) {
            dataset.addColumn("exceedflag");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Written under the column name exceedflag exactly as given; the value is passed
            // through unchecked.
            dataset.updateString("exceedflag", value);
        }
    }

    /**
     * 接口说明：资金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }

    /**
     * 接口说明：委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 接口说明：产品代码
     */
    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", value);
        }
    }

    /**
     * 接口说明：产品TA账号
     */
    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
        }
    }

    /**
     * 接口说明：证券账户
     */
    public void setSecumAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", value);
        }
    }

    /**
     * @return allot_no
     * 接口说明：配售流水号
     */
    public String getAllotNo() {
        // Reads the same allot_no column that setAllotNo writes.
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    /**
     * @return init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * @return redeem_info
     * 接口说明：赎回信息
     */
    public String getRedeemInfo() {
        // Falls back to an empty string only when dataset is null; otherwise it returns whatever
        // getString yields for redeem_info.
        if (dataset != null) {
            return dataset.getString("redeem_info");
        }
        return "";
    }

    /**
     * @return serial_no
     * 接口说明：流水号
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
