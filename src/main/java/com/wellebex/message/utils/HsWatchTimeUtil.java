/*
 * Prints stopwatch timings and timestamped messages to standard output, keeping the start time in
 * static state shared by all callers.
 */
package com.wellebex.message.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HsWatchTimeUtil {
	static long startTime = 0;
	static SimpleDateFormat formater = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static void startWatch()
	{
		System.out.println("startWatch");
		startTime = System.currentTimeMillis();
	}
	
	public static void logElapsed(String log)
	{
		// Before the first startWatch the start time is 0, so nothing is printed.
		if(startTime <= 0)
			return;
		long now = System.currentTimeMillis();
		long elapsed = now - startTime;
		System.out.println(String.format(" time %s is : %d",log, elapsed));
	}
	
	public static void printWithTimestamp(String msg){
		System.out.println(String.format(" %s %s",formater.format(new Date()), msg ));
	}
	
	public static void noOp()
	{
		
	}
}
