/*
 * One class serves both directions: the no-argument constructor fills the token request's form
 * from the parameter config, and the response constructor parses a reply's JSON body for
 * access_token, as CloudServerInitPacket does.
 */
package com.wellebex.common.network.http;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;

/**
 * The web API's token request (path "oauth2/token", client credentials from the parameters
 * "web_api_app_key" and "web_api_app_secret"), and the reading of its reply.
 */
public class WebInitPacket extends WebPacket {

    private String accessToken = "";

    public WebInitPacket() {
        super("oauth2/token");
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        setParam("grant_type", "client_credentials");
        // A missing parameter config sends empty credentials rather than failing here.
        setParam("app_key", p == null ? "" : p.getString("web_api_app_key"));
        setParam("app_secret", p == null ? "" : p.getString("web_api_app_secret"));
    }

    /** Reads the token out of a reply ({"access_token": "..."}; "" when absent). */
    public WebInitPacket(HsHttpResponse response) {
        super("oauth2/token");
        // Copies the reply's status so the parsed object matches the request that produced it; an
        // empty or non-JSON body ends in the catch with "".
        setStatus(response.getStatus());
        try {
            org.json.JSONObject o = new org.json.JSONObject(response.getBody());
            accessToken = o.optString("access_token", "");
        } catch (org.json.JSONException e) {
            accessToken = "";
        }
    }

    public String getAccessToken() {
        return accessToken;
    }
}
