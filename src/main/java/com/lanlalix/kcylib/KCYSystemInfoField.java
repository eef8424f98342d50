/*
 * Holds a native record with four string fields (key version, exception flag, text, text2) behind
 * a raw address. Each accessor passes that address and this object to kcyJNI.
 * kcy.decryptDecode2Split takes an instance to fill. The owned flag decides whether delete frees
 * the native memory.
 */
package com.lanlalix.kcylib;

public class KCYSystemInfoField {
	protected boolean owned;
	private long nativePtr;
	/**
	 * mem_owner true makes this object free the native record in delete.
	 */
	protected KCYSystemInfoField(long pointer, boolean mem_owner) {
		owned = mem_owner;
		nativePtr = pointer;
	}

	protected static long getCPtr(KCYSystemInfoField obj) {
		// Gives 0 for a null object, which is how the native side receives "no record".
		return (obj == null) ? 0 : obj.nativePtr;
	}

	@Override
	protected void finalize() {
		// Frees native memory when the object is collected, in case delete was never called.
		delete();
	}

	/**
	 * Synchronized and zeroes the address, so repeated calls and the later finalize do nothing;
	 * the native record is freed at most once.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				kcyJNI.delete_KCYSystemInfoField(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setKeyVersion(String value) {
		kcyJNI.KCYSystemInfoField_key_version_set(nativePtr, this, value);
	}

	public String getKeyVersion() {
		return kcyJNI.KCYSystemInfoField_key_version_get(nativePtr, this);
	}

	public void setExceptionFlag(String value) {
		kcyJNI.KCYSystemInfoField_exception_flag_set(nativePtr, this, value);
	}

	public String getExceptionFlag() {
		return kcyJNI.KCYSystemInfoField_exception_flag_get(nativePtr, this);
	}

	public void setText(String value) {
		kcyJNI.KCYSystemInfoField_text_set(nativePtr, this, value);
	}

	public String getText() {
		return kcyJNI.KCYSystemInfoField_text_get(nativePtr, this);
	}

	public void setText2(String value) {
		kcyJNI.KCYSystemInfoField_text2_set(nativePtr, this, value);
	}

	public String getText2() {
		return kcyJNI.KCYSystemInfoField_text2_get(nativePtr, this);
	}

	/**
	 * Allocates a new native record that this object owns.
	 */
	public KCYSystemInfoField() {
		this(kcyJNI.new_KCYSystemInfoField(), true);
	}

}
