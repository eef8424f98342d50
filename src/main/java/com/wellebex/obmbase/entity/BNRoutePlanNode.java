/*
 * A plain mutable holder of a longitude, a latitude and a name, with getters and setters and no
 * checks. Unset coordinates read as 0.0 and an unset name as null.
 */
package com.wellebex.obmbase.entity;

/** A point of a route (start or branch office), in Baidu coordinates. */
public class BNRoutePlanNode {
    private double longitude;
    private double latitude;
    private String name;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
