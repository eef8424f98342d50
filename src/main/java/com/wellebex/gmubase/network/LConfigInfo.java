/*
 * Mutable holder for three configuration strings, an auth URL, a config URL and an H5 host suffix,
 * each with a plain getter and setter and no validation.
 */
package com.wellebex.gmubase.network;

public class LConfigInfo {

  private String authUrl;
  private String confUrl;
  private String h5HostSuffix;

  public String getAuthUrl() {
    return authUrl;
  }

  public void setAuthUrl(String authUrl) {
    this.authUrl = authUrl;
  }

  public String getConfUrl() {
    return confUrl;
  }

  public void setConfUrl(String confUrl) {
    this.confUrl = confUrl;
  }

  public String getH5HostSuffix() {
    return h5HostSuffix;
  }

  public void setH5HostSuffix(String h5HostSuffix) {
    this.h5HostSuffix = h5HostSuffix;
  }
}
