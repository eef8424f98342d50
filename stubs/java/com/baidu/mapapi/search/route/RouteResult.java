// Stand-in for the Baidu map and location SDK (not served by the registries here): lets the code run.
package com.baidu.mapapi.search.route;

import java.util.List;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class RouteResult<T extends RouteLine> {
    private List<T> routeLines;

    /** @return the routes found, null when none (always, without the map service) */
    public List<T> getRouteLines() { return routeLines; }
    public void setRouteLines(List<T> routeLines) { this.routeLines = routeLines; }
}
