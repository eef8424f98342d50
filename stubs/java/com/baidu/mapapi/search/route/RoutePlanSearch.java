// Stand-in for the Baidu map and location SDK (not served by the registries here): lets the code run.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the Baidu map/location SDK (not available here): only what the app calls; no map service answers.
// A search is answered on the main thread with a result that holds no route.
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.mFrom == null || option.mTo == null) {
            return false;
        }
        // This always posts an empty result with no route lines, whereas the Baidu SDK queries its
        // route service and returns the routes it finds.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetDrivingRouteResult(new DrivingRouteResult());
            }
        });
        return true;
    }

    public void destroy() { destroyed = true; listener = null; }
}
