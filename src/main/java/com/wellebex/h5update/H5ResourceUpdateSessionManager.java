/*
 * Singleton that keeps per-widget H5 resource update sessions and maps widget URLs onto files
 * stored under the app's files directory in data/<widgetID>. A widget ID is taken from a URL host
 * that ends in the configured host suffix. verifyURLMatch then asks that widget's registered
 * session for a local match, or, when there is no session and no network, resolves the URL path
 * against the widget's data folder directly. startH5ResourceUpdateTask starts a background thread
 * that creates a session only for IDs that are not registered, blacklisted or already processed.
 * copyTo3w moves a staged download from webTemp into data, and the processed-ID set is only
 * touched under lock.
 */
package com.wellebex.h5update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class H5ResourceUpdateSessionManager
{

    /**
     * Static, so the sessions are shared across the whole process; keyed by widget ID, with at
     * most one session per ID because addH5ResourceUpdateSession skips IDs already present.
     */
    private static HashMap<String, H5ResourceUpdateSession> H5ResourceUpdateSessionHashMap = new HashMap<String, H5ResourceUpdateSession>();
    /**
     * Widget IDs that isCorrespondingSessionInSessionManager reports as handled, so
     * startH5ResourceUpdateTask never starts an update for them. The same ID can be added more
     * than once, and each removal drops only one occurrence.
     */
    private static ArrayList<String> inValidateWidgetsArrayList = new ArrayList<String>(1);
    private static H5ResourceUpdateSessionManager instance;
    private String TAG = "H5ResourceUpdateSessionManager";
    /**
     * Host suffix that widget URLs must end with; getInstance replaces this default on first
     * creation with the LightRequestHelper value, after stripping a leading dot.
     */
    public static String urlMatchedHostString = "lightyy.com";
    /**
     * Guards processedH5ResourceUpdateWidgetID and the whole of deleteAllInfobyWidgetID; it is a
     * different monitor from the one the synchronized methods use.
     */
    private Object lock = new Object();
    /**
     * Root of the live widget resources, <files dir>/data, where each widget owns the subfolder
     * named by its ID. It is computed at construction, so HybridCore must already hold a context
     * by then.
     */
    private String ResourceDirectory = (new StringBuilder()).append(HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()).append("/data").toString();
    /**
     * IDs for which getNewH5ResourceUpdateSession has created a session; the start task checks
     * this set so that a widget is not set up twice.
     */
    private Set<String> processedH5ResourceUpdateWidgetID;

    /**
     * Creates the instance lazily under the class lock and sets urlMatchedHostString only at that
     * point. For example, a suffix of ".example.com" becomes "example.com", and an empty suffix
     * keeps the default; the suffix is not read again on later calls.
     */
    public static synchronized H5ResourceUpdateSessionManager getInstance()
    {
        if (instance == null) {
            instance = new H5ResourceUpdateSessionManager();
            String h5HostSuffix = LightRequestHelper.getInstance().getH5HostSuffix();
            if (TextUtils.isEmpty(h5HostSuffix)) {
                urlMatchedHostString = "lightyy.com";
            } else {
                if (h5HostSuffix.startsWith(".")) {
                    h5HostSuffix = h5HostSuffix.substring(1);
                }
                urlMatchedHostString = h5HostSuffix;
            }
        }
        return instance;
    }

    private H5ResourceUpdateSessionManager()
    {
        processedH5ResourceUpdateWidgetID = new HashSet<String>();
    }

    /**
     * Reports whether a session was already created for this ID. The read happens under lock, so
     * it sees additions made on other threads.
     */
    public boolean isProcessedH5ResourceUpdateWidgetID(String widgetID)
    {
        synchronized (lock)
        {
            boolean flag = processedH5ResourceUpdateWidgetID.contains(widgetID);
            if (flag)
            {
                return true;
            } else
            {
                return false;
            }
        }
    }

    public void deleteProcessedH5ResourceUpdateWidgetID(String widgetID)
    {
        synchronized (lock)
        {
            if (processedH5ResourceUpdateWidgetID.contains(widgetID))
            {
                processedH5ResourceUpdateWidgetID.remove(widgetID);
            }
        }
    }

    /**
     * Creates a new session and marks the ID as processed in one locked step. This method does not
     * put the session into the map; addH5ResourceUpdateSession does that.
     */
    public H5ResourceUpdateSession getNewH5ResourceUpdateSession(String widgetID)
    {
        synchronized (lock)
        {
            H5ResourceUpdateSession h5resourceupdatesession = new H5ResourceUpdateSession(widgetID);
            processedH5ResourceUpdateWidgetID.add(widgetID);
            return h5resourceupdatesession;
        }
    }

    /**
     * Keeps the first session registered for an ID; a second add for the same ID is only logged,
     * and the new session is not stored.
     */
    public synchronized void addH5ResourceUpdateSession( String widgetID,   H5ResourceUpdateSession h5resourceupdatesession)
    {
        if (!H5ResourceUpdateSessionHashMap.containsKey(widgetID))
        {
            LogUtils.d((TAG),
                        (new StringBuilder()).append("组件ID ").append(widgetID).append(" 所对应的H5ResourceUpdateSession被加入管理").toString());
            H5ResourceUpdateSessionHashMap.put(widgetID, h5resourceupdatesession);
        } else
        {
            LogUtils.d(TAG,
                        (new StringBuilder()).append("组件ID ").append(widgetID).append(" 所对应的H5ResourceUpdateSession已经被加入了管理，无需重新加入").toString());
        }
    }

    /**
     * Removes everything held for a widget: its session, its processed mark, one blacklist entry
     * and its data/<widgetID> folder on disk. A null or empty ID returns early, because the folder
     * path would otherwise be the data root itself. Deletion errors are printed and swallowed.
     */
    public void deleteAllInfobyWidgetID(String widgetID)
    {
        if (TextUtils.isEmpty(widgetID))
        {
            return;
        }
        synchronized (lock)
        {
            if (H5ResourceUpdateSessionHashMap.containsKey(widgetID))
            {
                H5ResourceUpdateSessionHashMap.remove(widgetID);
            }
            if (processedH5ResourceUpdateWidgetID.contains(widgetID))
            {
                processedH5ResourceUpdateWidgetID.remove(widgetID);
            }
            if (inValidateWidgetsArrayList.contains(widgetID))
            {
                inValidateWidgetsArrayList.remove(widgetID);
            }
            try
            {
                deleteFile((new StringBuilder()).append(ResourceDirectory).append(File.separator).append(widgetID).toString());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Merges a staged download into the live folder. For each top-level name in webTemp, the entry
     * of the same name under data is deleted first, so no stale files survive; then webTemp is
     * copied in and deleted. For example, with webTemp/w1, data/w1 and data/w2, the folder data/w1
     * is replaced and data/w2 is kept. Nothing happens if webTemp is missing or empty.
     */
    public void copyTo3w() {
    	String temPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/webTemp";
    	String dataPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/data";
        try
        {
            File temDirectory = new File(temPath);
            File dataZip = new File(dataPath);
        	if(temDirectory.exists()){
	        	String[] items = temDirectory.list();
				if(items.length>0){
		        	if(dataZip.exists()){
		            	for (int i = 0; i < items.length; i ++) {
		            		String files = items[i];
		            		deleteFile(dataPath + File.separator + files);
		            	}
		            }
	        		copyDir(temPath, dataPath);
	        		// Runs only after copyDir returns normally, so an IOException during the copy
	        		// leaves the staged files in webTemp.
	        		deleteFile(temPath);
	        	}
        	}
        } catch (IOException e) {
			e.printStackTrace();
		}
    }
    private void deleteSameDir() {
    	
    }
    /**
     * Deletes a file or a whole tree, children first through deleteAllFiles and then the path
     * itself. A missing path does nothing, and failures are not reported.
     */
    private void deleteFile(String path) {
    	File file = new File(path);
    	if(file.exists()){
			deleteAllFiles(file);
			file.delete();
		}
    }
    /**
     * Recursively copies a directory tree. Only the top destination is created with mkdir, so its
     * parent must already exist; the recursive calls create the subfolders. Files of the same name
     * are overwritten, and entries that are neither files nor directories are skipped.
     */
    public static void copyDir(String oldPath, String newPath) throws IOException {
		File file = new File(oldPath);
		String[] items = file.list();
		File newFile = new File(newPath);
		if (!newFile.exists()) {
			new File(newPath).mkdir();
		}
		for (int i = 0; i < items.length; i++) {
			if (new File(oldPath + File.separator + items[i]).isDirectory()) {
				copyDir(oldPath + File.separator + items[i], newPath + File.separator + items[i]);
			} else if (new File(oldPath + File.separator + items[i]).isFile()) {
				copyFile(oldPath + File.separator + items[i], newPath + File.separator + items[i]);
			}
		}
    }
    /**
     * Streams the file through a 2 MiB buffer (2097152 = 2 × 1024 × 1024 bytes), truncating any
     * existing target.
     */
    public static void copyFile(String oldPath, String newPath) throws IOException {
		File oldFile = new File(oldPath);
		File file = new File(newPath);
		FileInputStream in = new FileInputStream(oldFile);
		FileOutputStream out = new FileOutputStream(file);

		byte[] buffer=new byte[2097152];
		int readByte = 0;
		// read returns -1 at end of stream, and each pass writes only the readByte bytes actually
		// filled.
		while((readByte = in.read(buffer)) != -1){
		    out.write(buffer, 0, readByte);
		}
		in.close();
		out.close();
   }
    /**
     * Moves a regular file into destDirName under its own name, creating the folder tree if
     * needed. Returns false for a missing source or a directory; otherwise it returns the result
     * of renameTo, which can fail, for example across file systems.
     */
    public boolean moveFile(String srcFileName, String destDirName) {

        File srcFile = new File(srcFileName);
        if(!srcFile.exists() || !srcFile.isFile())
            return false;

        File destDir = new File(destDirName);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        return srcFile.renameTo(new File(destDirName + File.separator + srcFile.getName()));
    }

    /**
     * Moves a tree entry by entry: files go through moveFile, and subfolders move recursively into
     * matching folders under destDirName. The emptied source is deleted last, and the result
     * reflects only that final delete, which fails if any move left something behind.
     */
    public boolean moveDirectory(String srcDirName, String destDirName) {

        File srcDir = new File(srcDirName);
        if(!srcDir.exists() || !srcDir.isDirectory())
            return false;

        File destDir = new File(destDirName);
        if(!destDir.exists())
            destDir.mkdirs();

        File[] files = srcDir.listFiles();
        for(File file : files) {
            if(file.isFile())
                moveFile(file.getAbsolutePath(), destDir.getAbsolutePath());
            else if(file.isDirectory())
                moveDirectory(file.getAbsolutePath(), destDir.getAbsolutePath() + File.separator + file.getName());
        }

        return srcDir.delete();
    }
    /**
     * Empties a directory bottom-up, emptying each subfolder by recursion before deleting it. For
     * a plain file listFiles returns null, so the recursive call on a file does nothing and the
     * file is simply deleted. The given path itself is kept; deleteFile removes it.
     */
    private  void deleteAllFiles(File path)
    {
        File[] filearr = path.listFiles();
        if (filearr != null)
        {
            File file;
            for (int i = 0; i < filearr.length; i++) {
                file = filearr[i];
                if (file.isDirectory())
                {
                    deleteAllFiles(file);
                    try
                    {
                        file.delete();
                    }catch (Exception exception2)
                    {
                        // deletion failures are ignored
                    }
                } else
                {
                    if (file.exists())
                    {
                        deleteAllFiles(file);
                        try
                        {
                            file.delete();
                        }
                        catch (Exception exception)
                        {
                            // deletion failures are ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the local address to load for a widget URL. A registered session decides first. Only
     * when there is no session and no network is the widget's data folder searched directly; with
     * a network but no session, the result stays empty.
     */
    public String verifyURLMatch(String widgetID, String url)
    {
        LogUtils.d(TAG, "程序阶段：通过H5ResourceUpdateSessionManager 验证url匹配性");
        String matchedURL = "";
        H5ResourceUpdateSession session = H5ResourceUpdateSessionHashMap.get(widgetID);
        if (session != null)
        {
            LogUtils.d(TAG, (new StringBuilder()).append("H5ResourceUpdateSessionManager中存在widget=").append(widgetID).append("对应的session").toString());
            matchedURL = session.matchURLResouceWithLocalH5Resources(url);
        } else
        if (!isNetWorkConntected())
        {
            String localUrl = getMatchedUrlFromLoaclFilesWhenDisconnectionNetWork(widgetID, url);
            // The offline lookup returns null when the widget folder is absent, so this check
            // keeps the empty default instead.
            if (!TextUtils.isEmpty(localUrl))
            {
                matchedURL = localUrl;
            }
        } else
        {
            LogUtils.d(TAG, (new StringBuilder()).append("组件ID ").append(widgetID).append("  没有对应的H5ResourceUpdateSession存在").toString());
        }
        return matchedURL;
    }

    /**
     * Removes only the map entry; unlike deleteAllInfobyWidgetID, it leaves the processed mark,
     * the blacklist and the files in place.
     */
    public synchronized void removeH5ResourceUpdateSessionByWidgetID(String widgetID)
    {
        if (H5ResourceUpdateSessionHashMap.containsKey(widgetID))
        {
            LogUtils.d(TAG, (new StringBuilder()).append("H5ResourceUpdateSessionManager 移除了组件ID ").append(widgetID).append("对应的H5ResourceUpdateSession").toString());
            H5ResourceUpdateSessionHashMap.remove(widgetID);
        } else
        {
            LogUtils.d(TAG, (new StringBuilder()).append("H5ResourceUpdateSessionManager 没有组件ID ").append(widgetID).append("对应的H5ResourceUpdateSession，无需移除").toString());
        }
    }

    public void removeAllH5ResourceUpdateSessions()
    {
        H5ResourceUpdateSessionHashMap.clear();
    }

    public int getH5ResourceUpdateSessionCount()
    {
        return H5ResourceUpdateSessionHashMap.size();
    }

    /**
     * True when the widget already has a registered session or is blacklisted; either case stops
     * startH5ResourceUpdateTask from starting an update.
     */
    public boolean isCorrespondingSessionInSessionManager(String widgetID)
    {
        return H5ResourceUpdateSessionHashMap.containsKey(widgetID) || isInBlackNames(widgetID);
    }

    public synchronized void addInvalidateWidgetIDtoBlackName(String widgetID)
    {
        inValidateWidgetsArrayList.add(widgetID);
    }

    public boolean isInBlackNames(String widgetID)
    {
        if (inValidateWidgetsArrayList.contains(widgetID))
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Extracts the widget ID from the host: with suffix example.com, the host w1.example.com gives
     * w1. Hosts starting with "app." are rejected, and an empty or unparsable host gives null. If
     * the host is exactly the suffix, there is no ".suffix" to strip, so the whole host is
     * returned.
     */
    public String getWidgetIDFromMatchedURI(String url)
    {
        try
        {
            String widgetID;
            URI uri;
            // URI.create throws IllegalArgumentException on malformed input, so bad URLs end up in
            // the catch block.
            uri = URI.create(url);
            if (uri == null)
            {
                return null;
            }
            String host = uri.getHost();
            if (TextUtils.isEmpty(host))
            {
                LogUtils.d(TAG, "uri的host字段不匹配目标字符串");
                return null;
            }
            String hostSuffix = (new StringBuilder()).append(".").append(urlMatchedHostString).toString();
            if (host.endsWith(urlMatchedHostString) && !host.startsWith("app."))
            {
                widgetID = host.replace(hostSuffix, "");
                LogUtils.d(TAG, (new StringBuilder()).append("uri的host字段匹配目标字符串，提取到的widgetID=").append(widgetID).toString());
                return widgetID;
            } else
            {
                LogUtils.d(TAG, "uri的host字段不匹配目标字符串");
                return null;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            LogUtils.e(TAG, "uri地址非法，无法解析!");
            return null;
        }
    }

    /**
     * Offline lookup for a widget. It needs data/<widgetID> to exist and returns null otherwise;
     * it then collects the folder's file paths, which the matcher logs, and resolves the URL path
     * against that folder.
     */
    public String getMatchedUrlFromLoaclFilesWhenDisconnectionNetWork(String widgetID, String url)
    {
        String path = (new StringBuilder()).append(HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()).append("/data/").append(widgetID).toString();
        if (!(new File(path)).exists())
        {
            return null;
        } else
        {
            ArrayList<String> arraylist = new ArrayList<String>();
            getLocalH5FilesPathArrayListWhenDisconnectionNetWork(path, arraylist);
            return matchURLResouceWithLocalH5ResourcesWhenDisconnectionNetWork(url, arraylist, path);
        }
    }

    /**
     * Recursively adds each file under dirPath to arraylist with the dirPath prefix removed.
     * Because each recursive call passes the subfolder as dirPath, nested paths are relative to
     * their own folder: with dirPath <root>/w1, index.html gives /index.html, while js/a.js gives
     * /a.js.
     */
    public void getLocalH5FilesPathArrayListWhenDisconnectionNetWork(String dirPath, ArrayList<String> arraylist)
    {
        File file = new File(dirPath);
        if (!file.exists())
        {
            LogUtils.d(TAG, "H5资源整体目录正式文件不存在!");
            return;
        }
        File[] afile = file.listFiles();
        int i = afile.length;
        if (i == 0)
        {
            LogUtils.d(TAG, "进入url匹配检查准备程序-----H5资源整体目录正式文件是空的!");
            return;
        }
        for (int j = 0; j < i; j++)
        {
            File child = afile[j];
            if (child.isDirectory())
            {
                LogUtils.d(TAG, (new StringBuilder()).append("进入url匹配检查准备程序-----当前本地文件夹路径:").append(child.getAbsolutePath()).toString());
                getLocalH5FilesPathArrayListWhenDisconnectionNetWork(child.getAbsolutePath(), arraylist);
            } else
            {
                LogUtils.d(TAG, (new StringBuilder()).append("进入url匹配检查准备程序-----当前本地文件路径:").append(child.getAbsolutePath()).toString());
                arraylist.add(child.getAbsolutePath().replace(dirPath, ""));
            }
        }
    }

    public String matchURLResouceWithLocalH5ResourcesWhenDisconnectionNetWork(String url, ArrayList<String> arraylist, String localDir)
    {
        String urlFromLocalFiles = "";
        LogUtils.d(TAG, (new StringBuilder()).append("本地H5资源文件路径集合：").append(arraylist.toString()).toString());
        String fanallyString = "";
        // Text is split off only when "?" or "#" is present and ".html" occurs; any other url goes
        // on unchanged.
        if (url.contains("?") || url.contains("#"))
        {
            int j = url.indexOf(".html");
            if (j != -1)
            {
                // keep the query/fragment part after ".html" and cut it off the url
                j += 5;
                int k = url.length();
                fanallyString = url.substring(j, k).toString();
                String urlString = url.split("\\.html")[0];
                url = (new StringBuilder()).append(urlString).append(".html").toString();
            }
        }
        String as[] = url.split(urlMatchedHostString);
        // A url that does not contain the host suffix splits into fewer than two parts and gives
        // no match.
        if (as.length < 2)
        {
            return urlFromLocalFiles;
        }
        String filePathStuff = as[1];
        String realPath = (new StringBuilder()).append(localDir).append(filePathStuff).toString();
        File realFile = new File(realPath);
        // The containment check rejects paths such as /../x that lead out of the widget folder,
        // even when the target exists.
        if (realFile.exists() && isInsideDirectory(localDir, realFile)) {
            if (TextUtils.isEmpty(fanallyString))
            {
                urlFromLocalFiles = (new StringBuilder()).append(localDir).append(filePathStuff).toString();
            } else
            {
                urlFromLocalFiles = (new StringBuilder()).append(localDir).append(filePathStuff).append(fanallyString).toString();
            }
        }
        if (TextUtils.isEmpty(urlFromLocalFiles)) {
            LogUtils.d(TAG, (new StringBuilder()).append("未找到任何与").append(filePathStuff).append("匹配的本地文件地址").toString());
        }
        return urlFromLocalFiles;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the target counts as inside
     * when it equals the base or lies below it. Adding the separator stops a sibling such as
     * data/w10 from matching the base data/w1. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(String baseDir, File file)
    {
        try
        {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Returns the active network's isAvailable flag, or false when there is no active network.
     */
    public static boolean isNetWorkConntected()
    {
        ConnectivityManager connectivitymanager = (ConnectivityManager)HybridCore.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        if (networkinfo != null)
        {
            return networkinfo.isAvailable();
        } else
        {
            return false;
        }
    }
    /**
     * Runs the same folder lookup whatever the connectivity, but never returns null: a missing
     * folder and no match both give an empty string.
     */
    public String getMatchedUrlFromLoaclFiles(String widgetID, String url)
    {
        String path = getMatchedUrlFromLoaclFilesWhenDisconnectionNetWork(widgetID, url);
        if(TextUtils.isEmpty(path))
        {
            path = "";
        }
        return path;
    }



    /**
     * Returns at once for widgets that are already registered or blacklisted, and when there is no
     * network; otherwise the work runs on a new thread, so the caller is not blocked.
     */
    public void startH5ResourceUpdateTask(String widgetID)
    {
        if (getInstance().isCorrespondingSessionInSessionManager(widgetID))
        {
            return;
        }
        if (!isNetWorkConntected())
        {
            return;
        } else
        {
            (new Thread(new H5ResourceUpdateSessionManagerStartTask(this,widgetID))).start();
            return;
        }
    }


}
