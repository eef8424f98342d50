package com.wellebex.servicegmu;

/** 离线更新用到的键 */
public class Constants {
    /** needUpdateMap 等映射中表示 GMU 配置包的键 */
    public static final String CONFIG_PKG_MARK = "gmu_config_pkg";
}
