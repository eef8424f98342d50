/*
 * RPC manager contract with a single call, resetConfig, that takes and returns nothing.
 */
package com.wellebex.gmubase.Interface;

public interface IRpcMananger {

    void resetConfig();
}
