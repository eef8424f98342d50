/*
 * Defines the contract for a pluggable data-tracking implementation covering initialization, page
 * open and close, pause and resume, events with or without a duration, and user info. It also
 * holds a static registry for one implementation and one shared string map.
 */
package com.wellebex.gmubase.buryingPoint;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract   class InformationCollection{
   /**
    * Overload that also takes a mode string and a map of options.
    */
   public abstract void init(Context context, String mode, Map<Object, Object> map);
   public abstract void init(Context context);
   public abstract void openPage(String view, Map map);
   public abstract void closePage(String view, Map map);
   public abstract void onPause(Context context, String pageName);
   public abstract void onResume(Context context, String pageName);
   public abstract void sendEvent(String eventID, Map<String, String> kv);
   public abstract void sendEvent(String eventID, Map<String, String> kv, long duration);
   public abstract void sendUserInfo(String userID);
    public static HashMap<String, String> getMap() {
        return map;
    }

    public static void setMap(HashMap<String, String> map) {
        InformationCollection.map = map;
    }

    /**
     * Shared map read through getMap and replaced through setMap. It is null until setMap is
     * called.
     */
    private static HashMap<String, String> map;
    private static InformationCollection instance;
    public  static void setInstance(InformationCollection dataTrackLib){
        instance=dataTrackLib;
    }
    /**
     * Returns whatever setInstance last stored, or null if it was never called.
     */
    public static InformationCollection getInstance(){

        return instance;
    }


}
