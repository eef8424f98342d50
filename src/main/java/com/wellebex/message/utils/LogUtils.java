/*
 * Holds a singleton that appends timestamped lines to a static FileWriter, flushing after each
 * line.
 */
package com.wellebex.message.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

	public static LogUtils getInstance() {
		return LogUtilsHolder.instance;
	}
	
    /**
     * The holder class loads on the first getInstance call, which creates the instance lazily.
     */
    private static class LogUtilsHolder {  
        private static LogUtils instance = new LogUtils();  
    } 
	static FileWriter writer;
    
	public void writeLine(String msg){
	        try{
	            writer.write("\r\n"+timestamp()+"  "+msg);
	            writer.flush();
	        }catch (IOException e) {
	            e.printStackTrace();
	            // After a write error the writer is closed, so later writes fail and are printed
	            // the same way.
	            try {
					writer.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
	        }catch (Exception e) {
	            e.printStackTrace();
	        } 
	}
	
	public String timestamp(){
		Date date=new Date();
		// Date and time are separated by a no-break space (U+00A0), and milliseconds are included.
		return "["+new SimpleDateFormat("yyyy/MM/dd\u00a0HH:mm:ss.SSS").format(date)+"]";
	}

}
