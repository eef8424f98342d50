// Stand-in for the Baidu map and location SDK (not served by the registries here): lets the code run.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class PlanNode {
    private final LatLng location;

    private PlanNode(LatLng location) { this.location = location; }

    public static PlanNode withLocation(LatLng location) { return new PlanNode(location); }

    public LatLng getLocation() { return location; }
}
