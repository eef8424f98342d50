/*
 * Holds the encryption settings for one named environment: mode, key length, password, raw key
 * bytes, IV and algorithm name, with "blowfish" as the default algorithm and 0 for mode and key
 * length.
 */
package com.wellebex.armo.sdk.common.config;

public class Environment {
	
	private String name;
	
	/**
	 * 加密方式
	 */
	private int mode = 0;
	
	/**
	 * 密钥长度
	 */
	private int keyLength = 0;

	/**
	 * 密码
	 */
	private String password = null;	
	private byte[] keyBytes = null; //密钥
	private String iv = null;
	private String algorithm = "blowfish";
	
		
	public int getMode(){
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
		
	public int getKeyLength() {
		return keyLength;
	}
	
	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public byte[] getKeyBytes() {
		return keyBytes;
	}
	
	public void setKeyBytes(byte[] keyBytes) {
		this.keyBytes = keyBytes;
	}
	
	
	public String getIv() {
		return iv;
	}

	public void setIv(String iv) {
		this.iv = iv;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * Copies the key bytes and decodes the copy with the platform default charset, so the result
	 * can differ between devices for non-ASCII keys. It returns null when no key has been set.
	 */
	public String getKeyAsString() {
		if (keyBytes != null){
			byte[] copy = new byte[this.keyBytes.length];
			System.arraycopy(keyBytes, 0, copy, 0, copy.length);
			return new String(copy);
		}else{
			return null;
		}
		
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
