/*
 * Installs a process-wide uncaught-exception handler that prints the throwable's stack trace into
 * a string, writes it to the SDK log at critical level, and then passes the same thread and
 * throwable on to the handler that was the default before installation.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;

import java.io.PrintWriter;
import java.io.StringWriter;

final class CRCrashHandler implements Thread.UncaughtExceptionHandler{
	/**
	 * Each call wraps whatever handler is current at that moment, so installing twice logs every
	 * crash twice before the earlier default runs.
	 */
	public static void initThreadCrashHandler(){
		Thread.UncaughtExceptionHandler defUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		CRCrashHandler crashHandler = new CRCrashHandler(defUncaughtExceptionHandler);
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}
	
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	
	private CRCrashHandler(Thread.UncaughtExceptionHandler defHandler){
		this.mDefaultHandler = defHandler;
	}
	
	public void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler){
		mDefaultHandler = defaultHandler;
	}
	@Override
	public void uncaughtException(final Thread thread,final Throwable ex) {
		StringWriter stackTrace = new StringWriter();
		PrintWriter writer = new PrintWriter(stackTrace);
		ex.printStackTrace(writer);
		writer.close();
		QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_CRIT, stackTrace.toString());
		// Runs only after the log write, so the trace is recorded before the previous handler acts
		// on the crash.
		mDefaultHandler.uncaughtException(thread, ex);
	}
}
