/*
 * Works out the distance from the device's current position to each entry of a JSON array and
 * returns the array under "distances" through LightJSAPI.sendBDDistance. compute gets a
 * "latitude,longitude" string, GPS first and network second, and computeByLocation writes each
 * entry's drivingDistance in metres, or -1 for all entries when there is no position. Any
 * exception sends the array as it stands through errorBack. The last array and context are kept in
 * static fields so location listeners registered when no fix was available can rerun compute
 * later.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.wellebex.obmbase.JSAPI.LightJSAPI;

import org.json.JSONArray;
import org.json.JSONObject;

public class GPSUtils {
    /**
     * Overwritten by every compute or computeByLocation call; pending listener callbacks use these
     * values, not the arguments of the call that registered them.
     */
    static JSONArray mpList;
    static Context mContext;

    //计算号码地与当前位置的距离
    public static void compute(final Context context, final JSONArray mpList) {

        try {

            GPSUtils.mpList = mpList;
            GPSUtils.mContext = context;
            // An empty result leads to -1 distances now, while a network listener may call compute
            // again when a fix arrives.
            String localtion = getLocation(context);
            computeByLocation(context, mpList, localtion);
        } catch (Exception e) {
            // On any failure the caller still gets a reply, with the array unchanged.
            errorBack(mpList);
        }


    }


    public static void errorBack(JSONArray mpList) {
        JSONObject jsonObject = new JSONObject();

        // If put fails, the empty object is still sent, so sendBDDistance is always called once.
        try {
            jsonObject.put("distances", mpList);
            LightJSAPI.getInstance().sendBDDistance(jsonObject);
        } catch (Exception e) {
            LightJSAPI.getInstance().sendBDDistance(jsonObject);
        }


    }


    //根据 "纬度,经度" 计算每个号码地的距离并回传，无定位时距离为 -1
    public static void computeByLocation(final Context context, final JSONArray mpList, String localtion) {
        try {
            GPSUtils.mpList = mpList;
            GPSUtils.mContext = context;

            // No position: every entry gets -1 so the receiver can tell "unknown" from a real
            // distance.
            if (localtion == null || localtion.equals("")) {
                JSONObject jsonObject = new JSONObject();

                for (int i = 0; i < mpList.length(); i++) {
                    mpList.getJSONObject(i).put("drivingDistance", -1);
                }
                jsonObject.put("distances", mpList);
                LightJSAPI.getInstance().sendBDDistance(jsonObject);
                return;
            }


            // Expects the "lat,lng" form built by getLocation, e.g. "39.9,116.4" gives 39.9 and
            // 116.4; any other shape returns without sending anything.
            String[] local = localtion.split(",");
            if (local == null || local.length != 2)
                return;
            // A non-numeric part throws NumberFormatException, which the catch turns into
            // errorBack.
            double latitude = Double.valueOf(local[0]);
            double longitude = Double.valueOf(local[1]);

            for (int i = 0; i < mpList.length(); i++) {
                JSONObject jsonObject = mpList.getJSONObject(i);
                int distance = getDistance(latitude, longitude,
                        jsonObject.optDouble("latitude"), jsonObject.optDouble("longitude"));
                // Writes into the caller's array in place; the same array object is the one sent.
                mpList.getJSONObject(i).put("drivingDistance", distance);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("distances", mpList);
            LightJSAPI.getInstance().sendBDDistance(jsonObject);
        } catch (Exception e) {
            errorBack(mpList);
        }
    }

    public static int getDistance(double latitude1, double longitude1,
                                  double latitude2, double longitude2) {
        // distanceBetween writes the distance in metres into results[0]; the int cast truncates,
        // so 1234.9 becomes 1234.
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2,
                results);
        Log.d("tag", "GPSUtils----距离 :" + results[0] + "米");
        return (int) results[0];
    }

    /**
     * 先通过GPS获取位置信息，获取不到时通过网络获取.
     */
    public static String getLocation(Context context) {
        // Starts empty so a failed lookup returns "", which computeByLocation treats as no
        // position.
        String location = "";
        Location gpsLocation = LocationUtils.getGPSLocation(context);
        if (gpsLocation == null) {
            location = getNetworkLocation(context);
        } else {
            Log.d("tag", "通过GPS获取定位信息:" + gpsLocation.getLatitude() + "," + gpsLocation.getLongitude());
            // Same "lat,lng" format that computeByLocation splits on the comma.
            location = gpsLocation.getLatitude() + "," + gpsLocation.getLongitude();
        }
        return location;
    }

    /**
     * Returns nothing: without a last GPS fix it only registers a listener that later runs compute
     * on the stored array.
     */
    public static void getGPSLocation(Context context) {
        Location gpsLocation = LocationUtils.getGPSLocation(context);
        if (gpsLocation == null) {
            LocationUtils.addLocationListener(context, LocationManager.GPS_PROVIDER, new LocationUtils.ILocationListener() {
                @Override
                public void onSuccessLocation(Location location) {
                    if (location != null) {
                        Log.d("tag", "重新通过GPS获取定位信息:" + location.getLatitude() + "," + location.getLongitude());
                        // The listener is removed before compute runs, and compute reruns the
                        // whole GPS-then-network lookup.
                        LocationUtils.unRegisterListener(mContext);
                        compute(mContext, mpList);
                    } else {
                        Log.d("tag", "重新通过GPS获取定位信息:null");
                    }
                }
            });
        } else {
            Log.d("tag", "通过GPS获取定位信息:" + gpsLocation.getLatitude() + "," + gpsLocation.getLongitude());
        }
    }

    public static String getNetworkLocation(Context context) {
        String location = "";
        Location netWorkLocation = LocationUtils.getNetWorkLocation(context);
        if (netWorkLocation == null) {
            Log.d("tag", "通过网络等获取定位信息:null");
            // The listener is registered while "" is returned at once, so the caller first gets -1
            // distances and later a second delivery when a fix arrives.
            LocationUtils.addLocationListener(context, LocationManager.NETWORK_PROVIDER, new LocationUtils.ILocationListener() {
                @Override
                public void onSuccessLocation(Location location) {
                    if (location != null) {
                        Log.d("tag", "重新通过网络获取定位信息:" + location.getLatitude() + "," + location.getLongitude());
                        LocationUtils.unRegisterListener(mContext);
                        compute(mContext, mpList);
                    } else {
                        Log.d("tag", "重新通过网络等获取定位信息:null");
                    }
                }
            });
        } else {
            Log.d("tag", "通过网络等获取定位信息:" + netWorkLocation.getLatitude() + "," + netWorkLocation.getLongitude());
            location = netWorkLocation.getLatitude() + "," + netWorkLocation.getLongitude();
        }
        return location;
    }

    /**
     * Asks for fine accuracy, low power and altitude; the result is only logged and returned, and
     * may be null.
     */
    public static Location getBestLocation(final Context context) {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location bestLocation = LocationUtils.getBestLocation(context, criteria);
        if (bestLocation == null) {
            Log.d("tag", "最好的方式获取定位信息:null");
        } else {
            Log.d("tag", "最好的方式获取定位信息:" + bestLocation.getLatitude() + "," + bestLocation.getLongitude());
        }
        return bestLocation;
    }

}
