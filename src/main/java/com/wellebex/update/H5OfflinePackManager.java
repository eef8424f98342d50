/*
 * Maps an H5 page address of the form widgetId/path to a file in a local offline package or to an
 * online fallback address. Registered packages sit in packMap, keyed by widget id with a JSON
 * description as the value; the private constructor fills it from shared preferences through
 * stringToMap when getInstance first runs, and mapToString writes the same format. resolveLocalUrl
 * splits the address with extractWidgetId and extractDetectedUrl, then probes
 * streamDir/appId/version, the highest cached version directory, or the bundled assets folder
 * "stream". The result is a two-element list holding a flag and a path. Other helpers build and
 * parse light host names, compare dotted version strings and join lists.
 */
package com.wellebex.update;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.MIMEHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * 管理H5离线包，支持“通配”离线包
 * packMap的值中包含isSync布尔值：
 * 为真时，缓存文件不存在则加载缓存目录中最新版本的离线包；
 * 为假时，缓存文件不存在则按网络状态使用在线地址或本地离线包。
 */
public class H5OfflinePackManager {
    private static final String LOG_TAG = "h5pack";
    /**
     * Preference key for the serialized packMap, read once by the constructor.
     */
    private static final String WIDGETS_MAP_KEY = "offline_widgets_map";
	/**
	 * light模式离线包映射的存储键
	 */
	private static final String LIGHT_MAP_KEY = "light_offlinepack_r_l_map";
	
	/**
	 * 单例模式
	 */
    private static H5OfflinePackManager instance;

    /**
     * 离线包存放的目录
     */
    private static String streamDir = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/stream";

    /**
     * 已登记的离线包信息，key为widgetId，value为JSON格式的离线包描述
     */
    public static Map<String, String> packMap = new HashMap<>();

