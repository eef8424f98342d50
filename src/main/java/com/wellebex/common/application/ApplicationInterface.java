/*
 * Empty marker interface with no members; CommonApplication implements it.
 */
package com.wellebex.common.application;

public interface ApplicationInterface {

}
