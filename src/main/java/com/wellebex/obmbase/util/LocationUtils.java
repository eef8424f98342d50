/*
 * Reads last known positions from Android's location providers and keeps at most one live update
 * listener. getGPSLocation, getNetWorkLocation and getBestLocation all go through lastKnown, which
 * returns null for a missing service, a null or disabled provider, or a refused permission.
 * addLocationListener and unRegisterListener share the static listener field. Adding always drops
 * the previous registration first, so updates stop only when unRegisterListener is called.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/** Android positioning of the account flow: last known fixes and one listener at a time. */
public class LocationUtils {
    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    /**
     * The one registered listener, shared by all callers; null when none is registered or the last
     * request failed.
     */
    private static LocationListener listener;

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location lastKnown(Context context, String provider) {
        try {
            LocationManager lm = manager(context);
            // getLastKnownLocation is only reached for an enabled provider; the catch covers a
            // missing location permission and an unknown provider name.
            return lm == null || provider == null || !lm.isProviderEnabled(provider) ? null : lm.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Location getGPSLocation(Context context) {
        return lastKnown(context, LocationManager.GPS_PROVIDER);
    }

    public static Location getNetWorkLocation(Context context) {
        return lastKnown(context, LocationManager.NETWORK_PROVIDER);
    }

    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager lm = manager(context);
        if (lm == null) {
            return null;
        }
        // With enabledOnly true, only a provider that is on now can be picked, and a null criteria
        // becomes an empty Criteria. When none qualifies, provider is null and lastKnown gives
        // null, so the network provider's last fix is tried instead.
        String provider = lm.getBestProvider(criteria == null ? new Criteria() : criteria, true);
        Location location = lastKnown(context, provider);
        return location != null ? location : getNetWorkLocation(context);
    }

    /** Listens on provider until unRegisterListener; each fix goes to l. */
    public static void addLocationListener(Context context, String provider, final ILocationListener l) {
        unRegisterListener(context);
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (l != null) l.onSuccessLocation(location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        try {
            // Updates come at least 1000 ms apart with no minimum distance and are delivered on
            // the main looper. When the permission is missing or the provider is unknown, the
            // field is reset so there is nothing left to remove.
            manager(context).requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            listener = null;
        }
    }

    public static void unRegisterListener(Context context) {
        if (listener != null && context != null) {
            try {
                manager(context).removeUpdates(listener);
            } catch (SecurityException ignored) {
            }
        }
        listener = null;
    }
}
