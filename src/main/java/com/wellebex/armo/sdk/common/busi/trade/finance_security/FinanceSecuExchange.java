/*
 * Packs a product exchange request and reads its reply through the inherited dataset. The setters
 * write the source product, the target product in switch_prod_code, an amount and related fields
 * into one shared row, and the two getters read init_date and serial_no. Both constructors fix the
 * function id to functionId60.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuExchange extends TradePacket{

    /**
     * 功能号作为常量
     */
    public static final int functionId60 = 10415;

    /**
     * 初始化打包类
     */
    public FinanceSecuExchange(byte[] bytes)
    {
        // The bytes go to TradePacket first, and only afterwards is the id set to functionId60,
        // which overrides whatever the superclass set.
        super(bytes);
        setFunctionId(functionId60);
    }
    /**
     * 构造后使用set方法设置字段的值
     */
    public FinanceSecuExchange()
    {
        super(functionId60);
    }
    /**
     * 增发代码
     */
    public void setAllotNo(String value){
        if(dataset != null){
            dataset.addColumn("allot_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("allot_no",value);
        }
    }
    /**
     * 转换数量
     */
    public void setAmount(String value){
        // The amount is stored as given, with no numeric check or scaling.
        if(dataset != null){
            dataset.addColumn("amount");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("amount",value);
        }
    }
    /**
     * 超限标志
     */
    public void setExceedflag(String value){
        // The column name is exceedflag, without the underscore used in fund_exceed_flag in the
        // entrust query packet.
        if(dataset != null){
            dataset.addColumn("exceedflag");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("exceedflag",value);
        }
    }
    /**
     * 产品代码
     */
    public void setProdCode(String value){
        if(dataset != null){
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * 产品TA编号
     */
    public void setProdtaNo(String value){
        if(dataset != null){
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("prodta_no",value);
        }
    }
    /**
     * 证券子账户
     */
    public void setSecumAccount(String value){
        if(dataset != null){
            dataset.addColumn("secum_account");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("secum_account",value);
        }
    }
    /**
     * 对应产品代码
     */
    public void setSwitchProdCode(String value){
        // Writes into the same row as setProdCode, so one packet carries both the source product
        // code and the switch product code.
        if(dataset != null){
            dataset.addColumn("switch_prod_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("switch_prod_code",value);
        }
    }
    /**
     * 委托日期
     */
    public String getInitDate(){
        // No setter here writes init_date or serial_no, so these getters only return what the
        // dataset already held, or "" when it is null.
        return dataset != null? dataset.getString("init_date") : "";
    }
    /**
     * 流水序号
     */
    public String getSerialNo(){
        return dataset != null? dataset.getString("serial_no") : "";
    }
}
