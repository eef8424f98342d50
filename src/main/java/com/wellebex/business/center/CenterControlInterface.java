/*
 * Empty marker interface with no methods.
 */
package com.wellebex.business.center;

public interface CenterControlInterface {
}
