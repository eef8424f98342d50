/*
 * Describes one configuration parameter. The constructor records the first value as both the
 * current and the default value. Later setValue calls change only the current value, so the
 * default stays readable until setDefaultValue replaces it.
 */
package com.wellebex.common.model;

/**
 * One parameter of the configuration: key, current and default value, value type and level
 * (which layer - built-in, server, user - set it).
 */
public class ConfigItem {

    /**
     * The key is final and identifies the item. Only the value, the default, the type and the
     * level can change.
     */
    private final String key;
    private String value;
    private String defaultValue;
    private int type;
    private int level;

    public ConfigItem(String key, String value, int type, int level) {
        this.key = key;
        this.value = value;
        // The default starts equal to the initial value, so the first value doubles as the default
        // unless the caller overrides it.
        this.defaultValue = value;
        this.type = type;
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
