/*
 * Carries function number 1004. The caller fills one dataset row with account, contract,
 * direction, price, amount and terminal fields, and reads entrust_no, error_info and error_no from
 * the answer. Every setter repeats the same guarded steps on the dataset inherited from
 * OtherTradeMarketPacket: add the column, append a row if there is none, then write the string.
 * Prices and amounts are taken as strings and written unparsed, so their format is whatever the
 * caller passes. A null dataset makes each setter a no-op and each getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * <p>
 *
 *           1004
 *
 * </p>
 */
public class OtherEntrustConfirmPacket extends OtherTradeMarketPacket {
    /**
     * 功能号
     */
    public static final int functionId = 1004;

    /**
     * Calls setFunctionId(1004) after the superclass constructor has consumed src, so the fixed
     * number is applied last.
     */
    public OtherEntrustConfirmPacket(byte[] src) {
        super(src);
        setFunctionId(1004);
    }

    /**
     * 创建一个空的包用于数据发送
     */
    public OtherEntrustConfirmPacket() {
        // Creates an empty packet to send; the setters below must fill it before it is sent.
        super(1004);
    }

    /**
     * 投入子字段"营业部代码"的值
     */
    public void setBranchNo(String branch_no) {
        // Skipping on a null dataset loses the field without a trace; these void setters give the
        // caller no way to tell whether the value was stored.
        if (dataset != null) {
            dataset.addColumn("branch_no");

            // Gives the write below a row to land in; only the first setter to run on an empty
            // dataset appends it, whatever its name.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 投入子字段"客户编号"的值
     */
    public void setClientId(String client_id) {
        if (dataset != null) {
            dataset.addColumn("client_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_id", client_id);
        }
    }

    /**
     * 投入子字段"客户识别号"的值
     */
    public void setClientVer(String client_ver) {
        if (dataset != null) {
            dataset.addColumn("client_ver");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_ver", client_ver);
        }
    }

    /**
     * 投入子字段"合约代码"的值
     */
    public void setContractCode(String contract_code) {
        if (dataset != null) {
            dataset.addColumn("contract_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("contract_code", contract_code);
        }
    }

    /**
     * 投入子字段"cpu号"的值
     */
    public void setCpuid(String cpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("cpuid", cpuid);
        }
    }

    /**
     * 投入子字段"硬盘序列号"的值
     */
    public void setDiskSerialId(String disk_serial_id) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }

    /**
     * 投入子字段"委托数量"的值
     */
    public void setEntrustAmount(String entrust_amount) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The amount goes in exactly as given: "0", negative text or non-numeric text all
            // reach the dataset unchanged, because no parsing or range check happens here.
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    /**
     * 投入子字段"买卖方向"的值
     */
    public void setEntrustBs(String entrust_bs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // entrust_bs and futures_direction are separate columns set by separate methods, and
            // nothing in this class keeps the two in agreement.
            dataset.updateString("entrust_bs", entrust_bs);
        }
    }

    /**
     * 投入子字段"安全级别"的值
     */
    public void setEntrustSafety(String entrust_safety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_safety", entrust_safety);
        }
    }

    /**
     * 投入子字段"委托方式"的值
     */
    public void setEntrustWay(String entrust_way) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_way", entrust_way);
        }
    }

    /**
     * 投入子字段"资金账号"的值
     */
    public void setFundAccount(String fund_account) {
        if (dataset != null) {
            dataset.addColumn("fund_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("fund_account", fund_account);
        }
    }

    /**
     * 投入子字段"委托价格"的值
     */
    public void setFutuEntrustPrice(String futu_entrust_price) {
        if (dataset != null) {
            dataset.addColumn("futu_entrust_price");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The price stays a string from caller to dataset, so this method does no rounding and
            // loses no precision; the caller decides the formatting.
            dataset.updateString("futu_entrust_price", futu_entrust_price);
        }
    }

    /**
     * 投入子字段"交易所类型"的值
     */
    public void setFutuExchType(String futu_exch_type) {
        if (dataset != null) {
            dataset.addColumn("futu_exch_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("futu_exch_type", futu_exch_type);
        }
    }

    /**
     * 投入子字段"期货资金账号"的值
     */
    public void setFuturesAccount(String futures_account) {
        if (dataset != null) {
            dataset.addColumn("futures_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("futures_account", futures_account);
        }
    }

    /**
     * 投入子字段"期货买卖方向"的值
     */
    public void setFuturesDirection(String futures_direction) {
        if (dataset != null) {
            dataset.addColumn("futures_direction");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("futures_direction", futures_direction);
        }
    }

    /**
     * 投入子字段"期货套保标志"的值
     */
    public void setHedgeType(String hedge_type) {
        if (dataset != null) {
            dataset.addColumn("hedge_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // hedge_type follows the same add, ensure-row, write steps; its allowed values are not
            // checked here.
            dataset.updateString("hedge_type", hedge_type);
        }
    }

    /**
     * 投入子字段"mac地址"的值
     */
    public void setMacAddr(String mac_addr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mac_addr", mac_addr);
        }
    }

    /**
     * 投入子字段"手机代码"的值
     */
    public void setMobileCode(String mobile_code) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mobile_code", mobile_code);
        }
    }

    /**
     * 投入子字段"操作站点"的值
     */
    public void setOpStation(String op_station) {
        if (dataset != null) {
            dataset.addColumn("op_station");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("op_station", op_station);
        }
    }

    /**
     * 投入子字段"登录密码"的值
     */
    public void setPassword(String password) {
        if (dataset != null) {
            dataset.addColumn("password");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("password", password);
        }
    }

    /**
     * 投入子字段"安全信息"的值
     */
    public void setSafetyInfo(String safety_info) {
        if (dataset != null) {
            dataset.addColumn("safety_info");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("safety_info", safety_info);
        }
    }

    /**
     * 投入子字段"席位代码"的值
     */
    public void setSeatNo(String seat_no) {
        if (dataset != null) {
            dataset.addColumn("seat_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("seat_no", seat_no);
        }
    }

    /**
     * 投入子字段"会话编号"的值
     */
    public void setSessionNo(String session_no) {
        if (dataset != null) {
            dataset.addColumn("session_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("session_no", session_no);
        }
    }

    /**
     * 投入子字段"自定义信息"的值
     */
    public void setUserData(String user_data) {
        if (dataset != null) {
            dataset.addColumn("user_data");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("user_data", user_data);
        }
    }

    /**
     * 投入子字段"版本号"的值
     */
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("version", version);
        }
    }

    /**
     * 取投出子字段"委托合同序号"的值
     */
    public String getEntrustNo() {
        if (dataset != null) {
            // Reads the entrust_no column of the answer; on a packet built for sending and never
            // filled from a response, the result depends on how getString treats that column.
            return dataset.getString("entrust_no");
        }

        return "";
    }

    /**
     * 取投出子字段"error_info"的值
     */
    @Override
    public String getErrorInfo() {
        // Replaces the inherited getErrorInfo without calling the superclass version, so the error
        // text here comes only from the dataset's error_info column.
        if (dataset != null) {
            return dataset.getString("error_info");
        }

        // With no dataset the error text is empty, the same value a caller might take to mean no
        // error at all.
        return "";
    }

    /**
     * 取投出子字段"错误代码"的值
     */
    public String getErrorNo() {
        // error_no is returned as a string, not a number, so callers must compare or parse it
        // themselves; a null dataset yields "" rather than a numeric code.
        if (dataset != null) {
            return dataset.getString("error_no");
        }

        return "";
    }
}
