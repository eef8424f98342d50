/*
 * Builds the global stock index query packet for function id 20296. Setters cover the request
 * count, code, region, names, type, position string and short pinyin, and getters cover those plus
 * index figures such as open, close, volume and market value. Every setter adds its column,
 * appends a row only when the dataset is empty, and writes the value. Every getter returns the
 * empty string when the dataset is null. Paired setters and getters share a column name, so a code
 * set through setCode is read back by getCode from vc_code.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoGlobalStockIndexQuery extends InfoSubPacket{
    public static final int GLOBAL_STOCK_INDEX_QUERY_FUNCTION_ID = 20296;

    /**
     * The id is set after the parent has read the buffer, so it takes the place of any id set
     * there.
     */
    public InfoGlobalStockIndexQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(GLOBAL_STOCK_INDEX_QUERY_FUNCTION_ID);
    }
    public InfoGlobalStockIndexQuery() {
        super(GLOBAL_STOCK_INDEX_QUERY_FUNCTION_ID);
    }
    /**
	 * 设置 请求数量
     */
    public void setRequestNum(String requestNum){
        // The request count has a setter but no getter in this class, and it is stored as a string
        // without any check.
        if(this.dataset != null) {
            this.dataset.addColumn("l_request_num");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_request_num", requestNum);
        }
    }
    /**
	 * 获取 国际指数代码
     */
    public String getCode(){
        if(this.dataset != null)
            return this.dataset.getString("vc_code");
        return "";
    }
    /**
	 * 设置 国际指数代码
     */
    public void setCode(String code){
        // On an empty dataset this appends the first row. Any setter called later writes into that
        // same row rather than adding another.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_code", code);
        }
    }
    /**
	 * 获取 区域
     */
    public String getRegion(){
        if(this.dataset != null)
            return this.dataset.getString("vc_region");
        return "";
    }
    /**
	 * 设置 区域
     */
    public void setRegion(String region){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_region");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_region", region);
        }
    }
    /**
	 * 获取 指数名称
     */
    public String getName(){
        if(this.dataset != null)
            return this.dataset.getString("vc_name");
        return "";
    }
    /**
	 * 设置 指数名称
     */
    public void setName(String name){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_name", name);
        }
    }
    /**
	 * 获取 简称
     */
    public String getSimpleName(){
        if(this.dataset != null)
            return this.dataset.getString("vc_simple_name");
        return "";
    }
    /**
	 * 设置 简称
     */
    public void setSimpleName(String simpleName){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_simple_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_simple_name", simpleName);
        }
    }
    /**
	 * 获取 国际指数类别
     */
    public String getType(){
        if(this.dataset != null)
            return this.dataset.getString("vc_type");
        return "";
    }
    /**
	 * 设置 国际指数类别
     */
    public void setType(String type){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_type");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_type", type);
        }
    }
    /**
	 * 获取 定位串
     */
    public String getPositionStr(){
        if(this.dataset != null)
            return this.dataset.getString("vc_position_str");
        return "";
    }
    /**
	 * 设置 定位串
     */
    @Override
    public void setPositionStr(String positionStr){
        // This overrides the parent's setter and writes vc_position_str, the column getPositionStr
        // above reads.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_position_str");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_position_str", positionStr);
        }
    }
    /**
	 * 获取 简拼
     */
    public String getSimplePinyin(){
        if(this.dataset != null)
            return this.dataset.getString("vc_simple_pinyin");
        return "";
    }
    /**
	 * 设置 简拼
     */
    public void setSimplePinyin(String simplePinyin){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_simple_pinyin");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_simple_pinyin", simplePinyin);
        }
    }
    /**
	 * 获取 上涨百分比
     */
    public String getPriceUp(){
        // No setter writes en_price_up or the other figure columns below, so their values come
        // only from a dataset filled elsewhere.
        if(this.dataset != null)
            return this.dataset.getString("en_price_up");
        return "";
    }
    /**
	 * 获取 总记录数
     */
    public String getTotalCount(){
        if(this.dataset != null)
            return this.dataset.getString("l_total_count");
        return "";
    }
    /**
	 * 获取 截至日期
     */
    public String getEndDate(){
        // This reads l_end_date, a column that no setter in this class writes.
        if(this.dataset != null)
            return this.dataset.getString("l_end_date");
        return "";
    }
    /**
	 * 获取 加权平均
     */
    public String getWeightedAverage(){
        if(this.dataset != null)
            return this.dataset.getString("en_weighted_average");
        return "";
    }
    /**
	 * 获取 收盘指数
     */
    public String getClose(){
        if(this.dataset != null)
            return this.dataset.getString("en_close");
        return "";
    }
    /**
	 * 获取 成交量
     */
    public String getVolume(){
        // The getter reads the column named exactly "en_volume".
        if(this.dataset != null)
            return this.dataset.getString("en_volume");
        return "";
    }
    /**
	 * 获取 涨幅
     */
    public String getPriceGrowth(){
        if(this.dataset != null)
            return this.dataset.getString("en_price_growth");
        return "";
    }
    /**
	 * 获取 基指日期
     */
    public String getIndexbaseDate(){
        if(this.dataset != null)
            return this.dataset.getString("l_indexbase_date");
        return "";
    }
    /**
	 * 获取 金额
     */
    public String getBalance(){
        // Amounts such as this one come back as strings, so callers must parse them before doing
        // arithmetic.
        if(this.dataset != null)
            return this.dataset.getString("en_balance");
        return "";
    }
    /**
	 * 获取 最低点
     */
    public String getMin(){
        if(this.dataset != null)
            return this.dataset.getString("en_min");
        return "";
    }
    /**
	 * 获取 最高点
     */
    public String getMax(){
        if(this.dataset != null)
            return this.dataset.getString("en_max");
        return "";
    }
    /**
	 * 获取 货币单位
     */
    public String getMoneyType(){
        if(this.dataset != null)
            return this.dataset.getString("vc_money_type");
        return "";
    }
    /**
	 * 获取 市值
     */
    public String getMarketValue(){
        // When the dataset is null, this returns the empty string, the same as the other getters.
        if(this.dataset != null)
            return this.dataset.getString("en_market_value");
        return "";
    }
    /**
	 * 获取 基指
     */
    public String getIndexbase(){
        if(this.dataset != null)
            return this.dataset.getString("en_indexbase");
        return "";
    }
    /**
	 * 获取 开盘指数
     */
    public String getOpen(){
        // This reads en_open, the opening counterpart to the en_close column read by getClose.
        if(this.dataset != null)
            return this.dataset.getString("en_open");
        return "";
    }
}
