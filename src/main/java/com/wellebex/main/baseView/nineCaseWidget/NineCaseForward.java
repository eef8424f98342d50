/*
 * Empty class with no fields or methods in the nine-case widget package.
 */
package com.wellebex.main.baseView.nineCaseWidget;

public class NineCaseForward {


}
