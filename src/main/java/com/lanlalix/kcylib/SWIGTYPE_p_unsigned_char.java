/*
 * Stores a native unsigned char address as an opaque handle, passed through getCPtr to the AES key
 * parameters in kcy.
 */
package com.lanlalix.kcylib;

/**
 *    Wrapper class of unsigned char *
 */
public class SWIGTYPE_p_unsigned_char {
	private long ptr;

	/**
	 * The boolean is ignored, and this holder never frees the memory it points to.
	 */
	protected SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
		ptr = cPtr;
	}

	protected SWIGTYPE_p_unsigned_char() {
		ptr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
		return (obj == null) ? 0 : obj.ptr;
	}
}
