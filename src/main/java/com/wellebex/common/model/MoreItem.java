/*
 * Describes one enabled entry of the function/market config. getKey, getTitle and getMarketCode
 * are alias views of the id, the name and the code type, under the names that other screens read
 * them by.
 */
package com.wellebex.common.model;

/**
 * One entry of the function/market config (an enabled &lt;item&gt; under a &lt;tab&gt;): id such as
 * "2-4-1", shown name, target url, the market code type (for example "CCFX") and market type.
 */
public class MoreItem {

    private String id;
    private String name;
    /**
     * The flag is stored as set; nothing in this class filters on it.
     */
    private boolean enabled;
    private String url;
    private String codeType;
    private String marketType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    /** The key the drawer and tabs use for this entry: its id. */
    public String getKey() {
        // Returns the id as it is, which is null until setId is called.
        return id;
    }

    public String getTitle() {
        return name;
    }

    /** The market code list of the entry (e.g. "CCFX"): its code type. */
    public String getMarketCode() {
        // A null code type becomes "", so callers can compare or concatenate the result without
        // checking for null.
        return codeType == null ? "" : codeType;
    }
}
