/*
 * Keeps a daily text log file on external storage. The private constructor, run once through
 * getInstance, takes the Context from DtkConfig and creates a folder named after the app package
 * and a file named log-yyyy-MM-dd.txt. The static write, read and clear methods then use those
 * stored paths. getInstance must therefore have run with a Context available before those methods
 * are called, and the date in the file name is fixed when the instance is built.
 */
package com.wellebex.armo.sdk.utils;

import android.content.Context;
import android.os.Environment;

import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DtkLog {
	private static DtkLog instance;

	private static Context context;

	private static String packageName;

	private static String logDir;

	private static String logFileName;

	/**
	 * Creates the instance lazily on the first call and returns the same one afterwards.
	 */
	public static DtkLog getInstance() {
		if(instance == null){
			instance = new DtkLog();
		}
		return instance;
	}

	private DtkLog(){
		if(context == null){
			context = DtkConfig.getInstance().getContext();
		}
		// Without a Context nothing is set up, and the static path fields stay null.
		if(context != null){
			packageName = context.getPackageName();
			logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + packageName;
			File f = new File(logDir);
			if(!f.exists()){
				f.mkdirs();
			}
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String LogNameStr = simpleDateFormat.format(Calendar.getInstance().getTime());
			logFileName = "log-" + LogNameStr + ".txt";
			File log = new File(logDir + File.separator + logFileName);
			try {
				if(!log.exists()){
					log.getParentFile().mkdirs();
					log.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void write(String content) {
		File LOGFILE = new File(logDir + File.separator + logFileName);
		try {
			// Opened in append mode, and content is written as given with no line break added.
			FileOutputStream fos = new FileOutputStream(LOGFILE, true);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write(content);
			bw.close();
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String read() {
		File LOGFILE = new File(logDir + File.separator + logFileName);
		String res = "";
		try {
			FileInputStream fs = new FileInputStream(LOGFILE);
			// Sizes the buffer by available() and decodes with the platform default charset; any
			// failure returns an empty string.
			byte[] s = new byte[fs.available()];
			fs.read(s);
			res = new String(s);
			fs.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static void clear() {
		File LOGFILE = new File(logDir + File.separator + logFileName);
		try {
			// Opening with append false truncates the file, so writing an empty string leaves it
			// empty.
			FileOutputStream fos = new FileOutputStream(LOGFILE, false);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write("");
			bw.close();
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
