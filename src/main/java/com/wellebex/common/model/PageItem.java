/*
 * Describes one page of the page configuration. Every field is final and set in the constructor;
 * the only normalisation is that a null extras map becomes an empty one.
 */
package com.wellebex.common.model;

import java.util.HashMap;

/**
 * A page of the page configuration (res/raw/*_page_config): its id, the class that shows it, the
 * extras handed to it and its title (the des attribute).
 */
public class PageItem {

    private final String id;
    private final Class<?> pageClass;
    private final HashMap<String, String> extras;
    private final String titleName;

    public PageItem(String id, Class<?> pageClass, HashMap<String, String> extras, String titleName) {
        this.id = id;
        this.pageClass = pageClass;
        // Callers can read and iterate getExtras() without a null check, because a missing map is
        // replaced here.
        this.extras = extras == null ? new HashMap<String, String>() : extras;
        this.titleName = titleName;
    }

    public String getId() {
        return id;
    }

    /**
     * getPageClass and getActivityClass return the same class as a raw Class.
     */
    public Class getPageClass() {
        return pageClass;
    }

    /** The class started for this page (an Activity for activity pages). */
    public Class getActivityClass() {
        return pageClass;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getTitleName() {
        return titleName;
    }
}
