package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货客户登录，期货系统功能号28017。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsLoginPacket extends FuturesCommBiz {

    public static final int FUNCTION_ID = 28017;

    /**
     * 依据应答数据创建
     */
    public FutsLoginPacket(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsLoginPacket.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsLoginPacket() {
        super(FutsLoginPacket.FUNCTION_ID);
    }

    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }

    public void setAccountContent(String accountContent) {
        if (dataset != null) {
            dataset.addColumn("account_content");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("account_content", accountContent);
        }
    }

    public void setContentType(String contentType) {
        if (dataset != null) {
            dataset.addColumn("content_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("content_type", contentType);
        }
    }

    public void setInputContent(String inputContent) {
        if (dataset != null) {
            dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("input_content", inputContent);
        }
    }

    public void setPassword(String password) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }

    public void setEntrustWay(String entrustWay) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", entrustWay);
        }
    }

    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }

    public void setBeginDate(String beginDate) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", beginDate);
        }
    }

    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", endDate);
        }
    }

    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getAccountContent() {
        if (dataset != null) {
            return dataset.getString("account_content");
        }
        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getTabconfirmFlag() {
        if (dataset != null) {
            return dataset.getString("tabconfirm_flag");
        }
        return "";
    }

    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getSessionNo() {
        if (dataset != null) {
            return dataset.getString("session_no");
        }
        return "";
    }

    public String getUserToken() {
        if (dataset != null) {
            return dataset.getString("user_token");
        }
        return "";
    }

    /**
     * 登录应答数据（登录后续步骤和界面读取的原始数据）
     */
    public String getLoginData() {
        if (dataset != null) {
            return dataset.getString("login_data");
        }
        return "";
    }
}
