/*
 * Packs the request for function 834011 into the dataset inherited from IFSTradePacket and reads
 * result columns back out of that same dataset. A caller constructs the packet, empty or from
 * received bytes, and then calls setters in any order. Each setter adds its own column, and only
 * the first one called appends the row they all share. Getters never touch the row count and fall
 * back to an empty string when dataset is null, just as the setters skip all their work in that
 * case.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuShengou extends IFSTradePacket {

    /**
     * Stamped on every instance: the no-argument constructor passes it to the base class, and the
     * byte-array constructor sets it after decoding.
     */
    public static final int FUNCTION_ID = 834011;

    public IFSOtcSecuShengou() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuShengou(byte[] data) {
        super(data);
        // Must follow super(data), so whatever function id the decoded bytes carried is replaced
        // by FUNCTION_ID.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        // With a null dataset this setter, like every setter here, returns without recording the
        // value or reporting anything.
        if (dataset != null) {
            dataset.addColumn("client_id");
            // Only an empty dataset gets a row appended, so calling setClientId and then
            // setDeveloper yields one row, not two.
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
     * 接口说明：资格确认方式
     */
    public void setEligConfirmType(String value) {
        if (dataset != null) {
            dataset.addColumn("elig_confirm_type");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("elig_confirm_type", value);
        }
    }

    /**
     * 接口说明：委托金额
     */
    public void setEntrustBalance(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The amount goes in as a string, so its format and scale are whatever the caller
            // passes.
            dataset.updateString("entrust_balance", value);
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
        if (dataset != null) {
            // With a non-null dataset the result is whatever getString returns for allot_no; the
            // empty-string fallback covers only a null dataset.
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
