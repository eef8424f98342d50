/*
 * Whether a template field must appear. Fields default to mandatory.
 */
package com.wellebex.message.template;

//出现选项
public enum HsFieldPresence {
    mandatory,
    optional
}
