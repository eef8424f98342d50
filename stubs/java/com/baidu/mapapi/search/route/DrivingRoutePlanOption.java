package com.baidu.mapapi.search.route;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
public class DrivingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;

    public DrivingRoutePlanOption from(PlanNode from) { mFrom = from; return this; }
    public DrivingRoutePlanOption to(PlanNode to) { mTo = to; return this; }
}
