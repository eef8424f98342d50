/*
 * Plain holder of six strings, each with a getter and a setter and no other logic. Nothing is
 * checked or defaulted, so any field never set stays null. Setters store the reference they are
 * given, so the object can be filled in any order before it is read.
 */
package com.wellebex.quote.kline;

/**
 * 站点信息（op_station）：终端的设备标识和令牌，由Gson转成JSON后随请求发送，
 * 字段名即JSON中的键名。
 */
public class OpStation {

    private String imei_code;
    private String mobile_uuid;
    private String terminal_device;
    private String terminal_os;
    private String terminal_platform;
    /**
     * Held as given; no format or length check is made here.
     */
    private String token;

    public String getImei_code() {
        return imei_code;
    }

    public void setImei_code(String imei_code) {
        this.imei_code = imei_code;
    }

    public String getMobile_uuid() {
        return mobile_uuid;
    }

    public void setMobile_uuid(String mobile_uuid) {
        this.mobile_uuid = mobile_uuid;
    }

    public String getTerminal_device() {
        return terminal_device;
    }

    public void setTerminal_device(String terminal_device) {
        this.terminal_device = terminal_device;
    }

    public String getTerminal_os() {
        return terminal_os;
    }

    public void setTerminal_os(String terminal_os) {
        this.terminal_os = terminal_os;
    }

    public String getTerminal_platform() {
        return terminal_platform;
    }

    public void setTerminal_platform(String terminal_platform) {
        this.terminal_platform = terminal_platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
