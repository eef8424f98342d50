/*
 * Plain holder for one pop-up menu entry, with icon name, title and action address as independent
 * strings that start as null; nothing here checks them.
 */
package com.wellebex.gmubase.widget.bean;

/** 弹出菜单的一项：图标名、标题与点击后打开的地址 */
public class MenuItem {
    private String icon;
    private String title;
    private String action;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
