/*
 * String constants for control keys, each holding the number in its name.
 */
package com.wellebex.main.utils;

public class ControlKeys {

    public static final String CONTROL_KEY_2 = "2";

    public static final String CONTROL_KEY_4 = "4";

    public static final String CONTROL_KEY_21 = "21";

    public static final String CONTROL_KEY_825 = "825";



}