    /**
     * 单例模式
     *
     */
    private H5OfflinePackManager() {
        // The stored string is decoded as key'value entries separated by ^, as produced by
        // mapToString.
        packMap = stringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(WIDGETS_MAP_KEY));
        if (packMap == null) {
            packMap = new HashMap<>();
        }
    }

    /**
     * 返回单例的实例
     *
     * @return H5OfflinePackManager
     */
    public static H5OfflinePackManager getInstance() {
        // Created on the first call. The constructor then reloads packMap from preferences,
        // replacing any map passed to setPackMap before that call.
        if (instance == null) {
            instance = new H5OfflinePackManager();
        }
        return instance;
    }

    /**
     * A null or empty argument restores the default files/stream directory. streamDir is static,
     * so the change applies to every caller.
     */
    public void setStreamDir(String streamDir) {
        if (!TextUtils.isEmpty(streamDir)) {
            this.streamDir = streamDir;
        } else {
            this.streamDir = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/stream";
        }
    }

    public Map<String, String> getPackMap() {
        return packMap;
    }

    /**
     * Replaces the shared map that containsPack, isSyncPack and resolveLocalUrl read; nothing here
     * writes it back to preferences.
     */
    public static void setPackMap(Map<String, String> packMap) {
        H5OfflinePackManager.packMap = packMap;
    }

    /**
     * 判断是否包含了对应的离线包
     *
     * @param widgetId
     * @return boolean
     */
    public static boolean containsPack(String widgetId) {

        if (TextUtils.isEmpty(widgetId)) {
            return false;
        }
        return packMap != null && packMap.containsKey(widgetId);
    }
    
    /**
     * 判断是否应用的是增量离线包
	 * @param widgetId
	 * @return
	 */
	public static boolean isSyncPack(String widgetId){
		// Stays false for an empty id, an unregistered id, a description without isSync, or a
		// description that fails to parse as JSON, since the exception is caught.
		boolean result = false;
		if(!TextUtils.isEmpty(widgetId) && packMap!=null && packMap.containsKey(widgetId)){
			try {
				String widgetInfo = packMap.get(widgetId);
				if(widgetInfo != null){
					JSONObject json = new JSONObject(widgetInfo);
					result = json.optBoolean("isSync");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

    /**
     * Description: 判断是否是提供给light服务的对外url
     *
     * @param url 带测的url
     * @return boolean
     */
    public boolean isLightHost(String url) {
        // A plain substring test, so any address containing the light host text counts, such as
        // shop.vhost.light.com/x.
        if (!TextUtils.isEmpty(url)) {
            return url.contains("vhost.light.com");
        }
        return false;
    }

    /**
     * 解析H5的url，得到本地文件的文件路径
     *
     * @param url
     * @return List pos 0:useLocal/download,pos 1:local path/download path
     */
    public List<Object> resolveLocalUrl(String url) {
        try {
            String wigetId = extractWidgetId(url);
            String detectedURL = extractDetectedUrl(url, wigetId);
            String link = url.substring(url.lastIndexOf(detectedURL) + detectedURL.length());
 
            // Registered ids use their JSON description unless GmuManager reports preview status.
            // In preview, or for an unregistered id, the else branch searches by the part of the
            // id before its first dot.
            if ( (packMap != null) && packMap.containsKey(wigetId) && (!GmuManager.getInstance().getPreviewStatus()) ) {
                String value = packMap.get(wigetId);
                JSONObject packInfo = new JSONObject(value);
                String h5AppId = packInfo.optString("h5AppId", "");
                String version = packInfo.optString("version", "");
                String failbackUrl = packInfo.optString("failbackUrl", "");
                String baseUrl = packInfo.optString("url", "");
                String network = packInfo.optString("network", "");
                packInfo.optString("recentVer", "");
                boolean isSync = packInfo.optBoolean("isSync");
                //1>如果缓存目录中存在wigetID且对应版本号的缓存文件的话，直接使用
                //2>缓存文件不存在的话，判断H5模块是否是增量离线包模式（即isSync为真）
                //3>如果是增量模式，则加载最新包版本（取缓存目录中版本号最大的目录）
                //4>如果不是增量模式的话，执行以下逻辑：
                //  1>如果网络可连接，使用在线模式
                //  2>网络不可连接，使用缓存目录中的最新版本，没有缓存时使用内置包对应位置的内容
                if(TextUtils.isEmpty(h5AppId) || TextUtils.isEmpty(version) || TextUtils.isEmpty(detectedURL)){
                	//数据为空
                	return null;
                }

                // detectedURL starts with a slash, so the returned URL can append it straight
                // after the version directory.
                File f = new File(streamDir + File.separator + h5AppId + File.separator + version + File.separator + detectedURL);
                if (f.exists()) {// 如果指定的缓存文件存在，直接用
                    String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                    List<Object> lstRetObject = new ArrayList<>(2);
                    lstRetObject.add("useLocal");
                    String temp ="file://" + streamDir + File.separator  + h5AppId  + File.separator  + version + detectedURL + link;
                    lstRetObject.add(temp);
                    LogUtils.d(LOG_TAG, "此wigetID=" + h5AppId + "version=" + version + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                    return lstRetObject;
                } else {// 对应的缓存文件不存在，取一个最新版本的缓存路径
                    if(isSync){
                    	//增量离线包处理逻辑，取缓存目录中最新版本的文件
                    	File parent = new File(streamDir + "/" + h5AppId);
	                    // Only subdirectories count as versions. Starting from the first one
	                    // listed, a name replaces the maximum when BaseTool.compareVersion returns
	                    // 1 for it. If the newest version lacks the requested file, control falls
	                    // through to the final null.
	                    if (parent.exists() && parent.isDirectory() && parent.listFiles() != null && parent.listFiles().length > 0) {
	                    	File files[] = parent.listFiles(new FileFilter() {
	                            @Override
	                            public boolean accept(File file) {
	                                if (file.isDirectory()) {
	                                    return true;
	                                }
	                                return false;
	                            }
	                        });
	                        String maxVer = files[0].getName();
	                        for (File fTemp : files) {
	                            if (BaseTool.compareVersion(fTemp.getName(), maxVer) == 1) {
	                                maxVer = fTemp.getName();
	                            }
	                        }
	                        f = new File(streamDir + File.separator + h5AppId + File.separator + maxVer + File.separator + detectedURL);
	                        if (f.exists()) {
	                            String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
	                            List<Object> lstRetObject = new ArrayList<>(2);
	                            lstRetObject.add("useLocal");
	                            String temp ="file://" + streamDir + File.separator  + h5AppId  + File.separator  + maxVer + detectedURL + link;
	                            lstRetObject.add(temp);
	                            LogUtils.d(LOG_TAG, "此wigetID=" + h5AppId + "version=" + maxVer + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
	                            return lstRetObject;
	                        }
	                    }else{
							// In sync mode, a missing or empty package directory yields null with
							// no online or assets fallback.
							return null;
                    	}
                    }else{
                    	// Online case: the fallback base is failbackUrl cut at its last
                    	// "/index.html". A failbackUrl ending in app/index.html with detectedURL
                    	// "/pages/a.html" and link "?x=1" gives app/pages/a.html?x=1. A
                    	// failbackUrl without "/index.html" makes substring throw, which ends in
                    	// null.
                    	if(NetworkManager.getInstance().isNetworkConnected()){
	                        List<Object> lstRetObject = new ArrayList<>(3);
	                        lstRetObject.add("download");
	                        String parentFailbackUrl =  failbackUrl.substring(0,failbackUrl.lastIndexOf("/index.html"));
	                        lstRetObject.add(parentFailbackUrl + detectedURL + link);
	
	                        // The pack at baseUrl is also passed to the offline update manager
	                        // when one exists and either the network field is exactly "wifi,wwan"
	                        // or the device is on wifi; the fallback address is returned either
	                        // way.
	                        if(GmuManager.getInstance().getOfflineUpdateManager() != null && ("wifi,wwan".equals(network) || NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext().getApplicationContext()))){
	                        	GmuManager.getInstance().getOfflineUpdateManager().applyStreamPack(baseUrl, version,h5AppId);
	                        }
	                        LogUtils.d(LOG_TAG, "此wigetID=" + h5AppId + "version=" + version +"detectedURL="+detectedURL+"对应缓存文件不存在, 返回failbackUrl=" + failbackUrl);
	                        return lstRetObject;
	                    }else{
	                    	//本地离线网络环境，优先取缓存目录中的最新版本，否则取assets里面的文件
	                    	File parent = new File(streamDir + "/" + h5AppId);
		                    if (parent.exists() && parent.isDirectory() && parent.listFiles() != null && parent.listFiles().length > 0) {
		                    	File files[] = parent.listFiles(new FileFilter() {
		                            @Override
		                            public boolean accept(File file) {
		                                if (file.isDirectory()) {
		                                    return true;
		                                }
		                                return false;
		                            }
		                        });
		                        String maxVer = files[0].getName();
		                        for (File fTemp : files) {
		                            if (BaseTool.compareVersion(fTemp.getName(), maxVer) == 1) {
		                                maxVer = fTemp.getName();
		                            }
		                        }
		                        f = new File(streamDir + File.separator + h5AppId + File.separator + maxVer + File.separator + detectedURL);
		                        if (f.exists()) {
		                            String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
		                            List<Object> lstRetObject = new ArrayList<>(2);
		                            lstRetObject.add("useLocal");
		                            String temp ="file://" + streamDir + File.separator  + h5AppId  + File.separator  + maxVer + detectedURL + link;
		                            lstRetObject.add(temp);
		                            LogUtils.d(LOG_TAG, "此wigetID=" + h5AppId + "version=" + maxVer + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
		                            return lstRetObject;
		                        }
		                    } else {
		                        // Asset entries are not checked for the requested file; the path
		                        // is built from the highest listed version name alone.
		                        String files[] = HybridCore.getInstance().getContext().getAssets().list("stream" + "/" + h5AppId);
		                        if (files != null && files.length > 0) {
		                            String maxVer = files[0];
		                            for (String fTemp : files) {
		                                if (BaseTool.compareVersion(fTemp, maxVer) == 1) {
		                                    maxVer = fTemp;
		                                }
		                            }
		                            String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
		                            List<Object> lstRetObject = new ArrayList<>(2);
		                            lstRetObject.add("useLocal");
		                            String temp ="stream/" + h5AppId  + File.separator  + maxVer + detectedURL + link;
		                            lstRetObject.add(temp);
		
		                            LogUtils.d(LOG_TAG, "此wigetID=" + h5AppId + "version=" + maxVer + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
		                            return lstRetObject;
		                        }
		                    }
	                	}
                    }
                }
            }else {//本地没有对应url的缓存的情况
                // The directory is the id up to its first dot, so "app.news" searches under "app".
                // An id with no dot makes substring throw, which ends in null.
                File parent = new File(streamDir + "/" + wigetId.substring(0,wigetId.indexOf(".")));
                if (parent.exists() && parent.isDirectory() && parent.listFiles() != null && parent.listFiles().length > 0) {
                    File files[] = parent.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File file) {
                            if (file.isDirectory()) {
                                return true;
                            }
                            return false;
                        }
                    });
                    String maxVer = files[0].getName();
                    for (File f : files) {
                        if (BaseTool.compareVersion(f.getName(), maxVer) == 1) {
                            maxVer = f.getName();
                        }
                    }
                    File f = new File(streamDir + File.separator + wigetId.substring(0,wigetId.indexOf(".")) + File.separator + maxVer + File.separator + detectedURL);
                    if (f.exists()) {
                        String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                        List<Object> lstRetObject = new ArrayList<>(2);
                        lstRetObject.add("useLocal");
                        String temp ="file://" + streamDir + File.separator  + wigetId.substring(0,wigetId.indexOf("."))  + File.separator  + maxVer + detectedURL + link;
                        lstRetObject.add(temp);

                        LogUtils.d(LOG_TAG, "此wigetID=" + wigetId.substring(0,wigetId.indexOf(".")) + "version=" + maxVer + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                        return lstRetObject;
                    }
                } else {
                    // Same highest-version choice as for cached directories, applied to the names
                    // under assets/stream/<prefix>.
                    String files[] = HybridCore.getInstance().getContext().getAssets().list("stream" + "/" + wigetId.substring(0,wigetId.indexOf(".")));
                    if (files != null && files.length > 0) {
                        String maxVer = files[0];
                        for (String f : files) {
                            if (BaseTool.compareVersion(f, maxVer) == 1) {
                                maxVer = f;
                            }
                        }
                        String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                        List<Object> lstRetObject = new ArrayList<>(2);
                        lstRetObject.add("useLocal");
                        String temp ="stream/" + wigetId.substring(0,wigetId.indexOf("."))  + File.separator  + maxVer + detectedURL + link;
                        lstRetObject.add(temp);

                        LogUtils.d(LOG_TAG, "此wigetID=" + wigetId.substring(0,wigetId.indexOf(".")) + "version=" + maxVer + " 对应的缓存文件存在，直接使用缓存文件\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                        return lstRetObject;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从URL中解析出wigetID
     *
     * @param url
     * @return String
     */
    public String extractWidgetId(String url) {
        // Returns the text before the first slash, so "app.news/pages/a.html" gives "app.news". A
        // non-empty address with no slash throws StringIndexOutOfBoundsException to the caller.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(0, url.indexOf("/"));
    }

    /**
     * 由ID拼写一个light对外的url
     *
     * @param hostId id
     * @return String
     */
    public String buildLightHost(String hostId) {
        // "shop.vhost.light.com" gives prefix "shop" and is rebuilt as "shop.vhost.light.com". A
        // non-light host gives "".
        String prefix = getHostPrefix(hostId);
        if (!TextUtils.isEmpty(prefix)) {
            return prefix + ".vhost.light.com";
        }
        return "";
    }

    /**
     * 功能描述：获取light 服务httpHost的前缀
     *
     * @param url http host链接
     * @return String wigetID
     */
    public String getHostPrefix(String url) {
        // Text before the first dot of a light host. Any other address, or a caught index error,
        // leaves the empty string.
        String prefix = "";
        try {
            if (isLightHost(url)) {
                prefix = url.substring(0, url.indexOf("."));
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return prefix;
    }

    /**
     * 获取筛选后的路径信息
     *
     * @param url    待测url
     * @param wigetId id
     * @return String
     */
    public String extractDetectedUrl(String url, String wigetId) {

        // A null or empty address gives null. resolveLocalUrl then fails on detectedURL.length(),
        // and that failure is caught there.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        LogUtils.d(LOG_TAG, "对原始url=" + url + "进行探测");
        // The address is cut at whichever of "?" or "#" comes first: "a/b.html#x?y" cuts at "#",
        // giving "a/b.html".
        if(url.contains("?")||url.contains("#")){
        	int quesIndex = url.indexOf("?");
        	int jinIndex = url.indexOf("#");
        	int splitIndex = 0; 
        	if(quesIndex==-1||jinIndex==-1){
        		if(quesIndex==-1){
        			if(jinIndex==-1){
        				splitIndex = 0;
        			}else{
        				splitIndex = jinIndex;
        			}
        		}else{
        			splitIndex = quesIndex;
        		}
        	}else{
        		splitIndex = quesIndex>jinIndex?jinIndex:quesIndex;
        	}
            url = url.substring(0, splitIndex);
        }
        // Keeps the piece after the first match of wigetId: "app.news/pages/a.html" gives
        // "/pages/a.html". An address with nothing after the id yields a one-element array, and
        // the index throws.
        String result = url.split(wigetId)[1];
        LogUtils.d(LOG_TAG, "对原始url探测后得到的探测url=" + result);
        return result;
    }

    /**
     * Writes key'value pairs joined by ^, with a null value written as empty, so {a=1, b=2}
     * becomes "a'1^b'2" in the map's iteration order. There is no escaping, so keys and values
     * must not contain ' or ^ if stringToMap is to read them back.
     */
    public static String mapToString(Map map) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry element = (Map.Entry) it.next();
            sb.append(element.getKey().toString());
            sb.append("'");
            sb.append((null == element.getValue()) ? "" : element.getValue().toString());
            sb.append(it.hasNext() ? "^" : "");
        }
        return sb.toString();
    }

    /**
     * Each ^ token is split on '; the first piece is the key and the second is the value, or null
     * when absent. "a'" from an empty value therefore reads back as a -> null, and an empty string
     * gives an empty map.
     */
    public static Map stringToMap(String str) {
        Map map = new HashMap();
        StringTokenizer items;
        for (StringTokenizer entrys = new StringTokenizer(str, "^"); entrys
                .hasMoreTokens(); map.put(items.nextToken(), items
                .hasMoreTokens() ? items.nextToken() : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return map;
    }

    /***
     * 比较两个版本号。
     * 0表示v1与v2一致，
     * 1表示v1比v2新，
     * -1表示v1比v2老
     *
     * @param v1 一个版本号，如：1.0.3，任意精度，以点分隔
     * @param v2 另一个版本号，如：1.0.5，任意精度，以点分隔
     * @return 0表示v1与v2一致，1表示v1比v2新，-1表示v1比v2老
     */
    public static int compareVersions(String v1, String v2) {
        // Compares dot-separated integer segments in order: "1.0.10" against "1.0.9" differs at
        // the third segment by 1 and returns 1. Extra segments on the longer side matter only if
        // non-zero, so "1.0" equals "1.0.0" and "1.0.1" is newer than "1.0". A non-numeric segment
        // throws NumberFormatException.
        if (v1.equals(v2)) {
            return 0;
        }
        String[] v1Arr = v1.split("\\.");
        String[] v2Arr = v2.split("\\.");
        int minLen = Math.min(v1Arr.length, v2Arr.length);
        int diff = 0;
        // The loop body is empty; the condition stores each segment difference in diff and stops
        // at the first non-zero one.
        for (int i = 0; i < minLen && ((diff = Integer.parseInt(v1Arr[i])
                - Integer.parseInt(v2Arr[i])) == 0); i++) {
        }
        if (diff == 0) {
            for (int i = minLen; i < v1Arr.length; i++) {
                if (Integer.parseInt(v1Arr[i]) > 0) {
                    return 1;
                }
            }

            for (int i = minLen; i < v2Arr.length; i++) {
                if (Integer.parseInt(v2Arr[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 功能描述：List转字符串，分隔符为“，”
     *
     * @param list
     * @return
     */
    public static String join(List<String> list) {
        // A null list gives null, an empty list gives "", and [a, b] gives "a,b". A null element
        // is appended as "null".
        if (list == null) {
            return null;
        }
        boolean flag = true;
        StringBuilder builder = new StringBuilder();
        for (String temp : list) {
            if (flag) {
                flag = false;
            } else {
                builder.append(",");
            }
            builder.append(temp);
        }
        return builder.toString();
    }
}
