/*
 * Keeps one widget's H5 resource files on disk in step with a server manifest, and maps request
 * URLs to those local files. startH5ResourceUpdateTask indexes the formal directory, then fetches
 * the manifest on a worker thread. The manifest handler parses it and diffs it against local files
 * by MD5. It then either downloads a zip of needed files, which is handled by the second handler,
 * or only deletes stale files. The manifest map, the add and delete lists and the relative path
 * index are shared by these steps, and matchURLResouceWithLocalH5Resources reads the index. Both
 * handlers are bound to the looper of the thread that constructs the session, and each completed
 * path ends by quitting it.
 */
package com.wellebex.h5update;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.RequestFileListener;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.webresourcespace.WebResourceSpaceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理H5资源更新的会话类，每个H5资源更新会话完成的任务：
 * 请求H5资源清单文件，解析后将清单文件中每个文件的md5值与本地资源文件的md5值比较，找出需要新加或替换的文件，
 * 下载对应的zip包并解压到临时目录，最后删除zip包。
 */
public class H5ResourceUpdateSession
{
	
	String TAG = "H5ResourceUpdateSession";
	//每个session存储的是一个widgetID的url匹配列表,初始化时赋值
	String widgetID = "";
	//下载H5资源清单文件的URL
    static String API_FLOW_MANIFEST = "/as/v2/build/flow/manifest";
    //解析H5资源清单文件获得的值
	private String H5ResourceURL;
	private String H5ManifestURL = null;
	 /**
	  * These three values are sent back unchanged in the zip request built by
	  * buildH5ResourcesUpdateFiles, and stay empty when the manifest lacks them.
	  */
	 private String h5ManifestTagVersion="";
	 private String h5ManifestTagInstId = "";
	 private String h5ManifestTagTimestamp = "";
	
	//压缩包文件名
	private String H5ResourceZipFileName="h5res.zip";
	//将要下载到此文件路径
	String H5ResourceTempDirectory = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()+"/webTemp/"+widgetID;
	//H5资源正式目录路径
	String H5ResourceDirectory = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()+"/data/"+widgetID;
	
