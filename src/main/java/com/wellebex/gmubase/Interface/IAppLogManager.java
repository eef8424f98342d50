/*
 * Log manager contract with a single method, getLogTaskId, that returns nothing.
 */
package com.wellebex.gmubase.Interface;

public interface IAppLogManager {

    void getLogTaskId();

}
