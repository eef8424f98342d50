/*
 * Queries the history of vote-declaration entrusts over a date range and reads each record's
 * fields from the reply. The request sets start and end dates; the reply exposes identifiers, vote
 * amounts, status and timestamps. All fields pass through the inherited dataset. Setters share a
 * single row because a row is appended only while the dataset is empty. Getters return the empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通投票申报委托历史查询
 */
public class HKVoteDeclarationHisQueryPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public HKVoteDeclarationHisQueryPacket() {
        // Request side: the parent receives functionId (28561).
        super(HKVoteDeclarationHisQueryPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public HKVoteDeclarationHisQueryPacket(byte[] bytes) {
        // Reply side: the parent handles the raw bytes first, as Java requires of a super call.
        super(bytes);
        // Applied after the parent's work, so this class's functionId is the last one set.
        setFunctionId(HKVoteDeclarationHisQueryPacket.functionId);
    }
   
    
    /**
     * 结束日期
     */
    public void setEndDate(String end_date) {
        // The date is stored as the given text, with no format or range check against start_date.
        if (dataset != null) {
            dataset.addColumn("end_date");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", end_date);
        }
    }
    
    /**
     * 起始日期
     */
    public void setStartDate(String start_date) {
        // With no dataset, the start date is dropped without error.
        if (dataset != null) {
            dataset.addColumn("start_date");
            if ((dataset.getRowCount() == 0)) {
                // Whichever of the two date setters runs first creates the single row; the other
                // reuses it.
                dataset.appendRow();
            }
            dataset.updateString("start_date", start_date);
        }
    }
    

  
    /**
     * 获取Accept_id 受理编号 
     */
    public String getAcceptId() {
        // With no dataset, returns the empty string; otherwise it returns the dataset's string for
        // accept_id. Every getter below has this shape.
        if (dataset != null) {
            return dataset.getString("accept_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Accept_time 受理时间 
     */
    public String getAcceptTime() {
        if (dataset != null) {
            return dataset.getString("accept_time");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Approve_amount 赞成数量 
     */
    public String getApproveAmount() {
        // approve_amount, oppose_amount and waive_amount are read separately; no totals are
        // computed here.
        if (dataset != null) {
            return dataset.getString("approve_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Deal_status 处理状态 
     */
    public String getDealStatus() {
        // The status is returned as raw text and is not mapped to any enum here.
        if (dataset != null) {
            return dataset.getString("deal_status");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Exchange_type 交易所类型 
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Hkdc_business_type HKDC业务类型 
     */
    public String getHkdcBusinessType() {
        if (dataset != null) {
            return dataset.getString("hkdc_business_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Isin_code ISIN代码 
     */
    public String getIsinCode() {
        // Reads isin_code, the same column name that the vote-declaration request packet writes.
        if (dataset != null) {
            return dataset.getString("isin_code");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Motion_id 议案编号 
     */
    public String getMotionId() {
        // motion_id identifies the motion a vote applies to, as the request packet uses it.
        if (dataset != null) {
            return dataset.getString("motion_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Oppose_amount 反对数量 
     */
    public String getOpposeAmount() {
        if (dataset != null) {
            return dataset.getString("oppose_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Placard_id 通告 
     */
    public String getPlacardId() {
        if (dataset != null) {
            return dataset.getString("placard_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Remark 备注 
     */
    public String getRemark() {
        // Free-text remark, returned exactly as stored.
        if (dataset != null) {
            return dataset.getString("remark");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Report_date 申报日期 
     */
    public String getReportDate() {
        // report_date, report_id and report_time are separate columns, read independently.
        if (dataset != null) {
            return dataset.getString("report_date");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Report_id 申报编号 
     */
    public String getReportId() {
        if (dataset != null) {
            return dataset.getString("report_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Report_time 申报时间 
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Request_id 申请编号 
     */
    public String getRequestId() {
        // request_id is the same column name that the vote-declaration request returns and that
        // the single-request query sets.
        if (dataset != null) {
            return dataset.getString("request_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Result_info 返回信息 
     */
    public String getResultInfo() {
        // The result text is returned as stored. No success or failure decision is made here.
        if (dataset != null) {
            return dataset.getString("result_info");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Seat_no 交易单元 
     */
    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Settle_id 回执编号 
     */
    public String getSettleId() {
        // settle_id matches the column name the vote-declaration request sets.
        if (dataset != null) {
            return dataset.getString("settle_id");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_account 股东代码 
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_code 股票代码 
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Valid_flag_name 有效标志 
     */
    public String getValidFlagName() {
        // Returns the validity label as text.
        if (dataset != null) {
            return dataset.getString("valid_flag_name");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Waive_amount 弃权数量 
     */
    public String getWaiveAmount() {
        // Last reply field; the empty-string fallback applies when there is no dataset.
        if (dataset != null) {
            return dataset.getString("waive_amount");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 28561;
}
