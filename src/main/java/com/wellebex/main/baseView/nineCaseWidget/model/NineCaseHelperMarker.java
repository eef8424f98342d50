/*
 * Package-private empty class with no members.
 */
package com.wellebex.main.baseView.nineCaseWidget.model;

class NineCaseHelperMarker
{
}
