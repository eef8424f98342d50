/*
 * Exposes the module version as a public, non-final static string.
 */
package com.wellebex.gmubase.manager;

public class ModuleVersion {
    public static String version = "2.10.0.20190830";
}
