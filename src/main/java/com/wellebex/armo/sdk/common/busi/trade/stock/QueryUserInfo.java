/*
 * Holds function 415, a client-profile query whose reply columns cover contact details, location,
 * identity document, client type and status, name, open date and a remark. It defines getters
 * only, so a packet built with the no-argument constructor carries nothing beyond what TradePacket
 * itself puts in. Each getter reads one string column from the inherited dataset and returns null
 * when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryUserInfo extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 415;

    /**
     * 构造
     */
    public QueryUserInfo() {
        // 103 and FUNCTION_ID are passed exactly as in the sibling query packets.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryUserInfo(int dsCount, int actionOut){
        // Does not apply FUNCTION_ID; the id stays as TradePacket's (int, int) constructor leaves
        // it.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryUserInfo(byte[] buffer){
        super(buffer);
        // Set after super(buffer) returns, as Java requires, so the packet built from bytes
        // carries 415.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 邮政编号
     * @return 数据对象
     */
    public String getZipcode(){
        // Null when there is no dataset; every getter below uses the same guard, so each field
        // needs its own null check.
        if(dataset != null){
            return dataset.getString("zipcode");
        }else{
            return null;
        }
    }

    /**
     * 固定电话
     * @return 数据对象
     */
    public String getPhonecode(){
        if(dataset != null){
            return dataset.getString("phonecode");
        }else{
            return null;
        }
    }

    /**
     * 移动电话
     * @return 数据对象
     */
    public String getMobiletelephone(){
        if(dataset != null){
            return dataset.getString("mobiletelephone");
        }else{
            return null;
        }
    }

    /**
     * 邮件地址
     * @return 数据对象
     */
    public String getEMail(){
        if(dataset != null){
            // The getter name is getEMail while the column is e_mail; callers use the method name,
            // not the column.
            return dataset.getString("e_mail");
        }else{
            return null;
        }
    }

    /**
     * 传真
     * @return 数据对象
     */
    public String getFax(){
        if(dataset != null){
            return dataset.getString("fax");
        }else{
            return null;
        }
    }

    /**
     * 通讯地址
     * @return 数据对象
     */
    public String getAddress(){
        if(dataset != null){
            return dataset.getString("address");
        }else{
            return null;
        }
    }

    /**
     * 国籍
     * @return 数据对象
     */
    public String getNationality(){
        if(dataset != null){
            return dataset.getString("nationality");
        }else{
            return null;
        }
    }

    /**
     * 省份
     * @return 数据对象
     */
    public String getProvince(){
        if(dataset != null){
            return dataset.getString("province");
        }else{
            return null;
        }
    }

    /**
     * 城市
     * @return 数据对象
     */
    public String getCity(){
        if(dataset != null){
            return dataset.getString("city");
        }else{
            return null;
        }
    }

    /**
     * 区县
     * @return 数据对象
     */
    public String getSection(){
        if(dataset != null){
            return dataset.getString("section");
        }else{
            return null;
        }
    }

    /**
     * 性别
     * @return 数据对象
     */
    public String getSex(){
        if(dataset != null){
            return dataset.getString("sex");
        }else{
            return null;
        }
    }

    /**
     * 证件类别
     * @return 数据对象
     */
    public String getIdKind(){
        // The document kind and number are separate columns; nothing here validates one against
        // the other.
        if(dataset != null){
            return dataset.getString("id_kind");
        }else{
            return null;
        }
    }

    /**
     * 证件号码
     * @return 数据对象
     */
    public String getIdNo(){
        if(dataset != null){
            return dataset.getString("id_no");
        }else{
            return null;
        }
    }

    /**
     * 客户类别
     * @return 数据对象
     */
    public String getClientType(){
        // client_type and client_status come back as raw values with no mapping to names in this
        // class.
        if(dataset != null){
            return dataset.getString("client_type");
        }else{
            return null;
        }
    }

    /**
     * 客户状态
     * @return 数据对象
     */
    public String getClientStatus(){
        if(dataset != null){
            return dataset.getString("client_status");
        }else{
            return null;
        }
    }

    /**
     * 客户名称 
     * @return 数据对象
     */
    public String getClientName(){
        if(dataset != null){
            return dataset.getString("client_name");
        }else{
            return null;
        }
    }

    /**
     * 开户日期
     * @return 数据对象
     */
    public String getOpenDate(){
        // The open date is returned as a raw string, not parsed.
        if(dataset != null){
            return dataset.getString("open_date");
        }else{
            return null;
        }
    }

    /**
     * 备注
     * @return 数据对象
     */
    public String getRemark(){
        // No setter exists for this or any other column, so the class only reads replies.
        if(dataset != null){
            return dataset.getString("remark");
        }else{
            return null;
        }
    }

}
