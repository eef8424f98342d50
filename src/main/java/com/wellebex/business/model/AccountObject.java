/*
 * Holds one login account as a mutable bean: its identity, password, display name, token and
 * logged-in and enabled flags. getAccount and getTradeType return the same fields as getAccountId
 * and getAccountType.
 */
package com.wellebex.business.model;

/**
 * 账号对象
 */
public class AccountObject {
    /**
     * Not set by the constructor; stays null until setToken is called.
     */
    private String token;
    //登录账号
    private String accountId;
    //账号类型
    private String accountType;
    //是否已登录
    private boolean loggedIn;
    //该账号密码
    private String password;
    //展示的昵称
    private String displayName;
    /**
     * Set only by the constructor and read only through isEnabled, since there is no setter.
     */
    private boolean enabled;

    public AccountObject(String accountId, String accountType, String displayName, String password, boolean isLoggedIn,
                         boolean enabled) {
        this.accountId = accountId;
        this.accountType = accountType;
        this.loggedIn = isLoggedIn;
        this.password = password;
        this.displayName = displayName;
        this.enabled = enabled;
    }

    //账户类别（如 0 普通）
    private String accType;

    /** 登录账号，同 getAccountId */
    public String getAccount() {
        return accountId;
    }

    /** 交易类型，同 getAccountType */
    public String getTradeType() {
        return accountType;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {

        // displayName must be non-null here, because StringBuilder's String constructor throws
        // NullPointerException on null.
        StringBuilder sb = new StringBuilder(this.displayName);

        sb.append(":").append(this.accountId);

        // For example displayName "Main" and accountId "1001" give "Main:1001", plus " ( 已登录  )"
        // only while loggedIn is true.
        if (this.loggedIn) {
            sb.append(" ( 已登录  )");
        }

        return sb.toString();
    }

}
