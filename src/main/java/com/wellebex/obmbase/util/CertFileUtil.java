/*
 * Saves and reads a Base64-encoded password string for each app name, using either a fixed folder
 * on external storage or the app's private files. getCertFileDir picks the folder and sets the
 * shared sdcardAble flag, which the save and read methods check right afterwards to choose their
 * branch. Results are strings: 0 or the decoded content on success, negative codes on failure.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.bouncycastle.util.encoders.Base64;

public class CertFileUtil {
	
	// sdcard path
	private static String APPDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/ACME_OBM_CERT/";
	
	// has sdcard
	private static boolean sdcardAble = false;
	
	public CertFileUtil(){
		
	}

	/**
	 * if has sdcard, return sdcard path. else return inner storage path. 
	 * used by the save and read service of cert file. 
	 * 
	 * @return the directory of the cert file
	 */
	public static String getCertFileDir(Context context){
		String certFileDir = "";
		// When external storage is mounted, the folder is created on first use; otherwise the
		// app's private files directory is used.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			certFileDir = APPDIR;
			File certFile = new File(certFileDir);
			if(!certFile.exists()) certFile.mkdirs();
			sdcardAble = true;
		} else {
			certFileDir = context.getFilesDir().getPath();
			sdcardAble = false;
		}
		
		return certFileDir;
	}
		
	/**
	 * save the cert file
	 * 
	 * @param context
	 * 			 context
	 * @param appName
	 * 			app name, part of the file name
	 * @param data
	 * 			data
	 */
	public static String saveCertPassFile(Context context, String appName, String data){
		// A null or empty name returns -5 before any storage is touched.
		if(appName == null || "".equals(appName)){
			return "-5";
		}
		
		// For example, appName demo gives pwd_demo.sn.
		String fileName = "pwd_" + appName + ".sn";
		String certFileDir = getCertFileDir(context);
		
		if(sdcardAble){
			LogFileUtils.writeLog("有内存卡：" + certFileDir);
			Log.d("tag","有内存卡：" + certFileDir);
			
			try {
				FileOutputStream fos = new FileOutputStream(certFileDir +"/"+ fileName);
				// Stores Base64 of the string's bytes in the platform default charset;
				// readCertPassFile reverses this.
				fos.write(Base64.encode(data.getBytes()));
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
				// -1 marks an external write failure, and -2 below marks a private-storage one.
				return "-1";
			}
			
		} else {
			LogFileUtils.writeLog("无内存卡：" + certFileDir);
			Log.d("tag","无内存卡：" + certFileDir);
			
			try {
				// MODE_PRIVATE replaces any existing file of that name.
				FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
				fos.write(Base64.encode(data.getBytes()));
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
				return "-2";
			}
		}
		
		return "0";
	}
	
	/**
	 * read the cert file
	 * 
	 * @param context
	 * 			context
	 * @param appName
	 * 			app name, part of the file name
	 * @return content
	 */
	public static String readCertPassFile(Context context, String appName){
		
		// A null or empty name gives -10, the same code as a missing file on external storage.
		if(appName == null || "".equals(appName)){
			return "-10";
		}
		
		String fileName = "pwd_" + appName + ".sn";
		String certFileDir = getCertFileDir(context);
		FileInputStream fis;
		
		if(sdcardAble) {
			
			try {
				File file = new File(certFileDir +"/"+ fileName);
				if(file.exists()){
					fis = new FileInputStream(certFileDir +"/"+ fileName);
				} else {
					return "-10";
				}
				// The buffer is sized from available() and filled with a single read before
				// decoding.
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();
				return new String(Base64.decode(buffer));
			} catch (Exception e) {
				e.printStackTrace();
				return "-1";
			}
			
		} else {
			
			try {
				// In private storage a missing file makes openFileInput throw, so it gives -2
				// rather than -10.
				fis = context.openFileInput(fileName);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();
				return new String(Base64.decode(buffer));
			} catch (Exception e) {
				e.printStackTrace();
				return "-2";
			}
			
		}
		
	}
	
	
	/**
	 * Returns true only when a regular file existed and its deletion succeeded.
	 */
	public static boolean deleteFile(String filepath){
		File file = new File(filepath);
		if(file.isFile() && file.exists()){
			return file.delete();
		} else {
			return false;
		}
	}
	
}
