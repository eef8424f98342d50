/*
 * Builds the packet for function id 831002, with matching setter and getter pairs for each
 * registration field, from account name through regcust_id. Each pair uses one column name: the
 * setter adds that column, appends a row when the row count is 0, and writes the string, and the
 * getter reads the same column. When the dataset is null, setters do nothing and getters return
 * the empty string. Three of the members override parent methods, and they work on this packet's
 * dataset in the same way.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSRegisterInfoQuery extends IFSTradePacket{
    public static final int REGISTER_INFO_QUERY_FUNCTION_ID = 831002;

    /**
     * The id is applied after the parent constructor has processed the buffer, so it takes the
     * place of any id that constructor set.
     */
    public IFSRegisterInfoQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(REGISTER_INFO_QUERY_FUNCTION_ID);
    }
    public IFSRegisterInfoQuery() {
        super(REGISTER_INFO_QUERY_FUNCTION_ID);
    }
    /**
	 * 设置 账户名称
     */
    public void setAccountName(String accountName){
        // For example, on an empty dataset this appends one row and writes account_name into it. A
        // later setIdNo then finds a row count of 1, appends nothing, and writes id_no beside it.
        if(this.dataset != null) {
            this.dataset.addColumn("account_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("account_name", accountName);
        }
    }
    /**
	 * 获取 账户名称
     */
    public String getAccountName(){
        // This reads the same column the setter above writes. A null dataset gives the empty
        // string, not null.
        if(this.dataset != null)
            return this.dataset.getString("account_name");
        return "";
    }
    /**
	 * 设置 客户号
     */
    @Override
    public void setClientId(String clientId){
        // This overrides the parent's setter and stores the value in client_id. The overriding
        // getClientId below reads that same column.
        if(this.dataset != null) {
            this.dataset.addColumn("client_id");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_id", clientId);
        }
    }
    /**
	 * 获取 客户号
     */
    @Override
    public String getClientId(){
        if(this.dataset != null)
            return this.dataset.getString("client_id");
        return "";
    }
    /**
	 * 设置 姓名
     */
    public void setClientName(String clientName){
        if(this.dataset != null) {
            this.dataset.addColumn("client_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_name", clientName);
        }
    }
    /**
	 * 获取 姓名
     */
    public String getClientName(){
        if(this.dataset != null)
            return this.dataset.getString("client_name");
        return "";
    }
    /**
	 * 设置 中登开户标志
     */
    public void setCsdcOpenFlag(String csdcOpenFlag){
        if(this.dataset != null) {
            this.dataset.addColumn("csdc_open_flag");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("csdc_open_flag", csdcOpenFlag);
        }
    }
    /**
	 * 获取 中登开户标志
     */
    public String getCsdcOpenFlag(){
        if(this.dataset != null)
            return this.dataset.getString("csdc_open_flag");
        return "";
    }
    /**
	 * 设置 证件类型
     */
    public void setIdKind(String idKind){
        if(this.dataset != null) {
            this.dataset.addColumn("id_kind");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("id_kind", idKind);
        }
    }
    /**
	 * 获取 证件类型
     */
    public String getIdKind(){
        if(this.dataset != null)
            return this.dataset.getString("id_kind");
        return "";
    }
    /**
	 * 设置 证件号码
     */
    public void setIdNo(String idNo){
        if(this.dataset != null) {
            this.dataset.addColumn("id_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("id_no", idNo);
        }
    }
    /**
	 * 获取 证件号码
     */
    public String getIdNo(){
        if(this.dataset != null)
            return this.dataset.getString("id_no");
        return "";
    }
    /**
	 * 设置 验证码
     */
    public void setMobileCode(String mobileCode){
        // The mobile code is held as a plain string column; no format or length check is made
        // here.
        if(this.dataset != null) {
            this.dataset.addColumn("mobile_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_code", mobileCode);
        }
    }
    /**
	 * 获取 验证码
     */
    public String getMobileCode(){
        if(this.dataset != null)
            return this.dataset.getString("mobile_code");
        return "";
    }
    /**
	 * 设置 手机号
     */
    public void setMobileTel(String mobileTel){
        if(this.dataset != null) {
            this.dataset.addColumn("mobile_tel");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_tel", mobileTel);
        }
    }
    /**
	 * 获取 手机号
     */
    public String getMobileTel(){
        if(this.dataset != null)
            return this.dataset.getString("mobile_tel");
        return "";
    }
    /**
	 * 设置 用户站点
     */
    @Override
    public void setOpStation(String opStation){
        if(this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", opStation);
        }
    }
    /**
	 * 获取 用户站点
     */
    public String getOpStation(){
        if(this.dataset != null)
            return this.dataset.getString("op_station");
        return "";
    }
    /**
	 * 设置 密码
     */
    @Override
    public void setPassword(String password){
        // The value is written exactly as passed. getPassword below returns the same column, or
        // the empty string when the dataset is null.
        if(this.dataset != null) {
            this.dataset.addColumn("password");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password", password);
        }
    }
    /**
	 * 获取 密码
     */
    public String getPassword(){
        if(this.dataset != null)
            return this.dataset.getString("password");
        return "";
    }
    /**
	 * 设置 qq号
     */
    public void setQq(String qq){
        if(this.dataset != null) {
            this.dataset.addColumn("qq");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("qq", qq);
        }
    }
    /**
	 * 获取 qq号
     */
    public String getQq(){
        if(this.dataset != null)
            return this.dataset.getString("qq");
        return "";
    }
    /**
	 * 设置 客户开户表id
     */
    public void setRegcustId(String regcustId){
        // Here regcust_id has both a setter and a getter, so it can be filled locally as well as
        // taken from a parsed buffer.
        if(this.dataset != null) {
            this.dataset.addColumn("regcust_id");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("regcust_id", regcustId);
        }
    }
    /**
	 * 获取 客户开户表id
     */
    public String getRegcustId(){
        if(this.dataset != null)
            return this.dataset.getString("regcust_id");
        return "";
    }
}
