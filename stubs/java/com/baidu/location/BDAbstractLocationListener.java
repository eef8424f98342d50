package com.baidu.location;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
