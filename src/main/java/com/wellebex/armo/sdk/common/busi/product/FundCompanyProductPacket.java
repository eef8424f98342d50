/*
 * Wraps a fund company message for function id 720008. The only input is prod_kind, which
 * setProdKind writes into the inherited dataset. Every other member reads one string column of the
 * reply, covering advisor names and type, contact details, registration data, and update date and
 * time. No getter converts its value, and each returns "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FundCompanyProductPacket extends ProductPacket {
    public static final int FUND_COMPANY_PACKET_TYPE = 720008;

    public FundCompanyProductPacket(byte[] data)
    {
        super(data);
        // After the superclass takes the bytes, the function id is set to
        // FUND_COMPANY_PACKET_TYPE, the same value the no-argument constructor passes up.
        setFunctionId(FUND_COMPANY_PACKET_TYPE);
    }

    public FundCompanyProductPacket()
    {
        super(FUND_COMPANY_PACKET_TYPE);
    }

    public void setProdKind(String prodKind) {
        if (dataset != null) {
            dataset.addColumn("prod_kind");
            // A row is appended only when the dataset has none, so calling setProdKind twice adds
            // no second row.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_kind", prodKind);
        }
    }

    /**
     * Each getter reads a single column by name and falls back to "" when there is no dataset, so
     * "" may mean either no dataset or an empty value.
     */
    public String getAddress(){
        if (dataset != null) {
            return dataset.getString("address");
        }
        return "";
    }
    public String getAdvisorAbbrname(){
        if (dataset != null) {
            return dataset.getString("advisor_abbrname");
        }
        return "";
    }
    public String getAdvisorId(){
        if (dataset != null) {
            return dataset.getString("advisor_id");
        }
        return "";
    }
    public String getAdvisorName(){
        if (dataset != null) {
            return dataset.getString("advisor_name");
        }
        return "";
    }
    public String getAdvisorSpell(){
        if (dataset != null) {
            return dataset.getString("advisor_spell");
        }
        return "";
    }
    public String getAdvisorType(){
        if (dataset != null) {
            return dataset.getString("advisor_type");
        }
        return "";
    }
    public String getEmailDns(){
        if (dataset != null) {
            return dataset.getString("email_dns");
        }
        return "";
    }
    public String getFax(){
        if (dataset != null) {
            return dataset.getString("fax");
        }
        return "";
    }
    /**
     * Reads the fkey column as plain text, the same way as the others.
     */
    public String getFkey(){
        if (dataset != null) {
            return dataset.getString("fkey");
        }
        return "";
    }
    public String getGeneralManager(){
        if (dataset != null) {
            return dataset.getString("general_manager");
        }
        return "";
    }
    public String getLegalRepr(){
        if (dataset != null) {
            return dataset.getString("legal_repr");
        }
        return "";
    }
    public String getOfficeAddr(){
        if (dataset != null) {
            return dataset.getString("office_addr");
        }
        return "";
    }
    public String getOrganizationForm(){
        if (dataset != null) {
            return dataset.getString("organization_form");
        }
        return "";
    }
    public String getRegAddrs(){
        if (dataset != null) {
            return dataset.getString("reg_addrs");
        }
        return "";
    }
    public String getRegCapital(){
        if (dataset != null) {
            return dataset.getString("reg_capital");
        }
        return "";
    }
    public String getRelationName(){
        if (dataset != null) {
            return dataset.getString("relation_name");
        }
        return "";
    }
    public String getTelephone(){
        if (dataset != null) {
            return dataset.getString("telephone");
        }
        return "";
    }
    /**
     * update_date and update_time are two separate string columns, and joining them into one
     * timestamp is left to the caller.
     */
    public String getUpdateDate(){
        if (dataset != null) {
            return dataset.getString("update_date");
        }
        return "";
    }
    public String getUpdateTime(){
        if (dataset != null) {
            return dataset.getString("update_time");
        }
        return "";
    }
    public String getWebSite(){
        if (dataset != null) {
            return dataset.getString("web_site");
        }
        return "";
    }
    /**
     * Like every getter in this class, this returns text; no member here reads a long.
     */
    public String getZipcode(){
        if (dataset != null) {
            return dataset.getString("zipcode");
        }
        return "";
    }

}
