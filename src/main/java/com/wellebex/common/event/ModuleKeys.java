/*
 * Module keys that EventAction.module must match for ModuleEventBusRouter to find a registered
 * handler.
 */
package com.wellebex.common.event;


public class ModuleKeys {

    public final static String TRADE_MODULE = "trade_module";
    public final static String HOME_MODULE = "home_module";
    public final static String MAIN_MODULE = "main_module";
    public final static String QUOTE_MODULE = "quote_module";
    public static final String FINANCING_MODULE = "financing_module";


}
