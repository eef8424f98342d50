/*
 * Badge kinds selected by a BadgeItem style string: DOT, NUM or STR.
 */
package com.wellebex.gmubase.badge;

public enum HsBadgeStyle {

    DOT,
    NUM,
    STR

}
