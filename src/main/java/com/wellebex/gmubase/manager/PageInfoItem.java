/*
 * Plain holder for one page's id, address and owning GMU address and name. PageManager stores it
 * keyed by the page's stack key or pageId.
 */
package com.wellebex.gmubase.manager;

/**
 * 页面的基础信息（页面 id、地址、所属 GMU 的地址与名称），由页面打开时交给 PageManager.recordInfo 记下。
 */
public class PageInfoItem {
    private String pageid;
    private String url;
    private String gmuurl;
    private String gmuname;

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGmuurl() {
        return gmuurl;
    }

    public void setGmuurl(String gmuurl) {
        this.gmuurl = gmuurl;
    }

    public String getGmuname() {
        return gmuname;
    }

    public void setGmuname(String gmuname) {
        this.gmuname = gmuname;
    }

    @Override
    public String toString() {
        // Intended for logging; null fields print as "null".
        return "{pageid=" + pageid + ", url=" + url + ", gmuurl=" + gmuurl + ", gmuname=" + gmuname + "}";
    }
}
