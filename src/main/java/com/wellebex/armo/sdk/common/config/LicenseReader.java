/*
 * Encrypts text or bytes with BlowFishAlgorithm keyed by a password and returns the result as a
 * string. It can also write an encrypted license string to a file. Each call builds and
 * initialises a fresh cipher, so no state is shared between calls.
 */
package com.wellebex.armo.sdk.common.config;

import com.wellebex.armo.sdk.common.util.BlowFishAlgorithm;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * License读取
 *
 */
public class LicenseReader {

	
	/**
	 * 加密字符
	 * @param src
	 * @param password
	 */
	public String encryptString(String src, String password) throws Exception {
		BlowFishAlgorithm enc = new BlowFishAlgorithm();
		// The password is turned into key bytes with the platform default charset, while the
		// source text below is encoded as UTF-8.
		enc.init(true, password.getBytes());	
		String str = enc.encryptToString(src.getBytes("UTF-8"));
		return str;
	}
	
	/**
	 * 加密字节
	 * @param data
	 * @param password
	 */
	public String encryptBytes(byte[] data, String password) throws Exception{
		BlowFishAlgorithm enc = new BlowFishAlgorithm();
		enc.init(true, password.getBytes());	
		String str = enc.encryptToString(data);
		return str;
	}
	

	
	/**
	 * 生成一个lic(license)文件
	 * @param licenseStr 授权码的字符串形式
	 * @param password
	 * @param filepath
	 * @return 生成成功=true，生成失败=false
	 */
	public boolean writeLicenseFile(String licenseStr, String password, String filepath) {
		
		// Initialisation and encryption run outside the try block, so exceptions from them
		// propagate to the caller instead of producing false.
		BlowFishAlgorithm bf = new BlowFishAlgorithm();
		bf.init(true, password.getBytes());
		byte[] data = bf.encryptToBytes(licenseStr);
		FileOutputStream fs = null;
		try {			
			if (data != null) {
				// Passing false overwrites any existing file at filepath rather than appending to
				// it.
				fs = new FileOutputStream(filepath, false);
				fs.write(data);
				fs.flush();
				fs.close();
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}
	
	
	
}
