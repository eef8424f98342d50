/*
 * Keeps key/value data in an in-memory map backed by one Java-serialized file per key in the app's
 * private file storage. get answers from memory when the key is present, even with a null value,
 * and otherwise reads the file on every call without storing the result. put chooses between
 * memory and disk by whether the key is already in memory, and the access token reaches memory
 * only through the init request's response listener.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.network.http.HsHttpResponse;
import com.wellebex.common.network.http.HttpNetworkListener;
import com.wellebex.common.network.http.WebInitPacket;
import com.wellebex.common.network.http.WebPacket;
import com.wellebex.common.network.http.WinnerNetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class WinnerDataCache {
    public static final String tokenKey = "tdc_token";
    
    public static final String homeDataFlagKey = "control_home_data_falg_tag";
    
    public static final String statusBarHeightKey = "status_bar_height";
    public static final String screenWidthKey = "screen_width";
    public static final String screenHeightKey = "screen_height";
    
    /**
     * Keys enter only through cacheDisplayInfo and the listener; put never adds a new key here.
     */
    Map<String, Object> cache = new HashMap<String, Object>();
    
    private HttpNetworkListener listener = new HttpNetworkListener() {
        
        @Override
        public void onResponse(HsHttpResponse response) {
            // Only a response with status 100, the value requestInit sets, yields a token; other
            // responses are ignored.
            if (response.getStatus() == 100) {
                WebInitPacket ipacket = new WebInitPacket(response);
                cache.put(tokenKey, ipacket.getAccessToken());
                
            }
        }
    };
    
    private Context context;
    
    public WinnerDataCache(Context context) {
        this.context = context;
    }
    
    public void cacheDisplayInfo() {
        // Stores the file contents, or null when a file is missing, so these three keys become
        // memory keys and later put calls on them also update memory.
        cache.put(statusBarHeightKey, readFromFile(statusBarHeightKey));
        cache.put(screenWidthKey, readFromFile(screenWidthKey));
        cache.put(screenHeightKey, readFromFile(screenHeightKey));
    }
    
    public void requestInit() {
        WebPacket packet = new WebInitPacket();
        packet.setStatus(100);
        WinnerNetManager netmanager = WinnerNetManager.getInstance();
        netmanager.send(packet, listener);
    }
    
    public String getStringOrDefault(String key, String def) {
        Object object = get(key);
        return object != null ? object.toString() : def;
    }
    
    public Object get(String key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        return readFromFile(key);
    }
    
    /**
     * Any failure, including a missing file or an unreadable object, yields null.
     */
    private Object readFromFile(String key) {
        try {
            FileInputStream fi = context.openFileInput(key);
            ObjectInputStream ois = new ObjectInputStream(fi);
            Object ret = ois.readObject();
            ois.close();
            fi.close();
            return ret;
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Keys already held in memory are updated in memory and, except the access token, also written
     * to disk. All other keys go only to disk.
     */
    public void put(String key, Object data) {
        if (cache.containsKey(key)) {
            cache.put(key, data);
            if (!tokenKey.equals(key)) {
                writeToFile(key, data);
            }
        } else {
            writeToFile(key, data);
        }
    }
    
    public int getInt(String key, int def) {
        try {
            // A missing key gives null, whose unboxing throws, and a non-Integer value throws on
            // the cast; both cases fall back to def.
            def = (Integer) get(key);
        } catch (Exception e) {
        }
        return def;
    }
    
    private void writeToFile(String key, Object data) {
        try {
            // Passing null deletes the key's file, so later reads of a disk-only key return null.
            if (data == null) {
                File file = context.getFileStreamPath(key);
                if (file.exists()) {
                    file.delete();
                }
            } else {
                // MODE_PRIVATE replaces any earlier file for the same key.
                FileOutputStream fo = context.openFileOutput(key, Context.MODE_PRIVATE);
                ObjectOutputStream oos = new ObjectOutputStream(fo);
                oos.writeObject(data);
                oos.flush();
                fo.close();
                oos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
