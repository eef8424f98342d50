/*
 * Lazily creates one request queue for the whole process. The holder object is made on the first
 * getInstance() call, and the queue is made on the first getRequestQueue() call.
 */
package com.wellebex.business.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyUtils {

    private static VolleyUtils instance;
    private RequestQueue requestQueue = null;

    private VolleyUtils() {
    	
    }

    public static VolleyUtils getInstance() {
        if (instance == null) {
            instance = new VolleyUtils();
        }
        return instance;
    }
    
    public RequestQueue getRequestQueue(Context context) {
        if(requestQueue == null) {
            synchronized (this) {
                // The context is used only for this first creation. Later calls return the same
                // queue, whatever context they pass.
                requestQueue = Volley.newRequestQueue(context);
            }
        }
        return requestQueue;
    }

}
