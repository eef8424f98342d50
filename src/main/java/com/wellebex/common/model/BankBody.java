/*
 * Serializable holder of one bank binding's fields. Every field starts as "" so the getters return
 * null only after a setter is passed null. getPasswordType is the one derived value, combining two
 * of the stored fields into a number.
 */
package com.wellebex.common.model;

/**
 * A bank account bound to the futures account, as the bank transfer screen lists it.
 */
public class BankBody implements java.io.Serializable {

    private String bankAccount = "";
    private String bankName = "";
    private String gxh = "";
    private String moneyType = "";
    private String passwordType = "";
    private String passwordRequire = "";

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getGxh() {
        return gxh;
    }

    public void setGxh(String gxh) {
        this.gxh = gxh;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    /** Which passwords a transfer needs: 1 fund, 2 bank, 3 both, other none (the bank's password-required code). */
    public int getPasswordType() {
        // passwordType wins when it is not blank; otherwise passwordRequire is used. Example:
        // passwordType " " with passwordRequire "3" gives 3, while passwordType "2" gives 2
        // whatever passwordRequire holds.
        String v = passwordType != null && passwordType.trim().length() > 0 ? passwordType : passwordRequire;
        try {
            // The value is trimmed before parsing; text that is blank, null or not a number gives
            // 0.
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public String getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(String passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    /**
     * These fields also default to "", like the ones above, and are stored and returned as given.
     */
    private String bankNo = "";
    private String fundAccount = "";

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }
}
