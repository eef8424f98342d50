/*
 * Requests function-1521 bill data for a fund account over a begin and end date, and exposes the
 * reply's init_date and content columns as strings. All three setters share one row, appended by
 * whichever runs first. Every accessor is a no-op, or returns "", when the inherited dataset is
 * null. The byte-array constructor sets the function number to 1521 after the parent parses the
 * buffer.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货结算单查询，期货系统功能号1521。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsClientBillQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1521;

    /**
     * 依据应答数据创建
     */
    public FutsClientBillQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsClientBillQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsClientBillQuery() {
        super(FutsClientBillQuery.FUNCTION_ID);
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

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * Reads the column named content, not a column matching the method name.
     */
    public String getRowContent() {
        if (dataset != null) {
            return dataset.getString("content");
        }
        return "";
    }
}
