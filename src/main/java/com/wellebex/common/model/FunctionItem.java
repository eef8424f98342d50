/*
 * Represents one config tab: its name, its caption and the ordered list of its entries. Both
 * getters return the same live list.
 */
package com.wellebex.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One &lt;tab&gt; of the function/market config: its name, caption and enabled items in config order.
 */
public class FunctionItem {

    private String name;
    private String caption;
    /**
     * Starts as an empty list. setItems replaces the list as given, including with null.
     */
    private List<MoreItem> items = new ArrayList<MoreItem>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public List<MoreItem> getItems() {
        return items;
    }

    public void setItems(List<MoreItem> items) {
        this.items = items;
    }

    /** The same list as {@link #getItems()}, under the name the market holder reads it by. */
    public List<MoreItem> getMoreItems() {
        return items;
    }
}
