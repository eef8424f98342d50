/*
 * Plain data holder for one H5 app's offline resource package: its app id, business domain,
 * package address, offline and previously refreshed versions, detected network, fallback address
 * and sync flag. Setters fill it in, and toJSON turns it into a JSONObject keyed by the field
 * names.
 */
package com.wellebex.servicegmu;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePackBean {

    private String h5AppId; 	//h5应用的appId
    private String virtualDomain;	//h5AppId对应的业务域名称
    private String url;			//h5应用的静态资源包地址
    private String version;		//h5应用的离线版本号
    private String recentVer;	//历史就地刷新的版本号
    private String network;		//检测到的网络，wifi表示wifi环境，wwan表示移动网络环境
    private String type;
    private String failbackUrl;	//失败的回退地址
    /**
     * Primitive, so it defaults to false and is always present in the toJSON output.
     */
    private boolean isSync;		//是否同步更新

    public OfflinePackBean() {
        super();
    }

    public String getH5AppId() {
        return h5AppId;
    }

    public void setH5AppId(String h5AppId) {
        this.h5AppId = h5AppId;
    }

    public String getVirtualDomain() {
        return virtualDomain;
    }

    public void setVirtualDomain(String virtualDomain) {
        this.virtualDomain = virtualDomain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFailbackUrl() {
        return failbackUrl;
    }

    public void setFailbackUrl(String failbackUrl) {
        this.failbackUrl = failbackUrl;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getRecentVer() {
        return recentVer;
    }

    public void setRecentVer(String recentVer) {
        this.recentVer = recentVer;
    }

    /**
     * The keys match the field names, with isSync written as "isSync". Android's JSONObject.put
     * removes a key when its value is null, so unset string fields are left out rather than
     * written as null. If put throws, the exception is printed and the object built so far is
     * returned.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();

        try {

            object.put("h5AppId", h5AppId);
            object.put("url", url);
            object.put("version", version);
            object.put("network", network);
            object.put("type", type);
            object.put("failbackUrl", failbackUrl);
            object.put("isSync", isSync);
            object.put("virtualDomain", virtualDomain);
            object.put("recentVer", recentVer);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  object;
    }

}
