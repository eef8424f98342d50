/*
 * Provides request and response accessors for one product-contract query, tagged with FUNCTION_NO
 * on top of the message packet it extends. Each setter makes sure its column exists and that there
 * is a row to write into, then stores the value in the current row, so both request values land in
 * the same single row. The getters read named string columns from whichever row the cursor is on
 * and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.crm;

import com.wellebex.armo.sdk.common.busi.message.MsgSubPacket;

/**
 * 查询产品合约<br>
 */
public class QueryProdContract extends MsgSubPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 729004;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public QueryProdContract(byte[] content) {
		super(content);
		// Set after the parent constructor has run, so this value replaces any function number the
		// parent assigned.
		this.setFunctionId(FUNCTION_NO);
	}
	
	public QueryProdContract() {
		super(FUNCTION_NO);
	}
	
	/**
	 * 设置[产品编号].<br>
	 * @param productCode 产品编号
	 */
	public void setProdCode(String productCode) {
		if(this.dataset != null){
			// On the first setter call the dataset has no rows, so one is appended; later calls
			// find a row count of 1 and reuse that row.
			this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            // Writes to the cursor's current row; for example, setProdCode then setProdKind on a
            // new packet fills prod_code and prod_kind of that one appended row.
            this.dataset.updateString("prod_code", productCode);
		}
	}
	
	/**
	 * 设置[产品类别].<br>
	 * @param productType 产品类别
	 */
	public void setProdKind(String productType) {
		if(this.dataset != null){
			this.dataset.addColumn("prod_kind");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_kind", productType);
		}
	}
	
    // --------------------------响应参数 START----------------------------------------------------------

	/**
	 * 获取[合同附加产品].<br>
	 * @return 合同附加产品
	 */
	public String getContractAttach(){
        // An empty string, not null, marks a missing dataset; every getter below follows the same
        // rule.
        if (this.dataset != null)
            return this.dataset.getString("contract_attach");
        else
            return "";
    }
	
	/**
	 * 获取[合同ID].<br>
	 * @return 合同ID
	 */
	public String getContractId(){
        if (this.dataset != null)
            return this.dataset.getString("contract_id");
        else
            return "";
    }
	
	/**
	 * 获取[合同种类].<br>
	 * @return 合同种类
	 */
	public String getContractKind(){
        if (this.dataset != null)
            return this.dataset.getString("contract_kind");
        else
            return "";
    }
	
	/**
	 * 获取[合同名称].<br>
	 * @return 合同名称
	 */
	public String getContractName(){
        if (this.dataset != null)
            return this.dataset.getString("contract_name");
        else
            return "";
    }
	
	/**
	 * 获取[合同编号].<br>
	 * @return 合同编号
	 */
	public String getContractNo(){
        if (this.dataset != null)
            return this.dataset.getString("contract_no");
        else
            return "";
    }
	
	/**
	 * 获取[合同地址].<br>
	 * @return 合同地址
	 */
	public String getContractUrl(){
        if (this.dataset != null)
            return this.dataset.getString("contract_url");
        else
            return "";
    }
	
	/**
	 * 获取[合同版本号].<br>
	 * @return 合同版本号
	 */
	public String getContractVer(){
        if (this.dataset != null)
            return this.dataset.getString("contract_ver");
        else
            return "";
    }
	
	/**
	 * 获取[产品代码].<br>
	 * @return 产品代码
	 */
	public String getProdCode(){
        // Shares the prod_code column with setProdCode, so the same name serves as request field
        // and response field.
        if (this.dataset != null)
            return this.dataset.getString("prod_code");
        else
            return "";
    }
	
	/**
	 * 获取[产品ID].<br>
	 * @return 产品ID
	 */
	public String getProdId(){
        if (this.dataset != null)
            return this.dataset.getString("prod_id");
        else
            return "";
    }
	
	/**
	 * 获取[产品类别].<br>
	 * @return 产品类别
	 */
	public String getProdKind(){
        if (this.dataset != null)
            return this.dataset.getString("prod_kind");
        else
            return "";
    }
	
	/**
	 * 获取[最后更新日期].<br>
	 * @return 最后更新日期
	 */
	public String getUpdateDate(){
        // Date and time come back as separate string columns and are not parsed here.
        if (this.dataset != null)
            return this.dataset.getString("update_date");
        else
            return "";
    }
	
	/**
	 * 获取[最后更新时间].<br>
	 * @return 最后更新时间
	 */
	public String getUpdateTime(){
        if (this.dataset != null)
            return this.dataset.getString("update_time");
        else
            return "";
    }
	
    // --------------------------响应参数 END------------------------------------------------------------
	
}
