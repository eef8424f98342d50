/*
 * Container for a list of DataBean entries, with its own enabled flag and an untyped payload.
 * DataBean is a flat bag of text, number, Object and Stock fields, each exposed through a getter
 * and setter, plus seven boolean flags. No method validates, sorts or links any fields. Callers
 * fill and read every value themselves, so the meaning of each field lives in the calling code.
 */
package com.wellebex.quote.model;

import com.wellebex.common.model.Stock;

import java.util.List;

public class YuJingEntiryCopy {

    /**
     * Defaults to false, so a new container reports disabled until setEnabled(true). This is
     * unlike the DataBean flags, which all start true.
     */
    private boolean enabled;
    /**
     * Typed as Object, so readers must know the real type and cast it; a wrong cast fails with
     * ClassCastException at the reader.
     */
    private Object payload;
    /**
     * Stays null until setItems is called, so getItems on a fresh instance returns null rather
     * than an empty list.
     */
    private List<DataBean> items;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public List<DataBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference, so later adds or removes on that list show through
     * getItems.
     */
    public void setItems(List<DataBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so an entry can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * Defaults to 0 for every new entry; nothing in this class orders entries by it.
         */
        private int sortIndex;
        private String name;
        private String code;
        private String market;
        private String fullName;
        private int status;
        private String source;
        /**
         * date and time are kept as unparsed strings, and no method checks their format.
         */
        private String date;
        private String time;
        private String content;
        private String level;
        private String color;
        private String icon;
        private String message;
        private String summary;
        /**
         * extra, detail, thumbnail and value are typed as Object, so each reader must cast to
         * whatever type the writer stored.
         */
        private Object extra;
        /**
         * Defaults to 0 until setTimestamp is called; no unit is enforced here.
         */
        private long timestamp;
        private Object detail;
        private Object thumbnail;
        private String remark;
        private Object value;
        private String unit;
        private String prefix;
        private String suffix;
        /**
         * Holds the given Stock reference, so changes to that object show through getStock.
         */
        private Stock stock;

        /**
         * All seven flags start true, so a fresh entry reports visible, enabled, selectable,
         * editable, expandable, checkable and focusable until each is set false.
         */
        private boolean visible = true;
        private boolean enabled = true;
        private boolean selectable = true;
        private boolean editable = true;
        private boolean expandable = true;
        private boolean checkable = true;
        private boolean focusable = true;

        /**
         * Accepts null, after which getStock returns null.
         */
        public void setStock(Stock stock) {
            this.stock = stock;
        }

        public Stock getStock() {
            return stock;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * focusable is read and written only through this pair and is never combined with the
         * other flags.
         */
        public boolean isFocusable() {
            return focusable;
        }

        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public Object getExtra() {
            return extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

        public Object getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(Object thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        /**
         * visible is read here but written by setVisible further down; both touch the same field.
         */
        public boolean isVisible() {
            return visible;
        }

        /**
         * This enabled is separate from the container's enabled; no method combines the two, so
         * disabling the container leaves every entry's flag unchanged.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public boolean isExpandable() {
            return expandable;
        }

        public void setExpandable(boolean expandable) {
            this.expandable = expandable;
        }

        /**
         * Setter for the visible field read by isVisible above.
         */
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isCheckable() {
            return checkable;
        }

        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
        }
    }
}
