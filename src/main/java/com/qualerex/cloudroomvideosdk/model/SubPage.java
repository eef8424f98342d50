/*
 * Identifies a page by its owner's user ID and page number. equals and hashCode both use these two
 * fields, so an instance can serve as a hash key, and toString joins them with an underscore.
 */
package com.qualerex.cloudroomvideosdk.model;

public class SubPage {
    public String userID = null;
    public short pageID = 0;

    @Override
    public boolean equals(Object arg0) {

        if(arg0 instanceof SubPage)
        {
            SubPage subPage = (SubPage)arg0;
            // Throws a NullPointerException if this userID is null. An object that is not a
            // SubPage falls through to identity comparison.
            return (this.pageID == subPage.pageID) && (this.userID.equals(subPage.userID));
        }

        return super.equals(arg0);
    }

    @Override
    public String toString() {
        // For example, user "u7" and page 3 give "u7_3".
        return this.userID+"_"+this.pageID;
    }

    @Override
    public int hashCode() {
        // Concatenates without a separator, so "a1"+2 and "a"+12 hash alike as "a12". equals still
        // tells them apart.
        return (this.userID+this.pageID).hashCode();
    }

    private void SubPage_setUserID(String userID){
        this.userID = userID;
    }
    private String SubPage_getUserID(){
        return this.userID;
    }

    private short SubPage_getPageID(){
        return this.pageID;
    }
    private void SubPage_setPageID(short pageID){
        this.pageID = pageID;
    }

}
