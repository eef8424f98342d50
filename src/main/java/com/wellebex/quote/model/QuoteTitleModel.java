/*
 * Holds a title string and an integer column width, both public and unchecked.
 */
package com.wellebex.quote.model;

public class QuoteTitleModel {

    public String title;
    public int columnWidth;

}
