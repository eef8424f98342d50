/*
 * Holds one header item: a type string reported on click plus either a text name or a drawable
 * resource id, with name left null or drawableId left 0 by whichever constructor was not used.
 */
package com.wellebex.business.hswidget.header;

/**
 * 标题栏上的一项：type 为点击时回传的标识，显示文字或图标（二者取其一，都没有时用默认图标）。
 */
public class HeaderTypeName {
    private String type;
    private String name;
    private int drawableId;

    public HeaderTypeName(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public HeaderTypeName(String type, int drawableId) {
        this.type = type;
        this.drawableId = drawableId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
