/*
 * Fills in a request with function number 9837 and reads the reply fields entrust_no, error_info
 * and error_no from it, all through the inherited dataset. The no-argument constructor passes
 * FUNCTION_ID to the parent. The byte-array constructor hands the bytes to the parent and then
 * sets the same number. Setters write string columns into a single first row, which the first
 * setter call creates. Getters read columns back and return an empty string when there is no
 * dataset. Since each setter makes sure of its own column and row, setters can be called in any
 * order.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 申购
 */
public class EtfSharePurchasePacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 9837;

    public EtfSharePurchasePacket(byte[] buff){
        super(buff);
        // This runs after super(buff), so whatever the parent constructor does with the bytes, the
        // function number assigned last is this class's FUNCTION_ID.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public EtfSharePurchasePacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 结构请求 - 成分股代码
     */
    public void setComponentCode(String component_code){
        // With a null dataset the call does nothing: the value is dropped and no error is raised.
        // The same holds for every setter of this class.
        if(this.dataset != null){
            this.dataset.addColumn("component_code");
            // A row count of 0 leads to appendRow, giving 1. A later setter, say
            // setComponentExchangeType, sees 1 and skips the append, so all request fields share
            // that one row.
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // The value is stored exactly as passed, and nothing here checks it for null or empty
            // text.
            this.dataset.updateString("component_code", component_code);
        }
    }

    /**
     * 输入参数 - 结构请求 - 交易市场
     */
    public void setComponentExchangeType(String component_exchange_type){
        if(this.dataset != null){
            this.dataset.addColumn("component_exchange_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("component_exchange_type", component_exchange_type);
        }
    }

    /**
     * 输入参数 - 结构请求 - 证券账户
     */
    public void setComponentStockAccount(String component_stock_account){
        if(this.dataset != null){
            this.dataset.addColumn("component_stock_account");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("component_stock_account", component_stock_account);
        }
    }

    /**
     * 输入参数 - 结构请求 - 委托量
     */
    public void setEntrustAmount(String entrust_amount){
        if(this.dataset != null){
            this.dataset.addColumn("entrust_amount");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // The amount travels as text, and nothing here parses it or checks that it is
            // positive.
            this.dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    /**
     * 输入参数 - 请求 - 证券代码类型
     */
    public void setEtfcodeType(String etfcode_type){
        if(this.dataset != null){
            this.dataset.addColumn("etfcode_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("etfcode_type", etfcode_type);
        }
    }

    /**
     * 输入参数 - 请求 - 市场
     */
    @Override
    public void setExchangeType(String exchange_type){
        // This overrides the TradePacket method but keeps the same add-column, ensure-row and
        // store steps as the other setters.
        if(this.dataset != null){
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 输入参数 - 请求 - 风险标志
     */
    public void setRiskFlag(String risk_flag){
        if(this.dataset != null){
            this.dataset.addColumn("risk_flag");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("risk_flag", risk_flag);
        }
    }

    /**
     * 输入参数 - 请求 - 股东帐户
     */
    public void setStockAccount(String stock_account){
        if(this.dataset != null){
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 输入参数 - 请求 - 证券代码
     */
    public void setStockCode(String stock_code){
        if(this.dataset != null){
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 输出参数 - 应答 - 合同编号
     */
    public String getEntrustNo(){
        // An empty string comes back when the dataset is null, and a caller cannot tell that apart
        // from an empty entrust_no value.
        if(dataset!=null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 返回信息
     */
    @Override
    public String getErrorInfo(){
        if(dataset!=null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 输出参数 - 错误 - 处理响应码
     */
    public String getErrorNo104(){
        // Reads the error_no column, with the same empty-string fallback as the other getters
        // here.
        if(dataset!=null) {
            return dataset.getString("error_no");
        }
        return "";
    }

}
