/*
 * Callback with a single method, hide(), used to dismiss whatever the implementer shows.
 */
package com.wellebex.gmubase.widget;

public interface IMenuCallback {
    void hide();
}
