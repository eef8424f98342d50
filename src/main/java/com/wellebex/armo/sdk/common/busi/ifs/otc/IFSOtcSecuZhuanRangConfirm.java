/*
 * Packs the request for function 834024 into the inherited dataset as strings: amount and price,
 * product, account and contact columns, flags, and two promise numbers. Each setter adds its
 * column and appends a row only when the dataset has none, so the whole request occupies one row
 * however many setters run and in whatever order. Three getters read entrust_no, init_date and
 * remark back from the same dataset. When dataset is null, setters store nothing and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuZhuanRangConfirm extends IFSTradePacket {

    /**
     * Handed to the base class by the no-argument constructor and applied after decoding by the
     * byte-array constructor.
     */
    public static final int FUNCTION_ID = 834024;

    public IFSOtcSecuZhuanRangConfirm() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuZhuanRangConfirm(byte[] data) {
        super(data);
        // Coming after super(data), this leaves the function id at FUNCTION_ID whatever the
        // decoded bytes said.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            // Appends only when no row exists, so the first setter creates the row and the rest
            // reuse it.
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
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
     * 接口说明：委托数量
     */
    public void setEntrustAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Amount and price are separate string columns; nothing here multiplies, parses or
            // validates them.
            dataset.updateString("entrust_amount", value);
        }
    }

    /**
     * 接口说明：委托价格
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", value);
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
     * 接口说明：inv_promise_no
     */
    public void setInvPromiseNo(String value) {
        if (dataset != null) {
            dataset.addColumn("inv_promise_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Stored under inv_promise_no exactly as passed; prod_promise_no is a distinct column
            // set by setProdPromiseNo.
            dataset.updateString("inv_promise_no", value);
        }
    }

    /**
     * 接口说明：lump_flag
     */
    public void setLumpFlag(String value) {
        if (dataset != null) {
            dataset.addColumn("lump_flag");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The flag is written as text, so the caller chooses its encoding.
            dataset.updateString("lump_flag", value);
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
     * 接口说明：对手方席位号
     */
    public void setOppoSeatno(String value) {
        if (dataset != null) {
            dataset.addColumn("oppo_seatno");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("oppo_seatno", value);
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
     * 接口说明：prod_promise_no
     */
    public void setProdPromiseNo(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_promise_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_promise_no", value);
        }
    }

    /**
     * 接口说明：产品属性
     */
    public void setProdProp(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_prop");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_prop", value);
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
            // Uses the same column name, prodta_no, as setProdtaNo in the other packet classes.
            dataset.updateString("prodta_no", value);
        }
    }

    /**
     * 接口说明：联系人姓名
     */
    public void setRelationName(String value) {
        if (dataset != null) {
            dataset.addColumn("relation_name");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Contact name and telephone go into separate columns, with no format checks here.
            dataset.updateString("relation_name", value);
        }
    }

    /**
     * 接口说明：联系电话
     */
    public void setRelationTel(String value) {
        if (dataset != null) {
            dataset.addColumn("relation_tel");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("relation_tel", value);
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
     * @return entrust_no
     * 接口说明：委托编号
     */
    public String getEntrustNo() {
        // entrust_no is read here, but no setter in this class writes it.
        if (dataset != null) {
            return dataset.getString("entrust_no");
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
     * @return remark
     * 接口说明：备注
     */
    public String getRemark() {
        if (dataset != null) {
            // Returns an empty string when dataset is null, and otherwise whatever getString gives
            // for remark.
            return dataset.getString("remark");
        }
        return "";
    }

}
