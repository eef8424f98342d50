/*
 * Empty base class that lets subclasses such as DealModel be Serializable.
 */
package com.wellebex.trade.home.model;

import java.io.Serializable;

public class TModel implements Serializable {

}
