package com.wellebex.armo.sdk.common.busi.info;

/**
 * 个股关联基金查询接口
 * 
 */
public class InfoStockAssFundPacket extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 50831;

    /**
     * 创建以50831为功能号的TablePacket数据包
     */
    public InfoStockAssFundPacket() {
        // A send packet is created with funcId, which is 50831.
        super(funcId);
    }

    /**
     * 从接收缓冲区解析返回包
     * @param data 数据缓冲区
     */
    public InfoStockAssFundPacket(byte[] data) {
        // The received buffer is parsed by the base class, then the function id is set back to
        // funcId.
        super(data);
        setFunctionId(funcId);
    }

    /**
     * 设置证券内码
     * @param value 设置证券内码
     */
    public void setInnerCode(String value) {
        // The setters call insertString directly with no null check on the dataset, so the dataset
        // must be present.
        dataset.addStringColumn("vc_innercode", value);
    }
    
    /**
     * 设置开始时间
     * @param value 开始时间
     */
    public void setBeginDate(String value) {
        dataset.addStringColumn("l_begin_date", value);
    }
    
    /**
     * 设置结束时间
     * @param value 结束时间
     */
    public void setEndDate(String value) {
        dataset.addStringColumn("l_end_date", value);
    }
    /**
     * 设置市场类型
     * @param value 市场类型
     */
    public void setSclx(String value) {
        // The market type is sent as a string in the column "vc_sclx".
        dataset.addStringColumn("vc_sclx", value);
    }    
    
    /**
     * 获取基金代码
     * @param value 未使用
     * @return 基金代码
     */
    public String getSecuCode(String value) {
        // The argument is not used. The result comes only from the "vc_secucode" column.
        return dataset.getString("vc_secucode");
    }

    /**
     * 获取基金名称
     * @return 基金名称
     */
    public String getSecuCobelongedName() {
        return dataset.getString("vc_secucobelongedname");
    }

    /**
     * 获取持股数量
     * @return 持股数量
     */
    public String getSharesHolding() {
        // Share counts, market values and percentages are all returned as strings, exactly as they
        // appear in the dataset, with no number parsing.
        return dataset.getString("en_sharesholding");
    }

    /**
     * 获取持股市值 
     * @return 持股市值 
     */
    public String getMarketValue() {
        return dataset.getString("en_marketvalue");
    }
	
    /**
     * 获取持股比流通股
     * @return 持股比流通股
     */
    public String getPctOfFloatShares() {
        return dataset.getString("en_pctoffloatshares");
    }
    
    /**
     * 获取持股比总股本
     * @return 持股比总股本
     */
    public String getPctOfTotalShares() {
        return dataset.getString("en_pctoftotalshares");
    }
    
    /**
     * 获取披露日期
     * @return 披露日期
     */
    public String getEndDate() {
        return dataset.getString("l_enddate");
    } 
    
    /**
     * 获取证券简称
     * @return 证券简称
     */
    public String getAbbr() {
        return dataset.getString("vc_secuabbr");
    }
    
    /**
     * 获取位置串
     * @return 位置串
     */
    public String getPositionStr() {
        return dataset.getString("vc_position_str");
    } 
    
	/**
	 * 获取大证券代码
	 * @return 大证券代码
	 */ 
	public String getSecuCode2() {
		// This reads "vc_secucode2", which is a different column from the one read by getSecuCode.
		return dataset.getString("vc_secucode2");
	}  
}
