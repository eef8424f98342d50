package com.wellebex.armo.sdk.common.busi.product;

/**
 * Wraps function 720008, fund company info queried by product kind. The getters return company
 * profile fields as strings.
 */
public class FundCompanyProductPacket extends ProductPacket {
    public static final int FUND_COMPANY_PACKET_TYPE = 720008;

    public FundCompanyProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUND_COMPANY_PACKET_TYPE);
    }

    public FundCompanyProductPacket()
    {
        super(FUND_COMPANY_PACKET_TYPE);
    }

    /**
     * The only input field here. The row is created on first use, so it always lands in row one.
     */
    public void setProdKind(String prodKind) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("prod_kind");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("prod_kind", prodKind);
        }
    }

    /**
     * Like every getter here, returns "" instead of null when no message is held.
     */
    public String getAddress(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("address");
        }
        return "";
    }
    public String getAdvisorAbbrname(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_abbrname");
        }
        return "";
    }
    public String getAdvisorId(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_id");
        }
        return "";
    }
    public String getAdvisorName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_name");
        }
        return "";
    }
    public String getAdvisorSpell(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_spell");
        }
        return "";
    }
    public String getAdvisorType(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_type");
        }
        return "";
    }
    public String getEmailDns(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("email_dns");
        }
        return "";
    }
    public String getFax(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("fax");
        }
        return "";
    }
    /**
     * Reads the key "fkey" as it stands.
     */
    public String getFkey(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("fkey");
        }
        return "";
    }
    public String getGeneralManager(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("general_manager");
        }
        return "";
    }
    public String getLegalRepr(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("legal_repr");
        }
        return "";
    }
    public String getOfficeAddr(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("office_addr");
        }
        return "";
    }
    public String getOrganizationForm(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("organization_form");
        }
        return "";
    }
    public String getRegAddrs(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("reg_addrs");
        }
        return "";
    }
    /**
     * Registered capital comes back as a String, so any number parsing is left to the caller.
     */
    public String getRegCapital(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("reg_capital");
        }
        return "";
    }
    public String getRelationName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("relation_name");
        }
        return "";
    }
    public String getTelephone(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("telephone");
        }
        return "";
    }
    public String getUpdateDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("update_date");
        }
        return "";
    }
    public String getUpdateTime(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("update_time");
        }
        return "";
    }
    public String getWebSite(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("web_site");
        }
        return "";
    }
    public String getZipcode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("zipcode");
        }
        return "";
    }

}
