/*
 * Lets a web GMU report back and close actions to its host.
 */
package com.wellebex.gmubase.Interface;

public interface IWebGMUCallback {

    void onBack();

    void onClose();
}
