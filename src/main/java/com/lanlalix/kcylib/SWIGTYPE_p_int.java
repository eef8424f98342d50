/*
 * Stores a native int address as an opaque handle for kcy, which hands it to native calls through
 * getCPtr.
 */
package com.lanlalix.kcylib;

/**
 * Wrapper class of int *
 */
public class SWIGTYPE_p_int {
	private long ptr;

	/**
	 * The boolean is ignored; nothing is freed when this object is dropped.
	 */
	protected SWIGTYPE_p_int(long cPtr, boolean futureUse) {
		ptr = cPtr;
	}

	protected SWIGTYPE_p_int() {
		ptr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_int obj) {
		return (obj == null) ? 0 : obj.ptr;
	}
}
