/*
 * Pairs a name with a BaseView subclass for one page ID. UiManager reads only the class,
 * instantiating it by reflection through a (Context, String, Bundle) constructor.
 */
package com.wellebex.business.home.manager;

import com.wellebex.business.base.BaseView;

/**
 * 页面ID与类的映射
 */
public class ViewStruct {
    private String name;
    private Class<? extends BaseView> viewClass;

    public ViewStruct(String name, Class<? extends BaseView> viewClass) {
        this.name = name;
        this.viewClass = viewClass;
    }

    public String getName() {
        return name;
    }

    public void setName(String className) {
        this.name = className;
    }

    public Class<? extends BaseView> getViewClass() {
        return viewClass;
    }

    public void setViewClass(Class<? extends BaseView> viewClass) {
        this.viewClass = viewClass;
    }
}
