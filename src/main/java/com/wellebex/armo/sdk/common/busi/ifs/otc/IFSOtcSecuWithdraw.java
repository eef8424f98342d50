/*
 * Packs the request for function 834013, identified by values such as allot_no, product and
 * account, into the inherited dataset and reads init_date and serial_no back from it. Each setter
 * adds its column and appends the single shared row only while the dataset is empty. Every setter
 * and getter skips its work when dataset is null, and the getters then return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuWithdraw extends IFSTradePacket {

    /**
     * Set as the function id by both constructors, after decoding in the byte-array case.
     */
    public static final int FUNCTION_ID = 834013;

    public IFSOtcSecuWithdraw() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuWithdraw(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：配售流水号
     */
    public void setAllotNo(String value) {
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The first setter on an empty dataset appends the only row; later ones append
            // nothing.
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Writes the allot_no column, the same name that getAllotNo reads in IFSOtcSecuShengou
            // and IFSOtcSecuShuhui.
            dataset.updateString("allot_no", value);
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
     * 接口说明：TA代码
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
        // Returns an empty string only for a null dataset, and otherwise whatever getString gives
        // for serial_no.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
