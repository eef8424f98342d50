/*
 * Wraps one string as a wheel entry; the same text serves display, editing and toString.
 */
package com.wellebex.widget.view.wheel.base;

/**
 * One entry of a wheel: the text shown on the wheel, which is also the value put into an input
 * field when the entry is chosen.
 */
public class WheelItem {

    private final String value;

    public WheelItem(String value) {
        // A null value is stored as an empty string, so none of the getters ever returns null.
        this.value = value == null ? "" : value;
    }

    public String getValue() {
        return value;
    }

    /** The text an input field takes when this entry is chosen. */
    public String getValueForEdit() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
