/*
 * Exposes the native kcy routines as static methods. Each method turns wrapper objects into raw
 * addresses with getCPtr and forwards to kcyJNI, returning the native int result unchanged. The
 * intp helpers create, read, set and free native ints used as output lengths; infomanager uses
 * copyIntp then intpValue around encryptEncode2Comb. Through kcyConstants the native limits can be
 * read as kcy.maxKeyVersion and similar.
 */
package com.lanlalix.kcylib;

public class kcy implements kcyConstants {
	/**
	 * Takes the output length as a native int holder, not a Java int, so the native code can write
	 * the result length back.
	 */
	public static int encryptEncode2Comb(String pAppKey, byte[] content, int content_len, byte[] encrypted_content, SWIGTYPE_p_int encrypted_content_len) {
		return kcyJNI.KCY_EncryptEncode2Comb(pAppKey, content, content_len, encrypted_content, SWIGTYPE_p_int.getCPtr(encrypted_content_len));
	}

	public static SWIGTYPE_p_int newIntp() {
		long cPtr = kcyJNI.new_intp();
		// Gives null when the native allocation returns address 0.
		return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
	}

	/**
	 * Like newIntp but sets the new int to value first, for example a buffer capacity.
	 */
	public static SWIGTYPE_p_int copyIntp(int value) {
		long cPtr = kcyJNI.copy_intp(value);
		return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
	}

	/**
	 * Frees the native int; the holder still keeps the old address, so it must not be used
	 * afterwards.
	 */
	public static void deleteIntp(SWIGTYPE_p_int obj) {
		kcyJNI.delete_intp(SWIGTYPE_p_int.getCPtr(obj));
	}

	public static void intpAssign(SWIGTYPE_p_int obj, int value) {
		kcyJNI.intp_assign(SWIGTYPE_p_int.getCPtr(obj), value);
	}

	public static int intpValue(SWIGTYPE_p_int obj) {
		return kcyJNI.intp_value(SWIGTYPE_p_int.getCPtr(obj));
	}

	/**
	 * Like encryptEncode2Comb but with an extra enc_flag passed straight to native code.
	 */
	public static int encryptEncode(String pAppKey, byte[] content, int content_len, byte[] encrypted_content, SWIGTYPE_p_int encrypted_content_len, char enc_flag) {
		return kcyJNI.KCY_EncryptEncode(pAppKey, content, content_len, encrypted_content, SWIGTYPE_p_int.getCPtr(encrypted_content_len), enc_flag);
	}

	public static int decryptDecode(String pAppKey, byte[] encrypted_content, int encrypted_content_len, byte[] content, SWIGTYPE_p_int content_len, char enc_flag) {
		return kcyJNI.KCY_DecryptDecode(pAppKey, encrypted_content, encrypted_content_len, content, SWIGTYPE_p_int.getCPtr(content_len), enc_flag);
	}

	/**
	 * Passes kSysInfo both as a raw address and as the object, so a null record reaches native
	 * code as address 0.
	 */
	public static int decryptDecode2Split(byte[] encrypted_content, int encrypted_content_len, KCYSystemInfoField kSysInfo) {
		return kcyJNI.KCY_DecryptDecode2Split(encrypted_content, encrypted_content_len, KCYSystemInfoField.getCPtr(kSysInfo), kSysInfo);
	}

	/**
	 * The key is a native buffer handle, not a Java array, so it must be allocated on the native
	 * side.
	 */
	public static int aesEncryptEncode(SWIGTYPE_p_unsigned_char Key, byte[] Content, int Content_len, byte[] Encrypted_content, SWIGTYPE_p_int Encrypted_content_len) {
		return kcyJNI.KCY_AESEncryptEncode(SWIGTYPE_p_unsigned_char.getCPtr(Key), Content, Content_len, Encrypted_content, SWIGTYPE_p_int.getCPtr(Encrypted_content_len));
	}

	public static int aesDecryptDecode(SWIGTYPE_p_unsigned_char Key, byte[] Encrypted_content, int Encrypted_content_len, byte[] content, SWIGTYPE_p_int content_len) {
		return kcyJNI.KCY_AESDecryptDecode(SWIGTYPE_p_unsigned_char.getCPtr(Key), Encrypted_content, Encrypted_content_len, content, SWIGTYPE_p_int.getCPtr(content_len));
	}

	/**
	 * Forwards pMainKey to native initialisation and returns its status code.
	 */
	public static int init(String pMainKey) {
		return kcyJNI.KCY_Init(pMainKey);
	}

	/**
	 * Unlike the other calls, this has no output length holder; any length is only available
	 * through the int result.
	 */
	public static int publicEncrypt(byte[] ClearContent, int ClearContent_len, byte[] Encrypted_content, char key_type) {
		return kcyJNI.KCY_PublicEncrypt(ClearContent, ClearContent_len, Encrypted_content, key_type);
	}

	public static int privateDecrypt(byte[] RSAContent, int RSAContent_len, byte[] ClearContent, char key_type) {
		return kcyJNI.KCY_PrivateDecrypt(RSAContent, RSAContent_len, ClearContent, key_type);
	}

	/**
	 * is_split is forwarded as is; the output array must be large enough for the encoded bytes.
	 */
	public static int base64Encode(byte[] content, int content_len, byte[] encrypted_content, boolean is_split) {
		return kcyJNI.KCY_Base64Encode(content, content_len, encrypted_content, is_split);
	}

	public static int base64Decode(byte[] encrypted_content, int encrypted_content_len, byte[] content, boolean is_split) {
		return kcyJNI.KCY_Base64Decode(encrypted_content, encrypted_content_len, content, is_split);
	}

}