	//解析H5资源清单文件后存储的文件路径和它对应的md5值,key为文件名，value为md5值
    private HashMap<String,String> SrcAndMD5FromServerHashMap = new HashMap<String, String>();
    //存储本地H5资源正式目录所有文件的相对路径，在每次更新前将会清空，作用：当url要与本地资源进行匹配后，能找到与render中URL相同的本地文件路径
    private ArrayList<String> localH5FilesPathArrayList = new ArrayList<String>();
	
	
    //存储本地H5资源正式目录下的所有文件对象
    private ArrayList<File> localH5FilesArrayList = new ArrayList<File>();
   //存储服务器集合和本地集合相比，新增的集合
    ArrayList<String> needAddFilesArrayList = new ArrayList<String>();
    //存储服务器集合和本地集合相比，要删除的集合
    private ArrayList<File> needDeleteFilesArrayList = new ArrayList<File>();
    
    
    /**
     * Used as Message.what by both handlers; 0 is also the default what of an obtained Message, so
     * any message without an explicit what matches too.
     */
    int fileDownloadFinished = 0;
    /**
     * 下载H5资源清单文件的handler
     */
	Handler H5ManifestFileDownloadHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the looper thread with the manifest's "data" object; anything that is not a
			// JSONObject, including a null from optJSONObject, is dropped.
			if(msg.what==fileDownloadFinished){
				LogUtils.d(TAG, " H5ManifestFile\u4e0b\u8f7d\u5b8c\u6210");
				if(msg.obj==null||(!(msg.obj instanceof JSONObject))){
					return;
				}
				// False means the manifest had no non-empty "files" array, so the widget's formal
				// directory is removed, the widget is blacklisted and the looper ends.
				if (!parseH5ManifestJSONFile((JSONObject)msg.obj)) {
					LogUtils.d(TAG, " \u7ec4\u4ef6ID "+widgetID+" \u4e0d\u652f\u6301\u6d41\u5f0f\u66f4\u65b0\uff0c\u5176\u5bf9\u5e94\u7684H5ResourceUpdateSession\u6ca1\u6709\u88ab\u52a0\u5165\u5230H5ResourceUpdateSessionManager\u4e2d");
					LogUtils.d(TAG, " \u7ec4\u4ef6ID "+widgetID+" \u4e0d\u652f\u6301\u6d41\u5f0f\u66f4\u65b0\uff0c\u5982\u679c\u5b58\u5728\u5176\u6b63\u5f0f\u8d44\u6e90\u76ee\u5f55\uff0c\u5c06\u88ab\u5220\u9664");
					File directory = new File(H5ResourceDirectory);
					if(directory.exists()){
						LogUtils.d(TAG, " \u7ec4\u4ef6ID "+widgetID+" \u4e0d\u652f\u6301\u6d41\u5f0f\u66f4\u65b0,\u5220\u9664\u5176\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6");
						// Contents must go first, because File.delete on the next line only
						// removes an empty directory.
						deleteAllFiles(directory);
						directory.delete();
					}
					//把widgetID加入到更新失败黑名单中
					H5ResourceUpdateSessionManager.getInstance().addInvalidateWidgetIDtoBlackName(widgetID);
					quitLooper();
					return;
				}else {
					//清单解析完成分析清单与本地进行比较
					analysizeFileBetweenServerAndLocal();
					// When nothing needs adding, the zip download is skipped, stale files are
					// removed and the looper is quit on this path.
					if (needAddFilesArrayList!=null && needAddFilesArrayList.size()>0 ){
						// The zip request is started off the looper thread; its result comes back
						// as a message to H5ResourcesZipFileDownloadHandler.
						new Thread(
								new Runnable() {
									
									@Override
									public void run() {
										getH5ResourcesZipFileFromServer(H5ResourcesZipFileDownloadHandler);
									}
								}
							).start();
					}else {
						// Nothing to download, but stale local files are still removed before the
						// looper is quit.
						deleteNeedDeletedFiles();
						quitLooper();
					}
				}
			}
		}
	};
	Handler H5ResourcesZipFileDownloadHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj holds the zip path, but extraction rebuilds the same path from the temp
			// directory and file name.
			if(msg.what==fileDownloadFinished){
				LogUtils.d(TAG,"H5\u8d44\u6e90\u538b\u7f29\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f");
				LogUtils.d(TAG,"\u5f00\u59cb\u89e3\u538b\u7f29H5\u8d44\u6e90\u538b\u7f29\u6587\u4ef6\u5230H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u4e34\u65f6\u6587\u4ef6");
				// The extraction target is the temp directory, which also holds the zip, so
				// extracted files land beside it until the zip is deleted. The formal directory
				// only has stale files removed and is re-indexed below.
				unZipH5ResourcesZipFile(H5ResourceTempDirectory);
				deleteNeedDeletedFiles();
				// deleteNeedDeletedFiles only re-indexes when it deleted something, so the index
				// is rebuilt here unconditionally for URL matching.
				startUpdateLocalH5FilesPathTask();
				WebResourceSpaceManager.getInstance().recordAccess(widgetID);
				LogUtils.d("WebResourceSpaceManager","widgetID="+widgetID+"\u7684\u538b\u7f29\u5305\u4e0b\u8f7d\u89e3\u538b\u5b8c\u6210\uff0c\u5224\u65ad\u7f13\u5b58\u7a7a\u95f4\u5927\u5c0f");
				// Cache trimming happens only after recordAccess, so this widget is marked as just
				// used when the space check runs.
				WebResourceSpaceManager.getInstance().trimCache(true);
				quitLooper();
			}
		}
		
	};
	
	/**
	 * Field initializers ran while widgetID was still "", giving ".../webTemp/" and ".../data/";
	 * recomputing here gives each widget its own pair, e.g. widgetID "abc" yields
	 * filesDir/webTemp/abc and filesDir/data/abc.
	 */
	public H5ResourceUpdateSession(String widgetID){
		super();
		this.widgetID = widgetID;
		H5ResourceTempDirectory = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()+"/webTemp/"+this.widgetID;
		H5ResourceDirectory = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile()+"/data/"+this.widgetID;
		
	}
	
	/**
	 * 开始H5资源更新工作
	 */
	public void startH5ResourceUpdateTask(){
		//压缩包临时目录如果已存在，先删除，避免干扰
		File tempFile = new File(H5ResourceTempDirectory);
		// File.delete removes only a plain file or an empty directory.
		if (tempFile.exists()){
			 tempFile.delete();
		}
		// The path index is built from current files before the network call, so URL matching
		// works while the update runs.
		startUpdateLocalH5FilesPathTask();
		new Thread(
				 new Runnable() {
					@Override
					public void run() {
						downLoadFileFromServer(API_FLOW_MANIFEST,widgetID,H5ManifestFileDownloadHandler);
					}
				}
		).start();
	}
	
	/**
	 * updateLocalH5FilesPathArrayList only appends, so clearing first keeps each rebuild free of
	 * duplicates.
	 */
	final void startUpdateLocalH5FilesPathTask(){
		localH5FilesPathArrayList.clear();
		updateLocalH5FilesPathArrayList(H5ResourceDirectory);
	}
	
	/**
	 * 
	 *  flowgw服务请求JSON文件的工具方法。
	 * id 是widgetID,path是请求JSON清单文件的地址，handler是用于接收清单文件后执行的工作，在调用处实现
	 * @param path
	 * @param id
	 * @param handler
	 */
	public void downLoadFileFromServer(String path,final String id,final Handler handler){
		try {
			//内部类匿名对象需要使用参数id和handler，所以声明为final
			JSONObject jsonObjectParams = new JSONObject();
			// The request carries only {"id": id}; the manifest is chosen by the widget ID.
			jsonObjectParams.put("id", id);  
			LightRequestHelper.getInstance().requestGet("flowgw", path, jsonObjectParams, new LightRequestCallback() {
				public void onResult(JSONObject result) {
					// optInt returns 0 when "error_no" is absent, so a reply with "data" and no
					// error code also counts as success.
					if (handler!=null && result!=null && result.optInt("error_no")==0 && result.has("data")){
						 Message msg = handler.obtainMessage();
						 msg.obj = result.optJSONObject("data");
						 msg.what = fileDownloadFinished;
						 handler.sendMessage(msg);
					}else {
						//请求失败，从更新任务中移除此组件
						H5ResourceUpdateSessionManager.getInstance().deleteProcessedH5ResourceUpdateWidgetID(id);
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据H5清单文件JSON对象，解析详情，存储到SrcAndMD5HashMap中。key为文件路径，value为md5值，版本号等
	 * @param jsonObject
	 * @return
	 */
	public boolean parseH5ManifestJSONFile(JSONObject jsonObject){
		// Timestamp, instId, version and url are read first, so they are set even when the method
		// then returns false for a missing or empty "files".
		boolean isNeedFlowUpdate = false;
		if(jsonObject!=null){
			try {
				if(jsonObject.has("timestamp")){
					h5ManifestTagTimestamp = jsonObject.optString("timestamp");
				}
				if(jsonObject.has("instId")){
					h5ManifestTagInstId = jsonObject.optString("instId");
				}
				if(jsonObject.has("version")){
					h5ManifestTagVersion = jsonObject.optString("version");
				}
				if(jsonObject.has("url")){
					H5ResourceURL = jsonObject.optString("url");
				}
				LogUtils.d(TAG, "H5ResourceUpdateURL=="+H5ResourceURL);
				if (!jsonObject.has("files")){
					return isNeedFlowUpdate;
				}
				// optJSONArray yields null when "files" is not an array; the resulting exception
				// is caught below while the result is still false.
				JSONArray JSONObjectFiles = jsonObject.optJSONArray("files");
				if(JSONObjectFiles.length()==0){
					return isNeedFlowUpdate;
				}
				// Set before the loop, so an exception on a later entry still returns true with
				// the entries read so far, but skips the registration at the end.
				isNeedFlowUpdate = true;
				for (int i = 0; i < JSONObjectFiles.length(); i++) {
					JSONObject file = JSONObjectFiles.getJSONObject(i);
					LogUtils.d(TAG, "src="+file.optString("src")+"     "+"md5="+file.optString("md5"));
					// A repeated src keeps the last md5 given; an entry without src is stored
					// under the empty key.
					SrcAndMD5FromServerHashMap.put(file.optString("src"), file.optString("md5"));
				}
				// The session is registered with the manager only after every file entry parsed.
				H5ResourceUpdateSessionManager.getInstance().addH5ResourceUpdateSession(widgetID, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isNeedFlowUpdate;
	}
	
	/**
	 * 
	 * 比较H5清单文件文件信息与本地文件MD5码，以确定哪些文件要增、删
	 */
	public void analysizeFileBetweenServerAndLocal(){
		try {
			//本地H5资源总目录正式目录不存在，说明是第一次下载h5包
			File localFions = new File(H5ResourceDirectory);
			// With no formal directory, every manifest key is queued for download and nothing for
			// deletion.
			if(!localFions.exists()){
				if(SrcAndMD5FromServerHashMap.size()>0){
					Set<Entry<String, String>> entrys = SrcAndMD5FromServerHashMap.entrySet();
					for (Entry<String, String> entry : entrys) {
						String key = entry.getKey();
						// The add and delete lists are never cleared in this class, so contains
						// checks keep entries unique across repeated analyses.
						if (!needAddFilesArrayList.contains(key)) {
							needAddFilesArrayList.add(key);
							LogUtils.d(TAG, "H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6\u7b2c\u4e00\u6b21\u88ab\u521b\u5efa"+"   "+key+"\u8fd9\u4e2a\u6587\u4ef6\u662f\u9700\u8981\u65b0\u52a0\u7684");
						}
					}
				}
			} else {
				//获得全部的本地H5文件对象集合
				getLocalH5FilesArrayList(H5ResourceDirectory);
				if(SrcAndMD5FromServerHashMap.size()>0){
					//比较服务器清单与本地文件，找出需要新加或替换的文件
					Set<Entry<String, String>> entrys = SrcAndMD5FromServerHashMap.entrySet();
					for (Entry<String, String> entry : entrys) {
						String key = entry.getKey();
						String value = entry.getValue();
						//拼接本地文件路径
						File file = new File(H5ResourceDirectory+"/"+key);
						// Keys whose canonical path leaves the formal directory, e.g. "../x", are
						// neither downloaded nor compared.
						if (!isInsideDirectory(localFions, file)){
							continue;
						}
						if (!file.exists()){
							//本地文件不存在，加到需要新加的文件的集合中
							if(!needAddFilesArrayList.contains(key)){
								needAddFilesArrayList.add(key);
								LogUtils.d(TAG, file.getName()+"\u8fd9\u4e2a\u6587\u4ef6\u662f\u9700\u8981\u65b0\u52a0\u7684");
							}
						}else {
							//计算本地文件的md5值
							String localMd5Str = H5ResourceMD5Utils.getInstance().getFileMD5String(file);
							// The comparison is an exact, case-sensitive string match against the
							// manifest value.
							if (localMd5Str.equals(value)){
								LogUtils.d(TAG, file.getName()+"\u8fd9\u4e2a\u6587\u4ef6\u7684\u672c\u5730MD5\u7801\u548c\u670d\u52a1\u5668\u7ed9\u7684MD5\u7801\u662f\u4e00\u81f4\u7684"+"  md5="+localMd5Str);
							}else {
								//md5不同的文件需要重新下载
								LogUtils.d(TAG, file.getName()+"\u8fd9\u4e2a\u6587\u4ef6\u662f\u9700\u8981\u88ab\u66ff\u6362\u7684\uff0c\u56e0\u4e3amd5\u4e0d\u540c"+"  \u539fmd5="+value+"   \u670d\u52a1\u5668\u7ed9\u7684md5="+localMd5Str);
								// A changed file is both queued for download and queued for
								// deletion, so the old copy is removed before the re-index.
								if (!needAddFilesArrayList.contains(key)){
									 needAddFilesArrayList.add(key);
								}
								//系统中已存在的文件，放入删除集合中
								if(!needDeleteFilesArrayList.contains(file)){
									needDeleteFilesArrayList.add(file);
								}
							}
						}
					}
				}
				
				//第二步找出本地存在而服务器清单中没有的文件，需要删除
				if(localH5FilesArrayList.size()>0){
					// Second pass: local files whose absolute path ends with no manifest key are
					// queued for deletion.
					for (int i = 0; i < localH5FilesArrayList.size(); i++) {
						File localFile = localH5FilesArrayList.get(i);
						String localFilePathString = localFile.getAbsolutePath();
						boolean isNeedAppend = false;
						//遍历服务集合，看其中是否包含跟本地文件路径一样的文件地址
						Set<Entry<String, String>> entrys = SrcAndMD5FromServerHashMap.entrySet();
						for (Entry<String, String> entry : entrys) {
							String key = entry.getKey();
							if(localFilePathString.endsWith(key)){
								//找到匹配的文件，不需要删除
								isNeedAppend = false;
								break;
							}
							// Set true after each non-matching key and reset on a match, so an
							// empty manifest map leaves it false and deletes nothing. Example:
							// ".../data/w/js/app.js" ends with key "js/app.js" and is kept.
							isNeedAppend = true;
						}
						//如果本地文件的路径，没有出现在服务器返回的文件列表中，就把他加入到需要删除的集合中
						if(isNeedAppend){
							if (!needDeleteFilesArrayList.contains(localFile)){
								needDeleteFilesArrayList.add(localFile);
							}
						}
					}
				}
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		
	
		
	}
	
	/**
	 * 获得所有的本地H5文件对象集合
	 * @param path
	 */
	public void getLocalH5FilesArrayList(String path){
		// Recursively appends every plain file below path to localH5FilesArrayList; subdirectories
		// themselves are not added.
		File fileDirectory = new File(path);
		//H5资源总目录正式文件存在
		if (fileDirectory.exists()){
			File[] filesDirectory = fileDirectory.listFiles();
			// An empty directory returns early; during recursion only that subtree stops and the
			// parent keeps iterating.
			if(filesDirectory.length==0){
				LogUtils.d(TAG, "H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6\u662f\u7a7a\u7684!");
				return;
			}
			for (File fileChildren : filesDirectory) {
				if(fileChildren.isDirectory()){
					LogUtils.d(TAG, "\u5f53\u524d\u672c\u5730\u6587\u4ef6\u5939:"+fileChildren.getAbsolutePath());
					getLocalH5FilesArrayList(fileChildren.getAbsolutePath());
				}else {
					LogUtils.d(TAG, "\u5f53\u524d\u672c\u5730\u6587\u4ef6:"+fileChildren.getAbsolutePath());
					localH5FilesArrayList.add(fileChildren);
				}
			}
		}else
			LogUtils.d(TAG, "H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6\u4e0d\u5b58\u5728!");
	
	}
	
	/**
	 * 从服务器获得H5压缩包文件，并下载到H5资源总目录临时文件下
	 */
	public void getH5ResourcesZipFileFromServer(final Handler handler){
		
		// Built from needAddFilesArrayList, so it lists only missing or changed files.
		JSONObject params = buildH5ResourcesUpdateFiles();
		// The server URL comes from the manifest's "url", and the zip is always written as
		// h5res.zip in the widget's temp directory.
		LightRequestHelper.getInstance().download(null, H5ResourceURL, H5ResourceTempDirectory+"/"+H5ResourceZipFileName, params, new RequestFileListener() {
			
			@Override
			public void onStart(long totalsize) {
				
			}
			
			@Override
			public void onResult(File file, int totalSize, int offset) {
				// Only a non-null file posts the completion message; otherwise nothing is sent and
				// the looper is not quit.
				if(file!=null){
					if(handler==null){
						return;
					}else {
						 Message msg = handler.obtainMessage();
						 msg.obj = file.getAbsolutePath();
						 msg.what = fileDownloadFinished;
						 handler.sendMessage(msg);
					}
				}
			}
			
			@Override
			public void onProgress(long totalsize, long currentsize) {
				
			}
		});
	}
	
	/**
	 * 将下载到临时文件路径的压缩包解压到指定目录，返回解压出的文件数量
	 * @param outputDirectory
	 * @return
	 */
	@SuppressWarnings("resource")
	public int unZipH5ResourcesZipFile(String outputDirectory){
		//解压缩文件的数量
		int unZipFileNum = 0;
		try {
			File file = new File(H5ResourceTempDirectory+"/"+H5ResourceZipFileName);
			// If the zip is missing, nothing is extracted and 0 is returned.
			if(file.exists()){
				File output = new File(outputDirectory);
				if(!output.exists()){
					output.mkdirs();
				}
				FileInputStream fileInputStream = new FileInputStream(file);
				ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
				ZipEntry zipEntry = null;
				//缓冲
				byte[] bufs = new byte[1024];
					int readLen = 0; 
					while((zipEntry=zipInputStream.getNextEntry()) != null){
						String zipFileName = zipEntry.getName();
						//文件安全检查
						if (zipFileName.contains("../")){
							LogUtils.e(TAG, "unsecurity zipfile!");
							continue;
						}
						String destFile = outputDirectory+"/"+zipFileName;
						File newFile = new File(destFile);
						// A second check compares canonical paths, so any entry whose resolved
						// path falls outside the output directory is skipped.
						if (!isInsideDirectory(output, newFile)){
							LogUtils.e(TAG, "unsecurity zipfile!");
							continue;
						}
						//创建新文件的上层目录文件夹
						File newFileParent = new File(newFile.getParentFile().getPath());
						// Directory entries only create the directory and are not counted.
						if(zipEntry.isDirectory()){
							if (!newFile.exists()) {
								newFile.mkdirs();
							}
							zipInputStream.closeEntry();
							continue;
						}
						
						if (!newFileParent.exists()) {
							newFileParent.mkdirs();
						}
						// An existing file at this path is overwritten.
						FileOutputStream fileOutputStream = new FileOutputStream(newFile);
						// Copies the current entry in 1024-byte chunks until read returns -1 at
						// the end of the entry.
						while ((readLen=zipInputStream.read(bufs))!=-1) {
							fileOutputStream.write(bufs, 0, readLen);
						}
						//当前文件写完
						zipInputStream.closeEntry();
						fileOutputStream.close();
						unZipFileNum++;
					}
				// Closing and deleting the zip happen only after every entry is read; an exception
				// leaves the zip on disk and returns the count so far.
				fileInputStream.close();
				zipInputStream.close();
				
				//压缩文件路径下的压缩文件删除
				file.delete();
				LogUtils.d(TAG,  "H5\u8d44\u6e90\u538b\u7f29\u6587\u4ef6\u89e3\u538b\u7f29\u6210\u529f!------"+"\u5171\u89e3\u538b\u51fa"+unZipFileNum+"\u4e2a\u6587\u4ef6");
			}
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unZipFileNum;
	}
		
	 /**
		 * 删除本地已存在的需要替换的原来的文件
		 */
	private void deleteNeedDeletedFiles(){
			// Deletes each queued file that still exists and re-indexes only when the queue was
			// non-empty.
			if(needDeleteFilesArrayList.size()>0){
				for (int i = 0; i < needDeleteFilesArrayList.size(); i++) {
					File deletedFile = needDeleteFilesArrayList.get(i);
					if(deletedFile.exists()){
						deletedFile.delete();
						LogUtils.d(TAG,  deletedFile.getName()+"\u672c\u5730H5\u8d44\u6e90\u6587\u4ef6\u5220\u9664\u6210\u529f!");
					}
				}
				//本地H5资源正式文件夹目录所有的path全局变量需要更新
				startUpdateLocalH5FilesPathTask();
			}
	 }
	 
	 /**
	  * @return
	  * 根据needAddFilesArrayList里的数据，构建向服务器发送下载请求缺失文件的参数
	  */
	private JSONObject buildH5ResourcesUpdateFiles(){
			// The body is {"id", "timestamp", "instId", "version", "files": [{"src": key}, ...]}.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("id", widgetID);
				jsonObject.put("timestamp", h5ManifestTagTimestamp);
				jsonObject.put("instId", h5ManifestTagInstId);
				jsonObject.put("version", h5ManifestTagVersion);
				
				
				JSONArray files = new JSONArray();
				// The array is attached before it is filled; org.json keeps the reference, so
				// later puts appear in the body.
				jsonObject.put("files", files);
				
				if(needAddFilesArrayList.size()>0){
					for (int i = 0; i < needAddFilesArrayList.size(); i++) {
						
						String tempSrc = needAddFilesArrayList.get(i);
						JSONObject fileNameJSON = new JSONObject();
						fileNameJSON.put("src", tempSrc);
						files.put(fileNameJSON);
					}
				}
				
				LogUtils.d(TAG, "\u5411\u670d\u52a1\u5668\u4e0b\u8f7dH5\u8d44\u6e90\u538b\u7f29\u5305\u65f6\u7684\u6587\u4ef6\u5217\u8868:"+jsonObject.toString());
			}catch (JSONException e) {
				e.printStackTrace();
			} 
			return jsonObject;
	}
	
	 /**
			 * 遍历本地H5资源正式目录文件，将文件的相对路径保存在localH5FilesPathArrayList数组中
			 */
	public void updateLocalH5FilesPathArrayList(String path){
			// Recursively records each plain file's path with the formal directory removed, e.g.
			// ".../data/w/js/app.js" becomes "/js/app.js".
			File fileDirectory = new File(path);
			//H5资源总目录正式文件存在
			if (fileDirectory.exists()){
				File[] filesDirectory = fileDirectory.listFiles();
				if(filesDirectory.length==0){
					LogUtils.d(TAG, "\u8fdb\u5165url\u5339\u914d\u68c0\u67e5\u51c6\u5907\u7a0b\u5e8f-----H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6\u662f\u7a7a\u7684!");
					return;
				}
				for (File fileChildren : filesDirectory) {
					if(fileChildren.isDirectory()){
						LogUtils.d(TAG, "\u8fdb\u5165url\u5339\u914d\u68c0\u67e5\u51c6\u5907\u7a0b\u5e8f-----\u5f53\u524d\u672c\u5730\u6587\u4ef6\u5939\u8def\u5f84:"+fileChildren.getAbsolutePath());
						updateLocalH5FilesPathArrayList(fileChildren.getAbsolutePath());
					}else {
						LogUtils.d(TAG, "\u8fdb\u5165url\u5339\u914d\u68c0\u67e5\u51c6\u5907\u7a0b\u5e8f-----\u5f53\u524d\u672c\u5730\u6587\u4ef6\u8def\u5f84:"+fileChildren.getAbsolutePath());
						String filePath = fileChildren.getAbsolutePath();
						//存在绝对路径比url值多出H5资源文件目录字段，需要在使用前去除这一部分
						localH5FilesPathArrayList.add(filePath.replace(H5ResourceDirectory, ""));
					}
				}
			}else
				LogUtils.d(TAG, "H5\u8d44\u6e90\u6574\u4f53\u76ee\u5f55\u6b63\u5f0f\u6587\u4ef6\u4e0d\u5b58\u5728!");
			
		}
		
	   
		 
	public String matchURLResouceWithLocalH5Resources(String inputURL){
			//输入要匹配的文件地址
			String inputRequestLocalFileAddress = "";
			LogUtils.d(TAG, "\u672c\u5730H5\u8d44\u6e90\u6587\u4ef6\u8def\u5f84\u96c6\u5408\uff1a"+localH5FilesPathArrayList.toString());
			for (int i = 0; i < localH5FilesPathArrayList.size(); i++) {
				//url地址与文件路径匹配，则赋值本地文件地址返回值
				if (inputURL.endsWith(localH5FilesPathArrayList.get(i))) {
					LogUtils.d(TAG, "\u5339\u914d\u5230\u4e0eurl\u76f8\u540c\u7684\u6587\u4ef6\u5730\u5740\uff1a url:"+inputURL+"  \u88ab\u5339\u914d\u5230\u7684\u5730\u5740:"+localH5FilesPathArrayList.get(i));
					LogUtils.d(TAG, "\u8fd4\u56de\u7684\u5339\u914d\u5730\u5740\u5168\u8def\u5f84\uff1a"+H5ResourceDirectory+localH5FilesPathArrayList.get(i));
					inputRequestLocalFileAddress = H5ResourceDirectory+localH5FilesPathArrayList.get(i);
					break;//仅仅选取找到的第一个文件地址返回，不继续进行剩余的比较
				}
			}
			
			if(TextUtils.isEmpty(inputRequestLocalFileAddress)){
				LogUtils.d(TAG, "\u672a\u627e\u5230\u4efb\u4f55\u4e0e"+inputURL+"\u5339\u914d\u7684\u672c\u5730\u6587\u4ef6\u5730\u5740");
			}
			return inputRequestLocalFileAddress;
	}
	
	public void quitLooper(){
		if (H5ManifestFileDownloadHandler!=null) {
			LogUtils.d(TAG,"\u7ed3\u675f\u5904\u7406H5\u8d44\u6e90\u66f4\u65b0\u5de5\u4f5c\uff0c\u5173\u95edwidgetID="+widgetID+"\u7ebf\u7a0b\u7684Looper");
			// Both handlers were created on the same thread, so this stops the loop serving both;
			// Looper.quit also discards pending messages.
			H5ManifestFileDownloadHandler.getLooper().quit();
		}
	}
	
	
	/**
	 * The trailing separator stops a sibling prefix from matching, e.g. base "/data/w" accepts
	 * "/data/w/x" but not "/data/w2/x". A target equal to the directory itself returns false.
	 */
	private boolean isInsideDirectory(File directory, File target) throws IOException {
		String basePath = directory.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}
	
	/**
	 * 递归删除一个文件夹下的所有文件
	 * 
	 */
	final void deleteAllFiles(File root) {
		// listFiles returns null for a plain file, so recursing into a file does nothing before
		// its delete; failures from delete are ignored.
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) { // 判断是否为文件夹
					deleteAllFiles(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) { // 判断是否存在
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
	}

}
