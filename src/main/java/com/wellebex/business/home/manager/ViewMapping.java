/*
 * Holds a static map from page ID to ViewStruct, which UiManager reads to find each page's view
 * class. register keeps the first entry for a key and ignores later ones. getViewStructs returns
 * the live map.
 */
package com.wellebex.business.home.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航的页面类与id关系映射表
 */
public class ViewMapping {
    private static Map<String, ViewStruct> viewStructs = new HashMap<>();

    private static ViewMapping INSTANCE = new ViewMapping();

    private ViewMapping() {
    }

    public static ViewMapping getInstance() {
        return INSTANCE;
    }

    /**
     * @param key       页面ID
     * @param className 该页面ID对应的名字
     * @param clazz     该页面ID对应的class
     */
    public void register(String key, String className, Class clazz) {
        if (!viewStructs.containsKey(key)) {
            viewStructs.put(key, new ViewStruct(className, clazz));
        }
    }

    public static Map<String, ViewStruct> getViewStructs() {
        return viewStructs;
    }

    private void init() {
    }
}
