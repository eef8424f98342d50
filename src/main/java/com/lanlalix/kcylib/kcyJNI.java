/*
 * Declares every native entry point. Pointer arguments are passed as long addresses that the
 * wrappers get from getCPtr. Struct accessors take both the address and the Java object. Calling
 * any method before the library is loaded throws UnsatisfiedLinkError.
 */
package com.lanlalix.kcylib;

public class kcyJNI {
	public final static native int MAXKEYVERSION_get();

	public final static native int MAXEXCFLAG_get();

	public final static native int MAXAPPTEXT_get();

	public final static native int MAXAPPTEXT2_get();

	/**
	 * Returns the address of a new native int, or 0 if none was allocated.
	 */
	public final static native long new_intp();

	public final static native long copy_intp(int jarg1);

	public final static native void delete_intp(long jarg1);

	public final static native void intp_assign(long jarg1, int jarg2);

	public final static native int intp_value(long jarg1);

	public final static native int KCY_EncryptEncode(String jarg1, byte[] jarg2, int jarg3, byte[] jarg4, long jarg5, char jarg6);

	public final static native int KCY_EncryptEncode2Comb(String jarg1, byte[] jarg2, int jarg3, byte[] jarg4, long jarg5);

	public final static native int KCY_DecryptDecode(String jarg1, byte[] jarg2, int jarg3, byte[] jarg4, long jarg5, char jarg6);

	/**
	 * Takes the record's address and the record object, as the field accessors below also do.
	 */
	public final static native int KCY_DecryptDecode2Split(byte[] jarg1, int jarg2, long jarg3, KCYSystemInfoField jarg4);

	/**
	 * Returns the address that the KCYSystemInfoField constructor stores and later frees through
	 * delete_KCYSystemInfoField.
	 */
	public final static native long new_KCYSystemInfoField();

	public final static native void delete_KCYSystemInfoField(long jarg1);

	public final static native void KCYSystemInfoField_key_version_set(long jarg1, KCYSystemInfoField jarg2, String jarg3);

	public final static native String KCYSystemInfoField_key_version_get(long jarg1, KCYSystemInfoField jarg2);

	public final static native void KCYSystemInfoField_exception_flag_set(long jarg1, KCYSystemInfoField jarg2, String jarg3);

	public final static native String KCYSystemInfoField_exception_flag_get(long jarg1, KCYSystemInfoField jarg2);

	public final static native void KCYSystemInfoField_text_set(long jarg1, KCYSystemInfoField jarg2, String jarg3);

	public final static native String KCYSystemInfoField_text_get(long jarg1, KCYSystemInfoField jarg2);

	public final static native void KCYSystemInfoField_text2_set(long jarg1, KCYSystemInfoField jarg2, String jarg3);

	public final static native String KCYSystemInfoField_text2_get(long jarg1, KCYSystemInfoField jarg2);

	/**
	 * The first long is the key buffer address and the last is the output length holder address.
	 */
	public final static native int KCY_AESEncryptEncode(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, long jarg5);

	public final static native int KCY_AESDecryptDecode(long jarg1, byte[] jarg2, int jarg3, byte[] jarg4, long jarg5);

	/**
	 * Returns the native status code for initialisation with the given main key.
	 */
	public final static native int KCY_Init(String jarg1);

	public final static native int KCY_PublicEncrypt(byte[] jarg1, int jarg2, byte[] jarg3, char jarg4);

	public final static native int KCY_PrivateDecrypt(byte[] jarg1, int jarg2, byte[] jarg3, char jarg4);

	/**
	 * The boolean is the is_split flag from kcy.base64Encode.
	 */
	public final static native int KCY_Base64Encode(byte[] jarg1, int jarg2, byte[] jarg3, boolean jarg4);

	public final static native int KCY_Base64Decode(byte[] jarg1, int jarg2, byte[] jarg3, boolean jarg4);
}
