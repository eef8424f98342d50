/*
 * Fills and reads a one-row dataset for function number 1521. Each setter adds a named column to
 * the dataset inherited from OtherTradeMarketPacket, makes sure a row exists, and writes its
 * string into that column. getCheckTabData reads the "check_tab_data" column back. All state lives
 * in that inherited field, so the setters may be called in any order. If the dataset is null,
 * every setter does nothing and the getter returns an empty string, so a packet without a dataset
 * raises no error.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * <p>
 *
 *           1521
 *
 * </p>
 */
public class OtherClientBillPacket extends OtherTradeMarketPacket {
    /**
     * 功能号
     */
    public static final int functionId = 1521;

    /**
     * Hands the received bytes to the superclass unchanged, then calls setFunctionId(1521) once
     * that constructor has run, so the fixed number is applied after any setup done from src.
     */
    public OtherClientBillPacket(byte[] src) {
        super(src);
        // The literal 1521 appears here and in the no-argument constructor instead of being read
        // from functionId, so changing the constant means editing both constructors by hand.
        setFunctionId(1521);
    }

    /**
     * 创建一个空的包用于数据发送
     */
    public OtherClientBillPacket() {
        // For an outgoing packet the function number goes straight to the superclass constructor,
        // and the setters below then fill the inherited dataset.
        super(1521);
    }

    /**
     * 投入子字段"开始日期"的值
     */
    public void setBeginDate(String begin_date) {
        // The null check makes every setter a silent no-op when the dataset is absent; being void,
        // it cannot tell the caller the value was dropped.
        if (dataset != null) {
            // addColumn runs on every call, including when an earlier call already added this
            // column; how a repeated name is handled is up to the dataset.
            dataset.addColumn("begin_date");

            // Ensures a row exists before the write. On an empty dataset the first setter to run
            // appends the row, and later setters see a count above zero and append nothing, so
            // these setters never create a second row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The value is written as given; a null begin_date reaches updateString without any
            // check here.
            dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 投入子字段"营业部代码"的值
     */
    public void setBranchNo(String branch_no) {
        if (dataset != null) {
            dataset.addColumn("branch_no");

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
     * 投入子字段"结束日期"的值
     */
    public void setEndDate(String end_date) {
        if (dataset != null) {
            dataset.addColumn("end_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // end_date and begin_date are stored as separate strings; nothing here checks their
            // format or that the end comes after the beginning.
            dataset.updateString("end_date", end_date);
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
     * 投入子字段"货币类别"的值
     */
    public void setMoneyType(String money_type) {
        if (dataset != null) {
            dataset.addColumn("money_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("money_type", money_type);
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
     * 取投出子字段"表格数据"的值
     */
    public String getCheckTabData() {
        if (dataset != null) {
            // Reads check_tab_data by column name; which row is read, and what comes back for a
            // column that was never filled, are up to getString.
            return dataset.getString("check_tab_data");
        }

        // On this path an empty string means only that the dataset is null, but an empty field
        // from getString looks the same to the caller.
        return "";
    }
}
