/*
 * Holds a module name, an optional class name, a Bundle of extras and a JSON argument that travel
 * together.
 */
package com.wellebex.gmubase.manager;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 跳转参数
 */
public class TemplateItem {
    private final Bundle bundle;
    private final String gmuname;
    /**
     * Stays null after the one-argument constructor until setClassname is called.
     */
    private String classname;
    private JSONObject argument;

    public TemplateItem(String gmuname, String classname) {
        this(gmuname);
        this.classname = classname;
    }

    public TemplateItem(String gmuname) {
        this.gmuname = gmuname;

        // One Bundle per item, never replaced; getBundle returns this same instance, so callers
        // add extras to it in place.
        this.bundle = new Bundle();
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getName() {
        return gmuname;
    }

    public JSONObject getArgument() {
        return argument;
    }

    public void setArgument(JSONObject argument) {
        this.argument = argument;
    }
}
