/*
 * Holds a request's path, form parameters and caller-chosen status; WinnerNetManager posts
 * getParams to getUrl and copies getStatus into the reply.
 */
package com.wellebex.common.network.http;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A web API request: a path under the web API address (parameter "web_api_url"), its form
 * parameters and a status the caller picks to recognise the reply.
 */
public class WebPacket {

    private final String path;
    private final Map<String, String> params = new HashMap<>();
    private int status;

    public WebPacket(String path) {
        this.path = path == null ? "" : path;
    }

    /**
     * Joins base and path with exactly one slash: "a/" + "/b", "a/" + "b" and "a" + "b" all give
     * "a/b", and an empty path leaves the base as it is. The base is read from the config on each
     * call.
     */
    public String getUrl() {
        String base = HsConfiguration.getInstance().getParamConfig() == null ? ""
                : HsConfiguration.getInstance().getParamConfig().getString("web_api_url");
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + (base.endsWith("/") || path.startsWith("/") || path.length() == 0 ? "" : "/") + path;
    }

    /**
     * Returns the field itself, so changes to the map alter what is posted.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParam(String key, String value) {
        // Null values are stored as "", so every key set here is posted.
        params.put(key, value == null ? "" : value);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
