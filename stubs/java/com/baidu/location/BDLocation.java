/*
 * Holds a location fix that is set only through its constructor, since this stub queries no
 * location service.
 */
package com.baidu.location;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    private double latitude;
    private double longitude;
    private float radius;
    private String coorType = "bd09ll";
    private int locType;

    public BDLocation() {
    }

    public BDLocation(double latitude, double longitude, float radius, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public int getLocType() { return locType; }
}
