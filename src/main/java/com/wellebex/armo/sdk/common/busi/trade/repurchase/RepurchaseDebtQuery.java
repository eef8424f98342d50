/*
 * Request and reply packet for a repurchase debt and quota query under functionId147. The two
 * setters put the apply type and the kind into a single row of the inherited dataset, which is
 * created only when the dataset is empty. The getters read quota, debt and interest columns by
 * name and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseDebtQuery extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId147= 28540;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseDebtQuery(byte[] array)
    {
    	// The function number is set after the parent has processed the received bytes.
    	super(array);
    	this.setFunctionId(functionId147);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseDebtQuery ()
    {
    	super(functionId147);
    }
    
    /**
     * 设置：金融负债类别
     */
    public void setSrpApplyType(String srp_apply_type)
    {
    	// No dataset means the value is dropped without error.
    	if(dataset != null)
    	{
    		dataset.addColumn("srp_apply_type");
    		// The first setter call appends the only row; later calls write into it.
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("srp_apply_type", srp_apply_type);
    	}
    }
    /**
     * 设置：质押回购类别
     */
    public void setSrpKind(String srp_kind)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("srp_kind");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("srp_kind", srp_kind);
    	}
    }
    /**
     * 获取：已用额度
     */
    public String getCUsedQuota()
    {
        if (dataset!= null)
        {
            // Reads c_used_quota, a different column from used_quota, which getUsedQuota reads.
            return dataset.getString("c_used_quota");
        }
        return "";
    }
    /**
     * 获取：可用融资额度
     */
    public String getEnableQuota()
    {
        if (dataset!= null)
        {
            return dataset.getString("enable_quota");
        }
        return "";
    }
    /**
     * 获取：利息负债
     */
    public String getInterestDebit()
    {
        if (dataset!= null)
        {
            return dataset.getString("interest_debit");
        }
        return "";
    }
    /**
     * 获取：网上额度
     */
    public String getInternetQuota()
    {
        if (dataset!= null)
        {
            return dataset.getString("internet_quota");
        }
        return "";
    }
    /**
     * 获取：上限额度
     */
    public String getMaxQuota()
    {
        if (dataset!= null)
        {
            return dataset.getString("max_quota");
        }
        return "";
    }
    /**
     * 获取：已结未还利息
     */
    public String getSettleUnreInterest()
    {
        if (dataset!= null)
        {
            return dataset.getString("settle_unre_interest");
        }
        return "";
    }
    /**
     * 获取：已结未还罚息
     */
    public String getSettleUnrePenalty()
    {
        if (dataset!= null)
        {
            return dataset.getString("settle_unre_penalty");
        }
        return "";
    }
    /**
     * 获取：总负债
     */
    public String getTotalDebit()
    {
        if (dataset!= null)
        {
            // Total debit is read as stored; nothing here adds up the interest and penalty
            // columns.
            return dataset.getString("total_debit");
        }
        return "";
    }
    /**
     * 获取：冻结融资额度
     */
    public String getUsedQuota()
    {
        if (dataset!= null)
        {
            return dataset.getString("used_quota");
        }
        // Returns an empty string rather than null when no dataset exists.
        return "";
    }

}
