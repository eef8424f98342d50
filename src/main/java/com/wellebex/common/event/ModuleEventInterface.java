/*
 * Contract the router needs: a unique key and an event callback.
 */
package com.wellebex.common.event;


public interface ModuleEventInterface {

    String getModuleKey();

    void onEvent(Object event);

}
