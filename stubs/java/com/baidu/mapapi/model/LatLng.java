package com.baidu.mapapi.model;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
