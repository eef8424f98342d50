package com.baidu.mapapi.search.route;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class RouteLine {
    private int distance;
    private int duration;

    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
