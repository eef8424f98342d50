package com.baidu.mapapi.search.route;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class MassTransitRouteResult extends RouteResult<RouteLine> {
}
