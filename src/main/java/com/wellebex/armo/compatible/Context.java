/*
 * Provides the parts of an Android Context this code needs: classpath-backed resources and assets,
 * and a getSystemService lookup that knows only the connectivity service. The ConnectivityManager
 * is static and shared by every Context, while each Context lazily builds its own AssetManager.
 */
package com.wellebex.armo.compatible;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * android Context兼容类
 */
public class Context {
	/**
	 * 模拟Context的常量,用于判断网络连接是否存在
	 */
	public static final String CONNECTIVITY_SERVICE_NAME = "CONNECTIVITY_SERVICE";

	AssetManager assetManager ;
	
	/*
	 * connectionManager should be single instance
	 */
	static ConnectivityManager connectivityManager;
	
	public Context(){}
	
	public FileInputStream openResource(String fileName) throws FileNotFoundException{
		// A relative name resolves against this class's package, and a name starting with '/'
		// resolves from the classpath root. A missing resource returns null instead of throwing.
		InputStream in = this.getClass().getResourceAsStream(fileName);
		if (in == null) {
			return null;
		}
		try {
			// The resource is copied to a temp file, deleted at JVM exit, because callers need a
			// FileInputStream rather than a plain InputStream; any IOException is rethrown as
			// FileNotFoundException with the cause attached.
			File tmp = File.createTempFile("res", null);
			tmp.deleteOnExit();
			try {
				Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} finally {
				in.close();
			}
			return new FileInputStream(tmp);
		} catch (IOException e) {
			FileNotFoundException fnf = new FileNotFoundException(fileName);
			fnf.initCause(e);
			throw fnf;
		}
	}
	
    public AssetManager getAssets() {
        if (assetManager==null){
        	return assetManager = new AssetManager();
        }
		return assetManager ;
      }
    
    /**
   	 * 兼容Context的getSystemService()
   	 */
    public Object getSystemService(String name){
    	// name must be non-null; any other name returns null.
    	if(name.equals(CONNECTIVITY_SERVICE_NAME)){
			if(connectivityManager == null){
				connectivityManager = new ConnectivityManager();
			}
			return connectivityManager;
		}
    	return null;  
    }
    /**
   	 * 兼容Context的getPackageName()
   	 */
    public String getPackageName(){
    	return "" ;
    }

    public class AssetManager {
      public InputStream open(String fileName) throws IOException {
        // The leading '/' makes fileName relative to the classpath root, so the package of the
        // inner class does not matter.
        return this.getClass().getResourceAsStream('/' + fileName);
      }
    }
      
}
