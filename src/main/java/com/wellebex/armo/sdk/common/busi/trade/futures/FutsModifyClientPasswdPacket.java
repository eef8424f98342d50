package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货修改密码，期货系统功能号28018。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsModifyClientPasswdPacket extends FuturesCommBiz {

    public static final int FUNCTION_ID = 28018;

    /**
     * 依据应答数据创建
     */
    public FutsModifyClientPasswdPacket(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsModifyClientPasswdPacket.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsModifyClientPasswdPacket() {
        super(FutsModifyClientPasswdPacket.FUNCTION_ID);
    }

    public void setPasswordType(String passwordType) {
        if (dataset != null) {
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password_type", passwordType);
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

    public void setNewPassword(String newPassword) {
        if (dataset != null) {
            dataset.addColumn("new_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("new_password", newPassword);
        }
    }
}
