/*
 * Operation kinds a template field can carry. Fields default to none.
 */
package com.wellebex.message.template;

public enum HsFieldOperation {
    none,
    Default,
    copy,
    delta,
    increment,
    decrement
}
